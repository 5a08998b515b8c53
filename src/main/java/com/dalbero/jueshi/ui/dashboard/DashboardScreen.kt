package com.dalbero.jueshi.ui.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalbero.jueshi.data.SessionRepository
import com.dalbero.jueshi.data.SettingsRepository
import com.dalbero.jueshi.data.UsageRepository

@Composable
fun DashboardScreen(
    settingsRepository: SettingsRepository,
    usageRepository: UsageRepository,
    sessionRepository: SessionRepository,
) {
    val viewModel = viewModel { DashboardViewModel(settingsRepository, usageRepository, sessionRepository) }
    val state by viewModel.uiState.collectAsState()
    Column {
        Text("今日打开 ${state.openingCount}")
    }
}
