package com.dalbero.jueshi.host

import android.app.Service
import android.os.Looper
import androidx.datastore.preferences.core.PreferencesSerializer
import kotlinx.coroutines.runBlocking
import okio.buffer
import okio.source
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.io.File
import java.time.Duration
import java.util.WeakHashMap

// Steps of the watch job: the device's clock, the services the system runs, and the session store.

/**
 * The session manager times watches, rests and grants with System.currentTimeMillis, which on a
 * device is the system's clock. The JVM's wall clock cannot be moved, so the host has Robolectric
 * instrument that one class (`@Config(instrumentedPackages = [SESSION_CLOCK])`): its clock reads
 * become Robolectric's SystemClock, which the main looper runs on and `wait` and `pass` advance.
 * The app's code is unchanged; its other classes still read the wall clock.
 */
const val SESSION_CLOCK = "com.dalbero.jueshi.session.SessionManager"

/** The services the system runs for each host, by class name. */
private val running = WeakHashMap<Host, MutableMap<String, ServiceController<out Service>>>()

/**
 * Run on every settle tick: a service the app starts runs as the system runs it, created once and
 * then given each start command.
 */
fun Host.followStartedServices() {
    val shadow = shadowOf(app)
    while (true) {
        val intent = shadow.nextStartedService ?: break
        val name = intent.component?.className ?: continue
        val controller = running.getOrPut(this) { mutableMapOf() }.getOrPut(name) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<Service>
            Robolectric.buildService(cls, intent).create()
                .also { println("[system] service started: ${name.substringAfterLast('.')}") }
        }
        controller.withIntent(intent).startCommand(0, 1)
    }
}

/**
 * `pass MIN`: MIN minutes (default 1) pass on the device's clock, a second at a time, with
 * whatever is in front staying there; what the app set to run at each second runs on time.
 */
fun Host.passMinutes(arg: String) {
    val minutes = arg.toLongOrNull() ?: 1L
    val looper = shadowOf(Looper.getMainLooper())
    repeat((minutes * 60).toInt()) { looper.idleFor(Duration.ofSeconds(1)) }
    settle()
    println("[system] $minutes min passed; in front: ${outside ?: current()?.javaClass?.simpleName}")
}

/** `session`: the session store file as the app stored it. */
fun Host.printSession() {
    val file = File(app.filesDir, "datastore/session.preferences_pb")
    println("[session]")
    if (!file.exists()) {
        println("  (none written)")
        return
    }
    val prefs = runBlocking { PreferencesSerializer.readFrom(file.source().buffer()) }
    prefs.asMap().entries.sortedBy { it.key.name }.forEach { (k, v) -> println("  ${k.name} = $v") }
}
