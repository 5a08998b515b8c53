/*
 * Holds an immutable snapshot of what the settings screen shows. Every field has a default, so a
 * no-argument instance is valid before any data arrives.
 */
package com.dalbero.jueshi.ui.settings

import com.dalbero.jueshi.data.AppSettings
import com.dalbero.jueshi.data.UpdateInfo
import com.dalbero.jueshi.session.LaunchableApp
import com.dalbero.jueshi.util.DetectionChannel

/**
 * Change it with copy(), and a null updateInfo means no update information.
 */
data class SettingsUiState(
    val settings: AppSettings = AppSettings(),
    val detectionChannel: DetectionChannel = DetectionChannel.NONE,
    val notificationOn: Boolean = false,
    val checkingUpdate: Boolean = false,
    val updateInfo: UpdateInfo? = null,
    /** 推荐的候选应用。 */
    val recommended: List<LaunchableApp> = emptyList(),
    /** 本机全部可启动应用。 */
    val allApps: List<LaunchableApp> = emptyList(),
    val wechatConfirm: Boolean = false,
)
