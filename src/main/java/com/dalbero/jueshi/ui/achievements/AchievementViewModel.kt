/*
 * Builds AchievementUiState from three repositories through one MutableStateFlow, and each update
 * replaces the value with a copy. Unlocked records stream in from a collector started at
 * construction. The clean-day total and the level are recomputed on the IO dispatcher each time
 * loadData runs. Poster generation reads the current totalCleanDays, so a poster made before the
 * first loadData finishes shows the default 0.
 */
package com.dalbero.jueshi.ui.achievements

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalbero.jueshi.data.AchievementRecord
import com.dalbero.jueshi.data.AchievementRepository
import com.dalbero.jueshi.data.SessionRepository
import com.dalbero.jueshi.data.UsageRepository
import com.dalbero.jueshi.session.StatsCalculator
import com.dalbero.jueshi.util.PosterGenerator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AchievementViewModel(
    private val achievementRepository: AchievementRepository,
    private val usageRepository: UsageRepository,
    private val sessionRepository: SessionRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(AchievementUiState())
    val uiState: StateFlow<AchievementUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // This collector lives as long as viewModelScope, and each emission replaces only
            // unlockedRecords.
            achievementRepository.achievements().collect { records ->
                _uiState.value = _uiState.value.copy(unlockedRecords = records)
            }
        }
        loadData()
    }

    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            val records = usageRepository.getAllOnce()
            val reachedDates = sessionRepository.loadLimitReachedDates()
            // Usage records plus limit-reached dates become per-day stats, which are reduced to a
            // clean-day count and then mapped to a level index.
            val dayStats = StatsCalculator.dayStats(records, reachedDates)
            val totalClean = StatsCalculator.totalCleanDays(dayStats)
            val level = StatsCalculator.levelIndexFor(totalClean)
            _uiState.value = _uiState.value.copy(
                totalCleanDays = totalClean,
                levelIndex = level,
            )
        }
    }

    fun generateBadgePoster(context: Context, record: AchievementRecord, badgeName: String, badgeDesc: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val sdf = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
            // Date treats unlockedAt as epoch milliseconds, and the result is formatted as a
            // year-month-day string in the CHINA locale.
            val dateStr = sdf.format(Date(record.unlockedAt))

            val bitmap = PosterGenerator.generateBadgePoster(
                context,
                badgeName,
                badgeDesc,
                dateStr,
                _uiState.value.totalCleanDays,
            )

            _uiState.value = _uiState.value.copy(generatedBadgePoster = bitmap, selectedRecord = record)
        }
    }

    fun dismissPoster() {
        // Both fields are cleared together, so selectedRecord never outlives the poster it was
        // paired with.
        _uiState.value = _uiState.value.copy(generatedBadgePoster = null, selectedRecord = null)
    }
}
