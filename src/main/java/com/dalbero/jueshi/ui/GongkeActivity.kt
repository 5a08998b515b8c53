/*
 * Renders a counting screen driven by three state flows on GongkeViewModel: the current count, the
 * target and the settings. Each tap on MantraCircle calls incrementCount, and the new count comes
 * back through collectAsState and recomposes the screen. Once the count reaches the target, the
 * footer swaps its disabled hint for two buttons that pass control to the caller through onOpen or
 * onDecline. The chant-mode setting chooses which mantra texts and subtitles appear.
 */
package com.dalbero.jueshi.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dalbero.jueshi.R
import com.dalbero.jueshi.data.Mantra
import com.dalbero.jueshi.ui.components.MantraCircle
import com.dalbero.jueshi.ui.components.RitualScaffold
import com.dalbero.jueshi.ui.theme.RitualMood

@Composable
fun CountingScreen(
    viewModel: GongkeViewModel,
    onOpen: () -> Unit,
    onDecline: () -> Unit
) {
    // Reading .value from collectAsState means any new emission from these flows recomposes the
    // whole body.
    val count = viewModel.mantraCount.collectAsState().value
    val target = viewModel.mantraTarget.collectAsState().value
    val settings = viewModel.settings.collectAsState().value
    // The mantra is resolved from the name stored in settings, so a change to the selected mantra
    // updates both chant texts below.
    val mantra = Mantra.fromDisplayName(settings.selectedMantra)
    // Using >= rather than == keeps the buttons shown if the count passes the target. For example,
    // count 109 with target 108 is still ready. A target of zero or less makes the screen ready at
    // once.
    val ready = count >= target
    val chantMode = settings.chantModeEnabled

    RitualScaffold(
        footer = {
            if (ready) {
                // Both footer actions only report the choice through the callbacks. What opening
                // or declining does is up to the caller.
                Button(
                    onClick = onOpen,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    Text(stringResource(R.string.counting_open))
                }
                Spacer(Modifier.height(8.dp))
                OutlinedButton(
                    onClick = onDecline,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    Text(stringResource(R.string.counting_decline))
                }
            } else {
                // Disabled placeholder until the target count is reached
                Button(
                    onClick = {},
                    enabled = false,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    Text(stringResource(R.string.counting_hint))
                }
            }
        }
    ) {
        Text(
            text = stringResource(R.string.app_name),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(Modifier.height(28.dp))

        Text(
            text = stringResource(R.string.gongke_pause_title),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineLarge
        )

        Spacer(Modifier.height(12.dp))

        // Chant mode shows the mantra's name and its chant text. Otherwise a generic tap
        // instruction takes their place.
        if (chantMode) {
            Text(
                text = mantra.displayName,
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = mantra.chant,
                color = MaterialTheme.colorScheme.tertiary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
        } else {
            Text(
                text = stringResource(R.string.gongke_subtitle_tap),
                color = MaterialTheme.colorScheme.secondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        Spacer(Modifier.height(36.dp))

        // Taps go straight to the view model, so the count shown here changes only after the flow
        // emits the new value.
        MantraCircle(
            count = count,
            target = target,
            mood = RitualMood.Quiet,
            onTap = viewModel::incrementCount,
            soundEnabled = settings.soundEnabled
        )

        Spacer(Modifier.height(36.dp))
        // The closing line follows the same chant-mode switch as the subtitle above, picking one
        // of two string resources.
        Text(
            text = stringResource(if (chantMode) R.string.gongke_subtitle_chant else R.string.mantra_counting_slogan),
            color = MaterialTheme.colorScheme.secondary,
            fontFamily = FontFamily.Serif,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 8.dp)
        )
    }
}
