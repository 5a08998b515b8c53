/*
 * One day's total seconds and its limit; isClean is derived from them.
 */
package com.dalbero.jueshi.session

/**
 * 一天的用量：当天所有会话的秒数之和与当天的额度。
 * A day is clean while its limit was not reached and its use stayed within the limit.
 */
data class DayStat(
    val date: String,
    val usedSeconds: Int,
    val limitMinutes: Int?,
    val limitReached: Boolean,
) {
    /**
     * With a 30-minute limit, 1799 seconds is clean and 1800 is not; a null limit fails only
     * through limitReached.
     */
    val isClean: Boolean
        get() = !limitReached && (limitMinutes == null || usedSeconds < limitMinutes * 60)
}
