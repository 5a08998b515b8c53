/*
 * A fixed set of session-length choices, each pairing a minute count with text that is combined
 * into a motto and a display line.
 */
package com.dalbero.jueshi.data

data class SessionIntentOption(
    val minutes: Int,
    val label: String,
    val desc: String
) {
    val motto: String get() = "$label，$desc"

    val displayLine: String get() = "${minutes}分钟（$motto）"

    companion object {
        val ALL = listOf(
            SessionIntentOption(10, "片刻", "即止"),
            SessionIntentOption(20, "小憩", "即起"),
            SessionIntentOption(30, "尽兴", "即收")
        )

        /**
         * Minimum minute count across ALL, which is 10 with the current entries.
         */
        val SMALLEST_MINUTES = ALL.minOf { it.minutes }
    }
}
