/*
 * Builds seven daily usage entries ending today, labelled with weekday characters, and a peak
 * value for scaling them.
 */
package com.dalbero.jueshi.session

import java.time.LocalDate
import java.time.format.DateTimeFormatter

object WeekUsage {

    fun lastSevenDays(today: LocalDate, secondsByDate: Map<String, Int>): List<DayUsage> {
        // Counting 6 down to 0 puts the oldest day first and today last.
        return (6 downTo 0).map { daysAgo ->
            val date = today.minusDays(daysAgo.toLong())
            val key = date.format(iso)
            DayUsage(
                date = key,
                weekdayLabel = weekdays[date.dayOfWeek.value - 1],
                minutes = (secondsByDate[key] ?: 0) / 60
            )
        }
    }

    /**
     * Floors at 1, even for empty or all-zero input.
     */
    fun peakMinutes(days: List<DayUsage>): Int =
        days.maxOfOrNull { it.minutes }?.coerceAtLeast(1) ?: 1

    private val iso = DateTimeFormatter.ISO_LOCAL_DATE
    private val weekdays = listOf("一", "二", "三", "四", "五", "六", "日")
}
