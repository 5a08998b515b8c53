package com.dalbero.jueshi.util

/**
 * 前台探测渠道：无障碍优先，屏幕用量访问兜底；两者都未开启时为 NONE。
 */
enum class DetectionChannel { NONE, USAGE_ACCESS, ACCESSIBILITY }
