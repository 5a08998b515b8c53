/*
 * Enumerates the selectable mantras, each with a display name and its chant text. Lookup accepts
 * either string.
 */
package com.dalbero.jueshi.data

/**
 * 可选心咒
 *
 * - [LIU_ZI] 六字大明咒
 * - [JIN_GANG] 金刚萨埵心咒
 * - [ZHUN_TI] 准提咒
 */
enum class Mantra(val displayName: String, val chant: String) {
    LIU_ZI("六字大明咒", "嗡嘛呢叭咪吽"),
    JIN_GANG("金刚萨埵心咒", "嗡班扎萨埵吽"),
    ZHUN_TI("准提咒", "嗡折隶主隶准提娑婆诃");

    companion object {
        /**
         * Any string that matches no display name or chant resolves to LIU_ZI instead of failing.
         */
        val DEFAULT: Mantra = LIU_ZI

        /** 按名称或咒文查找，找不到时返回默认心咒 */
        fun fromDisplayName(name: String): Mantra =
            entries.firstOrNull { it.displayName == name || it.chant == name } ?: DEFAULT
    }
}
