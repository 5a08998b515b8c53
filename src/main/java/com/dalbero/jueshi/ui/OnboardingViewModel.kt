/*
 * Drives the onboarding screens from a single state flow. On creation it reads the stored settings
 * once to pick the flow mode, the managed apps and the starting step, while a second collector
 * keeps firstGongkeDone current. Each accepted app toggle is capped, shown at once and saved in
 * the background. Adding the WeChat package first raises a confirmation, which confirmWechat or
 * dismissWechat clears. completeOnboarding writes the final picks and the detection channel, then
 * marks the first launch done.
 */
package com.dalbero.jueshi.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalbero.jueshi.data.SettingsRepository
import com.dalbero.jueshi.session.AppPickerRules
import com.dalbero.jueshi.session.InstalledApps
import com.dalbero.jueshi.session.SessionManager
import com.dalbero.jueshi.util.DetectionChannel
import com.dalbero.jueshi.util.OemFamily
import com.dalbero.jueshi.util.PermissionStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OnboardingViewModel(
    private val repository: SettingsRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(OnboardingUiState())
    val uiState: StateFlow<OnboardingUiState> = _uiState.asStateFlow()

    val oemFamily: OemFamily = PermissionStatus.getOemFamily()

    init {
        viewModelScope.launch {
            val settings = repository.appSettingsFlow.first()
            val flowMode = if (settings.isFirstLaunch) {
                OnboardingFlow.INITIAL
            } else {
                OnboardingFlow.ALREADY_DONE
            }
            // A user who already has firstGongkeDone and at least one managed app resumes at step
            // 4. Everyone else starts at step 1.
            _uiState.value = _uiState.value.copy(
                flowMode = flowMode,
                managedApps = settings.managedApps,
                firstGongkeDone = settings.firstGongkeDone,
                currentStep = if (settings.firstGongkeDone && settings.managedApps.isNotEmpty()) 4 else 1
            )
        }

        // Keep firstGongkeDone in sync with the stored settings
        viewModelScope.launch {
            // collect does not finish, so this runs for the ViewModel's lifetime. It copies only
            // firstGongkeDone and leaves managedApps as the UI holds them.
            repository.appSettingsFlow.collect { settings ->
                _uiState.value = _uiState.value.copy(
                    firstGongkeDone = settings.firstGongkeDone
                )
            }
        }
    }

    fun nextStep() {
        val s = _uiState.value
        // Step 4 is the last one, so calls made there leave the step unchanged.
        if (s.currentStep < 4) {
            _uiState.value = s.copy(currentStep = s.currentStep + 1)
        }
    }

    fun loadApps(context: Context) {
        val apps = InstalledApps.load(context)
        _uiState.value = _uiState.value.copy(
            recommended = InstalledApps.recommended(apps),
            allApps = apps
        )
    }

    fun requestToggleApp(packageName: String) {
        val current = _uiState.value.managedApps
        // Removing an app is always allowed; only additions are checked by canAdd.
        if (current.contains(packageName)) {
            applyManaged(current - packageName)
            return
        }
        if (!AppPickerRules.canAdd(current, packageName)) return
        // WeChat is not added here. The flag shows a confirmation, and confirmWechat does the
        // adding.
        if (packageName == "com.tencent.mm") {
            _uiState.value = _uiState.value.copy(wechatConfirm = true)
            return
        }
        applyManaged(current + packageName)
    }

    fun confirmWechat() {
        val current = _uiState.value.managedApps
        // canAdd is checked again here, so the limit holds however confirmWechat is reached. The
        // dialog flag is cleared either way.
        if (AppPickerRules.canAdd(current, "com.tencent.mm")) {
            applyManaged(current + "com.tencent.mm")
        }
        _uiState.value = _uiState.value.copy(wechatConfirm = false)
    }

    fun dismissWechat() {
        _uiState.value = _uiState.value.copy(wechatConfirm = false)
    }

    private fun applyManaged(apps: Set<String>) {
        // The same capped set goes to both the state and the repository, so the screen and storage
        // agree.
        val capped = AppPickerRules.cap(apps)
        _uiState.value = _uiState.value.copy(managedApps = capped)
        viewModelScope.launch {
            repository.updateManagedApps(capped)
        }
    }

    fun refreshPermissionStatus(context: Context) {
        _uiState.value = _uiState.value.copy(
            detectionChannel = PermissionStatus.detectionChannel(context),
            miuiPopupAllowed = if (PermissionStatus.isXiaomi()) {
                PermissionStatus.isMiuiBackgroundStartAllowed(context)
            } else true
        )
    }

    /**
     * Completes onboarding: saves the picked apps and detection channel, marks the first launch done
     * and notifies the session manager.
     */
    suspend fun completeOnboarding() {
        val s = _uiState.value
        repository.updateManagedApps(s.managedApps)
        // Any other channel value leaves the stored detection preference unchanged.
        when (s.detectionChannel) {
            DetectionChannel.USAGE_ACCESS -> {
                repository.updatePreferredDetection("USAGE_ACCESS")
            }
            DetectionChannel.ACCESSIBILITY -> {
                repository.updatePreferredDetection("ACCESSIBILITY")
            }
            else -> {}
        }
        // These suspending calls run in order, so first launch is marked done only after the apps
        // and channel are saved.
        repository.setFirstLaunchCompleted()
        SessionManager.onNewDayResolved()
    }
}
