/*
 * Persistable view of one session's state and watch clock, with every field defaulting to an idle,
 * empty session.
 */
package com.dalbero.jueshi.session

data class SessionSnapshot(
    val state: SessionState = SessionState.IDLE,
    val watchRemainingMillis: Long = 0L,
    val watchAccumulatedMillis: Long = 0L,
    val restEndAtMillis: Long = 0L,
    val plannedDurationMinutes: Int = 0,
    val currentRecordId: Long = 0L,
    val targetPackage: String? = null,
    val lastTickAtMillis: Long = 0L,
    val sessionDate: String = ""
) {
    /**
     * Truncates toward zero, so 1999 ms reads as 1 second.
     */
    val watchRemainingSeconds: Int get() = (watchRemainingMillis / 1000L).toInt()

    val watchAccumulatedSeconds: Int get() = (watchAccumulatedMillis / 1000L).toInt()
}
