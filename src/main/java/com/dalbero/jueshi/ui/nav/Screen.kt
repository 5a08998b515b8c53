/*
 * Lists the top-level destinations, pairing each route string that the nav graph registers with
 * the icon and label resource shown for it.
 */
package com.dalbero.jueshi.ui.nav

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

import com.dalbero.jueshi.R

/**
 * 导航路由：首页与设置。
 */
enum class Screen(val route: String, val icon: ImageVector, @StringRes val labelRes: Int) {
    /**
     * Each route must be unique.
     */
    Dashboard(route = "dashboard", icon = Icons.Filled.Home, labelRes = R.string.nav_home),
    Settings(route = "settings", icon = Icons.Filled.Settings, labelRes = R.string.nav_settings),
}
