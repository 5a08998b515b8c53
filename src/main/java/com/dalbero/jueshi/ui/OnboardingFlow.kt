/*
 * Tells a first onboarding run apart from one already completed.
 */
package com.dalbero.jueshi.ui

enum class OnboardingFlow {
    INITIAL, ALREADY_DONE
}
