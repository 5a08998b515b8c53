/*
 * Defines the fixed set of achievement kinds. Each constant pairs the string stored in the
 * achievements table's type column with short seal text and string resource ids for its name and
 * description. fromType maps a stored string back to its constant. ALL exposes the constants in
 * declaration order.
 */
package com.dalbero.jueshi.data

import androidx.annotation.StringRes
import com.dalbero.jueshi.R

/**
 * 《真诀》· 七枚角色"印"的字符串 ID + 印象字 + 文案资源。
 *
 * 共 7 枚：
 * - FIRST_INTENT     : 第一笔发愿
 * - CLEAN_7/21/49/108: 干净 N 日之四阶
 * - COMPLETE_GONGKE_7: 功课 7 日
 * - ZERO_DAY         : 净日
 */
enum class AchievementType(
    val type: String,
    val sealChar: String,
    @StringRes val nameRes: Int,
    @StringRes val descRes: Int,
) {
    FIRST_INTENT("first_intent", "发", R.string.achievement_first_name, R.string.achievement_first_desc),
    CLEAN_7("clean_7", "七", R.string.achievement_clean7_name, R.string.achievement_clean7_desc),
    CLEAN_21("clean_21", "廿一", R.string.achievement_clean21_name, R.string.achievement_clean21_desc),
    CLEAN_49("clean_49", "四九", R.string.achievement_clean49_name, R.string.achievement_clean49_desc),
    CLEAN_108("clean_108", "百八", R.string.achievement_clean108_name, R.string.achievement_clean108_desc),
    COMPLETE_GONGKE_7("gongke_7", "功", R.string.achievement_gongke7_name, R.string.achievement_gongke7_desc),
    ZERO_DAY("zero_day", "净", R.string.achievement_zeroday_name, R.string.achievement_zeroday_desc),
    ;

    companion object {
        val ALL = entries

        /**
         * Scans the seven constants linearly and returns the first match. A type string not listed
         * here, including different casing, returns null, so callers must handle rows they cannot
         * map.
         */
        fun fromType(type: String): AchievementType? = entries.firstOrNull { it.type == type }
    }
}
