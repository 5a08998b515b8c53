package com.dalbero.jueshi.session

/** 一天的专注分钟数，供周柱状图使用。 */
data class DayUsage(
    val date: String,
    val weekdayLabel: String,
    val minutes: Int,
)
