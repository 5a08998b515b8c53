/*
 * Rules for which apps may be guarded: a cap of MAX_PICK, a fixed set of excluded system packages,
 * and an ordered recommendation list.
 */
package com.dalbero.jueshi.session

/**
 * 受守护应用的挑选规则：最多 [MAX_PICK] 个，系统要件永不受守护，推荐列表有序。
 */
object AppPickerRules {

    const val MAX_PICK = 3

    /** Apps the phone cannot do without; they are never guarded. */
    val HARD_EXCLUDE: Set<String> = setOf(
        "com.android.settings",
        "com.android.systemui",
        "com.android.phone",
        "com.android.dialer",
        "com.android.contacts",
        "com.android.mms",
    )

    /** Short-video and feed apps first, in the order the picker shows them. */
    val RECOMMENDED: List<String> = listOf(
        "com.ss.android.ugc.aweme",
        "com.ss.android.ugc.aweme.lite",
        "com.smile.gifmaker",
        "com.kuaishou.nebula",
        "com.tencent.mm",
        "com.xingin.xhs",
        "tv.danmaku.bili",
        "com.ss.android.article.video",
        "com.sina.weibo",
        "com.zhihu.android",
        "com.ss.android.article.news",
    )

    /**
     * Refuses excluded packages, duplicates and any pick beyond the cap. With two apps chosen a
     * third is allowed; with three chosen every further pick is refused.
     */
    fun canAdd(current: Set<String>, packageName: String): Boolean =
        packageName !in HARD_EXCLUDE && packageName !in current && current.size < MAX_PICK

    /** Drops excluded packages and keeps the first [MAX_PICK] in the set's order. */
    fun cap(apps: Set<String>): Set<String> =
        apps.filterNot { it in HARD_EXCLUDE }.take(MAX_PICK).toSet()
}
