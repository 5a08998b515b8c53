/*
 * Holds fixed composable lambdas for the dashboard: the body of a quote card, and the labels for a
 * poster button and a settings button. As vals in an object, each lambda is built once and the
 * same instance is handed out every time. Theme colors are still read from MaterialTheme whenever
 * a lambda runs.
 */
package com.dalbero.jueshi.ui.dashboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object `ComposableSingletons$DashboardScreenKt` {
    // 卡片内容：引号加一句提醒
    internal val quoteCardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The opening curly quote is larger and bold in the tertiary color. Its 8 dp end
            // padding keeps it apart from the sentence, and the row centers both texts vertically.
            Text(
                text = "\u201c",
                modifier = Modifier.padding(end = 8.dp),
                color = MaterialTheme.colorScheme.tertiary,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            // The explicit 18 sp lineHeight takes precedence over the line height from the
            // bodySmall style.
            Text(
                text = "浪潮很大，决定可以很小。给冲动留出 7 次呼吸。",
                color = MaterialTheme.colorScheme.secondary,
                lineHeight = 18.sp,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    // OutlinedButton 的文字
    internal val posterButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "🎴 生成今日清净日签",
            modifier = Modifier.padding(vertical = 4.dp),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }

    // TextButton 的文字
    internal val openSettingsText: @Composable RowScope.() -> Unit = {
        Text(
            text = "前往开启",
            color = MaterialTheme.colorScheme.tertiary,
            fontWeight = FontWeight.Bold
        )
    }
}
