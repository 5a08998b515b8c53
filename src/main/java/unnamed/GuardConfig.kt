/*
 * Holds an immutable guard settings snapshot and serializes it to one JSON object string, with the
 * managed apps as an array and the other fields as plain values.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 守护配置快照
 */
data class GuardConfig(
    val managedApps: Set<String> = emptySet(),
    val preferredDetection: String = "ACCESSIBILITY",
    val isDebugFastMode: Boolean = false,
    val appCustomRulesJson: String = "{}",
) {
    companion object {
        private const val TAG = "GuardConfig"

        /** 配置快照文件名 */
        private const val FILE_NAME = "guard_snapshot.json"
    }

    /** 序列化为 JSON 字符串 */
    @Throws(JSONException::class)
    fun toJson(): String {
        val json = JSONObject()
        json.put("managedApps", JSONArray(managedApps))
        json.put("preferredDetection", preferredDetection)
        json.put("isDebugFastMode", isDebugFastMode)
        // Stored as a string value, so the rules JSON is escaped rather than nested.
        json.put("appCustomRulesJson", appCustomRulesJson)
        return json.toString()
    }
}
