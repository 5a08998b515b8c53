/*
 * Compose content for the four-step onboarding. The view model is made once with ViewModelFactory
 * and stored on the activity, and a launched effect loads the permission status and app list on
 * first composition. OnboardingScreen draws from the view model's uiState: nothing until flowMode
 * is known, then the page for currentStep, where every page but the last moves on with nextStep.
 * The last page either opens the main screen straight away for an already finished flow or runs
 * completeOnboardingAction first; both go through openMain.
 */
package com.dalbero.jueshi.ui

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.dalbero.jueshi.MainActivity
import com.dalbero.jueshi.R
import com.dalbero.jueshi.data.SettingsRepository
import com.dalbero.jueshi.session.GuardedApps
import com.dalbero.jueshi.ui.components.AppPickerList
import com.dalbero.jueshi.ui.components.OemGuideCard
import com.dalbero.jueshi.ui.components.WechatConfirmDialog
import com.dalbero.jueshi.ui.components.oemSubtitleRes
import com.dalbero.jueshi.ui.theme.JueShiTheme
import com.dalbero.jueshi.util.DetectionChannel
import kotlinx.coroutines.launch
import unnamed.ViewModelFactory

/**
 * 引导页内容：四步——发心、开启探测、挑选受守护应用、完成。
 */
class OnboardingContent(
    private val activity: OnboardingActivity,
    private val settingsRepository: SettingsRepository,
) {
    val content: @Composable () -> Unit = {
        val viewModel = remember {
            // The activity keeps a reference to this instance so its own callbacks reach the same
            // view model.
            ViewModelProvider(activity, ViewModelFactory(0, settingsRepository))[OnboardingViewModel::class.java]
                .also { activity.onboardingViewModel = it }
        }
        // The activity's first onResume comes before this first composition and finds no view
        // model yet, so the first read of permissions and apps is made here.
        LaunchedEffect(viewModel) {
            // Keyed on the view model, so it runs once for that instance and not on every
            // recomposition.
            viewModel.refreshPermissionStatus(activity)
            viewModel.loadApps(activity)
        }
        JueShiTheme { OnboardingScreen(viewModel) }
    }

    @Composable
    private fun OnboardingScreen(viewModel: OnboardingViewModel) {
        // Every new uiState value recomposes the screen.
        val state by viewModel.uiState.collectAsState()
        // Tied to this composition; a coroutine still running when the screen leaves composition
        // is cancelled.
        val scope = rememberCoroutineScope()
        // Nothing is shown until the stored settings tell which flow and step this is.
        val flowMode = state.flowMode ?: return
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The header shows the step number from state.
            Text(stringResource(R.string.onboarding_step, state.currentStep), style = MaterialTheme.typography.labelLarge)
            // Steps 1 to 3 have their own pages; any other value, including one above 4, shows the
            // done page.
            when (state.currentStep) {
                1 -> {
                    Text(stringResource(R.string.onboarding_intro_title), style = MaterialTheme.typography.headlineSmall)
                    Text(stringResource(R.string.onboarding_intro_desc))
                    Button(onClick = viewModel::nextStep, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.onboarding_start))
                    }
                }
                2 -> {
                    Text(stringResource(R.string.onboarding_detect_title), style = MaterialTheme.typography.headlineSmall)
                    // The when is exhaustive over DetectionChannel, so a new channel value will
                    // not compile until it is given a text.
                    Text(
                        stringResource(
                            when (state.detectionChannel) {
                                DetectionChannel.ACCESSIBILITY -> R.string.onboarding_detect_accessibility
                                DetectionChannel.USAGE_ACCESS -> R.string.onboarding_detect_usage
                                DetectionChannel.NONE -> R.string.onboarding_detect_none
                            }
                        )
                    )
                    // Both settings buttons are shown whichever channel is active.
                    OutlinedButton(onClick = { open(Settings.ACTION_ACCESSIBILITY_SETTINGS) }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.onboarding_open_accessibility))
                    }
                    OutlinedButton(onClick = { open(Settings.ACTION_USAGE_ACCESS_SETTINGS) }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.onboarding_open_usage))
                    }
                    Text(stringResource(R.string.onboarding_popup_title), style = MaterialTheme.typography.titleMedium)
                    // The subtitle and the guide card follow viewModel.oemFamily, which is read
                    // directly rather than from uiState.
                    Text(stringResource(oemSubtitleRes(viewModel.oemFamily)), style = MaterialTheme.typography.bodySmall)
                    // The off notice appears only when the state reports the popup as not allowed.
                    if (!state.miuiPopupAllowed) Text(stringResource(R.string.onboarding_popup_off))
                    OemGuideCard(viewModel.oemFamily)
                    Button(onClick = viewModel::nextStep, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.onboarding_next))
                    }
                }
                3 -> {
                    Text(stringResource(R.string.onboarding_pick_title), style = MaterialTheme.typography.headlineSmall)
                    Text(stringResource(R.string.onboarding_pick_desc), style = MaterialTheme.typography.bodySmall)
                    // Next has no enabled condition, so it works with any selection, including
                    // none.
                    Button(onClick = viewModel::nextStep, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.onboarding_next))
                    }
                    // Selection is shown from state.managedApps; taps go to requestToggleApp and
                    // change nothing here directly.
                    AppPickerList(
                        recommended = state.recommended,
                        allApps = state.allApps,
                        selected = state.managedApps,
                        onToggle = viewModel::requestToggleApp,
                    )
                }
                else -> {
                    Text(stringResource(R.string.onboarding_done_title), style = MaterialTheme.typography.headlineSmall)
                    // Names are joined with the ideographic comma, in managedApps order.
                    Text(
                        stringResource(
                            R.string.onboarding_done_apps,
                            state.managedApps.joinToString("、") { GuardedApps.displayName(it) },
                        )
                    )
                    // The text depends only on firstGongkeDone.
                    Text(
                        stringResource(
                            if (state.firstGongkeDone) R.string.onboarding_first_gongke_done
                            else R.string.onboarding_first_gongke_hint
                        )
                    )
                    // The work runs in the composition's scope, so leaving the screen mid-way
                    // cancels it.
                    Button(
                        onClick = {
                            scope.launch {
                                // A finished onboarding is not written again; it only goes on to the
                                // main screen.
                                if (flowMode == OnboardingFlow.ALREADY_DONE) {
                                    // flowMode is the value from the state this page was drawn
                                    // with.
                                    onboardingFinished(::openMain)
                                } else {
                                    // Stores the completion and then calls openMain.
                                    completeOnboardingAction(viewModel, ::openMain)
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text(stringResource(R.string.onboarding_finish)) }
                }
            }
        }
        // Shown over whatever step is current, whenever the state asks for it; confirm and dismiss
        // go back to the view model.
        if (state.wechatConfirm) WechatConfirmDialog(viewModel::confirmWechat, viewModel::dismissWechat)
    }

    /**
     * Finishing onboarding means back from the main screen does not return here.
     */
    private fun openMain() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }

    /** Opens the system's settings screen for [action]; the status is read again on return. */
    private fun open(action: String) {
        // A missing settings screen is ignored instead of crashing the app.
        runCatching { activity.startActivity(Intent(action)) }
    }
}
