/*
 * Checks the dashboard under Robolectric. openDashboard empties the usage database, marks
 * onboarding done, launches to MainActivity, runs an optional hook while the notification prompt
 * is in front, and then backs out so the dashboard resumes and reads the data. after() reads the
 * text that follows a label in the flat text list. The tests cover today's figures and the poster
 * sheet, the empty day with detection hints on a Xiaomi device, and PosterGenerator drawing the
 * same bitmap for the same numbers.
 */
package com.dalbero.jueshi.ui.dashboard

import android.app.AppOpsManager
import android.content.ComponentName
import android.graphics.Color
import android.os.Process
import android.provider.Settings
import com.dalbero.jueshi.JueShiApplication
import com.dalbero.jueshi.MainActivity
import com.dalbero.jueshi.data.UsageRecord
import com.dalbero.jueshi.host.Host
import com.dalbero.jueshi.service.AppAccessibilityService
import com.dalbero.jueshi.util.PosterGenerator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    private val host = Host()
    private val app = host.app as JueShiApplication

    /**
     * Defaults to the repository's idea of today, with the current time as the timestamp.
     */
    private fun record(source: String, intent: String, date: String = app.usageRepository.getTodayDate()) =
        UsageRecord(date = date, timestamp = System.currentTimeMillis(), source = source, intent = intent)

    /**
     * A finished onboarding opens the dashboard; MainActivity asks for notifications at once, and
     * back from that system dialog brings the dashboard to the front (a resume).
     */
    private fun openDashboard(beforeResume: suspend () -> Unit = {}) {
        runBlocking {
            // The database is a process-wide singleton; each test starts it empty.
            app.usageRepository.clear()
            // Marks onboarding done, so the launch goes to MainActivity instead of
            // OnboardingActivity.
            app.settingsRepository.setFirstLaunchCompleted()
        }
        host.launch()
        assertEquals(MainActivity::class.java, host.current()?.javaClass)
        // The hook runs before the back press, so whatever it writes is only seen if the dashboard
        // reloads on resume.
        runBlocking { beforeResume() }
        host.back()
        host.step("wait 3000")
    }

    private fun texts() = host.nodes(merged = false).flatMap(host::texts)

    /** The text right after [label]: a figure's value, or an app's count. */
    private fun after(label: String): String = texts().let { it[it.indexOf(label) + 1] }

    @Test
    fun todaysRecordsGiveTheFiguresAndThePosterShowsUntilDismissed() {
        openDashboard {
            // Written while the dashboard is behind the dialog: the resume must read them.
            val usage = app.usageRepository
            usage.insertRecord(record("抖音", "declined"))
            usage.insertRecord(record("抖音", "declined"))
            usage.insertRecord(record("抖音", "opened"))
            usage.insertRecord(record("快手", "opened"))
            // Another day's record is not today's.
            usage.insertRecord(record("快手", "declined", LocalDate.now().minusDays(1).toString()))
        }
        // Only today's four records count, since yesterday's 快手 record is excluded: four opens,
        // two of them declined.
        assertEquals("4", after("打开"))
        assertEquals("2", after("放下"))
        assertEquals("30", after("省下"))
        // Two declines out of four opens gives 50.
        assertEquals("50", after("觉知率"))
        assertEquals("3 次", after("抖音"))
        assertEquals("1 次", after("快手"))
        // Per-app counts are listed with the larger count first: 抖音 has 3, 快手 has 1.
        assertTrue(texts().indexOf("抖音") < texts().indexOf("快手"))

        host.click("生成今日清净日签")
        host.step("wait 3000")
        // The message prints the whole text list if the assertion fails.
        assertTrue(texts().toString(), "今日清净日签" in texts())
        // Back closes the poster, not the dashboard.
        host.back()
        assertFalse("今日清净日签" in texts())
        assertEquals(MainActivity::class.java, host.current()?.javaClass)
        // Confirms the back press did not finish MainActivity.
        assertFalse(host.current()!!.isFinishing)

        host.click("生成今日清净日签")
        host.step("wait 3000")
        // 收起 closes the poster sheet as back does.
        host.click("收起")
        assertFalse("今日清净日签" in texts())
    }

    @Test
    fun noRecordsAndDetectionOffShowTheEmptyDayAndTheHint() {
        // A Xiaomi phone with neither accessibility nor usage access, and no background start.
        ShadowBuild.setManufacturer("Xiaomi")
        val ops = app.getSystemService(AppOpsManager::class.java)
        // MODE_IGNORED for the usage-stats op leaves the app without usage access.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        shadowOf(ops).setMode(10021, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        openDashboard()

        assertEquals("0", after("打开"))
        assertEquals("0", after("放下"))
        assertEquals("0", after("省下"))
        // With no opens at all, the rate shows 100 rather than 0.
        assertEquals("100", after("觉知率"))
        assertTrue("今日暂无记录" in texts())
        assertTrue(texts().toString(), texts().any { it.startsWith("前台识别尚未开启") })
        assertTrue(texts().any { it.endsWith("其他权限 → 后台弹出界面") })

        host.click("前往开启")
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, host.outside)
        // The user switches the service on in the system settings and comes back.
        Settings.Secure.putString(
            app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(app, AppAccessibilityService::class.java).flattenToString(),
        )
        host.back()
        // The hint disappears after returning, so the accessibility state is checked again on
        // resume.
        assertFalse(texts().any { it.startsWith("前台识别尚未开启") })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePosterIsDrawnWithTheGivenNumbers() {
        val poster = PosterGenerator.generateDailyPoster(app, consecutiveDays = 5, totalCleanDays = 12, levelName = "渐定")
        assertEquals(1080, poster.width)
        assertEquals(1620, poster.height)
        val pixels = IntArray(poster.width * poster.height)
        poster.getPixels(pixels, 0, poster.width, 0, 0, poster.width, poster.height)
        val paper = Color.parseColor("#FAF8F5")
        // Over 10,000 pixels differ from the paper colour, which shows that content was drawn on
        // the background.
        assertTrue(pixels.count { it != paper } > 10_000)

        // The same numbers draw the same poster; other numbers draw another.
        val again = PosterGenerator.generateDailyPoster(app, 5, 12, "渐定")
        // sameAs compares size, config and every pixel, so equal inputs must draw identical
        // bitmaps.
        assertTrue(poster.sameAs(again))
        assertFalse(poster.sameAs(PosterGenerator.generateDailyPoster(app, 6, 12, "渐定")))
        assertFalse(poster.sameAs(PosterGenerator.generateDailyPoster(app, 5, 13, "渐定")))
    }
}
