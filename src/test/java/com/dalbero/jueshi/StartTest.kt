/*
 * Checks where a launch lands. With fresh stores it opens onboarding. Once
 * `setFirstLaunchCompleted` has been called, it opens the main activity with both tabs, 首页 and 设置,
 * visible.
 */
package com.dalbero.jueshi

import com.dalbero.jueshi.host.Host
import com.dalbero.jueshi.ui.OnboardingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun freshInstallStartsInOnboarding() {
        val host = Host()
        host.launch()
        assertEquals(OnboardingActivity::class.java, host.current()?.javaClass)
    }

    @Test
    fun finishedOnboardingStartsOnDashboardWithBothTabs() {
        val host = Host()
        // The flag is written before `launch()`, because the start screen is chosen from it at
        // launch.
        runBlocking { (host.app as JueShiApplication).settingsRepository.setFirstLaunchCompleted() }
        host.launch()
        assertEquals(MainActivity::class.java, host.current()?.javaClass)
        // This reads the unmerged tree, so each tab's text shows up as its own entry.
        val texts = host.nodes(merged = false).flatMap(host::texts)
        assertTrue(texts.toString(), texts.containsAll(listOf("首页", "设置")))
    }
}
