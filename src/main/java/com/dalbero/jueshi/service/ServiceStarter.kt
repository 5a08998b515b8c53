/*
 * Starts SessionService as a foreground service, either to keep session monitoring running or to
 * begin a watch countdown with a duration in minutes. Both go through
 * ContextCompat.startForegroundService and catch the exception the platform throws when such a
 * start is not allowed, so neither call throws to its caller.
 */
package com.dalbero.jueshi.service

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import com.dalbero.jueshi.util.DetectionChannel
import com.dalbero.jueshi.util.PermissionStatus

object ServiceStarter {

    private const val TAG = "ServiceStarter"

    /**
     * 仅在 USAGE_ACCESS 渠道下以前台服务方式拉起 SessionService。
     *
     * @return 非 USAGE_ACCESS 渠道时直接返回 true；启动前台服务失败时返回 false。
     */
    fun ensureSessionService(context: Context): Boolean {
        // Other detection channels need no service, so they count as success.
        if (PermissionStatus.detectionChannel(context) != DetectionChannel.USAGE_ACCESS) {
            return true
        }
        return try {
            ContextCompat.startForegroundService(
                context,
                Intent(context, SessionService::class.java)
            )
            true
        } catch (e: Exception) {
            Log.w(TAG, "FGS start blocked: ${e.message}")
            false
        }
    }

    /**
     * Unlike ensureSessionService, this makes no channel check, and a failed start is only logged,
     * not reported to the caller.
     */
    fun startWatchCountdown(context: Context, durationMinutes: Int) {
        val intent = Intent(context, SessionService::class.java).apply {
            action = "com.dalbero.jueshi.START_COUNTDOWN"
            putExtra("extra_duration_minutes", durationMinutes)
        }
        try {
            ContextCompat.startForegroundService(context, intent)
        } catch (e: Exception) {
            Log.w(TAG, "Countdown FGS start blocked: ${e.message}")
        }
    }
}
