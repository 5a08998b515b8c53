/*
 * Decides where the splash goes. It waits for the settings flow's first value, opens onboarding on
 * a first launch and the main activity otherwise, and finishes the splash so it does not stay on
 * the back stack.
 */
package com.dalbero.jueshi

import android.app.Activity
import android.content.Intent
import com.dalbero.jueshi.ui.OnboardingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * 启动页的去向：首次启动进引导，引导完成后进主界面。
 */
class SplashTask(
    private val app: JueShiApplication,
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val settings = app.settingsRepository.appSettingsFlow.first()
        val next = if (settings.isFirstLaunch) OnboardingActivity::class.java else MainActivity::class.java
        activity.startActivity(Intent(activity, next))
        activity.finish()
    }
}
