package com.dalbero.jueshi.data

/**
 * 每日累计数据模型
 */
data class DailyTotal(
    val date: String,        // 日期
    val totalSeconds: Int    // 当日累计使用秒数
)
