package com.dalbero.jueshi

import com.dalbero.jueshi.data.AchievementType
import com.dalbero.jueshi.data.UsageRecord
import com.dalbero.jueshi.host.Host
import com.dalbero.jueshi.host.placeWidget
import com.dalbero.jueshi.host.tapWidget
import com.dalbero.jueshi.host.widgetTexts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/**
 * Achievements on resume and the compass widget. The records of several days are inserted through
 * the app's UsageRepository (the host's clock cannot be moved days on); the rest goes through the
 * app as it runs: the main screen resumes, a widget is placed and tapped.
 */
@RunWith(RobolectricTestRunner::class)
class AchievementWidgetTest {

    private val host = Host()
    private val app = host.app as JueShiApplication
    private val today = LocalDate.now()

    /** The database and the stores are process-wide singletons; each test starts them empty. */
    @Before
    fun emptyStores() = runBlocking {
        app.usageRepository.clear()
        app.achievementRepository.clear()
        app.sessionRepository.clear()
        app.settingsRepository.clear()
        app.settingsRepository.setFirstLaunchCompleted()
    }

    private fun record(daysAgo: Long, seconds: Int = 600, chanted: Int = 7) = runBlocking {
        app.usageRepository.insertRecord(
            UsageRecord(
                date = today.minusDays(daysAgo).toString(), timestamp = 0L, source = "抖音",
                intent = "declined", actualSeconds = seconds, mantraTarget = 7, mantraCompleted = chanted,
            )
        )
    }

    private fun unlocked(): List<String> = runBlocking { app.achievementRepository.getAllOnce().map { it.type } }

    private fun toasted(type: AchievementType) = ShadowToast.showedToast("${app.getString(type.nameRes)} 已解锁")

    /** Lets the app's background work run until [done] holds; each round is at least 50 ms. */
    private fun until(what: String, done: () -> Boolean) {
        repeat(100) { if (done()) return else host.settle() }
        fail("still waiting for $what")
    }

    /** Lets the app's background work run about a second, for things that must not happen. */
    private fun quiet() = repeat(20) { host.settle() }

    @Test
    fun sevenCleanDaysUnlockOnResumeOnceAndTheWidgetShowsThemAndOpensTheMainScreen() {
        // The widget is placed before the records are there; resuming the main screen refreshes it.
        val id = host.placeWidget()
        for (d in 0L..6L) record(d)
        host.launch()
        val expected = listOf(AchievementType.FIRST_INTENT, AchievementType.CLEAN_7, AchievementType.COMPLETE_GONGKE_7)
        until("three milestones") { expected.all(::toasted) }
        assertEquals(expected.map { it.type }.sorted(), unlocked().sorted())

        until("the widget refreshed") { host.widgetTexts(id)["widget_streak_number"] == "7" }
        assertEquals(
            mapOf(
                "widget_streak_number" to "7",
                "widget_level_seal" to "「渐定」",
                "widget_footer_status" to "还可定力专注 80 分钟",
            ),
            host.widgetTexts(id),
        )

        host.tapWidget()
        assertEquals(MainActivity::class.java, host.current()?.javaClass)
        quiet()
        assertEquals(3, unlocked().size)
        assertEquals(3, ShadowToast.shownToastCount())
    }

    @Test
    fun anEmptyHistoryUnlocksNothingAndTheWidgetShowsNoStreak() {
        host.launch()
        val id = host.placeWidget()
        quiet()
        assertEquals(emptyList<String>(), unlocked())
        assertEquals(0, ShadowToast.shownToastCount())
        assertEquals(
            mapOf(
                "widget_streak_number" to "0",
                "widget_level_seal" to "「初觉」",
                "widget_footer_status" to "还可定力专注 90 分钟",
            ),
            host.widgetTexts(id),
        )
    }

    @Test
    fun everyMilestoneIsStoredAndToastedOnceOverTwoResumes() {
        // 108 clean days, each with a complete 功课, ending the day before yesterday: yesterday
        // has no use at all.
        for (d in 2L..109L) record(d)
        host.launch()
        until("all seven milestones") { unlocked().size == AchievementType.ALL.size }
        host.launch()
        quiet()
        assertEquals(AchievementType.ALL.map { it.type }.sorted(), unlocked().sorted())
        assertTrue(AchievementType.ALL.all(::toasted))
        assertEquals(AchievementType.ALL.size, ShadowToast.shownToastCount())
    }

    @Test
    fun daysOverTheLimitOrMarkedReachedAndUnfinishedChantsDoNotCount() {
        // A week up to yesterday: one day used 100 of its 90 minutes, one day reached the limit,
        // one 功课 stopped at 6 of 7. That leaves 5 clean days and 6 complete 功课.
        for (d in 1L..7L) record(d, seconds = if (d == 3L) 100 * 60 else 600, chanted = if (d == 6L) 6 else 7)
        runBlocking { app.sessionRepository.markLimitReached(today.minusDays(5).toString()) }
        host.launch()
        until("the first milestone") { toasted(AchievementType.FIRST_INTENT) }
        quiet()
        assertEquals(listOf(AchievementType.FIRST_INTENT.type), unlocked())

        // The streak runs back from today to the day over the limit: today, yesterday, the day before.
        val id = host.placeWidget()
        assertEquals("3", host.widgetTexts(id)["widget_streak_number"])
        assertEquals("「初觉」", host.widgetTexts(id)["widget_level_seal"])
    }
}
