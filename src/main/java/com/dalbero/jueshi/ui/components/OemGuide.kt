/*
 * Shows manufacturer-specific guidance for reaching special permission settings. OemGuideCard
 * draws a lightly tinted card holding the settings path text for a known manufacturer family, and
 * draws nothing for OTHER. oemSubtitleRes maps the same OemFamily values to subtitle string
 * resource ids.
 */
package com.dalbero.jueshi.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalbero.jueshi.R
import com.dalbero.jueshi.util.OemFamily

@Composable
fun OemGuideCard(family: OemFamily, modifier: Modifier = Modifier) {
    // Returning early means OTHER produces no card at all, so the empty OTHER branch below is
    // reached only to keep the when exhaustive.
    if (family == OemFamily.OTHER) return
    val path = when (family) {
        OemFamily.XIAOMI -> stringResource(R.string.permission_path_xiaomi)
        OemFamily.OPPO -> stringResource(R.string.permission_path_oppo)
        OemFamily.VIVO -> stringResource(R.string.permission_path_vivo)
        OemFamily.HUAWEI -> stringResource(R.string.permission_path_huawei)
        OemFamily.OTHER -> ""
    }
    // The fill uses the tertiary color at 5% alpha and the border uses it at 20% alpha.
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.tertiary.copy(alpha = 0.05f)
        ),
        border = androidx.compose.foundation.BorderStroke(
            1.dp, MaterialTheme.colorScheme.tertiary.copy(alpha = 0.2f)
        )
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                path,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * Returns a resource id rather than text, so the caller can call it outside a composable and
 * resolve the string itself.
 */
fun oemSubtitleRes(family: OemFamily): Int = when (family) {
    OemFamily.XIAOMI -> R.string.permission_special_subtitle_xiaomi
    OemFamily.OPPO -> R.string.permission_special_subtitle_oppo
    OemFamily.VIVO -> R.string.permission_special_subtitle_vivo
    OemFamily.HUAWEI -> R.string.permission_special_subtitle_huawei
    OemFamily.OTHER -> R.string.permission_special_subtitle_oppo
}
