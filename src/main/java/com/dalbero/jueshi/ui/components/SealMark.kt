/*
 * Draws a circular seal holding short text, where the RitualMood picks the fill, the border color
 * and width, and the text color. The text size comes from the seal size, the character count and
 * the font scale. Empty moods default to a larger seal.
 */
package com.dalbero.jueshi.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalbero.jueshi.ui.theme.RitualMood

/**
 * 圆形印章，底色、边框与字色随仪式情绪变化。
 */
@Composable
fun SealMark(
    text: String,
    mood: RitualMood,
    modifier: Modifier = Modifier,
    size: Dp = if (mood == RitualMood.Empty) 184.dp else 132.dp,
) {
    // Each mood uses a faint translucent fill, so the seal reads as a tint of the theme color
    // rather than a solid disc.
    val container = when (mood) {
        RitualMood.Stern -> MaterialTheme.colorScheme.primary.copy(alpha = 0.16f)
        RitualMood.Quiet -> MaterialTheme.colorScheme.tertiary.copy(alpha = 0.06f)
        RitualMood.Empty -> MaterialTheme.colorScheme.tertiary.copy(alpha = 0.04f)
    }
    val border = when (mood) {
        RitualMood.Stern -> MaterialTheme.colorScheme.primary.copy(alpha = 0.7f)
        RitualMood.Quiet -> MaterialTheme.colorScheme.outline
        RitualMood.Empty -> MaterialTheme.colorScheme.tertiary.copy(alpha = 0.18f)
    }
    // Longer text gets a smaller share of the diameter so it fits inside the circle. For example,
    // at 132dp a two-character text gets 132 × 0.28 = 36.96sp before font scaling.
    val textSizeRatio = when {
        text.length >= 3 -> 0.20f
        text.length == 2 -> 0.28f
        else -> 0.45f
    }
    // Font scales below 1 are clamped to 1, so small-text settings still shrink the glyph and only
    // enlargement is cancelled. At fontScale 1.3, 36.96 / 1.3 ≈ 28.43sp renders back at about
    // 36.96dp.
    val density = LocalDensity.current
    // Keep the glyph screen size stable when accessibility font scale expands text.
    val textSize = (size.value * textSizeRatio / density.fontScale.coerceAtLeast(1f)).sp

    // The Stern mood gets a thicker 1.5dp border to match its stronger fill.
    Surface(
        modifier = modifier.size(size),
        shape = CircleShape,
        color = container,
        border = BorderStroke(
            width = if (mood == RitualMood.Stern) 1.5.dp else 1.dp,
            color = border,
        ),
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = text,
                color = if (mood == RitualMood.Stern) {
                    // The Stern text color matches its primary-tinted border, and the other moods
                    // use tertiary.
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.tertiary
                },
                fontSize = textSize,
                fontFamily = FontFamily.Serif,
            )
        }
    }
}
