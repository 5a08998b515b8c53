/*
 * Keeps the settings screen's state in one StateFlow. It merges the persisted settings streamed
 * from the repository with transient values: detection channel, notification status, installed app
 * lists and dialog flags. Writes go to the repository inside viewModelScope and return to the UI
 * only through the settings flow collected in init, so a change appears once the repository emits
 * it. Adding the package com.tencent.mm takes two steps: requestToggleApp raises a confirmation
 * flag, then confirmWechat or dismissWechat clears it.
 */
package com.dalbero.jueshi.ui.settings

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalbero.jueshi.data.SettingsRepository
import com.dalbero.jueshi.data.UpdateChecker
import com.dalbero.jueshi.session.AppPickerRules
import com.dalbero.jueshi.session.InstalledApps
import com.dalbero.jueshi.util.PermissionStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel(
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(SettingsUiState())
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Each emission replaces only the settings field, so the transient fields set
            // elsewhere survive the update.
            settingsRepository.appSettingsFlow.collect { settings ->
                _uiState.value = _uiState.value.copy(settings = settings)
            }
        }
    }

    fun refreshPermissions(context: Context) {
        // The preference comes from the last settings the collector stored in the state, not from
        // a fresh repository read.
        val preferredDetection = _uiState.value.settings.preferredDetection
        _uiState.value = _uiState.value.copy(
            detectionChannel = PermissionStatus.detectionChannel(context, preferredDetection),
            notificationOn = PermissionStatus.isNotificationEnabled(context)
        )
        // 顺带重新读取应用列表
        loadApps(context)
    }

    /** 读已安装应用并给出推荐列表。 */
    fun loadApps(context: Context) {
        // Loading runs on the caller's thread, because no dispatcher switch is made here.
        val all = InstalledApps.load(context)
        _uiState.value = _uiState.value.copy(
            allApps = all,
            recommended = InstalledApps.recommended(all)
        )
    }

    fun updatePreferredDetection(channel: String, context: Context) {
        viewModelScope.launch {
            settingsRepository.updatePreferredDetection(channel)
            // 偏好变化后立即刷新当前实际生效的检测通道
            refreshPermissions(context)
        }
    }

    /** 增删一个受管应用（能否添加由 [AppPickerRules] 把关）；添加微信需先确认。 */
    fun requestToggleApp(packageName: String) {
        val current = _uiState.value.settings.managedApps
        // A package already present is removed without the canAdd check, so removal is never
        // blocked.
        if (current.contains(packageName)) {
            updateManagedApps(current - packageName)
            return
        }
        // A refused addition returns silently, and nothing in the state records the refusal.
        if (!AppPickerRules.canAdd(current, packageName)) return
        if (packageName == "com.tencent.mm") {
            _uiState.value = _uiState.value.copy(wechatConfirm = true)
            return
        }
        updateManagedApps(current + packageName)
    }

    /** 用户确认添加微信。 */
    fun confirmWechat() {
        val current = _uiState.value.settings.managedApps
        // canAdd is checked again because the managed set may have changed while the confirmation
        // was open; the flag is cleared whether or not the add happens.
        if (AppPickerRules.canAdd(current, "com.tencent.mm")) {
            updateManagedApps(current + "com.tencent.mm")
        }
        _uiState.value = _uiState.value.copy(wechatConfirm = false)
    }

    fun dismissWechat() {
        _uiState.value = _uiState.value.copy(wechatConfirm = false)
    }

    /**
     * The whole set is replaced, so callers pass the complete new set, e.g. current {a} plus b
     * gives {a, b}.
     */
    fun updateManagedApps(apps: Set<String>) {
        viewModelScope.launch {
            settingsRepository.updateManagedApps(apps)
        }
    }

    fun updateMantra(mantra: String) {
        viewModelScope.launch {
            settingsRepository.updateMantra(mantra)
        }
    }

    fun updateChantModeEnabled(enabled: Boolean) {
        viewModelScope.launch {
            settingsRepository.updateChantModeEnabled(enabled)
        }
    }

    fun updateSoundEnabled(enabled: Boolean) {
        viewModelScope.launch {
            settingsRepository.updateSoundEnabled(enabled)
        }
    }

    /** 检查更新；有新版则记录更新信息，无则回调 [onNoUpdate]。 */
    fun checkForUpdate(onNoUpdate: () -> Unit) {
        viewModelScope.launch {
            // checkingUpdate is set around the IO fetch; a null result counts as no update and
            // calls onNoUpdate after the flag is cleared.
            _uiState.value = _uiState.value.copy(checkingUpdate = true)
            val info = withContext(Dispatchers.IO) { UpdateChecker.fetch() }
            _uiState.value = _uiState.value.copy(checkingUpdate = false)
            if (info != null) _uiState.value = _uiState.value.copy(updateInfo = info)
            else onNoUpdate()
        }
    }

    fun dismissUpdateDialog() {
        // Resetting updateInfo to null returns to the no-update state until a later check finds
        // one.
        _uiState.value = _uiState.value.copy(updateInfo = null)
    }
}
