/*
 * Coroutine body of the watch countdown. Once a second it checks that watching is still allowed
 * and applies a tick. When no time remains, it marks the takeover, withdraws access, launches the
 * takeover and returns.
 */
package com.dalbero.jueshi.service

import com.dalbero.jueshi.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * SessionService 的观看倒计时：每秒结算一次观看时长（严格追踪时只算目标应用在前台的时间），
 * 时长用尽即收回授权、进入接管。
 */
class WatchTickBlock(private val service: SessionService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // The delay comes before the tick, so the first second is counted only after it has
            // fully passed.
            delay(TICK_INTERVAL_MS)
            // The watch has ended some other way (a reset, a restart): nothing is left to count.
            if (!SessionManager.canWatch()) return
            if (SessionManager.applyWatchTick().remainingMillis > 0L) continue
            // The takeover is marked pending and access withdrawn before the launcher runs, and
            // the loop then ends.
            SessionManager.markTakeoverPending()
            SessionManager.grantAccess(null)
            GongkeLauncher.takeover(service)
            return
        }
    }

    private companion object {
        const val TICK_INTERVAL_MS = 1_000L
    }
}
