/*
 * Steps that move the device's clock for the watch job. `pass` advances the main looper's clock
 * one second at a time, and `session` prints the stored session file through printStore.
 */
package com.dalbero.jueshi.host

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Steps of the watch job: the device's clock, the services the system runs, and the session store.

/**
 * The session manager times watches, rests and grants with System.currentTimeMillis, which on a
 * device is the system's clock. The JVM's wall clock cannot be moved, so the host has Robolectric
 * instrument that one class (`@Config(instrumentedPackages = [SESSION_CLOCK])`): its clock reads
 * become Robolectric's SystemClock, which the main looper runs on and `wait` and `pass` advance.
 * The app's code is unchanged; its other classes still read the wall clock.
 */
const val SESSION_CLOCK = "com.dalbero.jueshi.session.SessionManager"

/**
 * `pass MIN`: MIN minutes (default 1) pass on the device's clock, a second at a time, with
 * whatever is in front staying there; what the app set to run at each second runs on time.
 */
fun Host.passMinutes(arg: String) {
    // A missing or non-numeric argument counts as one minute; `pass 3` becomes 180 one-second
    // steps.
    val minutes = arg.toLongOrNull() ?: 1L
    val looper = shadowOf(Looper.getMainLooper())
    // Each idleFor runs the tasks due within its second before the next second begins.
    repeat((minutes * 60).toInt()) { looper.idleFor(Duration.ofSeconds(1)) }
    settle()
    // Prints `outside` when it is set; otherwise the current activity's simple class name, or null
    // when there is none.
    println("[system] $minutes min passed; in front: ${outside ?: current()?.javaClass?.simpleName}")
}

/** `session`: the session store file as the app stored it. */
fun Host.printSession() = printStore("session")
