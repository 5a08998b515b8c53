/*
 * Holds a timing snapshot in milliseconds, with whole-second views of each value.
 */
package com.dalbero.jueshi.session

data class WatchTick(
    val remainingMillis: Long,
    val accumulatedMillis: Long,
    val lastTickAtMillis: Long,
    val consumedMillis: Long
) {
    /**
     * Integer division truncates, so 1999 ms reads as 1 second.
     */
    val remainingSeconds: Int
        get() = (remainingMillis / 1000L).toInt()
    val accumulatedSeconds: Int
        get() = (accumulatedMillis / 1000L).toInt()
    val consumed: Int
        get() = (consumedMillis / 1000L).toInt()
}
