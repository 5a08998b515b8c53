/*
 * Plays the system's side of the intercept job. It installs other apps into Robolectric's package
 * manager, switches on and binds the app's accessibility service, and delivers window-state
 * events; it also runs timed repeated taps. Bound services are kept per host in a weak map by
 * class name. windowStateEvent sends only to services that enableAccessibility put there, so
 * `accessibility on` must come before `event` for the app to see the events.
 */
package com.dalbero.jueshi.host

import android.accessibilityservice.AccessibilityService
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import android.view.accessibility.AccessibilityEvent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Steps of the intercept job: the system's part (installed apps, the accessibility service it
// binds, the window events it sends) and the user's taps.

/** The accessibility services the system has bound for each host, by class name. */
private val bound = java.util.WeakHashMap<Host, MutableMap<String, AccessibilityService>>()
private val Host.connected get() = bound.getOrPut(this) { mutableMapOf() }

/** `install PKG LABEL`: another app is installed with a launcher entry, as a store would do it. */
fun Host.installApp(arg: String) {
    val pkg = arg.substringBefore(' ')
    // With no label given, the package name doubles as the label.
    val label = arg.substringAfter(' ', pkg).trim()
    val info = PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = label
        }
    }
    val pm = shadowOf(app.packageManager)
    pm.installPackage(info)
    // The installed app gets a MainActivity in its own package with a MAIN/LAUNCHER filter, so a
    // launcher query finds it.
    val main = ComponentName(pkg, "$pkg.MainActivity")
    pm.addActivityIfNotPresent(main)
    pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    println("[system] installed $pkg ($label)")
}

/**
 * `accessibility on`: the user turns the app's accessibility service on in the system settings;
 * the system records it there and binds the service (create, then onServiceConnected).
 */
fun Host.enableAccessibility() {
    // The first service of the package that handles the AccessibilityService action is the one
    // switched on.
    val resolved = app.packageManager.queryIntentServices(
        Intent("android.accessibilityservice.AccessibilityService").setPackage(app.packageName), 0
    ).firstOrNull()?.serviceInfo ?: error("the app declares no accessibility service")
    val component = ComponentName(resolved.packageName, resolved.name)
    // Replaces the whole enabled list with this one service.
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, component.flattenToString())
    Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(resolved.name) as Class<AccessibilityService>
    // Robolectric builds and creates the service without any system binding, so onServiceConnected
    // is called by hand next.
    val service = Robolectric.buildService(cls).create().get()
    // onServiceConnected is protected, hence reflection with access turned on.
    AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)
    connected[resolved.name] = service
    println("[system] accessibility service on: ${component.flattenToShortString()}")
    settle()
}

/**
 * `event PKG [CLASS]`: a window of PKG (activity CLASS) comes to the front; the system puts that
 * app in front and sends TYPE_WINDOW_STATE_CHANGED to every bound accessibility service.
 */
fun Host.windowStateEvent(arg: String) {
    val pkg = arg.substringBefore(' ')
    val cls = arg.substringAfter(' ', "").trim()
    if (pkg != app.packageName) {
        pauseAll()
        outside = pkg
    }
    if (connected.isEmpty()) println("[system] no accessibility service is bound; the event reaches no one")
    for (service in connected.values) {
        // Each service gets its own event, stamped with uptime as events are on a device.
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
            packageName = pkg
            className = cls
            eventTime = android.os.SystemClock.uptimeMillis()
        }
        service.onAccessibilityEvent(event)
    }
    settle()
    println("[system] in front: ${outside ?: current()?.javaClass?.simpleName}")
}

/**
 * `tap TEXT N`: the user taps the element showing TEXT N times (default once), a steady 0.7 s of
 * wall-clock time apart: the app reads the wall clock, which the looper's clock does not move.
 */
fun Host.tapTimes(arg: String) {
    // Only a last word that parses as a number counts: `tap OK 3` taps OK three times, while `tap
    // Save all` taps "Save all" once.
    val n = if (arg.contains(' ')) arg.substringAfterLast(' ').toIntOrNull() else null
    val text = if (n != null) arg.substringBeforeLast(' ') else arg
    repeat(n ?: 1) {
        val started = System.currentTimeMillis()
        click(text)
        // Sleeps only the rest of the 0.7 s, so taps start 0.7 s apart; a click that takes longer
        // gets no sleep.
        Thread.sleep((700 - (System.currentTimeMillis() - started)).coerceAtLeast(0))
    }
}
