/*
 * Renders a checklist for choosing launchable apps under the cap AppPickerRules.MAX_PICK.
 * AppPickerList shows a quota line, a recommended section and then the remaining apps, and passes
 * every row to AppPickRow along with the same selected set and remaining count. No selection state
 * is kept here. A row reports its package name through onToggle, and the checkmarks change only
 * when the caller supplies an updated selected set. Package names identify apps everywhere, both
 * for matching and for selection.
 */
package com.dalbero.jueshi.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalbero.jueshi.R
import com.dalbero.jueshi.session.AppPickerRules
import com.dalbero.jueshi.session.LaunchableApp

@Composable
fun AppPickerList(
    recommended: List<LaunchableApp>,
    allApps: List<LaunchableApp>,
    selected: Set<String>,
    onToggle: (String) -> Unit
) {
    val maxPick = AppPickerRules.MAX_PICK
    // Clamped at zero. With a cap of 3 and 4 selected names, this gives 0 rather than -1, so every
    // unchecked row is disabled.
    val remaining = maxOf(maxPick - selected.size, 0)

    Column(Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.picker_quota, selected.size, maxPick),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The full notice appears only when no picks remain.
        if (remaining == 0) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.picker_full),
                color = MaterialTheme.colorScheme.tertiary,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        // The header and spacing for this section are skipped entirely when there are no
        // recommendations.
        if (recommended.isNotEmpty()) {
            Spacer(Modifier.height(20.dp))
            Text(
                stringResource(R.string.picker_recommended),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(8.dp))
            recommended.forEach { app ->
                AppPickRow(app, selected, remaining, onToggle)
            }
        }

        // Apps not already shown in the recommended section
        val others = allApps.filter { other -> recommended.none { it.packageName == other.packageName } }
        // Matching is done by package name, comparing each app against every recommended one. An
        // app that is recommended therefore never appears twice.
        if (others.isNotEmpty()) {
            Spacer(Modifier.height(20.dp))
            Text(
                stringResource(R.string.picker_all),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(8.dp))
            // Only the first 80 remaining apps get rows, so any app after them cannot be picked
            // from this list. The recommended section has no such cap.
            others.take(80).forEach { app ->
                AppPickRow(app, selected, remaining, onToggle)
            }
        }
    }
}

@Composable
private fun AppPickRow(
    app: LaunchableApp,
    selected: Set<String>,
    remaining: Int,
    onToggle: (String) -> Unit,
) {
    // The checked state is found by package name membership, not by object identity.
    val isChecked = selected.contains(app.packageName)
    // Checked apps stay toggleable so they can be deselected once the quota is full
    val enabled = isChecked || remaining > 0

    // The whole card is the tap target. Disabled cards ignore clicks, and the onClick guard
    // repeats that check.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .selectable(
                selected = isChecked,
                enabled = enabled,
                onClick = { if (enabled) onToggle(app.packageName) }
            ),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null onCheckedChange leaves the checkbox display-only, so a tap is handled once,
            // by the card's selectable, and the toggle is not applied twice.
            Checkbox(
                checked = isChecked,
                onCheckedChange = null,
                enabled = enabled,
                colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colorScheme.tertiary)
            )
            Spacer(Modifier.width(8.dp))
            Column {
                Text(app.label, style = MaterialTheme.typography.bodyLarge)
                // The package name is shown under the label, which helps tell apart apps with the
                // same label.
                Text(
                    app.packageName,
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
