/*
 * Builds the main screen's Compose content: a bottom navigation bar over the nav graph, inside the
 * app theme. The nav controller and its back-stack state live in the composition, and the selected
 * bar item is derived from the current route. reset runs in the activity's lifecycle scope. It
 * clears the four repositories and the in-memory session, then starts the splash activity as a
 * fresh task and finishes this one.
 */
package com.dalbero.jueshi

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.dalbero.jueshi.session.SessionManager
import com.dalbero.jueshi.ui.nav.JueShiNavGraph
import com.dalbero.jueshi.ui.nav.Screen
import com.dalbero.jueshi.ui.theme.JueShiTheme
import kotlinx.coroutines.launch

/**
 * 主界面内容：主题之下，底部导航栏切换首页与设置。
 */
class MainContent(
    private val activity: ComponentActivity,
    private val app: JueShiApplication,
) {
    val content: @Composable () -> Unit = {
        JueShiTheme {
            val navController = rememberNavController()
            // Observed as state, so the bar recomposes and moves its selection whenever the
            // destination changes.
            val backStack by navController.currentBackStackEntryAsState()
            Scaffold(
                bottomBar = {
                    NavigationBar {
                        // One bar item per Screen entry, in the enum's order.
                        Screen.entries.forEach { screen ->
                            NavigationBarItem(
                                selected = backStack?.destination?.route == screen.route,
                                onClick = {
                                    navController.navigate(screen.route) {
                                        // Pops back to the graph's start destination and saves the
                                        // popped screens' state, so switching tabs does not grow
                                        // the back stack. launchSingleTop avoids a second copy of
                                        // the same destination, and restoreState brings back a
                                        // tab's saved state when it is chosen again.
                                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                        launchSingleTop = true
                                        restoreState = true
                                    }
                                },
                                icon = { Icon(screen.icon, contentDescription = null) },
                                label = { Text(stringResource(screen.labelRes)) },
                            )
                        }
                    }
                },
            ) { padding ->
                JueShiNavGraph(
                    navController = navController,
                    settingsRepository = app.settingsRepository,
                    usageRepository = app.usageRepository,
                    achievementRepository = app.achievementRepository,
                    sessionRepository = app.sessionRepository,
                    onReset = ::reset,
                    modifier = Modifier.padding(padding),
                )
            }
        }
    }

    /** Clears settings, records, achievements and the session, then starts the first-run flow. */
    private fun reset() {
        // Bound to the activity's lifecycle: if the activity is destroyed partway through, the
        // remaining clears do not run.
        activity.lifecycleScope.launch {
            app.settingsRepository.clear()
            app.usageRepository.clear()
            app.achievementRepository.clear()
            app.sessionRepository.clear()
            // The in-memory session is reset after its stored copy has been cleared.
            SessionManager.reset()
            // NEW_TASK together with CLEAR_TASK removes the task's existing activities, so back
            // does not return to the old main screen. The splash then picks the next screen from
            // the cleared settings.
            activity.startActivity(
                Intent(activity, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            activity.finish()
        }
    }
}
