package com.dalbero.jueshi.ui.dashboard

/**
 * 仪表盘中单个应用的拦截次数统计。
 */
internal data class AppInterceptStat(
    val displayName: String,
    val count: Int
)
