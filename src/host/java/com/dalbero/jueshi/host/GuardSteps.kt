/*
 * Plays the system's side of the guard job: the usage-access app-op, the usage-stats event log,
 * the boot and alarm broadcasts, started services and the notification shade. Service lifecycles
 * and the foreground log are driven from Host.settle on every tick through followStartedServices
 * and logForeground. That way they react to whatever the app did during the tick. Per-host state,
 * meaning the running service controllers and the last logged foreground entry, lives in weak maps
 * keyed by the Host.
 */
package com.dalbero.jueshi.host

import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.os.SystemClock
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration
import java.util.WeakHashMap

// Steps of the guard job: usage access, the usage log, boot, alarms, the services the system runs
// and the notifications it shows. All of it is the system's part.

/** The services the system runs for each host, by component. */
private val running = WeakHashMap<Host, MutableMap<ComponentName, ServiceController<out Service>>>()
private val Host.services get() = running.getOrPut(this) { mutableMapOf() }

/** What each host last logged as being in front. */
private val logged = WeakHashMap<Host, String>()

/** `usage-access on|off`: the user allows (or withdraws) the app's usage access in the system settings. */
fun Host.usageAccess(arg: String) {
    // Anything other than "off" turns access on, an empty argument included.
    val on = arg != "off"
    setUsageAccessMode(if (on) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED)
    println("[system] usage access ${if (on) "on" else "off"}")
    settle()
}

/**
 * A device's start state: the app has no usage access until the user allows it (Robolectric's
 * own default allows every app-op).
 */
fun Host.usageAccessUnset() = setUsageAccessMode(AppOpsManager.MODE_DEFAULT)

/**
 * Sets the get-usage-stats op for this process's uid and the app's package.
 */
private fun Host.setUsageAccessMode(mode: Int) =
    shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)

/**
 * `usage PKG [AGO_MS]`: PKG came to the front AGO_MS ago (default: now). The system logs a
 * MOVE_TO_FOREGROUND event for it at that time and puts it in front.
 */
fun Host.usageEvent(arg: String) {
    val pkg = arg.substringBefore(' ')
    // A missing or non-numeric delay means now, e.g. `usage com.example 60000` logs the event one
    // minute before the current wall-clock time.
    val ago = arg.substringAfter(' ', "").trim().toLongOrNull() ?: 0L
    val at = System.currentTimeMillis() - ago
    shadowOf(app.getSystemService(UsageStatsManager::class.java))
        .addEvent(pkg, at, UsageEvents.Event.MOVE_TO_FOREGROUND)
    // Recording the package here keeps logForeground from adding a second event for the same front
    // app.
    logged[this] = pkg
    // The app's own package only gets the event; what is in front stays as it is.
    if (pkg != app.packageName) {
        pauseAll()
        outside = pkg
    }
    println("[system] usage event: $pkg moved to the foreground ${if (ago > 0) "$ago ms ago" else "now"}")
}

/** `boot`: the device has booted; the system sends BOOT_COMPLETED to the receivers that ask for it. */
fun Host.boot() {
    val intent = Intent(Intent.ACTION_BOOT_COMPLETED)
    // Short class names of the receivers, used only for the printed line.
    val receivers = app.packageManager.queryBroadcastReceivers(intent, 0).map { it.activityInfo.name.substringAfterLast('.') }
    println("[system] boot completed → ${receivers.ifEmpty { listOf("no receiver") }.joinToString()}")
    app.sendBroadcast(intent)
    settle()
}

/** `alarm`: the clock reaches the next scheduled alarm and the system fires it. */
fun Host.fireAlarm() {
    val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    val alarm = alarms.peekNextScheduledAlarm()
    if (alarm == null) {
        println("[system] no alarm is scheduled")
        return
    }
    // Time is moved to the trigger point through settle, so work scheduled before then runs first;
    // an alarm that is already due fires at once.
    val wait = alarm.triggerAtTime - SystemClock.elapsedRealtime()
    if (wait > 0) settle(Duration.ofMillis(wait))
    // Only a PendingIntent alarm has a saved intent; an alarm without one prints as a listener.
    val target = alarm.operation?.let { shadowOf(it).savedIntent }
    println("[system] alarm fires: ${target?.action} → ${target?.component?.shortClassName ?: "listener"}")
    alarms.fireAlarm(alarm)
    settle()
}

