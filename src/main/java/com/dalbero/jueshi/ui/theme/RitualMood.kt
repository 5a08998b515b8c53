/*
 * Names the three moods that JueShiTheme maps to color schemes.
 */
package com.dalbero.jueshi.ui.theme

enum class RitualMood { Quiet, Stern, Empty }
