/*
 * Draws a bar chart of daily usage: one column per entry in days, each holding a bar, its weekday
 * label and its minute count. All bars are scaled against a single peak value from
 * WeekUsage.peakMinutes, so heights are comparable across the whole list. Columns share the fixed
 * 132dp row equally, and the bars grow upward from a common baseline.
 */
package com.dalbero.jueshi.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalbero.jueshi.session.DayUsage
import com.dalbero.jueshi.session.WeekUsage
import kotlin.ranges.coerceIn

@Composable
fun WeekBars(days: List<DayUsage>, modifier: Modifier = Modifier) {
    // Computed once per composition and used as the shared denominator for every bar in the loop.
    val peak = WeekUsage.peakMinutes(days)
    Row(
        modifier = modifier.fillMaxWidth().height(132.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        days.forEach { day ->
            // Bar height relative to the busiest day, with a minimum so empty days stay visible
            val fraction = (day.minutes.toFloat() / peak).coerceIn(0.06f, 1f)
            // weight(1f) gives every day an equal share of the row width whatever the number of
            // entries.
            Column(
                modifier = Modifier.Companion.weight(1f).fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Companion.CenterHorizontally,
            ) {
                // This box takes only the height left after the spacer and the two text lines, so
                // fraction is measured against that remainder rather than the full 132dp.
                Box(
                    modifier = Modifier.Companion.fillMaxWidth().weight(1f),
                    contentAlignment = Alignment.Companion.BottomCenter
                ) {
                    Box(
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .fillMaxHeight(fraction)
                            .background(
                                color = MaterialTheme.colorScheme.tertiary.copy(
                                    alpha = if (day.minutes == 0) 0.12f else 0.75f,
                                ),
                                shape = RoundedCornerShape(3.dp),
                            ),
                    )
                }
                Spacer(Modifier.Companion.height(8.dp))
                Text(
                    text = day.weekdayLabel,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.secondary,
                )
                // Shows the raw minute count with no unit suffix.
                Text(
                    text = day.minutes.toString(),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.Companion.padding(top = 2.dp),
                )
            }
        }
    }
}
