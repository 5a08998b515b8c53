package com.dalbero.jueshi.util

/**
 * 厂商系：决定后台弹出权限的设置路径提示。
 */
enum class OemFamily { XIAOMI, OPPO, VIVO, HUAWEI, OTHER }
