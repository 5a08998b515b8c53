/*
 * Robolectric tests that drive the repositories through the application's shared wiring. They
 * cover storing and updating usage records, settings, a saved session snapshot, the order of
 * achievements, daily totals and the seven-day window, and the one-time settings migration. All
 * four stores are cleared before each test because they persist for the whole process.
 */
package com.dalbero.jueshi.data

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.dalbero.jueshi.JueShiApplication
import com.dalbero.jueshi.session.SessionSnapshot
import com.dalbero.jueshi.session.SessionState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DataTest {

    private val app: JueShiApplication = ApplicationProvider.getApplicationContext()

    /** The database and the stores are process-wide singletons; each test starts them empty. */
    @Before
    fun emptyStores() = runBlocking {
        app.usageRepository.clear()
        app.achievementRepository.clear()
        app.settingsRepository.clear()
        app.sessionRepository.clear()
    }

    /**
     * Every record gets timestamp 1 and the same source; the remaining fields take the UsageRecord
     * defaults.
     */
    private fun record(date: String, seconds: Int, intent: String = "opened") = UsageRecord(
        date = date, timestamp = 1L, source = "抖音", intent = intent, actualSeconds = seconds,
    )

    @Test
    fun repositoriesStoreThroughTheApplicationsWiring() = runBlocking {
        val usage = app.usageRepository
        // The id returned by insertRecord is the handle that updateActualSeconds and the
        // snapshot's currentRecordId both use.
        val id = usage.insertRecord(record(usage.getTodayDate(), 120, "declined"))
        usage.updateActualSeconds(id, 300, finished = true)
        val stored = usage.getAllOnce().single()
        assertEquals(300, stored.actualSeconds)
        assertTrue(stored.isSessionFinished)
        assertEquals("declined", stored.intent)

        app.settingsRepository.updateManagedApps(setOf("com.ss.android.ugc.aweme"))
        app.settingsRepository.updateDailyLimit(60)
        val settings = app.settingsRepository.appSettingsFlow.first()
        assertEquals(setOf("com.ss.android.ugc.aweme"), settings.managedApps)
        assertEquals(60, settings.dailyLimitMinutes)

        val snapshot = SessionSnapshot(
            state = SessionState.WATCHING, watchRemainingMillis = 90_000L, watchAccumulatedMillis = 30_000L,
            restEndAtMillis = 0L, plannedDurationMinutes = 2, currentRecordId = id,
            targetPackage = "com.ss.android.ugc.aweme", lastTickAtMillis = 5L, sessionDate = "2026-12-15",
        )
        app.sessionRepository.save(snapshot)
        // A new SessionRepository on the same application reads back what save wrote, so the
        // snapshot lives in storage and not in the repository object.
        assertEquals(snapshot, SessionRepository(app).load())
    }

    @Test
    fun achievementsArriveNewestUnlockFirst() = runBlocking {
        // The records are inserted through the DAO with the older unlock first, so the reversed
        // order in the result comes from the repository's ordering.
        val dao = (app.databaseLazy.value as AppDatabase).achievementDao()
        dao.insert(AchievementRecord(type = AchievementType.FIRST_INTENT.type, unlockedAt = 1_000L))
        dao.insert(AchievementRecord(type = AchievementType.CLEAN_7.type, unlockedAt = 2_000L))
        val shown = app.achievementRepository.achievements().first()
        assertEquals(listOf(AchievementType.CLEAN_7.type, AchievementType.FIRST_INTENT.type), shown.map { it.type })
    }

    @Test
    fun todaysTotalsAndTheWeekCountOnlyTheirDays() = runBlocking {
        val usage = app.usageRepository
        val today = LocalDate.now()
        usage.insertRecord(record(today.toString(), 90))
        usage.insertRecord(record(today.toString(), 150))
        usage.insertRecord(record(today.minusDays(2).toString(), 600))
        usage.insertRecord(record(today.minusDays(7).toString(), 6000))

        // 90 + 150 = 240 seconds from the two records dated today; 240 / 60 = 4 minutes.
        assertEquals(240, usage.getTodayTotalSeconds())
        assertEquals(4, usage.getTodayTotalMinutes())
        assertEquals(2, usage.getTodayOpeningCount())
        val week = usage.getLastSevenDays()
        assertEquals(7, week.size)
        assertEquals(today.toString(), week.last().date)
        // The week runs from oldest to today, so today-2 sits at index 4 with 600 s = 10 minutes
        // and today at index 6 with 4. The 6000 s record from seven days ago falls outside the
        // window.
        assertEquals(listOf(0, 0, 0, 0, 10, 0, 4), week.map { it.minutes })
    }

    @Test
    fun migrationCapsOldAppsOnceAndCreditsFinishedUsers() = runBlocking {
        val store = app.dataStore
        store.edit {
            // Sets up a pre-migration install: five managed apps, one of them the system settings
            // package, and first launch already done.
            it[stringSetPreferencesKey("managed_apps")] = setOf("a", "b", "c", "d", "com.android.settings")
            it[booleanPreferencesKey("is_first_launch")] = false
        }
        val settings = app.settingsRepository
        settings.migrateToV091()
        val migrated = settings.appSettingsFlow.first()
        // The five apps are cut down to a, b and c, and the user who had finished first launch is
        // credited with firstGongkeDone.
        assertEquals(setOf("a", "b", "c"), migrated.managedApps)
        assertTrue(migrated.firstGongkeDone)
        assertEquals(9, migrated.schemaVersion)

        // A second run leaves a later edit alone.
        store.edit { it[stringSetPreferencesKey("managed_apps")] = setOf("a", "b", "c", "d") }
        settings.migrateToV091()
        // The four-app set survives the second run, so the cap does not apply again.
        assertEquals(4, settings.appSettingsFlow.first().managedApps.size)

        // A fresh install that finishes onboarding is stamped, so it never gets the credit.
        settings.clear()
        // A fresh install finishes onboarding before the migration runs.
        settings.setFirstLaunchCompleted()
        settings.migrateToV091()
        assertFalse(settings.appSettingsFlow.first().firstGongkeDone)
    }
}
