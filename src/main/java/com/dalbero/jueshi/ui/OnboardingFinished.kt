/*
 * Calls the given finish callback and returns its result, doing nothing else.
 */
package com.dalbero.jueshi.ui

internal suspend fun onboardingFinished(
    onFinished: () -> Unit
) = onFinished()
