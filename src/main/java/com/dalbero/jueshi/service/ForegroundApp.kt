/*
 * Reports which app most recently came to the foreground by scanning the usage events of the last
 * few seconds. It returns null when the usage stats service is unavailable or no foreground event
 * falls inside the window, so an app that has stayed in front longer than that is not reported.
 */
package com.dalbero.jueshi.service

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context

object ForegroundApp {

    fun currentPackage(context: Context): String? {
        val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
            ?: return null

        val end = System.currentTimeMillis()
        // 只查询最近一小段时间内的事件，取最后一个进入前台的应用
        val events = usm.queryEvents(end - CHECK_WINDOW_MS, end)
        // A single Event object is reused, and getNextEvent overwrites its fields on every step.
        val event = UsageEvents.Event()

        var lastForeground: String? = null
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            // Later events overwrite earlier ones, so the last foreground event in the window
            // wins.
            when (event.eventType) {
                UsageEvents.Event.MOVE_TO_FOREGROUND,
                UsageEvents.Event.ACTIVITY_RESUMED -> {
                    lastForeground = event.packageName
                }
            }
        }
        return lastForeground
    }

    private const val CHECK_WINDOW_MS = 8_000L
}
