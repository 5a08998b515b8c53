/*
 * Builds the app's navigation host, which opens on the dashboard and maps each Screen route to its
 * composable screen. The shared repositories and the reset callback come from the caller and are
 * handed down, so both screens work on the same instances.
 */
package com.dalbero.jueshi.ui.nav

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.dalbero.jueshi.data.AchievementRepository
import com.dalbero.jueshi.data.SessionRepository
import com.dalbero.jueshi.data.SettingsRepository
import com.dalbero.jueshi.data.UsageRepository
import com.dalbero.jueshi.ui.dashboard.DashboardScreen
import com.dalbero.jueshi.ui.settings.SettingsScreen

@Composable
fun JueShiNavGraph(
    navController: NavHostController,
    settingsRepository: SettingsRepository,
    usageRepository: UsageRepository,
    achievementRepository: AchievementRepository,
    sessionRepository: SessionRepository,
    onReset: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Navigating to a route string that is not registered below fails at runtime, so routes should
    // come from Screen.
    NavHost(
        navController = navController,
        startDestination = Screen.Dashboard.route,
        modifier = modifier,
    ) {
        composable(Screen.Dashboard.route) {
            DashboardScreen(
                settingsRepository = settingsRepository,
                usageRepository = usageRepository,
                sessionRepository = sessionRepository,
            )
        }
        // The settings screen is given the reset callback unchanged, so the caller decides what a
        // reset does.
        composable(Screen.Settings.route) {
            SettingsScreen(
                settingsRepository = settingsRepository,
                onReset = onReset,
            )
        }
    }
}
