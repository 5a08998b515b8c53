/*
 * Holds two fixed composable content lambdas for the stats screen, each reading its string
 * resource and MaterialTheme styling at composition time. The first is a centered, padded,
 * secondary-colored message for when there is no data; the second is the bold poster-button label.
 */
package com.dalbero.jueshi.ui.stats

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dalbero.jueshi.R

internal object ComposableSingletonsStatsScreenKt {
    /**
     * The ColumnScope receiver means this can only run inside a Column's content; the padding and
     * centering apply to the text alone.
     */
    val noDataContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.stats_no_data),
            modifier = Modifier.padding(28.dp),
            color = MaterialTheme.colorScheme.secondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    /**
     * The scroll emoji is joined to the localized button text in code, so every translation shows
     * it.
     */
    val posterButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "📜 " + stringResource(R.string.poster_generate_btn),
            color = MaterialTheme.colorScheme.tertiary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
