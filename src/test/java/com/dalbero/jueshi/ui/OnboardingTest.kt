/*
 * Drives onboarding under Robolectric through Host. Each test installs launchable packages in the
 * shadow PackageManager, launches the app, taps controls by their visible text and reads the
 * semantics tree's texts, then checks what SettingsRepository stored. The settings DataStore is
 * shared across tests, so @Before clears it and @After settles pending main-thread writes.
 * stored() settles first and then waits up to five seconds for a matching value, because writes
 * land asynchronously. The last test calls OnboardingViewModel directly to check the WeChat
 * confirmation against the three-app limit.
 */
package com.dalbero.jueshi.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import com.dalbero.jueshi.JueShiApplication
import com.dalbero.jueshi.MainActivity
import com.dalbero.jueshi.data.AppSettings
import com.dalbero.jueshi.data.SettingsRepository
import com.dalbero.jueshi.host.Host
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private val host = Host()
    /**
     * A getter rather than a stored value, so every access reads the repository from the host's
     * application instance.
     */
    private val settings: SettingsRepository get() = (host.app as JueShiApplication).settingsRepository

    // The settings DataStore is one per process and outlives a test's application, so each test
    // starts from a fresh install's empty settings.
    @Before
    fun freshSettings() = runBlocking { settings.clear() }

    // Its writes run their edits on the main thread: let them end before the next test.
    @After
    fun drain() = host.settle()

    /**
     * Flattens the texts of the unmerged nodes into one list, so contains() matches whole strings
     * as each node holds them.
     */
    private fun screen(): List<String> = host.nodes(merged = false).flatMap(host::texts)

    /** The stored settings once the app's pending writes (edits on the main thread) are done. */
    private fun stored(until: (AppSettings) -> Boolean = { true }): AppSettings {
        // Settling first lets edits queued on the main thread run before the flow is read.
        host.settle()
        // first(until) suspends until the predicate holds, so the default returns the current
        // value. The 5,000 ms timeout fails the test instead of hanging it when the wanted value
        // never arrives.
        return runBlocking { withTimeout(5_000) { settings.appSettingsFlow.first(until) } }
    }

    /**
     * Uses the first node whose texts contain the label, throwing NoSuchElementException if there
     * is none, and checks whether it carries the Disabled semantics property.
     */
    private fun isDisabled(text: String): Boolean =
        host.nodes().first { n -> host.texts(n).contains(text) }.config.contains(SemanticsProperties.Disabled)

    /** A launchable app as a store or the phone maker would put it on the phone. */
    private fun install(pkg: String, label: String, system: Boolean = false) {
        val info = PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                // FLAG_SYSTEM is what the picker test uses to mark an app as preinstalled.
                if (system) flags = ApplicationInfo.FLAG_SYSTEM
            }
        }
        val pm = shadowOf(host.app.packageManager)
        pm.installPackage(info)
        // The picker test lists only packages whose activity is in this launcher query, so every
        // installed app gets a MAIN activity named after its package.
        val main = ComponentName(pkg, "$pkg.MainActivity")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun freshInstallStepsThroughPermissionsPicksAppsAndLandsOnMain() {
        install("com.ss.android.ugc.aweme", "抖音")
        install("com.tencent.mm", "微信")
        install("com.example.notes", "记事本")
        host.step("usage-access off")
        host.launch()
        // With empty settings, the first launch opens OnboardingActivity rather than the main
        // screen.
        assertEquals(OnboardingActivity::class.java, host.current()?.javaClass)

        host.click("开始")
        // With neither detection method on, the permission step shows the not-yet-enabled text.
        assertTrue(screen().contains("尚未开启：请开启无障碍服务，或使用情况访问"))
        // The system's accessibility screen opens; the user switches the service on and comes back.
        host.click("开启无障碍服务")
        // host.outside holds the settings action the button tried to open outside the app.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, host.outside)
        host.step("accessibility on")
        host.back()
        assertTrue(screen().contains("✓ 无障碍服务已开启"))

        host.click("下一步")
        host.click("抖音")
        host.click("微信")
        // Tapping 微信 opens a confirmation. 不了 declines it, so WeChat is only added by the second
        // tap and 守护.
        host.click("不了")
        host.click("微信")
        host.click("守护")
        // Two picks out of a maximum of three.
        assertTrue(screen().contains("已选 2 / 3"))
        host.click("下一步")
        assertTrue(screen().contains("受守护：抖音、微信"))

        host.click("完成")
        assertEquals(MainActivity::class.java, host.current()?.javaClass)
        // Waits for isFirstLaunch to turn false, which is written when 完成 finishes onboarding.
        // Then only the two chosen apps are stored, and accessibility is recorded as the detection
        // method.
        val saved = stored { !it.isFirstLaunch }
        assertEquals(setOf("com.ss.android.ugc.aweme", "com.tencent.mm"), saved.managedApps)
        assertEquals("ACCESSIBILITY", saved.preferredDetection)
    }

    @Test
    fun afterTheFirstGongkeAnUnfinishedOnboardingResumesAtItsLastStep() {
        install("com.ss.android.ugc.aweme", "抖音")
        // Managed apps and the first gongke are stored without finishing onboarding, so the launch
        // must resume at the last step.
        runBlocking {
            settings.updateManagedApps(setOf("com.ss.android.ugc.aweme"))
            settings.markFirstGongkeDone()
        }
        host.launch()
        assertTrue(screen().containsAll(listOf("第 4 / 4 步", "受守护：抖音", "✓ 第一次功课已完成")))
        host.click("完成")
        assertEquals(MainActivity::class.java, host.current()?.javaClass)
        assertEquals(setOf("com.ss.android.ugc.aweme"), stored { !it.isFirstLaunch }.managedApps)
    }

    @Test
    fun pickerListsOnlyGuardableAppsRecommendedFirstAndStopsAtThree() {
        install("com.xingin.xhs", "小红书")
        // A system app is still listed when it is recommended. The allApps check below shows the
        // other system apps are dropped.
        install("com.ss.android.ugc.aweme", "抖音", system = true)   // preinstalled, still recommended
        install("tv.danmaku.bili", "哔哩哔哩")
        install("com.sina.weibo", "微博")
        install("com.example.notes", "记事本")
        install("com.android.settings", "设置")                      // never guarded
        install("com.vendor.browser", "浏览器", system = true)       // a system app
        install("com.miui.gallery", "相册")                          // the phone maker's own app
        // The system resumes the activity before its first frame composes the content: the apps
        // must be there without a second resume.
        val first = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Runs what the activity posted to the main looper, so the view model's app list is loaded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val state = first.onboardingViewModel.uiState.value
        // Recommended ones in the rules' order; this app, excluded, system and maker's apps left out.
        assertEquals(listOf("抖音", "小红书", "哔哩哔哩", "微博"), state.recommended.map { it.label })
        // The unrecommended notes app is listed, while 设置, the system browser and 相册 are absent.
        assertEquals(
            setOf("com.ss.android.ugc.aweme", "com.xingin.xhs", "tv.danmaku.bili", "com.sina.weibo", "com.example.notes"),
            state.allApps.map { it.packageName }.toSet(),
        )

        host.launch()
        host.click("开始")
        host.click("下一步")
        assertTrue(screen().containsAll(listOf("推荐", "全部应用", "记事本")))
        host.click("抖音")
        host.click("小红书")
        host.click("哔哩哔哩")
        // After three picks the counter reads 3 / 3 and the limit hint appears.
        assertTrue(screen().containsAll(listOf("已选 3 / 3", "已达上限，请先取消一个")))
        assertTrue(isDisabled("微博"))
        host.click("微博")
        // Tapping the disabled 微博 changes nothing: the stored set is still the three picks.
        assertEquals(setOf("com.ss.android.ugc.aweme", "com.xingin.xhs", "tv.danmaku.bili"), stored { it.managedApps.size == 3 }.managedApps)
        // Taking one out frees a place.
        host.click("小红书")
        assertFalse(isDisabled("微博"))

        // A stored set is capped too, and loses the apps that are never guarded.
        runBlocking {
            // linkedSetOf keeps insertion order. com.android.settings is dropped, the cap keeps
            // a.one, a.two and a.three, and a.four is cut.
            settings.updateManagedApps(linkedSetOf("com.android.settings", "a.one", "a.two", "a.three", "a.four"))
        }
        assertEquals(setOf("a.one", "a.two", "a.three"), stored { "a.one" in it.managedApps }.managedApps)
    }

    @Test
    fun weChatIsAddedOnlyThroughItsConfirmationWhileThereIsRoom() {
        // The model is built over the repository alone, with no activity, so the test calls its
        // actions directly.
        val model = OnboardingViewModel(settings)
        val idle = { host.settle() }
        // The stored settings arrive first; until then the flow is unknown.
        while (model.uiState.value.flowMode == null) idle()
        val wechat = "com.tencent.mm"

        model.requestToggleApp(wechat)
        assertTrue(model.uiState.value.wechatConfirm)
        // A WeChat request only opens the dialog and adds nothing yet.
        assertTrue(model.uiState.value.managedApps.isEmpty())
        // The set fills up while the dialog is open: confirming adds nothing, and the dialog closes.
        listOf("a.one", "a.two", "a.three").forEach(model::requestToggleApp)
        model.confirmWechat()
        idle()
        assertFalse(model.uiState.value.wechatConfirm)
        assertEquals(setOf("a.one", "a.two", "a.three"), model.uiState.value.managedApps)
        // With the set full, tapping WeChat asks nothing.
        model.requestToggleApp(wechat)
        assertFalse(model.uiState.value.wechatConfirm)

        // Removing a.three frees one place, so the next WeChat tap asks again.
        model.requestToggleApp("a.three")
        model.requestToggleApp(wechat)
        // Dismissing closes the dialog and leaves WeChat out.
        model.dismissWechat()
        assertFalse(model.uiState.value.wechatConfirm)
        assertFalse(wechat in model.uiState.value.managedApps)
        model.requestToggleApp(wechat)
        model.confirmWechat()
        idle()
        // With room available, confirming adds WeChat, and the result is stored.
        assertEquals(setOf("a.one", "a.two", wechat), stored { wechat in it.managedApps }.managedApps)
        // Taking WeChat out needs no confirmation.
        model.requestToggleApp(wechat)
        idle()
        assertFalse(model.uiState.value.wechatConfirm)
        assertEquals(setOf("a.one", "a.two"), stored { wechat !in it.managedApps }.managedApps)
    }
}
