/*
 * Exercises a timed watch session from start to finish. A guarded app is opened through the
 * ritual, and `SessionManager` then moves through `WATCHING`, `TAKEOVER_PENDING` and then
 * `LIMIT_REACHED` or `RESTING`, with `GONGKE_PENDING` as the next state. `host.step("pass N")`
 * moves the clock the session reads, and the tests check accumulated seconds, the stored record,
 * the takeover notification and the stored limit dates. `setUp` clears the shared stores and the
 * session manager, then guards one package before the accessibility service binds. The day-change
 * test alters the default time zone, which `@After` puts back.
 */
package com.dalbero.jueshi

import android.app.NotificationManager
import com.dalbero.jueshi.data.UsageRecord
import com.dalbero.jueshi.host.Host
import com.dalbero.jueshi.host.SESSION_CLOCK
import com.dalbero.jueshi.service.AppAccessibilityService
import com.dalbero.jueshi.service.SessionService
import com.dalbero.jueshi.session.SessionManager
import com.dalbero.jueshi.session.SessionState
import com.dalbero.jueshi.ui.GongkeActivity
import com.dalbero.jueshi.ui.GongkeViewModel
import com.dalbero.jueshi.ui.TakeoverActivity
import java.time.LocalDate
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * `instrumentedPackages` makes Robolectric instrument the package named by `SESSION_CLOCK` as
 * well.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [SESSION_CLOCK])
class WatchTest {

    private val douyin = "com.ss.android.ugc.aweme"
    private val chrome = "com.android.chrome"
    private lateinit var host: Host
    private val app get() = host.app as JueShiApplication
    /**
     * This is captured once per instance so that `restoreZone` can undo the change made by
     * `aNewCalendarDayLiftsTheLimit`.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        host = Host()
        // The database, the stores and the session manager are process-wide singletons; each test
        // starts them empty and idle, with no grant.
        runBlocking {
            app.usageRepository.clear()
            app.settingsRepository.clear()
            app.sessionRepository.clear()
        }
        // A state left from an earlier test would otherwise decide whether the first event raises
        // the ritual or the takeover.
        SessionManager.returnToIdle()
        SessionManager.grantAccess(null)
        // GongkeLauncher drops the same package within 800 ms of wall clock, across tests too.
        Thread.sleep(850)
        runBlocking { app.settingsRepository.updateManagedApps(setOf(douyin)) }
        host.step("install $douyin 抖音")
        host.step("install $chrome Chrome")
        host.step("accessibility on")
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * Every foreground event here uses the package's MainActivity as its class.
     */
    private fun front(pkg: String) = host.step("event $pkg $pkg.MainActivity")
    private fun state() = SessionManager.currentState.value
    private fun records() = runBlocking { app.usageRepository.getAllOnce() }
    private fun shade() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * The takeover's notification is found by its id, 2002.
     */
    private fun takeoverNotification() = shade().activeNotifications.firstOrNull { it.id == 2002 }

    /** The guarded app comes to the front, the user taps the ritual through and opens it. */
    private fun openThroughRitual() {
        front(douyin)
        assertTrue(host.current() is GongkeActivity)
        host.step("tap / 7 7")
        host.step("click 打开应用")
        repeat(50) { if (host.outside == null) host.step("wait 100") }
        // The package comes to the front again once the grant exists, which is the event that the
        // watch starts from.
        front(douyin)
    }

    /** The takeover's mantra count, then its button, which goes home. */
    private fun finishTakeover() {
        host.step("tap / 21 21")
        host.step("click 完成")
        // This waits up to 50 steps of 100 ms for the host to leave, then requires it to be the
        // launcher.
        repeat(50) { if (host.outside == null) host.step("wait 100") }
        assertEquals("launcher", host.outside)
    }

    @Test
    fun aWatchOfTheDaysAllowanceEndsInTheTakeover_whoseCountRecordsItAndGoesHomeAtTheLimit() {
        openThroughRitual()
        assertEquals(SessionState.WATCHING, state())
        // No limit is set in this test, so the plan is the default of 90 minutes, and the record
        // stores the same figure.
        assertEquals(90, SessionManager.snapshot.value.plannedDurationMinutes)
        assertEquals(90, records().single().durationMinutes)
        assertNotNull("the countdown runs in the guard service", SessionService.instance)

        host.step("pass 90")
        assertTrue(host.current() is TakeoverActivity)
        assertEquals(SessionState.TAKEOVER_PENDING, state())
        assertFalse("the watch's grant ends with it", SessionManager.hasGrant(douyin))
        assertNotNull(takeoverNotification())

        finishTakeover()
        val record = records().single()
        // The full 90 minutes were counted: 90 × 60 = 5400 seconds.
        assertEquals(5400, record.actualSeconds)
        assertTrue(record.isSessionFinished)
        assertEquals(SessionState.LIMIT_REACHED, state())
        // Finishing the takeover removes its notification.
        assertNull(takeoverNotification())
        val today = app.usageRepository.getTodayDate()
        // Today's date is stored as reached, so the limit outlives the session manager's memory.
        assertEquals(setOf(today), runBlocking { app.sessionRepository.loadLimitReachedDates() })

        // At the limit the guarded app gets the takeover again, not the ritual.
        front(douyin)
        assertTrue(host.current() is TakeoverActivity)
        assertEquals(SessionState.LIMIT_REACHED, state())
    }

