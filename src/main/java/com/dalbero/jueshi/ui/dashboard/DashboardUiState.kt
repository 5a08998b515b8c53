package com.dalbero.jueshi.ui.dashboard

import android.graphics.Bitmap

import com.dalbero.jueshi.data.AppSettings
import com.dalbero.jueshi.util.DetectionChannel

/**
 * 仪表盘 UI 状态。
 */
internal data class DashboardUiState(
    val settings: AppSettings = AppSettings(),
    val openingCount: Int = 0,
    val declinedCount: Int = 0,
    val savedMinutes: Int = 0,
    val mindfulRate: Int = 100,
    val appStats: List<AppInterceptStat> = emptyList(),
    val detectionChannel: DetectionChannel = DetectionChannel.NONE,
    val miuiPopupAllowed: Boolean = true,
    val generatedPoster: Bitmap? = null
)
