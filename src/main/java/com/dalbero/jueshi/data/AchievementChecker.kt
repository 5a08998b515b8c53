/*
 * Awards achievements by reading every usage record on a background coroutine, turning the records
 * and the limit-reached dates into per-day stats, and checking each award rule against the types
 * already unlocked. Each newly earned type is stored through the achievement repository, and then
 * a toast names it on the main thread. Callers can call check from any thread; it returns at once
 * and the work runs later.
 */
package com.dalbero.jueshi.data

import android.content.Context
import android.widget.Toast
import com.dalbero.jueshi.session.StatsCalculator
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AchievementChecker {

    /**
     * SupervisorJob keeps one failed check from cancelling the shared scope for later checks; IO
     * suits the repository reads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun check(context: Context, usage: UsageRepository, achievements: AchievementRepository, session: SessionRepository) {
        scope.launch {
            val records = usage.getAllOnce()
            // With no usage there is nothing to award, not even FIRST_INTENT.
            if (records.isEmpty()) return@launch
            val limitDates = session.loadLimitReachedDates()
            val stats = StatsCalculator.dayStats(records, limitDates)
            val today = LocalDate.now()
            val unlocked = achievements.unlockedTypes()
            val newlyUnlocked = mutableListOf<AchievementType>()

            val totalClean = StatsCalculator.totalCleanDays(stats)
            val totalComplete = StatsCalculator.totalCompleteGongke(records)

            // Dates are compared as strings, so order holds only while record dates use the same
            // yyyy-MM-dd form as LocalDate.toString.
            val yesterday = today.minusDays(1).toString()

            if (!unlocked.contains(AchievementType.FIRST_INTENT.type)) newlyUnlocked.add(AchievementType.FIRST_INTENT)
            // Thresholds are cumulative: with totalClean 25 and nothing unlocked, CLEAN_7 and
            // CLEAN_21 are both added in one run.
            if (totalClean >= 7 && !unlocked.contains(AchievementType.CLEAN_7.type)) newlyUnlocked.add(AchievementType.CLEAN_7)
            if (totalClean >= 21 && !unlocked.contains(AchievementType.CLEAN_21.type)) newlyUnlocked.add(AchievementType.CLEAN_21)
            if (totalClean >= 49 && !unlocked.contains(AchievementType.CLEAN_49.type)) newlyUnlocked.add(AchievementType.CLEAN_49)
            if (totalClean >= 108 && !unlocked.contains(AchievementType.CLEAN_108.type)) newlyUnlocked.add(AchievementType.CLEAN_108)
            if (totalComplete >= 7 && !unlocked.contains(AchievementType.COMPLETE_GONGKE_7.type)) newlyUnlocked.add(AchievementType.COMPLETE_GONGKE_7)
            // Zero day: usage existed up to yesterday, but yesterday has no stats entry
            val hasEarlierUsage = records.any { it.date <= yesterday }
            if (hasEarlierUsage && !stats.containsKey(yesterday) && !unlocked.contains(AchievementType.ZERO_DAY.type))
                newlyUnlocked.add(AchievementType.ZERO_DAY)

            // Each type is inserted before its toast, and the toast runs on Main with the
            // application context.
            newlyUnlocked.forEach { type ->
                achievements.insert(type)
                withContext(Dispatchers.Main) {
                    Toast.makeText(context.applicationContext, "${context.getString(type.nameRes)} 已解锁", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
