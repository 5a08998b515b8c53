/*
 * Drives the app's interception end to end on a Robolectric host and checks what each path leaves
 * behind. Each test guards packages in the settings, turns the accessibility service on, and then
 * feeds foreground events through `host.step`. It asserts three things: whether the ritual screen
 * comes up, where the host ends (`host.outside`), and what `SessionManager` and the usage database
 * hold afterwards. The database, the session manager and the launcher's 800 ms drop all outlive a
 * single test, so `setUp` must reset them before every test.
 */
package com.dalbero.jueshi

import android.view.accessibility.AccessibilityEvent
import com.dalbero.jueshi.host.Host
import com.dalbero.jueshi.service.AppAccessibilityService
import com.dalbero.jueshi.session.SessionManager
import com.dalbero.jueshi.ui.GongkeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterceptTest {

    private val douyin = "com.ss.android.ugc.aweme"
    private val kuaishou = "com.smile.gifmaker"
    private val wechat = "com.tencent.mm"
    private lateinit var host: Host
    /**
     * `Host` exposes the application as a plain type, so this cast gives every test the app's
     * repositories.
     */
    private val app get() = host.app as JueShiApplication

    @Before
    fun setUp() {
        host = Host()
        // The database is a process-wide singleton; each test starts it empty.
        runBlocking { app.usageRepository.clear() }
        // The session manager is one object for the whole JVM; a grant of an earlier test must not
        // carry over.
        SessionManager.grantAccess(null)
        // GongkeLauncher drops the same package within 800 ms of wall clock, across tests too.
        Thread.sleep(850)
    }

    /**
     * Only packages in this map get an "install" step with a label. A guarded package missing from
     * it, such as the lite one below, is guarded with no system label.
     */
    private val labels = mapOf(douyin to "抖音", kuaishou to "快手", wechat to "微信")

    /** The apps are guarded in the settings before the system binds the accessibility service. */
    private fun guard(vararg packages: String) {
        // The settings are written before "accessibility on" so the service reads the guarded set
        // as it binds.
        runBlocking { app.settingsRepository.updateManagedApps(packages.toSet()) }
        for (pkg in packages) labels[pkg]?.let { host.step("install $pkg $it") }
        host.step("accessibility on")
    }

    /** Record and grant are written off the main thread; the host waits until the screen moves on. */
    private fun clickAndWaitForOutside(text: String) {
        host.step("click $text")
        // This polls for at most 50 steps of 100 ms, about 5 s, and stops as soon as the host has
        // left for another screen or app.
        repeat(50) { if (host.outside == null) host.step("wait 100") }
    }

    /**
     * True only while the ritual is the current activity and nothing has been handed outside yet.
     */
    private fun ritualInFront() = host.current() is GongkeActivity && host.outside == null

    @Test
    fun openingAfterTheTapsRecordsAndGrants_decliningRecordsAndGoesHome() {
        guard(douyin, kuaishou)

        // Declining comes first: once an app is opened, its watch runs and nothing is intercepted.
        host.step("event $kuaishou com.yxcorp.gifshow.HomeActivity")
        // The ritual comes up instead of the app, so `host.outside` is still null here.
        assertTrue(ritualInFront())
        host.step("tap / 7 7")
        clickAndWaitForOutside("放下")
        assertEquals("launcher", host.outside)
        // Declining sends the user to the launcher and gives no grant.
        assertFalse(SessionManager.hasGrant(kuaishou))

        host.step("event $douyin com.ss.android.ugc.aweme.main.MainActivity")
        assertTrue(ritualInFront())
        host.step("tap / 7 7")
        clickAndWaitForOutside("打开应用")
        assertEquals(douyin, host.outside)
        assertTrue(SessionManager.hasGrant(douyin))
        // A second event for the granted package must pass straight through instead of raising the
        // ritual again.
        host.step("event $douyin com.ss.android.ugc.aweme.main.MainActivity")
        assertEquals(douyin, host.outside)

        // Records come back in insertion order, so the declined one precedes the opened one. The 7
        // asserted below matches the numbers in the tap steps.
        val records = runBlocking { app.usageRepository.getAllOnce() }
        assertEquals(
            listOf("快手" to "declined", "抖音" to "opened"),
            records.map { it.source to it.intent }
        )
        assertTrue(records.all { it.mantraCompleted == 7 && it.date == app.usageRepository.getTodayDate() })
    }

    @Test
    fun theLiteAppWithNoSystemLabelIsRecordedUnderItsOwnName() {
        val lite = "com.ss.android.ugc.aweme.lite"
        guard(lite)
        host.step("event $lite $lite.MainActivity")
        host.step("tap / 7 7")
        clickAndWaitForOutside("放下")
        // No label was installed for this package, yet the record carries this name rather than
        // the package string.
        assertEquals("抖音极速版", runBlocking { app.usageRepository.getAllOnce() }.single().source)
    }

    @Test
    fun aNonGuardedAppAndTheOwnPackageAreNotIntercepted() {
        // The app's own package is in the guarded set on purpose: events from it must still never
        // be intercepted.
        guard(douyin, app.packageName)

        // An unguarded package is not held back, so the host ends in it at once.
        host.step("event com.android.chrome com.google.android.apps.chrome.Main")
        assertEquals("com.android.chrome", host.outside)
        host.step("event ${app.packageName} ${GongkeActivity::class.java.name}")
        assertFalse(host.current() is GongkeActivity)
        // The same service does intercept a guarded app.
        host.step("event $douyin com.ss.android.ugc.aweme.main.MainActivity")
        assertTrue(ritualInFront())
    }

    @Test
    fun weChatIsGuardedOnlyOnItsVideoScreens_andStayingThereKeepsTheGrant() {
        guard(wechat)

        // The launcher and chat screens of this package are not guarded and pass through.
        host.step("event $wechat com.tencent.mm.ui.LauncherUI")
        host.step("event $wechat com.tencent.mm.ui.chatting.ChattingUI")
        assertEquals(wechat, host.outside)

        host.step("event $wechat com.tencent.mm.plugin.finder.ui.FinderHomeAffinityUI")
        assertTrue(ritualInFront())
        // The ritual is started for the "com.tencent.mm:finder" key, not the bare package, and
        // grants are keyed the same way.
        assertEquals("com.tencent.mm:finder", host.current()!!.intent.getStringExtra("target_package"))

        // Opening grants the video channel under that key (as GongkeViewModel.finish does). Events
        // past the 5 s freeze and the 2 s leave grace must not withdraw it while the user stays on
        // the video screens.
        SessionManager.grantAccess("com.tencent.mm:finder")
        Thread.sleep(5_100)
        host.step("event $wechat com.tencent.mm.plugin.finder.ui.FinderHomeAffinityUI")
        Thread.sleep(2_100)
        host.step("event $wechat com.tencent.mm.plugin.finder.video.FinderVideoActivity")
        assertTrue(SessionManager.hasGrant("com.tencent.mm:finder"))
        // The host stays in the package, so no ritual was raised for the later video screens.
        assertEquals(wechat, host.outside)
    }

    @Test
    fun aRepeatedEventWithin800msStartsTheRitualOnce() {
        guard(kuaishou)
        val service = AppAccessibilityService.instance
        // Events are posted straight to the bound service instance, bypassing the host's step
        // script, so two can land within the same 800 ms.
        fun post() = service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
            packageName = kuaishou
            className = "com.yxcorp.gifshow.HomeActivity"
        })
        // `nextStartedActivity` removes each start it returns and gives null when none is left,
        // which ends the sequence. Each call therefore counts only the ritual starts made since
        // the previous call.
        fun ritualsStarted(): Int = generateSequence { shadowOf(host.app).nextStartedActivity }
            .count { it.component?.className == GongkeActivity::class.java.name }

        post()
        post()
        // Two posts within 800 ms start the ritual once.
        assertEquals(1, ritualsStarted())
        Thread.sleep(850)
        post()
        // After 850 ms the same event is no longer dropped, and one new start is counted.
        assertEquals(1, ritualsStarted())
    }
}
