/*
 * Loads usage records and limit-reached dates on the IO dispatcher and derives clean-day, streak,
 * opening, mantra and level figures through StatsCalculator. It publishes them together as one
 * StatsUiState through a read-only StateFlow. Loading starts on construction. Poster generation
 * reads the streak, total and level already published, so it reflects whichever load last
 * completed. dismissPoster clears the bitmap.
 */
package com.dalbero.jueshi.ui.stats

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalbero.jueshi.data.SessionRepository
import com.dalbero.jueshi.data.UsageRepository
import com.dalbero.jueshi.session.StatsCalculator
import com.dalbero.jueshi.util.PosterGenerator

import java.time.LocalDate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StatsViewModel(
    private val usageRepository: UsageRepository,
    private val sessionRepository: SessionRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(StatsUiState())
    val uiState: StateFlow<StatsUiState> = _uiState.asStateFlow()

    init {
        loadStats()
    }

    fun loadStats() {
        viewModelScope.launch(Dispatchers.IO) {
            val records = usageRepository.getAllOnce()
            val limitDates = sessionRepository.loadLimitReachedDates()
            val stats = StatsCalculator.dayStats(records, limitDates)
            val totalClean = StatsCalculator.totalCleanDays(stats)
            val today = LocalDate.now()
            // Dates that fail to parse are dropped instead of aborting the load; with no parseable
            // date, firstDate is null.
            val dates = records.mapNotNull {
                runCatching { LocalDate.parse(it.date) }.getOrNull()
            }
            val firstDate = dates.minOrNull()
            val streak = StatsCalculator.consecutiveCleanDays(stats, today, firstDate)
            val openings = StatsCalculator.totalOpeningCount(records)
            val mantra = StatsCalculator.totalMantraCount(records)
            val level = StatsCalculator.levelIndexFor(totalClean)

            // copy keeps generatedPoster, so reloading stats does not hide a poster already on
            // screen.
            _uiState.value = _uiState.value.copy(
                totalCleanDays = totalClean,
                cleanStreak = streak,
                totalOpenings = openings,
                totalMantra = mantra,
                levelIndex = level,
                dayStats = stats,
                records = records,
            )
        }
    }

    fun generatePoster(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // If this runs before loadStats finishes, it reads the default zero streak, total and
            // level index.
            val state = _uiState.value
            val levelName = context.getString(StatsCalculator.levelNameRes(state.levelIndex))
            val bitmap = PosterGenerator.generateDailyPoster(
                context,
                state.cleanStreak,
                state.totalCleanDays,
                levelName,
            )
            // Re-reads the current value instead of reusing state, so stats published during
            // generation are not overwritten.
            _uiState.value = _uiState.value.copy(generatedPoster = bitmap)
        }
    }

    fun dismissPoster() {
        _uiState.value = _uiState.value.copy(generatedPoster = null)
    }
}
