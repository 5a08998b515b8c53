/*
 * Reloads the settings into the owner's flows, then sets the level, the remaining count, the extra
 * value and the refreshing flag. A forced refresh fixes the level at 3 and skips the database.
 * Otherwise today's recent records for the package are counted to work out the remaining count and
 * the extra value, and refreshing is true only when that extra value is positive.
 */
package unnamed

import java.time.LocalDate

suspend fun UsageStatsRefresher(owner: AppViewModel, targetPackage: String?, forceRefresh: Boolean, level: Int, minutes: Int) {
    val settingsFlow = owner.settingsFlow
    val dateFormat = owner.dateFormat
    val isRefreshing = owner.isRefreshing
    val extraFlow = owner.extraFlow
    val remainingFlow = owner.remainingFlow
    val levelFlow = owner.levelFlow

    val settings = WithContext.awaitSettings(owner.repository.scope)
    settingsFlow.value = settings

    val rules = InsertionAdapter.parseRules(settings.appCustomRulesJson)
    val rule = targetPackage?.let { rules[it] }

    // Forced refresh wins; otherwise the rule's overrideMinutes, else the global gongkeTaps.
    val newLevel = if (forceRefresh) 3 else (rule?.overrideMinutes ?: settings.gongkeTaps)
    levelFlow.value = newLevel

    if (forceRefresh) {
        remainingFlow.value = 0
        val increaseTimer = if (settings.reminderEscalateEnabled) {
            // This uses the level parameter, not newLevel: escalation on and level 3 gives 20.
            if (level >= 3) 20 else 0
        } else 0
        extraFlow.value = increaseTimer
        val isReentryMode = false
        isRefreshing.value = isReentryMode
        return
    }

    // only records from the last ten minutes count
    val windowStart = System.currentTimeMillis() - 600000L
    // Counts today's records that fall in the window and match the package or its app name, or all
    // such records when packageName is null.
    val sessionsCount = DbCalls.safeCall(
        TraitService(6, LocalDate.now().format(dateFormat.getFormatter())),
        dateFormat.dao.database,
        true,
        false
    ).count { record ->
        record.timestamp >= windowStart &&
        (owner.packageName == null || record.source == owner.packageName ||
         record.source == AppNameResolver.getAppName(owner.packageName ?: ""))
    }
    // Largest of three counts, minus one, floored at 0: 3 records, minutes 1 and 2 sessions give
    // 3, so remaining is 2.
    val totalUsage = maxOf(sessionsCount, maxOf(minutes, SessionManager.countSessionsFor(owner.packageName)))
    val remaining = maxOf(0, totalUsage - 1)
    remainingFlow.value = remaining

    val mode = settings.reentryMode
    // A disabled rule gives 0. An enabled rule, or no rule with STANDARD mode, gives 20 once
    // remaining reaches 2.
    val destroySession = when (rule?.enabled) {
        false -> 0
        true -> if (remaining >= 2) 20 else 0
        null -> if (mode == SyncMode.STANDARD) { if (remaining >= 2) 20 else 0 } else 0
    }
    extraFlow.value = destroySession
    val isReentryMode = destroySession > 0
    isRefreshing.value = isReentryMode
}
