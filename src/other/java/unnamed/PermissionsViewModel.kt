/*
 * Holds the permissions screen as one MutableStateFlow, exposed read-only through uiState, and
 * every mutator replaces the whole value with a copy. Construction detects the vendor and launches
 * two startup jobs. refreshPermissions pulls live device checks into that state. refresh later
 * writes one snapshot of it to the repository and DataStore, then resets the session.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PermissionsViewModel(
    val repository: SettingsRepository
) : ViewModel() {

    val state =
        MutableStateFlow(
            ScreenState(
                null, 0, emptySet(), emptyList(), emptyList(), PermissionState.NONE,
                false, false, true, false, 15, true, true,
                Mode.ZEN_BREATH, Preset.DEFAULT.key, false
            )
        )

    val uiState: StateFlow<ScreenState> = state.asStateFlow()

    init {
        DeviceUtils.detectVendor()

        // The two startup jobs differ only in their variant, 0 and 1, and run concurrently in
        // viewModelScope.
        viewModelScope.launch(block = StartupJob(this, null, 0))

        viewModelScope.launch(block = StartupJob(this, null, 1))
    }

    fun setSelectedItems(items: LinkedHashSet<String>) {
        val selected = SelectionFilter.normalize(items)
        state.value = state.value.copy(selectedItems = selected)
        // The task receives the normalized set, not the raw argument, so the stored state and the
        // background work see the same items.
        viewModelScope.launch(block = ViewModelTask(this, selected, null, 21))
    }

    suspend fun refresh() {
        // All writes below use this single snapshot, so state changes made while refresh is
        // suspended are not persisted by this call.
        val s = state.value

        repository.saveSettings(s.selectedItems)
        // Only one detection method is stored, accessibility first.
        if (s.usageGranted) {
            // usageGranted holds the accessibility-service check and autoStart the usage-stats
            // check (see refreshPermissions), which is why each maps to the detection name used
            // here.
            repository.syncDetection("ACCESSIBILITY")
        } else if (s.autoStart) {
            repository.syncDetection("USAGE_ACCESS")
        }
        repository.saveSetting(s.mode)
        repository.syncManagedApps(s.items)
        repository.updateReminder(s.minutes)
        repository.context.dataStore.edit(FlagUpdateBlock(s.strict, null, 0))
        repository.context.dataStore.edit(ValueUpdateBlock(Strictness.STANDARD, null, 8))
        repository.context.dataStore.edit(FlagUpdateBlock(true, null, 3))
        repository.context.dataStore.edit(FlagUpdateBlock(s.focusMode, null, 2))
        repository.context.dataStore.edit(SuspendBlock(2, null, 6))
        // The session is reset only after every repository and DataStore write has finished.
        SessionManager.reset()
    }

    fun reset() {
        state.value = state.value.copy(completed = false)
    }

    fun loadInstalledApps(context: Context) {
        val apps = getLaunchableApps(context)
        // Both lists are set in one copy, so observers never see apps and sortedApps out of step.
        state.value = state.value.copy(
            apps = apps,
            sortedApps = sortByPackageOrder(apps)
        )
    }


    fun increaseLevel() {
        // level stays within 0..4, for example increaseLevel at 4 leaves it at 4.
        if (state.value.level < 4) {
            state.value = state.value.copy(level = state.value.level + 1)
        }
    }

    fun decreaseLevel() {
        if (state.value.level > 0) {
            state.value = state.value.copy(level = state.value.level - 1)
        }
    }

    fun refreshPermissions(context: Context) {

        val autoAllowed =
            DeviceUtils.isAccessibilityRunning(context)

        val usageAllowed =
            DeviceUtils.hasUsageStatsPermission(context)

        // batteryOk is forced true on non-Xiaomi devices and only checks auto-start permission on
        // Xiaomi.
        state.value = state.value.copy(
            accessibilityGranted =
                DeviceUtils.getPermissionState(
                    context,
                    "ACCESSIBILITY"
                ),

            usageGranted = autoAllowed,

            autoStart = usageAllowed,

            batteryOk =
                if (DeviceUtils.detectVendor() == Vendor.XIAOMI)
                    DeviceUtils.isAutoStartAllowed(context)
                else true
        )
    }

}
