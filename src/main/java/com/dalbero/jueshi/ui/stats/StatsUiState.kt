/*
 * Immutable snapshot of everything the stats screen shows; the zero, empty and null defaults
 * describe the screen before any stats load.
 */
package com.dalbero.jueshi.ui.stats

import android.graphics.Bitmap

import com.dalbero.jueshi.data.UsageRecord
import com.dalbero.jueshi.session.DayStat

data class StatsUiState(
    val totalCleanDays: Int = 0,
    val cleanStreak: Int = 0,
    val totalOpenings: Int = 0,
    val totalMantra: Int = 0,
    val levelIndex: Int = 0,
    val dayStats: Map<String, DayStat> = emptyMap(),
    val records: List<UsageRecord> = emptyList(),
    val generatedPoster: Bitmap? = null,
)
