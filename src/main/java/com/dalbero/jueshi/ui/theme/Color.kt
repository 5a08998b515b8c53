package com.dalbero.jueshi.ui.theme

import androidx.compose.ui.graphics.Color

// ============================================================
// File: Color.kt
// 作用：定义决时 App 的核心色板。
//
// 设计理念：
//   1. 整体偏"冷峻、克制、严肃"，不花哨。
//   2. 朱红（#B83C30）作为主要点缀色——像一枚印章。
//   3. 金色（#D4AF37）作为次要点缀。
// ============================================================

// ----- 基底色：白 / 近黑 / 灰 -----
// "纸白"：比纯白稍微暗一点，更像宣纸
val PaperWhite = Color(0xFFFBF9F1)
// "素纸"：比纸白再深一点的表面色
val QuietPaper = Color(0xFFF7F4EA)
// "墨黑"：比纯黑柔一点，给眼睛缓冲
val InkBlack = Color(0xFF1A1A19)
// "淡墨"：深色背景上的表面色
val InkSoft = Color(0xFF221F1C)
// "石灰"：需要层级感但又不醒目的地方
val StoneGray = Color(0xFF7F8487)
// "暖石"：偏暖的浅灰
val WarmStone = Color(0xFFB8B2A8)

// ----- 点缀色：红 / 金 -----
// "朱红"
val CinnabarRed = Color(0xFFB83C30)
// "深朱"
val CinnabarDeep = Color(0xFF8E2A22)
// "软金"
val SoftGold = Color(0xFFD4AF37)

// ----- 透明强调色 -----
val SealWash = Color(0x14B83C30)  // 约 8% 朱红
