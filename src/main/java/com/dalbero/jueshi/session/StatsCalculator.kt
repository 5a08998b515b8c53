package com.dalbero.jueshi.session

import com.dalbero.jueshi.R
import com.dalbero.jueshi.data.UsageRecord
import java.time.LocalDate

object StatsCalculator {

    fun dayStats(
        records: List<UsageRecord>,
        limitReachedDates: Set<String> = emptySet()
    ): Map<String, DayStat> {
        // Sessions on the same date are summed, and the day's limit is the largest limit recorded
        // that day.
        return records.groupBy { it.date }.mapValues { (date, list) ->
            DayStat(
                date = date,
                usedSeconds = list.sumOf { it.actualSeconds },
                limitMinutes = list.maxOfOrNull { it.dailyLimitMinutes },
                limitReached = date in limitReachedDates
            )
        }
    }

    fun consecutiveCleanDays(
        stats: Map<String, DayStat>,
        today: LocalDate,
        earliestRecordDate: LocalDate?
    ): Int {
        // With no records at all there is no streak.
        if (earliestRecordDate == null) return 0
        var anchor = today
        // If today is already not clean, start the streak from yesterday.
        val anchorStat = stats[anchor.toString()]
        if (anchorStat != null && !anchorStat.isClean) {
            anchor = anchor.minusDays(1)
        }
        var count = 0
        var d = anchor
        // Days without any stats count as clean.
        while (!d.isBefore(earliestRecordDate)) {
            val ds = stats[d.toString()]
            if (ds != null && !ds.isClean) break
            count++
            d = d.minusDays(1)
        }
        return count
    }

    fun totalCleanDays(stats: Map<String, DayStat>): Int =
        stats.values.count { it.isClean }

    /** One recorded session counts as one app opening. */
    fun totalOpeningCount(records: List<UsageRecord>): Int =
        records.size

    fun totalMantraCount(records: List<UsageRecord>): Int =
        records.sumOf { it.mantraCompleted }

    /** A 功课 is complete when the session met its own mantra target (0 = no requirement). */
    fun totalCompleteGongke(records: List<UsageRecord>): Int =
        records.count { it.mantraTarget > 0 && it.mantraCompleted >= it.mantraTarget }

    /**
     * Thresholds must stay ascending and match nextLevelThreshold. The index is the last threshold
     * reached: 21 gives 2, 107 gives 3, and 0 or below gives 0.
     */
    fun levelIndexFor(totalCleanDays: Int): Int {
        val thresholds = intArrayOf(0, 7, 21, 49, 108)
        var index = 0
        for (i in thresholds.indices) {
            if (totalCleanDays >= thresholds[i]) index = i
        }
        return index
    }

    /**
     * Any index outside 0..4 falls back to the level-0 name.
     */
    fun levelNameRes(levelIndex: Int): Int = when (levelIndex) {
        0 -> R.string.level_0
        1 -> R.string.level_1
        2 -> R.string.level_2
        3 -> R.string.level_3
        4 -> R.string.level_4
        else -> R.string.level_0
    }

    /** Clean-day threshold of the next level, or null if at max. */
    fun nextLevelThreshold(totalCleanDays: Int): Int? {
        // Returns the first threshold above the count: 7 gives 21, and 108 or more gives null.
        val thresholds = intArrayOf(0, 7, 21, 49, 108)
        for (t in thresholds) {
            if (totalCleanDays < t) return t
        }
        return null
    }

    /** The latest seven calendar days of focus minutes, oldest first. */
    fun last7DaysUsage(records: List<UsageRecord>, today: LocalDate): List<DayUsage> {
        // Seconds are summed per date here; WeekUsage turns them into whole minutes.
        val byDate = records
            .groupBy { it.date }
            .mapValues { (_, list) -> list.sumOf { it.actualSeconds } }
        return WeekUsage.lastSevenDays(today, byDate)
    }

    /** Total focus seconds per source. */
    fun usageByApp(records: List<UsageRecord>): Map<String, Int> =
        records.groupBy { it.source }.mapValues { (_, list) -> list.sumOf { it.actualSeconds } }
}
