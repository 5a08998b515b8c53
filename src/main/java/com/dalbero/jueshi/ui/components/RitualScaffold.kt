/*
 * Layout for the ritual pages: a full-size padded outer column. Its content area takes all
 * remaining height and centres its children both ways, and below it a footer column takes its
 * natural height.
 */
package com.dalbero.jueshi.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 仪式页骨架：内容居中占满，底部是操作区。
 */
@Composable
fun RitualScaffold(
    modifier: Modifier = Modifier,
    footer: @Composable ColumnScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 32.dp)) {
        // weight(1f) gives the content all the height the footer does not use, which pushes the
        // footer to the bottom.
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
            content = content,
        )
        // With the default empty footer, the content fills the whole height.
        Column(modifier = Modifier.fillMaxWidth(), content = footer)
    }
}
