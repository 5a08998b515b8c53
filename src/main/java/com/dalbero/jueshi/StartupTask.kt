/*
 * One-time startup work: the settings migration runs first, then, if the stored resolve date
 * differs from today, the session is moved to the new day and the date is stored.
 */
package com.dalbero.jueshi

import com.dalbero.jueshi.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import java.time.LocalDate

/**
 * 应用启动时在后台做的一次性工作：设置迁移，跨天对账。
 */
class StartupTask(private val app: JueShiApplication) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter is not used; the work runs in whatever coroutine invokes the task.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = app.settingsRepository
        settings.migrateToV091()
        // An ISO date string in the default time zone, compared as plain text with the stored
        // date.
        val today = LocalDate.now().toString()
        // A new calendar day since the last start puts the session back to idle for today.
        if (settings.appSettingsFlow.first().lastResolveDate != today) {
            SessionManager.onCalendarDayChanged(today)
            // Written only after the session change has returned, so if that call throws, the date
            // stays old and the change runs again on the next start.
            settings.updateResolveDate(today)
        }
    }
}
