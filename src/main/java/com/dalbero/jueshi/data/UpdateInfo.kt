/*
 * Describes a published app update and builds one from a JSON response body.
 */
package com.dalbero.jueshi.data

import org.json.JSONObject

data class UpdateInfo(
    val versionCode: Int,
    val versionName: String,
    val downloadUrl: String,
    val notes: String = "",
    val force: Boolean = false
) {
    companion object {
        /**
         * versionCode and downloadUrl are required. If either is missing or mistyped, or the text
         * is not valid JSON, the exception is caught and null is returned, and the other fields
         * fall back to defaults.
         */
        fun parse(json: String): UpdateInfo? {
            return try {
                val obj = JSONObject(json)
                UpdateInfo(
                    versionCode = obj.getInt("versionCode"),
                    versionName = obj.optString("versionName", ""),
                    downloadUrl = obj.getString("downloadUrl"),
                    notes = obj.optString("notes", ""),
                    force = obj.optBoolean("force", false)
                )
            } catch (e: Exception) {
                null
            }
        }
    }
}
