/*
 * Shows an alert with the new version name and release notes, along with an update action. When
 * info.force is set, outside taps and back presses do nothing and the later button is not shown,
 * so onUpdate is the only way out.
 */
package com.dalbero.jueshi.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.dalbero.jueshi.R
import com.dalbero.jueshi.data.UpdateInfo

/**
 * 版本更新对话框：展示最新版本号与更新说明。强制更新时不能关闭。
 */
@Composable
fun UpdateDialog(
    info: UpdateInfo,
    onDismiss: () -> Unit,
    onUpdate: () -> Unit,
) {
    // The dismiss lambda is remembered per info and onDismiss, so it is rebuilt whenever either
    // changes and always checks the current force flag.
    AlertDialog(
        onDismissRequest = remember(info, onDismiss) {
            { if (!info.force) onDismiss() }
        },
        title = { Text(stringResource(R.string.update_dialog_title)) },
        text = {
            Text(
                stringResource(
                    R.string.update_dialog_message,
                    info.versionName,
                    info.notes,
                ),
            )
        },
        confirmButton = {
            TextButton(onClick = onUpdate) {
                // onUpdate is passed straight through, so the caller decides whether the dialog
                // closes after updating.
                Text(stringResource(R.string.update_action_update))
            }
        },
        dismissButton = {
            if (!info.force) {
                // The later button only appears when the update is optional, and it calls the same
                // onDismiss used for outside taps.
                TextButton(onClick = onDismiss) {
                    Text(stringResource(R.string.update_action_later))
                }
            }
        },
    )
}
