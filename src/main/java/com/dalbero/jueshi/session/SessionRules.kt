/*
 * Pure decisions for the session state machine: which states block the foreground app, how many
 * mantra taps each gate needs, how daily minutes are clipped, and how watch time is debited per
 * tick.
 */
package com.dalbero.jueshi.session

/**
 * 会话状态下的拦截与扣账规则，均为纯函数。
 */
object SessionRules {

    /** 拦截判断的防抖间隔。 */
    const val INTERCEPT_DEBOUNCE_MS: Long = 800L

    /** 真言轻拍的最小间隔。 */
    const val MANTRA_TAP_INTERVAL_MS: Long = 600L

    fun shouldIntercept(state: SessionState): Boolean =
        state != SessionState.WATCHING

    /**
     * In WeChat only IDLE, GONGKE_PENDING and TAKEOVER_PENDING get the full-screen block, while
     * RESTING and LIMIT_REACHED fall through to false here.
     */
    fun shouldShowFullScreenBlock(state: SessionState, isWeChat: Boolean): Boolean {
        if (!shouldIntercept(state)) return false
        if (!isWeChat) return true
        return when (state) {
            SessionState.IDLE,
            SessionState.GONGKE_PENDING,
            SessionState.TAKEOVER_PENDING -> true
            else -> false
        }
    }

    fun shouldAutoExitWeChatFinder(state: SessionState): Boolean =
        shouldIntercept(state)

    fun gongkeMantraTarget(
        openingCount: Int,
        threshold1: Int,
        threshold2: Int,
        threshold3: Int
    ): Int = when {
        // A zero or negative count uses threshold1, 1 or 2 uses threshold2, and 3 and above uses
        // threshold3.
        openingCount <= 0 -> threshold1
        openingCount < 3 -> threshold2
        else -> threshold3
    }

    fun takeoverMantraTarget(openingCount: Int): Int =
        if (openingCount <= 3) 21 else 27

    fun remainingDailySeconds(dailyLimitMinutes: Int, usedSeconds: Int): Int =
        (dailyLimitMinutes * 60 - usedSeconds).coerceAtLeast(0)

    /** 将请求时长裁剪到今日剩余额度，最小保留 1 分钟观见。 */
    fun coerceSessionMinutes(requestedMinutes: Int, remainingSeconds: Int): Int {
        // Integer division floors, so 90 seconds left gives 1 minute and a 5-minute request
        // becomes 1; with 30 seconds left it still returns 1.
        if (remainingSeconds <= 0) return 0
        val remainingMinutes = remainingSeconds / 60
        if (remainingMinutes <= 0) return 1
        return requestedMinutes.coerceAtMost(remainingMinutes)
    }

    fun canSelectSessionOption(optionMinutes: Int, remainingSeconds: Int, smallestMinutes: Int): Boolean {
        if (remainingSeconds <= 0) return false
        val remainingFullMinutes = remainingSeconds / 60
        // With 90 seconds left and smallest 5, only the 5-minute option is selectable.
        if (remainingFullMinutes < smallestMinutes) return optionMinutes == smallestMinutes
        return optionMinutes <= remainingFullMinutes
    }

    fun stateAfterTakeover(usedSeconds: Int, dailyLimitMinutes: Int): SessionState =
        if (usedSeconds >= dailyLimitMinutes * 60) {
            SessionState.LIMIT_REACHED
        } else {
            SessionState.RESTING
        }

    fun applyWatchTick(
        remainingMillis: Long,
        accumulatedMillis: Long,
        lastTickAtMillis: Long,
        nowMillis: Long,
        isForeground: Boolean
    ): WatchTick {
        if (!isForeground) {
            return WatchTick(remainingMillis, accumulatedMillis, nowMillis, 0L)
        }
        // A non-positive lastTick marks the first tick, so the anchor is now and nothing is
        // consumed; a clock that moves backwards also consumes nothing, but the anchor still moves
        // to now.
        val anchor = if (lastTickAtMillis <= 0L) nowMillis else lastTickAtMillis
        val elapsed = (nowMillis - anchor).coerceAtLeast(0L)
        if (elapsed <= 0L) {
            return WatchTick(remainingMillis, accumulatedMillis, nowMillis, 0L)
        }
        // The debit is capped at what remains: remaining 500 and elapsed 800 give consumed 500,
        // remaining 0 and accumulated plus 500.
        val consumed = elapsed.coerceAtMost(remainingMillis.coerceAtLeast(0L))
        return WatchTick(
            remainingMillis = (remainingMillis - consumed).coerceAtLeast(0L),
            accumulatedMillis = accumulatedMillis + consumed,
            lastTickAtMillis = nowMillis,
            consumedMillis = consumed
        )
    }
}
