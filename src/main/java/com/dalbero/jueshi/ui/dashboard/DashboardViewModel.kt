/*
 * Keeps the dashboard's screen state in one StateFlow, which each method updates by copying the
 * current value with new fields. In init, a coroutine collects settings for as long as the
 * ViewModel lives, and today's counts load on the IO dispatcher. Permission status and the share
 * poster are filled in only when the UI asks for them. refreshPermissionStatus reads the preferred
 * detection from settings already held in state, so it sees the stored choice only after the
 * settings flow has emitted once.
 */
package com.dalbero.jueshi.ui.dashboard

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalbero.jueshi.data.SessionRepository
import com.dalbero.jueshi.data.SettingsRepository
import com.dalbero.jueshi.data.UsageRepository
import com.dalbero.jueshi.session.StatsCalculator
import com.dalbero.jueshi.util.PermissionStatus
import com.dalbero.jueshi.util.PosterGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DashboardViewModel(
    private val settingsRepository: SettingsRepository,
    private val usageRepository: UsageRepository,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(DashboardUiState())
    internal val uiState: StateFlow<DashboardUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // collect suspends for as long as the flow runs, so it gets its own launch and does
            // not hold up the refreshData call below.
            settingsRepository.appSettingsFlow.collect { settings ->
                _uiState.value = _uiState.value.copy(settings = settings)
            }
        }
        refreshData()
    }

    fun refreshPermissionStatus(context: Context) {
        val isMiui = PermissionStatus.isXiaomi()
        // Devices that are not Xiaomi count as allowed, so the MIUI popup check never flags them.
        val miuiOk = if (isMiui) PermissionStatus.isMiuiBackgroundStartAllowed(context) else true
        _uiState.value = _uiState.value.copy(
            detectionChannel = PermissionStatus.detectionChannel(
                context = context,
                preferred = _uiState.value.settings.preferredDetection
            ),
            miuiPopupAllowed = miuiOk
        )
    }

    fun refreshData() {
        viewModelScope.launch(Dispatchers.IO) {
            val todayStr = usageRepository.getTodayDate()
            val allToday = usageRepository.getRecordsByDateOnce(todayStr)
            val total = allToday.size
            val declined = allToday.count { it.intent == "declined" }
            val saved = declined * 15 // 15 minutes per declined intercept
            // Integer division truncates, so 2 declined out of 3 gives 66; with no records today
            // the rate is 100.
            val rate = if (total > 0) (declined * 100 / total) else 100

            // One entry per source, largest count first; a blank source is shown under the
            // fallback label.
            val appStats = allToday.groupBy { it.source }.map { (source, records) ->
                AppInterceptStat(
                    displayName = source.ifBlank { "受控应用" },
                    count = records.size
                )
            }.sortedByDescending { it.count }

            _uiState.value = _uiState.value.copy(
                openingCount = total,
                declinedCount = declined,
                savedMinutes = saved,
                mindfulRate = rate,
                appStats = appStats
            )
        }
    }

    fun generateDailyPoster(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val records = usageRepository.getAllOnce()
            val reached = sessionRepository.loadLimitReachedDates()
            val dayStats = StatsCalculator.dayStats(records, reached)
            val totalCleanDays = StatsCalculator.totalCleanDays(dayStats)

            // 计算连续干净天数，起点为最早的可解析记录日期
            val today = java.time.LocalDate.now()
            // Dates that fail to parse are dropped, and minDate is null when no record's date
            // parses.
            val minDate = records.mapNotNull { runCatching { java.time.LocalDate.parse(it.date) }.getOrNull() }.minOrNull()
            val consecutiveClean = StatsCalculator.consecutiveCleanDays(dayStats, today, minDate)

            // The level comes from the total clean days, not from the current streak.
            val levelIndex = StatsCalculator.levelIndexFor(totalCleanDays)
            val levelRes = StatsCalculator.levelNameRes(levelIndex)
            val levelName = context.getString(levelRes)

            val bitmap = PosterGenerator.generateDailyPoster(
                context = context,
                consecutiveDays = consecutiveClean,
                totalCleanDays = totalCleanDays,
                levelName = levelName
            )
            
            // The bitmap stays in state, and so on screen, until dismissPoster sets it back to
            // null.
            _uiState.value = _uiState.value.copy(generatedPoster = bitmap)
        }
    }

    fun dismissPoster() {
        _uiState.value = _uiState.value.copy(generatedPoster = null)
    }
}