/** `stop SERVICE`: the system stops the running service of that class (simple or full name). */
fun Host.stopService(name: String) {
    // Matches the full class name or a suffix after a dot, so `stop Foo` finds a.b.Foo.
    val component = services.keys.firstOrNull { it.className == name || it.className.endsWith(".$name") }
    if (component == null) println("[system] $name is not running") else destroyService(component)
    settle()
}

/** `notifications`: what the notification shade shows. */
fun Host.printNotifications() {
    val shade = shadowOf(app.getSystemService(NotificationManager::class.java)).activeNotifications
    println("[notifications]")
    if (shade.isEmpty()) println("  (none)")
    // Sorted by notification id so the output order is stable.
    for (posted in shade.sortedBy { it.id }) {
        val n = posted.notification
        // The activity a tap would open, read from the content intent's saved intent.
        val tap = n.contentIntent?.let { shadowOf(it).savedIntent.component?.shortClassName }
        val ongoing = n.flags and Notification.FLAG_ONGOING_EVENT != 0
        println(
            "  #${posted.id} [${n.channelId}] ${n.extras.getCharSequence(Notification.EXTRA_TITLE)}: " +
                "${n.extras.getCharSequence(Notification.EXTRA_TEXT)}" +
                (if (ongoing) " (ongoing)" else "") + (tap?.let { " → $it" } ?: "")
        )
    }
}

/**
 * Run on every settle tick: services the app started run (created, then given the start
 * command) and services that stopped themselves are destroyed, as the system does.
 */
fun Host.followStartedServices() {
    val shadow = shadowOf(app)
    while (true) {
        val intent = shadow.nextStartedService ?: break
        val component = intent.component ?: app.packageManager.resolveService(intent, 0)
            ?.serviceInfo?.let { ComponentName(it.packageName, it.name) } ?: continue
        // The first start of a component creates the service; later starts reuse it and only
        // deliver another start command.
        val controller = services[component] ?: run {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(component.className) as Class<Service>
            Robolectric.buildService(cls, intent).create().also {
                services[component] = it
                println("[system] service started: ${component.shortClassName}")
            }
        }
        controller.withIntent(intent).startCommand(0, 1)
    }
    while (true) {
        // Stop requests from the app end a running service; a stop for a service that is not
        // running is ignored.
        val component = shadow.nextStoppedService?.component ?: break
        if (component in services) destroyService(component)
    }
    // Iterates over a copy because destroyService removes from the map.
    for ((component, controller) in services.entries.toList()) {
        if (shadowOf(controller.get()).isStoppedBySelf) destroyService(component)
    }
}

private fun Host.destroyService(component: ComponentName) {
    // Removing before destroying means the service is built anew if the app starts it again.
    services.remove(component)?.destroy()
    println("[system] service stopped: ${component.shortClassName}")
}

/**
 * Run on every settle tick: when an activity of the app comes to the front, or an installed app
 * does, the system logs it in the usage log as it does on a device.
 */
fun Host.logForeground() {
    val activity = current()
    // The key is the outside package, or package/activity for an app activity. Moving between two
    // app activities therefore gives a new key and a new event, even though the package is the
    // same.
    val now = outside ?: activity?.let { "${app.packageName}/${it.javaClass.name}" } ?: return
    // Only a change of what is in front logs an event, so the many ticks of a settle log it once.
    if (logged[this] == now) return
    logged[this] = now
    val pkg = now.substringBefore('/')
    // Names the package manager does not know, such as the launcher marker, get no event.
    if (runCatching { app.packageManager.getPackageInfo(pkg, 0) }.isFailure) return
    shadowOf(app.getSystemService(UsageStatsManager::class.java))
        .addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED)
}

