/*
 * Covers the guard service under the usage-access channel. A boot step starts it in the foreground
 * with notification 1001, whose tap opens `MainActivity`. Its poll turns fresh usage events of
 * packages that are guarded at that moment into the ritual screen. A boot starts the service only
 * when usage access is on and the accessibility service is not enabled. When the service is
 * stopped, an alarm aimed at `RestartReceiver` with `ProcessRestarter.ACTION_RESTART` brings it
 * back.
 */
package com.dalbero.jueshi.service

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import com.dalbero.jueshi.JueShiApplication
import com.dalbero.jueshi.host.Host
import com.dalbero.jueshi.ui.GongkeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The guard service under the usage-access channel. Each test guards its own packages: the core's
 * session manager and launcher keep their state for the whole class.
 */
@RunWith(RobolectricTestRunner::class)
class GuardServiceTest {

    private val host = Host()
    private val settings get() = (host.app as JueShiApplication).settingsRepository

    /**
     * Onboarding is also marked done, so guarding does not depend on finishing it first.
     */
    private fun guard(vararg packages: String) = runBlocking {
        settings.updateManagedApps(packages.toSet())
        settings.setFirstLaunchCompleted()
    }

    /** The guard's ongoing notification: there while the service runs in the foreground. */
    private fun guardNotification() =
        shadowOf(host.app.getSystemService(NotificationManager::class.java)).getNotification(1001)

    /**
     * This is null unless the current activity is the ritual, in which case it is that activity's
     * target package.
     */
    private fun ritualTarget(): String? =
        (host.current() as? GongkeActivity)?.intent?.getStringExtra("target_package")

    @Test
    fun usageEventOfGuardedAppBringsUpRitualThroughTheServiceStartedAtBoot() {
        guard("com.ss.android.ugc.aweme")
        host.step("usage-access on")
        host.step("boot")
        val notification = guardNotification()
        assertNotNull(notification)
        assertEquals(
            "com.dalbero.jueshi.MainActivity",
            shadowOf(notification!!.contentIntent).savedIntent.component?.className
        )

        host.step("usage com.ss.android.ugc.aweme")
        // The 1.5 s settle gives the poll time to pick up the event.
        host.settle(Duration.ofMillis(1500))
        assertEquals("com.ss.android.ugc.aweme", ritualTarget())
    }

    @Test
    fun pollInterceptsFreshEventsOfAppsGuardedNowIncludingOnesAddedWhileRunning() {
        guard("com.smile.gifmaker")
        host.step("usage-access on")
        host.step("boot")

        // Guarded but older than the look-back window, or fresh but not guarded: nothing comes up.
        host.step("usage com.smile.gifmaker 9000")
        host.settle(Duration.ofMillis(1500))
        // No activity was started, so nothing is current.
        assertNull(host.current())
        host.step("usage com.android.chrome")
        host.settle(Duration.ofMillis(1500))
        assertNull(host.current())

        // A change in the settings reaches the running service.
        runBlocking { settings.updateManagedApps(setOf("com.smile.gifmaker", "tv.danmaku.bili")) }
        host.settle()
        host.step("usage tv.danmaku.bili")
        host.settle(Duration.ofMillis(1500))
        assertEquals("tv.danmaku.bili", ritualTarget())
    }

    @Test
    fun bootStartsTheServiceOnlyUnderTheUsageAccessChannel() {
        guard("com.zhiliaoapp.musically")
        host.step("boot")
        assertNull("no channel", guardNotification())

        host.step("usage-access on")
        val accessibility = ComponentName(host.app, AppAccessibilityService::class.java)
        // With both channels enabled, a boot leaves the service stopped.
        Settings.Secure.putString(
            host.app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, accessibility.flattenToString()
        )
        host.step("boot")
        assertNull("accessibility channel", guardNotification())

        Settings.Secure.putString(host.app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "")
        host.step("boot")
        assertNotNull("usage-access channel", guardNotification())
    }

    @Test
    fun restartAlarmReachesRestartReceiverAndStartsTheServiceAgain() {
        guard("com.kuaishou.nebula")
        host.step("usage-access on")
        host.step("boot")
        // Stopping the service removes its notification but leaves the restart alarm scheduled.
        host.step("stop SessionService")
        assertNull(guardNotification())

        val alarm = shadowOf(host.app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()
        assertNotNull(alarm)
        // The alarm's pending intent is inspected to confirm it names the restart action and the
        // receiver class.
        val sent = shadowOf(alarm!!.operation).savedIntent
        assertEquals(ProcessRestarter.ACTION_RESTART, sent.action)
        assertEquals(RestartReceiver::class.java.name, sent.component?.className)
        host.step("alarm")
        assertNotNull(guardNotification())

        // The action of the other version does not start the guard.
        host.step("stop SessionService")
        // A broadcast reaching the same receiver with any other action leaves the service stopped.
        host.app.sendBroadcast(Intent("com.example.jueshi.RESTART_GUARD").setClass(host.app, RestartReceiver::class.java))
        host.settle()
        assertNull(guardNotification())
    }
}
