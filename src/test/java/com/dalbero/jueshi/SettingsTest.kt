/*
 * Checks the settings tab through the rendered Compose tree. Each test installs four labelled
 * apps, resets the per-process settings store, marks onboarding done and opens the tab. It then
 * clicks by visible text and compares the persisted `AppSettings` with what the screen shows as
 * selected. Other tests cover the update check against a local server, including the
 * install-permission detour and the download, and the full reset that returns the app to
 * onboarding.
 */
package com.dalbero.jueshi

import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.dalbero.jueshi.data.AppSettings
import com.dalbero.jueshi.data.UsageRecord
import com.dalbero.jueshi.host.Host
import com.dalbero.jueshi.host.allowInstalls
import com.dalbero.jueshi.host.completeDownloads
import com.dalbero.jueshi.host.installApp
import com.dalbero.jueshi.host.restart
import com.dalbero.jueshi.host.startUpdateServer
import com.dalbero.jueshi.ui.OnboardingActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val host = Host()
    /**
     * The host exposes the application as a plain type, so this cast reaches the repositories.
     */
    private val app get() = host.app as JueShiApplication
    private val douyin = "com.ss.android.ugc.aweme"
    private val kuaishou = "com.smile.gifmaker"
    private val wechat = "com.tencent.mm"
    private val xhs = "com.xingin.xhs"

    /**
     * This reads the current stored settings once, by taking the first value of the flow.
     */
    private fun settings() = runBlocking { app.settingsRepository.appSettingsFlow.first() }

    /**
     * This uses the unmerged tree, so the text of every single node is listed, including dialog
     * and snackbar text.
     */
    private fun texts() = host.nodes(merged = false).flatMap(host::texts)

    /**
     * A node counts as on when it is selected, as radio-style options are, or when its toggle
     * state is On, as switches and checkboxes are. Its texts are then collected for comparison.
     */
    private fun checked() = host.nodes().filter {
        it.config.getOrNull(SemanticsProperties.Selected) == true ||
            it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On
    }.flatMap(host::texts)

    /**
     * This polls up to 100 times, settling the host and sleeping 20 ms each round, which is at
     * least about 2 s. Only if `done` never turns true does it fail with the label.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            host.settle()
            Thread.sleep(20)
        }
        fail("never came: $what")
    }

    /** The apps installed, onboarding done with [guarded], the settings tab open. */
    private fun openSettings(guarded: Set<String> = emptySet()) {
        listOf("$douyin 抖音", "$kuaishou 快手", "$wechat 微信", "$xhs 小红书").forEach(host::installApp)
        // The settings store is one per process, so each test starts from an empty one.
        runBlocking {
            app.settingsRepository.clear()
            app.settingsRepository.setFirstLaunchCompleted()
            app.settingsRepository.updateManagedApps(guarded)
        }
        // The back press right after launch dismisses the notification prompt, and only then is
        // the settings tab reachable.
        host.launch()
        host.back() // leaves the notification prompt
        host.click("设置")
    }

    @Test
    fun optionsAndAppsChangedOnTheScreenHoldAfterARestart() {
        openSettings(setOf(douyin))
        host.click("使用情况访问")
        host.click("金刚萨埵心咒")
        host.click("快捷念诵模式")
        host.click("沉香木鱼与空灵铜磬")
        host.click("快手")
        // 快手 was unguarded and 抖音 was guarded, so these two clicks swap them.
        host.click("抖音")

        // The restart brings the app up again with the same stores, so the values asserted below
        // must come from persistence.
        host.restart()
        host.back()
        host.click("设置")

        val s = settings()
        assertEquals("USAGE_ACCESS", s.preferredDetection)
        assertEquals("金刚萨埵心咒", s.selectedMantra)
        assertTrue(s.chantModeEnabled)
        assertFalse(s.soundEnabled)
        assertEquals(setOf(kuaishou), s.managedApps)
        val on = checked()
        // Passing the list as the message shows every checked text if the check fails.
        assertTrue(on.toString(), on.containsAll(listOf("使用情况访问", "金刚萨埵心咒", "快捷念诵模式", "快手")))
        assertFalse(on.toString(), on.any { it in listOf("沉香木鱼与空灵铜磬", "抖音", "六字大明咒") })
    }

    @Test
    fun wechatAsksFirstAndAFourthAppIsRefusedUntilOneIsTakenOut() {
        openSettings(setOf(douyin, kuaishou))

        // Tapping this app first asks for confirmation, and the set stays unchanged until 守护 is
        // pressed.
        host.click("微信")
        assertTrue(texts().contains("守护微信视频号？"))
        assertEquals(setOf(douyin, kuaishou), settings().managedApps)
        host.click("守护")
        assertEquals(setOf(douyin, kuaishou, wechat), settings().managedApps)

        // With three apps guarded, a fourth is refused and a notice is shown.
        host.click("小红书")
        assertEquals(setOf(douyin, kuaishou, wechat), settings().managedApps)
        assertTrue(texts().contains("已达上限，请先取消一个"))

        // Removing one frees a slot, and the refused app can then be added.
        host.click("抖音")
        host.click("小红书")
        assertEquals(setOf(kuaishou, wechat, xhs), settings().managedApps)
    }

    @Test
    fun updateCheckAgainstTheServerFindsNoneForTheSameVersionAndDownloadsANewerOne() {
        openSettings()
        // A server offering "11 0.9.6" is reported as no update, while "12 0.9.7" below is
        // reported as a new version.
        host.startUpdateServer("11 0.9.6")
        host.click("检查更新")
        waitFor("no update") { texts().contains("已是最新版本") }
        assertFalse(texts().contains("发现新版本"))

        host.startUpdateServer("12 0.9.7")
        host.click("检查更新")
        waitFor("the update dialog") { texts().contains("发现新版本") }
        assertTrue(texts().any { it.startsWith("新版本 0.9.7") })

        // Without leave to install apps, the system's page for it is opened and nothing is fetched.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        host.click("更新")
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", host.outside)
        // Until installs are allowed, tapping update only opens the system permission page and
        // queues no download.
        assertEquals(0, downloads.requestCount)

        host.back()
        // Back from the permission page, installs are now allowed, so the same update tap queues
        // exactly one request.
        host.allowInstalls()
        host.click("检查更新")
        waitFor("the update dialog") { texts().contains("发现新版本") }
        host.click("更新")
        assertEquals(1, downloads.requestCount)
        // `getRequest(1)` is the first queued download, and its URI must name the 0.9.7 package.
        assertTrue(shadowOf(downloads.getRequest(1)).uri.toString().endsWith("/jueshi-0.9.7.apk"))

        host.completeDownloads()
        // Once the download completes, a view intent is handed outside and the file sits in the
        // app's downloads directory.
        assertEquals(Intent.ACTION_VIEW, host.outside)
        assertTrue(File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "pause-0.9.7.apk").exists())
    }

    @Test
    fun resetClearsSettingsAndRecordsAndStartsTheOnboarding() {
        openSettings(setOf(douyin))
        host.click("准提咒")
        runBlocking {
            // This record is seeded directly so the test can show that the reset also empties
            // usage data, not only settings.
            app.usageRepository.insertRecord(UsageRecord(date = "2025-01-01", timestamp = 1L, source = "gongke"))
        }

        host.click("重置应用数据并重新引导")
        waitFor("the onboarding") { host.current() is OnboardingActivity }

        // After the reset the stored settings equal a default-constructed `AppSettings`.
        assertEquals(AppSettings(), settings())
        assertTrue(runBlocking { app.usageRepository.getAllOnce() }.isEmpty())
    }
}
