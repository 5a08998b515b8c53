package com.dalbero.jueshi.util

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.dalbero.jueshi.service.AppAccessibilityService

/**
 * 读取系统里与守护相关的权限状态。
 */
object PermissionStatus {

    /** MIUI's own app-op for "start in background" (后台弹出界面). */
    private const val OP_MIUI_BACKGROUND_START = 10021

    fun getOemFamily(): OemFamily {
        val maker = "${Build.MANUFACTURER} ${Build.BRAND}".lowercase()
        return when {
            "xiaomi" in maker || "redmi" in maker || "poco" in maker -> OemFamily.XIAOMI
            "oppo" in maker || "realme" in maker || "oneplus" in maker -> OemFamily.OPPO
            "vivo" in maker || "iqoo" in maker -> OemFamily.VIVO
            "huawei" in maker || "honor" in maker -> OemFamily.HUAWEI
            else -> OemFamily.OTHER
        }
    }

    fun isXiaomi(): Boolean = getOemFamily() == OemFamily.XIAOMI

    /**
     * The channel in force: the preferred one when it is granted, else whichever is granted
     * (accessibility first), else NONE.
     */
    fun detectionChannel(context: Context, preferred: String = "ACCESSIBILITY"): DetectionChannel {
        val accessibility = isAccessibilityEnabled(context)
        val usage = isUsageAccessGranted(context)
        return when {
            preferred == "USAGE_ACCESS" && usage -> DetectionChannel.USAGE_ACCESS
            accessibility -> DetectionChannel.ACCESSIBILITY
            usage -> DetectionChannel.USAGE_ACCESS
            else -> DetectionChannel.NONE
        }
    }

    fun isAccessibilityEnabled(context: Context): Boolean {
        val enabled = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        val own = ComponentName(context, AppAccessibilityService::class.java)
        return enabled.split(':').any { ComponentName.unflattenFromString(it) == own }
    }

    fun isUsageAccessGranted(context: Context): Boolean {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        return ops.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName
        ) == AppOpsManager.MODE_ALLOWED
    }

    /** Reads MIUI's hidden app-op; where it cannot be read the start counts as allowed. */
    fun isMiuiBackgroundStartAllowed(context: Context): Boolean = runCatching {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val check = AppOpsManager::class.java.getMethod(
            "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
        )
        check.invoke(ops, OP_MIUI_BACKGROUND_START, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
    }.getOrDefault(true)

    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
