/*
 * Mode 0 reads the settings once and copies them into the screen state. Any other mode collects
 * the repository scope with a settings collector instead.
 */
package unnamed

suspend fun SyncStateAction(screenModel: PermissionsViewModel, mode: Int) {
    when (mode) {
        0 -> {
            val settings = WithContext.awaitSettings(screenModel.repository.scope)
            // INITIAL only when the settings report a first launch.
            val initState = if (settings.isFirstLaunch) InitState.INITIAL else InitState.ALREADY_DONE
            val state = screenModel.state
            val value = state.value
            val managedApps = settings.managedApps
            // Step 4 needs firstGongkeDone and at least one managed app; otherwise the step goes
            // back to 0.
            state.value = value.copy(
                initState = initState,
                step = if (settings.firstGongkeDone && managedApps.isNotEmpty()) 4 else 0,
                managedApps = managedApps,
                sessionReminderMinutes = settings.sessionReminderMinutes,
                escalatingResistanceEnabled = settings.escalatingResistanceEnabled,
                microAlternativesEnabled = settings.microAlternativesEnabled,
                pauseTheme = settings.pauseTheme,
                selectedMantra = settings.selectedMantra,
                firstGongkeDone = settings.firstGongkeDone
            )
        }
        else -> {
            // Collecting suspends, so this branch returns only when collection ends.
            screenModel.repository.scope.collect(SettingsCollector(6, screenModel))
        }
    }
}
