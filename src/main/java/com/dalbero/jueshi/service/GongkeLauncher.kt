/*
 * Decides, when a guarded app is opened, whether the user sees GongkeActivity to start the ritual
 * or TakeoverActivity. SessionManager's grants and state make that choice. Both paths try
 * startActivity directly and then always post a full-screen notification carrying the same intent
 * on one shared high-importance channel, so the screen can still come up if a background start is
 * blocked. intercept must let SessionManager roll over the day and the rest countdown before it
 * reads the state. The debounce fields live in this object and reset only with the process.
 */
package com.dalbero.jueshi.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.dalbero.jueshi.R
import com.dalbero.jueshi.session.GuardedApps
import com.dalbero.jueshi.session.SessionManager
import com.dalbero.jueshi.session.SessionRules
import com.dalbero.jueshi.session.SessionState
import com.dalbero.jueshi.session.WeChatDetector
import com.dalbero.jueshi.ui.GongkeActivity
import com.dalbero.jueshi.ui.TakeoverActivity

object GongkeLauncher {

    private const val TAG = "GongkeLauncher"
    /**
     * These ids also serve as the PendingIntent request codes, so the two paths keep separate
     * pending intents and each notify replaces only its own notification.
     */
    private const val GONGKE_NOTIFICATION_ID = 3003
    private const val TAKEOVER_NOTIFICATION_ID = 2002
    /**
     * Android fixes a channel's settings once it exists, and ensureUrgentChannel only creates it
     * when it is absent. Changes to the sound or vibration below therefore apply only under a new
     * channel id.
     */
    private const val URGENT_CHANNEL_ID = "session_urgent_v3"

    /**
     * Together with lastAt, this holds the package last handled and when, used to drop repeat
     * calls for it inside SessionRules.INTERCEPT_DEBOUNCE_MS.
     */
    private var lastKey: String = ""
    private var lastAt: Long = 0L

    /**
     * 拦截目标应用：跳过空包名、本应用和已授权应用，观看中不拦截，800ms 内同一包名不重复拉起，
     * 然后开始发心流程并启动 GongkeActivity，同时发送全屏通知作为兜底；
     * 接管待完成、休息中或已到日上限时改为拉起接管页。
     */
    fun intercept(context: Context, packageName: String) {
        // Blank names, this app itself and packages holding a grant return before any state is
        // touched.
        if (packageName.isBlank()) return
        if (packageName == context.packageName) return
        if (SessionManager.hasGrant(packageName)) return
        // While a watch runs nothing is intercepted: the guarded apps' time counts toward it.
        if (!SessionManager.shouldIntercept()) return
        // A new calendar day, or a rest that has run out, puts the session back to IDLE first.
        SessionManager.onCalendarDayChanged()
        SessionManager.refreshRestingCountdown()
        // Resting or at the limit, WeChat's video screens get no full-screen block.
        if (!SessionManager.shouldShowFullScreenBlock(WeChatDetector.isWeChat(packageName.substringBefore(':')))) return

        val now = System.currentTimeMillis()
        // The debounce is checked only after every earlier filter has passed, and it is set before
        // the takeover-or-ritual branch, so both branches share it. With a window of W ms, the
        // same package arriving W−1 ms later returns here, while a different package replaces the
        // key and goes through.
        if (packageName == lastKey && now - lastAt < SessionRules.INTERCEPT_DEBOUNCE_MS) return
        lastKey = packageName
        lastAt = now

        // With a takeover pending, resting or at the day's limit, the takeover stands before the
        // app instead of the ritual.
        val state = SessionManager.currentState.value
        // Only IDLE and GONGKE_PENDING lead to the ritual; every other state goes to the takeover.
        if (state != SessionState.IDLE && state != SessionState.GONGKE_PENDING) {
            takeover(context)
            return
        }

        // The session records the target before the activity starts, so the state is already set
        // when GongkeActivity reads it.
        SessionManager.beginGongke(packageName)

        // NEW_TASK lets a non-Activity context start it. SINGLE_TOP with CLEAR_TOP reuses an
        // existing GongkeActivity instead of stacking another. target_package tells it which app
        // was opened.
        val intent = Intent(context, GongkeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            putExtra("target_package", packageName)
        }

        // 后台直接 startActivity 可能被拦截，尝试直接打开
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to direct launch gongke: ${e.message}")
        }

        // fallback：通过全屏Intent通知触发
        sendFullScreenGongkeNotification(context, intent, packageName)
    }

    /**
     * 接管：拉起 TakeoverActivity，同时发送全屏通知 2002 作为兜底（接管页完成后清除）。
     */
    fun takeover(context: Context) {
        // The manifest makes it singleTask, so a takeover already up comes to the front again.
        val intent = Intent(context, TakeoverActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to direct launch takeover: ${e.message}")
        }
        // Without a NotificationManager only the direct launch above is attempted.
        val nm = context.getSystemService(NotificationManager::class.java) ?: return
        ensureUrgentChannel(nm)
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent with the same
        // request code instead of creating a second one.
        val pending = PendingIntent.getActivity(
            context,
            TAKEOVER_NOTIFICATION_ID,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Unlike the ritual notification, this one has no auto-cancel, so tapping it leaves it in
        // place.
        val notification = NotificationCompat
            .Builder(context, URGENT_CHANNEL_ID)
            .setContentTitle(context.getString(R.string.takeover_title))
            .setContentText(context.getString(R.string.takeover_desc))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setFullScreenIntent(pending, true)
            .setContentIntent(pending)
            .build()
        nm.notify(TAKEOVER_NOTIFICATION_ID, notification)
    }

    private fun sendFullScreenGongkeNotification(context: Context, intent: Intent, targetPackage: String) {
        val nm = context.getSystemService(NotificationManager::class.java) ?: return
        ensureUrgentChannel(nm)

        val pending = PendingIntent.getActivity(
            context,
            GONGKE_NOTIFICATION_ID,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // A name like "a.b:push" comes in as is; displayName receives the full string.
        val appName = GuardedApps.displayName(targetPackage)

        // setAutoCancel removes this notification once it is tapped.
        val notification = NotificationCompat
            .Builder(context, URGENT_CHANNEL_ID)
            .setContentTitle("打开 $appName 之前 · 觉.视")
            .setContentText("这一次，先停一下。请先完成发心。")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setFullScreenIntent(pending, true)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()

        nm.notify(GONGKE_NOTIFICATION_ID, notification)
    }

    private fun ensureUrgentChannel(nm: NotificationManager) {
        // The channel is created only when absent. An existing one, including any the user has
        // changed, is left as it is.
        if (nm.getNotificationChannel(URGENT_CHANNEL_ID) == null) {
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val audioAttributes = android.media.AudioAttributes.Builder()
                .setContentType(android.media.AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION_EVENT)
                .build()

            val channel = android.app.NotificationChannel(
                URGENT_CHANNEL_ID,
                "收心提醒与接管",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                enableVibration(true)
                // Wait 0 ms, vibrate 300 ms, pause 150 ms, then vibrate 300 ms.
                vibrationPattern = longArrayOf(0, 300, 150, 300)
                setSound(soundUri, audioAttributes)
                enableLights(true)
                lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
            }
            nm.createNotificationChannel(channel)
        }
    }
}
