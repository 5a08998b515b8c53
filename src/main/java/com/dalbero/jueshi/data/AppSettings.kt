package com.dalbero.jueshi.data

/**
 * 应用设置数据模型
 */
data class AppSettings(
    // ── 守护限额 ──
    val dailyLimitMinutes: Int = DailyLimitOption.DEFAULT_MINUTES,   // 单次允许使用时长（60/90/120），默认90
    val restingMinutes: Int = 60,         // 强制休息时长（分钟）

    val selectedMantra: String = Mantra.DEFAULT.displayName,  // 所选心咒
    val managedApps: Set<String> = emptySet(),   // 受守护的应用

    // ── 自定义法门阈值（3个）──
    val threshold1: Int = 21,             // 第一戒坚定门槛
    val threshold2: Int = 49,             // 第二戒稳心门槛
    val threshold3: Int = 108,            // 第三戒入定门槛

    // ── 首次启动标记 ──
    val isFirstLaunch: Boolean = true,

    // ── 状态持久化 ──
    val lastResolveDate: String = "",    // 上次重置日期

    val guardMode: GuardMode = GuardMode.GENTLE,   // 守护模式，默认轻舟
    val soundEnabled: Boolean = true,              // 响铃默认开
    val preferredDetection: String = "ACCESSIBILITY",  // 探测引擎，默认ACCESSIBILITY
    val chantModeEnabled: Boolean = false,              // 快捷念诵模式

    // ── 数据版本 ──
    val schemaVersion: Int = 0,

    // ── 引导标记 ──
    val firstGongkeDone: Boolean = false  // 用户是否已完成首次真实功课
)
