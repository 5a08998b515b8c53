/*
 * Fills a home-screen widget with the clean-day streak, the level name and today's remaining
 * quota, and makes a tap open MainActivity. The system's onUpdate callback and the manual
 * updateAll both hand off to updateWidgets. updateWidgets reads the repositories once on the IO
 * dispatcher, derives the shown values, and then builds one RemoteViews for each widget id.
 * onUpdate keeps its broadcast open with goAsync until that work ends, while updateAll launches
 * the work without any such hold.
 */
package com.dalbero.jueshi.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.dalbero.jueshi.JueShiApplication
import com.dalbero.jueshi.MainActivity
import com.dalbero.jueshi.R
import com.dalbero.jueshi.session.StatsCalculator
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 桌面小组件：精简版指南针。
 *
 * 信息：
 * - 连续清心天数
 * - 历程等级印：显示当前等级名
 * - 底部一行：今日剩余额度状态
 *
 * 实现统一走 [RemoteViews]，点击整体跳转主界面。
 */
class CompassWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        // goAsync keeps the broadcast alive after onUpdate returns, so the background coroutine
        // can finish. The finally block releases it even when updateWidgets throws.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                updateWidgets(context, appWidgetManager, appWidgetIds)
            } finally {
                pending.finish()
            }
        }
    }

    companion object {

        /**
         * 刷新所有已放置的小组件实例。
         */
        fun updateAll(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            val ids = manager.getAppWidgetIds(
                ComponentName(context, CompassWidgetProvider::class.java)
            )
            // With no placed instances there is nothing to draw, so the repository reads are
            // skipped.
            if (ids.isEmpty()) return
            CoroutineScope(Dispatchers.IO).launch {
                updateWidgets(context, manager, ids)
            }
        }

        suspend fun updateWidgets(
            context: Context,
            manager: AppWidgetManager,
            appWidgetIds: IntArray,
        ) {
            // If the application context is not a JueShiApplication, the method returns and no
            // widget changes.
            val app = context.applicationContext as? JueShiApplication ?: return

            // 读取使用数据，计算连续清心天数与等级。
            val records = app.usageRepository.getAllOnce()
            val reachedDates = app.sessionRepository.loadLimitReachedDates()
            val dayStats = StatsCalculator.dayStats(records, reachedDates)
            val totalClean = StatsCalculator.totalCleanDays(dayStats)
            val today = LocalDate.now()
            // This is the earliest record date that parses. Dates that fail to parse are dropped
            // by runCatching, and with no records the value is null.
            val firstUseDate = records.mapNotNull {
                runCatching { LocalDate.parse(it.date) }.getOrNull()
            }.minOrNull()
            val streak = StatsCalculator.consecutiveCleanDays(dayStats, today, firstUseDate)
            val levelIndex = StatsCalculator.levelIndexFor(totalClean)
            val levelName = context.getString(StatsCalculator.levelNameRes(levelIndex))

            // 读取每日额度设置，用于底部展示今日剩余额度。
            val limitSettings = app.settingsRepository.appSettingsFlow.first()
            val todayUsedSeconds = app.usageRepository.getTodayTotalSeconds()
            val todayLimitMinutes = limitSettings.dailyLimitMinutes
            // With a 30-minute limit and 1000 seconds used, (1800 − 1000) / 60 gives 13 because
            // integer division truncates. Going over the limit is clamped to 0, which selects the
            // "圆满" footer.
            val remainMinutes = ((todayLimitMinutes * 60 - todayUsedSeconds) / 60).coerceAtLeast(0)

            // Every id gets the same content, since all values are computed once before the loop.
            for (id in appWidgetIds) {
                val views = RemoteViews(context.packageName, R.layout.widget_compass)
                views.setTextViewText(R.id.widget_streak_number, streak.toString())
                views.setTextViewText(R.id.widget_level_seal, "「$levelName」")
                views.setTextViewText(
                    R.id.widget_footer_status,
                    if (remainMinutes <= 0) "今日定力已圆满" else "还可定力专注 $remainMinutes 分钟",
                )

                // 整体点击弹回应用主界面，不做内部跳转。
                val intent = Intent(context, MainActivity::class.java).apply {
                    // NEW_TASK is needed to start an activity from outside an activity context.
                    // CLEAR_TOP removes any activities sitting above an existing MainActivity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                // Request code 0 with the same intent means all instances share one PendingIntent.
                // UPDATE_CURRENT refreshes it, and IMMUTABLE stops the sender from altering it.
                val pendingIntent = PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                views.setOnClickPendingIntent(R.id.widget_root, pendingIntent)

                // This replaces the instance's whole view with the freshly built RemoteViews.
                manager.updateAppWidget(id, views)
            }
        }
    }
}