    @Test
    fun timeCountsOnlyWhileTheTargetIsInFront_untilThePlannedMinutesAreUsed() {
        // A 60-minute limit with nothing used today plans a 60-minute watch.
        runBlocking { app.settingsRepository.updateDailyLimit(60) }
        openThroughRitual()
        assertEquals(60, SessionManager.snapshot.value.plannedDurationMinutes)

        host.step("pass 20")
        front(chrome)
        // Counted, these 45 minutes would have used the 60 up.
        host.step("pass 45")
        assertEquals(SessionState.WATCHING, state())
        // About 20 minutes were counted before the switch. The range allows the extra seconds that
        // go by while events are processed, and the 45 minutes in the other app add nothing.
        assertTrue(SessionManager.watchAccumulatedSeconds() in 1200 until 1260)

        front(douyin)
        // After the return, 20 + 38 = 58 minutes are counted, so the watch goes on.
        host.step("pass 38")
        assertEquals(SessionState.WATCHING, state())
        host.step("pass 2")
        assertEquals(SessionState.TAKEOVER_PENDING, state())
        // With 2 more minutes, 60 minutes are reached, and the count stops at exactly 3600
        // seconds.
        assertEquals(3600, SessionManager.watchAccumulatedSeconds())
        assertTrue(host.current() is TakeoverActivity)
    }

    @Test
    fun anInterruptOfTheServicesFeedbackLeavesItTellingTheFrontApart() {
        openThroughRitual()
        // The interrupt comes just before the switch, and the service must still see the other app
        // come to the front.
        AppAccessibilityService.instance.onInterrupt()
        front(chrome)
        host.step("pass 30")
        // The 30 minutes in the other app stay uncounted.
        assertTrue(SessionManager.watchAccumulatedSeconds() < 60)
    }

    @Test
    fun theWatchIsWhatIsLeftOfTheDay_atLeastAMinute_andNoneAtTheLimit() {
        val today = app.usageRepository.getTodayDate()
        // Each call seeds one record of today with the given seconds used. It also clears grant
        // and state, and then finishes a fresh view model with "opened" exactly as the ritual
        // would.
        fun openWithUsed(seconds: Int) {
            runBlocking {
                app.usageRepository.clear()
                app.usageRepository.insertRecord(UsageRecord(date = today, timestamp = 0L, source = "抖音", actualSeconds = seconds))
            }
            SessionManager.grantAccess(null)
            SessionManager.returnToIdle()
            val vm = GongkeViewModel(app.settingsRepository, app.usageRepository)
            // The pause lets the new view model load the settings before `finish` reads them.
            host.step("wait 500")
            vm.setTargetPackage(douyin)
            var done = false
            vm.finish("opened") { done = true }
            repeat(50) { if (!done) host.step("wait 100") }
        }

        // The default limit is 90 minutes: 80.5 used leave 9 whole minutes.
        openWithUsed(80 * 60 + 30)
        assertEquals(SessionState.WATCHING, state())
        assertEquals(9, SessionManager.snapshot.value.plannedDurationMinutes)
        assertTrue(SessionManager.hasGrant(douyin))
        // Less than a minute left still gives one.
        openWithUsed(90 * 60 - 30)
        assertEquals(1, SessionManager.snapshot.value.plannedDurationMinutes)
        // Nothing left: no watch and no grant.
        openWithUsed(90 * 60)
        assertEquals(SessionState.IDLE, state())
        assertFalse(SessionManager.hasGrant(douyin))
        // The record is still written, with a planned duration of 0.
        assertEquals(0, records().last().durationMinutes)
    }

    @Test
    fun theTakeoverFinishesIntoARestBelowTheLimit_duringWhichTheTakeoverStands_thenTheRitualAgain() {
        openThroughRitual()
        // The limit is raised during the watch: at its end the day is still below it.
        runBlocking { app.settingsRepository.updateDailyLimit(120) }
        host.step("pass 90")
        assertTrue(host.current() is TakeoverActivity)
        finishTakeover()
        assertEquals(SessionState.RESTING, state())
        assertEquals(5400, records().single().actualSeconds)
        assertTrue(runBlocking { app.sessionRepository.loadLimitReachedDates() }.isEmpty())

        front(douyin)
        // During the rest, the guarded app gets the takeover.
        assertTrue(host.current() is TakeoverActivity)
        // The default rest is 60 minutes; once it has run out the ritual stands again.
        host.step("pass 61")
        // The wall-clock sleep clears the launcher's 800 ms drop, which `pass` does not move.
        Thread.sleep(850)
        front(douyin)
        assertTrue(host.current() is GongkeActivity)
        assertEquals(SessionState.GONGKE_PENDING, state())
    }

    @Test
    fun aNewCalendarDayLiftsTheLimit() {
        // Etc/GMT+12 is UTC−12 and Etc/GMT−14 is UTC+14. The 26-hour gap between them guarantees a
        // different local date.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"))
        val day = LocalDate.now()
        SessionManager.returnToIdle()
        // The limit is marked reached on the current day only, without any watch before it.
        SessionManager.markLimitReached()
        front(douyin)
        assertTrue(host.current() is TakeoverActivity)

        // The device moves to a zone where it is already another day.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"))
        assertTrue(LocalDate.now() != day)
        Thread.sleep(850)
        front(douyin)
        // On the new date the stored limit no longer applies, so the ritual stands again.
        assertTrue(host.current() is GongkeActivity)
        assertEquals(SessionState.GONGKE_PENDING, state())
    }
}
