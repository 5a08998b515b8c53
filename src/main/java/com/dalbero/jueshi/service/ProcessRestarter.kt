/*
 * Sets one alarm that later broadcasts ACTION_RESTART to RestartReceiver, timed on the
 * elapsed-realtime clock so wall-clock changes don't move it, and with a wakeup type so it can
 * wake the device. Every call builds the same intent with the same request code, so a new schedule
 * replaces any alarm still waiting instead of adding another. Nothing here cancels an alarm.
 */
package com.dalbero.jueshi.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.util.Log

/**
 * 进程自拉起：通过 AlarmManager 在延迟后向 RestartReceiver 发送广播。
 * 优先使用精确闹钟，不可用或被拒绝时退回非精确闹钟。
 */
object ProcessRestarter {

    private const val TAG = "ProcessRestarter"
    private const val REQUEST_CODE = 7101
    const val ACTION_RESTART = "com.dalbero.jueshi.RESTART_GUARD"

    fun schedule(context: Context, delayMs: Long = 800L) {
        val appContext = context.applicationContext
        val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pending = pendingIntent(appContext)
        // elapsedRealtime includes deep sleep. For example, 100000 plus the default 800 gives a
        // trigger at 100800.
        val triggerAt = SystemClock.elapsedRealtime() + delayMs

        try {
            // From Android 12 the exact alarm is used only when canScheduleExactAlarms allows it.
            // Otherwise the code falls through to the inexact call without throwing. Below 12 that
            // check doesn't exist, so the exact call is made directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pending
                )
                return
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pending
                )
                return
            }
        } catch (e: Exception) {
            Log.w(TAG, "Exact alarm rejected: ${e.message}")
        }
        try {
            // The inexact alarm may fire later than triggerAt.
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pending
            )
        } catch (inner: Exception) {
            Log.w(TAG, "Inexact alarm rejected: ${inner.message}")
        }
    }

    private fun pendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, RestartReceiver::class.java).setAction(ACTION_RESTART)
        return PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
