/*
 * Compose content for the counting screen. The view model comes from the factory once, gets the
 * target package from the intent, and is stored on the activity. Both buttons end through
 * viewModel.finish with an outcome string and a follow-up action. Opening may start the watch
 * countdown and then launches the target app, while declining goes to the home screen; either way
 * the activity finishes.
 */
package com.dalbero.jueshi.ui

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import com.dalbero.jueshi.service.ServiceStarter
import com.dalbero.jueshi.session.SessionManager
import com.dalbero.jueshi.ui.theme.JueShiTheme
import unnamed.ViewModelFactory

/**
 * 功课页内容：念满目标次数后，打开目标应用或放下回到桌面；两者都记一条使用记录。
 */
class GongkeContent(
    private val activity: GongkeActivity,
    private val factory: ViewModelFactory,
    isReminder: Boolean,
    reminderMinutes: Int,
    actualSeconds: Int,
    interventionCount: Int,
    reminderCount: Int,
) {
    val content: @Composable () -> Unit = {
        val viewModel = remember {
            // Inside remember, so the setup and the package assignment run once for this
            // composition, not on every recomposition.
            ViewModelProvider(activity, factory)[GongkeViewModel::class.java].also {
                it.setTargetPackage(activity.intent.getStringExtra("target_package"))
                activity.viewModel = it
            }
        }
        JueShiTheme {
            CountingScreen(
                viewModel = viewModel,
                onOpen = { viewModel.finish("opened") { openTarget(viewModel.targetPackage()) } },
                onDecline = { viewModel.finish("declined") { goHome() } },
            )
        }
    }

    private fun openTarget(packageName: String?) {
        // Opening started a watch (when time was left): the guard service counts it down.
        if (SessionManager.canWatch()) ServiceStarter.startWatchCountdown(activity, SessionManager.snapshot.value.plannedDurationMinutes)
        // With no package, or a package without a launcher entry, nothing is opened and the
        // activity just finishes.
        val launch = packageName?.let { activity.packageManager.getLaunchIntentForPackage(it) }
        if (launch != null) activity.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        activity.finish()
    }

    private fun goHome() {
        // An ACTION_MAIN intent with CATEGORY_HOME goes to the launcher; NEW_TASK lets it start
        // outside this activity's task.
        activity.startActivity(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        activity.finish()
    }
}
