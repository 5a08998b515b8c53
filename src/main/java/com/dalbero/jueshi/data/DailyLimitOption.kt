/*
 * Defines the selectable per-session usage limits. Each option carries its minutes, a label and a
 * note, and these are joined into a motto and a one-line display text.
 */
package com.dalbero.jueshi.data

/**
 * 每日禁入门道（单次使用时长）档位
 *
 * 每个档位附带一句名相+注解的箴言。
 */
data class DailyLimitOption(
    /** 可用分钟数：60/90/120 之一 */
    val minutes: Int,
    /** 档位名 */
    val label: String,
    /** 一句注解 */
    val desc: String
) {
    /** 修行口号 = 名相 + 注解 */
    val motto: String get() = "$label，$desc"

    /** 供选择项展示用的一行文本 */
    val displayLine: String get() = "${minutes}分钟（${motto}）"

    /**
     * DEFAULT_MINUTES matches the 90-minute entry in ALL. ofMinutes(75) finds no entry and returns
     * null rather than a fallback.
     */
    companion object {
        /** 默认单次限额：90分钟 */
        val DEFAULT_MINUTES: Int = 90

        /** 三个可选档位 */
        val ALL: List<DailyLimitOption> = listOf(
            DailyLimitOption(60,  "超脱", "不流浪"),
            DailyLimitOption(90,  "从容", "不从众"),
            DailyLimitOption(120, "放松", "不放纵")
        )

        /** 由分钟数反查档位；找不到返回 null */
        fun ofMinutes(minutes: Int): DailyLimitOption? =
            ALL.firstOrNull { it.minutes == minutes }
    }
}
