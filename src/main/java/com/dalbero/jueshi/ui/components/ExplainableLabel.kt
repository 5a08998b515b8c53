/*
 * Shows a large title with an info icon button next to it, and opens a dialog with the title and a
 * longer explanation when the button is tapped. One remembered Boolean controls the dialog: the
 * button sets it to true, and both dismissing the dialog and pressing its confirm button set it
 * back to false. The dialog is emitted after the Row, not inside it, and only while that flag is
 * true.
 */
package com.dalbero.jueshi.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ExplainableLabel(
    title: String,
    explanation: String,
    modifier: Modifier = Modifier
) {
    // remember keeps the flag across recompositions, but it starts again at false if this label
    // leaves composition and comes back.
    var showExplanation by remember { mutableStateOf(false) }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.width(6.dp))
        // The 32dp size keeps the icon button small next to the title text.
        IconButton(
            onClick = { showExplanation = true },
            modifier = Modifier.size(32.dp)
        ) {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = "说明"
            )
        }
    }

    // The dialog closes because this branch stops emitting it once the flag becomes false.
    if (showExplanation) {
        AlertDialog(
            onDismissRequest = { showExplanation = false },
            confirmButton = {
                TextButton(onClick = { showExplanation = false }) {
                    Text("知道了")
                }
            },
            title = { Text(title) },
            text = {
                Text(
                    text = explanation,
                    lineHeight = 26.sp,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        )
    }
}
