/*
 * Maps a RitualMood to one of three Material 3 color schemes built from the shared palette, pairs
 * it with one typography (serif headings, sans-serif body) and hands both to MaterialTheme for the
 * content. After each composition it also sets the hosting Activity's system-bar icon style to
 * match the chosen background. All three schemes come from lightColorScheme, so any color role not
 * assigned here keeps that function's defaults.
 */
package com.dalbero.jueshi.ui.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat

// ============================================================
// File: Theme.kt
// 作用：统一装配色彩体系 + 字体，对外只输出一个
//       JueShiTheme 让应用代码直接使用 MaterialTheme.colorScheme
//       与 MaterialTheme.typography。
//
// 风格说明：
//   标题使用衬线 (Serif)，
//   正文用无衬线 (SansSerif) 兼顾可读性。
// ============================================================

private val QuietColorScheme = lightColorScheme(
    primary = InkBlack,
    onPrimary = PaperWhite,
    secondary = StoneGray,
    onSecondary = PaperWhite,
    tertiary = CinnabarRed,
    background = PaperWhite,
    onBackground = InkBlack,
    surface = QuietPaper,
    onSurface = InkBlack,
    outline = StoneGray.copy(alpha = 0.45f)
)

/**
 * Dark background and surfaces with red primary and gold tertiary, even though it is built with
 * lightColorScheme.
 */
private val SternColorScheme = lightColorScheme(
    primary = CinnabarRed,
    onPrimary = PaperWhite,
    secondary = WarmStone,
    onSecondary = InkBlack,
    tertiary = SoftGold,
    background = InkBlack,
    onBackground = PaperWhite,
    surface = InkSoft,
    onSurface = PaperWhite,
    outline = CinnabarRed.copy(alpha = 0.45f)
)

/**
 * Same as Quiet except surface equals background (PaperWhite) and the outline is fainter, 0.28
 * alpha instead of 0.45.
 */
private val EmptyColorScheme = lightColorScheme(
    primary = InkBlack,
    onPrimary = PaperWhite,
    secondary = StoneGray,
    onSecondary = PaperWhite,
    tertiary = CinnabarRed,
    background = PaperWhite,
    onBackground = InkBlack,
    surface = PaperWhite,
    onSurface = InkBlack,
    outline = StoneGray.copy(alpha = 0.28f)
)

// 标题用衬线字型，正文用无衬线字型
val JueShiTypography = Typography(
    headlineLarge = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Serif,
        letterSpacing = 2.sp
    ),
    headlineMedium = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Serif,
        letterSpacing = 1.sp
    ),
    titleLarge = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamily.Serif,
        letterSpacing = 0.5.sp
    ),
    bodyLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 26.sp
    ),
    bodyMedium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 22.sp
    )
)

/**
 * Defaults to Quiet when no mood is given.
 */
@Composable
fun JueShiTheme(
    mood: RitualMood = RitualMood.Quiet,
    content: @Composable () -> Unit
) {
    val colorScheme = when (mood) {
        RitualMood.Quiet -> QuietColorScheme
        RitualMood.Stern -> SternColorScheme
        RitualMood.Empty -> EmptyColorScheme
    }
    val view = LocalView.current
    // Skipped in edit mode, as in an IDE preview, so window calls are not made there.
    if (!view.isInEditMode) {
        // Runs after every successful composition, so a mood change re-applies the bar icon style.
        SideEffect {
            // If the view's context is not directly an Activity, or it has no window, nothing is
            // changed.
            val activity = view.context as? Activity ?: return@SideEffect
            val window = activity.window ?: return@SideEffect
            val insetsController = WindowCompat.getInsetsController(window, view)
            // Stern 为深色背景，系统栏改用浅色图标
            val isLight = mood != RitualMood.Stern
            insetsController.isAppearanceLightStatusBars = isLight
            insetsController.isAppearanceLightNavigationBars = isLight
        }
    }
    // Content reads the chosen colors through MaterialTheme.colorScheme and the fonts through
    // MaterialTheme.typography.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = JueShiTypography,
        content = content
    )
}
