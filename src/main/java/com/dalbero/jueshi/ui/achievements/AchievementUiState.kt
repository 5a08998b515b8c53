/*
 * Immutable snapshot of the achievements screen state, where the generated poster and the record
 * it was made for are set and cleared as a pair.
 */
package com.dalbero.jueshi.ui.achievements

import android.graphics.Bitmap
import com.dalbero.jueshi.data.AchievementRecord

data class AchievementUiState(
    val unlockedRecords: List<AchievementRecord> = emptyList(),
    val totalCleanDays: Int = 0,
    val levelIndex: Int = 0,
    val generatedBadgePoster: Bitmap? = null,
    val selectedRecord: AchievementRecord? = null,
)
