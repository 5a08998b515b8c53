/*
 * Marks onboarding complete on the model, then runs the caller's finish callback.
 */
package com.dalbero.jueshi.ui

internal suspend fun completeOnboardingAction(model: OnboardingViewModel, onFinished: () -> Unit) {
    model.completeOnboarding()
    onFinished()
}
