/*
 * Checks a user's usage history against achievement thresholds, then stores and announces each
 * newly earned achievement, as a resumable two-argument suspend lambda. The label field marks
 * where invokeSuspend picks up: 1 after loading records, 2 after reading the already-known ids, 3
 * after storing a record, and 4 after showing its notice. The other fields carry the loaded data,
 * the queue of achievements to unlock and the one in flight across each suspension.
 */
package unnamed

import android.content.Context
import com.dalbero.jueshi.MainActivity
import com.dalbero.jueshi.data.AchievementRecord
import com.dalbero.jueshi.data.UsageRecord
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AchievementUnlocker(
    val usageSource: UsageSource,
    val achievementStore: AchievementDao,
    val activity: MainActivity,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * Holds the loaded usage only across the suspension at label 2; it is nulled once the checks
     * have run.
     */
    var records: List<UsageRecord>? = null
    /**
     * Holds the per-day stats across the same suspension as records, and is cleared with it.
     */
    var progressByGoal: LinkedHashMap<*, DayStat>? = null
    lateinit var context: Context
    /**
     * Queue of achievements still to store and announce; labels 3 and 4 resume the loop from it,
     * so it must be set before the loop first suspends.
     */
    lateinit var pending: Iterator<AchievementType>
    /**
     * The achievement whose record insert is in flight, needed by the label 3 branch to build its
     * notice after resuming.
     */
    var currentAchievement: AchievementType? = null
    var label = 0

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Unit> =
        AchievementUnlocker(usageSource, achievementStore, activity, completion)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation<Any?>?, scope) as AchievementUnlocker).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val state = label
        // Labels 0 through 4 are the only resume points; any other value means the coroutine was
        // resumed without being started.
        if (state !in 0..4) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Results.throwOnFailure(result)
        var outcome: Any? = result

        // Labels 0 to 2 still have to compute the unlock list; label 3 finishes a notice, and
        // label 4 skips straight to the loop to continue with the next pending achievement.
        if (state <= 2) {
            val usage: List<UsageRecord>
            val progress: LinkedHashMap<*, DayStat>
            if (state == 2) {
                usage = records!!
                progress = progressByGoal!!
            } else {
                if (state == 0) {
                    label = 1
                    outcome = usageSource.loadRecords(this)
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                usage = outcome as List<UsageRecord>
                // An empty history ends the run before the achievement store is read, so nothing
                // is unlocked.
                if (usage.isEmpty()) return Unit
                progress = buildDayStats(usage)
                // Saved before the store call so the label 2 branch can restore them if it
                // suspends.
                records = usage
                progressByGoal = progress
                label = 2
                outcome = achievementStore.dao(this)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            // Ids already unlocked; each check below adds an achievement only when its id is
            // absent, so repeated runs do not record it twice.
            val known = outcome as Set<String>
            val toUnlock = ArrayList<AchievementType>()
            val days = countEnabledEntries(progress)
            val minutes = declinedScore(usage)
            val declined = usage.any { it.intent == "declined" || it.intent == "declined" }

            if (!known.contains("first_intent")) toUnlock.add(AchievementType.FIRST_GONGKE)
            if (declined && !known.contains("first_decline")) toUnlock.add(AchievementType.FIRST_DECLINE)
            // The day thresholds are cumulative: with days = 21 and nothing known, CLEAN_7 and
            // CLEAN_21 are added but not CLEAN_49 or CLEAN_108.
            if (days >= 7 && !known.contains("clean_7")) toUnlock.add(AchievementType.CLEAN_7)
            if (days >= 21 && !known.contains("clean_21")) toUnlock.add(AchievementType.CLEAN_21)
            if (days >= 49 && !known.contains("clean_49")) toUnlock.add(AchievementType.CLEAN_49)
            if (days >= 108 && !known.contains("clean_108")) toUnlock.add(AchievementType.CLEAN_108)
            if (minutes >= 1440 && !known.contains("time_guardian")) toUnlock.add(AchievementType.TIME_GUARDIAN)

            // Needs a single day stat with at least 5 openings and a mindful rate of 0.99 or more;
            // 5 openings at 0.98, for example, do not qualify.
            val zen = progress.values.any { stat ->
                stat.totalOpenings >= 5 && stat.mindfulRate >= 0.99f
            }
            if (zen && !known.contains("zen_master")) toUnlock.add(AchievementType.ZEN_MASTER)

            records = null
            progressByGoal = null
            pending = toUnlock.iterator()
            // The activity is kept as the context for the notices, which are built after the data
            // fields are cleared.
            context = activity
        } else if (state == 3) {
            // The record was stored; show the notice for it on the main dispatcher.
            val type = currentAchievement!!
            // Cleared before switching to the main dispatcher, so a later resume at label 4 does
            // not reuse it.
            currentAchievement = null
            label = 4
            if (switchContext(MainDispatcher.dispatcher, AchievementNotifier(context, type, null, 0), this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        val iterator = pending
        while (iterator.hasNext()) {
            val type = iterator.next()
            currentAchievement = type
            // Set before the insert, so that if the insert suspends, the resume enters the label 3
            // branch and still shows this achievement's notice.
            label = 3
            val recordDao = achievementStore.recordDao
            // Each record is stamped with the current wall-clock time in milliseconds.
            val record = AchievementRecord(0, type.id, System.currentTimeMillis(), 1, null)
            val database = recordDao.database
            if (performDatabaseCall(this, AchievementDaoTask(recordDao, 0, record), database, false, true) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // When the insert finishes without suspending, the notice is shown inline here, in the
            // same way as in the label 3 branch.
            currentAchievement = null
            label = 4
            if (switchContext(MainDispatcher.dispatcher, AchievementNotifier(context, type, null, 0), this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Reached once every pending achievement has been stored and announced, or at once if the
        // list was empty.
        return Unit
    }
}
