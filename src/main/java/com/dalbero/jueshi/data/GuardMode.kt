/*
 * Enumerates the two guard modes, each with a user-facing name and a description of its
 * permissions and behavior.
 */
package com.dalbero.jueshi.data

/**
 * 守护模式
 *
 * - [GENTLE] 轻舟模式（温和·门径启动）：0敏感权限，主页门径发心后自动拉起应用，温和守护专注。
 * - [STRICT] 金刚模式（严格·实时截停）：需无障碍权限，实时监测并毫秒级拦截受守护应用及视频号。
 */
enum class GuardMode(val displayName: String, val description: String) {
    GENTLE("轻舟模式（温和·门径启动）", "0敏感权限，通过主页门径发心后自动拉起应用，温和守护专注。"),
    STRICT("金刚模式（严格·实时截停）", "需无障碍权限，实时监测并毫秒级拦截受守护应用及视频号。")
}
