/*
 * Runs a counted tap exercise that gates a target app, then records how it ended. The screen sets
 * the target package, calls incrementCount on each tap until isReady turns true, then calls finish
 * with an outcome. finish works out the granted minutes from the settings loaded in init and
 * today's usage. It then stores a UsageRecord, marks the first gongke done, and either grants
 * access and starts watching or clears access and returns the session manager to idle. Last, it
 * calls onDone on the main thread.
 */
package com.dalbero.jueshi.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalbero.jueshi.data.AppSettings
import com.dalbero.jueshi.data.SettingsRepository
import com.dalbero.jueshi.data.UsageRecord
import com.dalbero.jueshi.data.UsageRepository
import com.dalbero.jueshi.session.GuardedApps
import com.dalbero.jueshi.session.SessionManager
import com.dalbero.jueshi.session.SessionRules
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class GongkeViewModel(
    private val settingsRepository: SettingsRepository,
    private val usageRepository: UsageRepository
) : ViewModel() {

    /**
     * Taps required before isReady; nothing here changes it from 7.
     */
    private val _mantraTarget = MutableStateFlow(7)

    val mantraTarget: StateFlow<Int> = _mantraTarget.asStateFlow()
    
    private val _mantraCount = MutableStateFlow(0)

    val mantraCount: StateFlow<Int> = _mantraCount.asStateFlow()
    
    private val _settings = MutableStateFlow(AppSettings())

    val settings: StateFlow<AppSettings> = _settings.asStateFlow()
    /**
     * Set by the caller before finish; when it is null, an empty name goes to displayName and null
     * goes to the session calls.
     */
    private var targetPackage: String? = null
    /**
     * Time of the last accepted tap; starting at 0 means the first tap is never throttled.
     */
    private var lastIncrementTime = 0L
    
    init {
        viewModelScope.launch {
            // Takes only the first emitted settings, so later changes are not seen, and a finish
            // before this completes uses default AppSettings.
            _settings.value = settingsRepository.appSettingsFlow.first()
        }
    }
    
    fun incrementCount(): Boolean {
        val now = System.currentTimeMillis()
        // A tap too soon after the last accepted one is rejected without updating the timestamp,
        // so the gap is always measured from an accepted tap.
        if (now - lastIncrementTime < SessionRules.MANTRA_TAP_INTERVAL_MS) return false
        // The count stops at the target: with 7 of 7 done, a further tap returns false.
        if (_mantraCount.value < _mantraTarget.value) {
            _mantraCount.value++
            lastIncrementTime = now
            return true
        }
        return false
    }
    
    fun setTargetPackage(packageName: String?) {
        targetPackage = packageName
    }
    
    fun targetPackage(): String? = targetPackage
    
    fun isReady(): Boolean = _mantraCount.value >= _mantraTarget.value
    
    fun finish(outcome: String, onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Opening grants what is left of the day's allowance, in whole minutes (one while less
            // than a minute is left, none once it is used); declining grants none.
            val limit = _settings.value.dailyLimitMinutes
            val minutes = if (outcome == "opened") {
                SessionRules.coerceSessionMinutes(limit, SessionRules.remainingDailySeconds(limit, usageRepository.getTodayTotalSeconds()))
            } else 0
            val record = UsageRecord(
                date = usageRepository.getTodayDate(),
                timestamp = System.currentTimeMillis(),
                source = GuardedApps.displayName(targetPackage ?: ""),
                intent = outcome,
                durationMinutes = minutes,
                mantraTarget = _mantraTarget.value,
                mantraCompleted = _mantraCount.value,
                dailyLimitMinutes = _settings.value.dailyLimitMinutes
            )
            
            // The inserted row's id ties the session watch below to this record.
            val recordId = usageRepository.insertRecord(record)
            settingsRepository.markFirstGongkeDone()
            
            // Grant session
            if (minutes > 0) {
                // Only the "opened" outcome with time left grants access to the target app, and
                // its watch of those minutes starts on this record. Any other outcome grants null.
                SessionManager.grantAccess(targetPackage)
                SessionManager.startWatching(recordId, minutes, targetPackage)
            } else {
                SessionManager.grantAccess(null)
                SessionManager.returnToIdle()
            }
            
            // The nested launch moves to the main thread so onDone can touch UI, and it runs only
            // after the insert and session calls.
            viewModelScope.launch(Dispatchers.Main) {
                onDone()
            }
        }
    }
}
