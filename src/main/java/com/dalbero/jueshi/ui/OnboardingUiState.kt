/*
 * Immutable snapshot of the onboarding screen: the current step starting at 1, the chosen managed
 * apps, the app lists, the detection channel and several flags. flowMode stays null until it is
 * set.
 */
package com.dalbero.jueshi.ui

import com.dalbero.jueshi.session.LaunchableApp
import com.dalbero.jueshi.util.DetectionChannel

data class OnboardingUiState(
    val flowMode: OnboardingFlow? = null,
    val currentStep: Int = 1,
    val managedApps: Set<String> = emptySet(),
    val recommended: List<LaunchableApp> = emptyList(),
    val allApps: List<LaunchableApp> = emptyList(),
    val detectionChannel: DetectionChannel = DetectionChannel.NONE,
    val miuiPopupAllowed: Boolean = true,
    val firstGongkeDone: Boolean = false,
    val wechatConfirm: Boolean = false,
)
