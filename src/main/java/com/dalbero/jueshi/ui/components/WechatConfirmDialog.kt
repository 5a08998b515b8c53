/*
 * A Material alert dialog built from four string resources and two callbacks; the caller decides
 * what confirming and declining do.
 */
package com.dalbero.jueshi.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalbero.jueshi.R

/**
 * 选中微信时先确认：只守护视频号。引导页与设置页共用。
 */
@Composable
fun WechatConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Tapping outside or pressing back calls onDismiss, the same as the decline button, so the
    // caller cannot tell them apart.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.wechat_confirm_title)) },
        text = { Text(stringResource(R.string.wechat_confirm_text)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.wechat_confirm_yes)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.wechat_confirm_no)) } },
    )
}
