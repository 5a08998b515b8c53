/*
 * Keeps one in-progress session snapshot and a set of limit-reached dates in a single preferences
 * DataStore named "session". load and loadLimitReachedDates each read the current preferences
 * once, while save, clear and markLimitReached each run an atomic edit. Watch times are written in
 * both seconds and milliseconds, and load prefers the millisecond keys, so values stored with only
 * second keys still restore.
 */
package com.dalbero.jueshi.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.dalbero.jueshi.session.SessionSnapshot
import com.dalbero.jueshi.session.SessionState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The delegate creates the store lazily and returns the same instance on each access, so every
 * SessionRepository shares one file.
 */
private val Context.sessionDataStore: DataStore<Preferences> by preferencesDataStore(name = "session")

class SessionRepository(private val context: Context) {

    // Takes only the first emission of the data flow, so this is a one-off read rather than a
    // stream; missing keys yield zero, empty or IDLE defaults.
    suspend fun load(): SessionSnapshot {
        return context.sessionDataStore.data.map { prefs ->
            // Fall back to the second-based values when no millisecond value is stored
            val remainingMs = prefs[Keys.WATCH_REMAINING_MS] ?: ((prefs[Keys.WATCH_REMAINING] ?: 0) * 1000L)
            // For example, a stored 90 seconds with no millisecond key gives 90000 ms.
            val accumulatedMs = prefs[Keys.WATCH_ACCUMULATED_MS] ?: ((prefs[Keys.WATCH_ACCUMULATED] ?: 0) * 1000L)
            // A stored state name that matches no SessionState constant falls back to IDLE instead
            // of throwing.
            SessionSnapshot(
                state = prefs[Keys.STATE]
                    ?.let { name -> runCatching { SessionState.valueOf(name) }.getOrDefault(SessionState.IDLE) }
                    ?: SessionState.IDLE,
                watchRemainingMillis = remainingMs,
                watchAccumulatedMillis = accumulatedMs,
                restEndAtMillis = prefs[Keys.REST_END_AT] ?: 0L,
                plannedDurationMinutes = prefs[Keys.PLANNED_MINUTES] ?: 0,
                currentRecordId = prefs[Keys.RECORD_ID] ?: 0L,
                targetPackage = prefs[Keys.TARGET_PACKAGE]?.takeIf { it.isNotBlank() },
                lastTickAtMillis = prefs[Keys.LAST_TICK_AT] ?: 0L,
                sessionDate = prefs[Keys.SESSION_DATE] ?: ""
            )
        }.first()
    }

    // Both seconds and milliseconds are written, and load uses the seconds only when the
    // millisecond key is absent. A blank target package is read back as null, which mirrors how
    // save stores null as an empty string.
    suspend fun save(snapshot: SessionSnapshot) {
        context.sessionDataStore.edit { prefs ->
            prefs[Keys.STATE] = snapshot.state.name
            prefs[Keys.WATCH_REMAINING] = snapshot.watchRemainingSeconds
            prefs[Keys.WATCH_REMAINING_MS] = snapshot.watchRemainingMillis
            prefs[Keys.WATCH_ACCUMULATED] = snapshot.watchAccumulatedSeconds
            prefs[Keys.WATCH_ACCUMULATED_MS] = snapshot.watchAccumulatedMillis
            prefs[Keys.REST_END_AT] = snapshot.restEndAtMillis
            prefs[Keys.PLANNED_MINUTES] = snapshot.plannedDurationMinutes
            prefs[Keys.RECORD_ID] = snapshot.currentRecordId
            prefs[Keys.TARGET_PACKAGE] = snapshot.targetPackage ?: ""
            prefs[Keys.LAST_TICK_AT] = snapshot.lastTickAtMillis
            prefs[Keys.SESSION_DATE] = snapshot.sessionDate
        }
    }

    suspend fun clear() {
        // Removes every key in the store, including the limit-reached dates, not just the session
        // fields.
        context.sessionDataStore.edit { it.clear() }
    }

    suspend fun markLimitReached(date: String) {
        // The read, add and write run inside one edit so they stay atomic, and adding a date that
        // is already present leaves the set unchanged.
        context.sessionDataStore.edit { prefs ->
            val existing = prefs[Keys.LIMIT_REACHED_DATES] ?: emptySet()
            prefs[Keys.LIMIT_REACHED_DATES] = existing.toMutableSet().apply { add(date) }
        }
    }

    suspend fun loadLimitReachedDates(): Set<String> {
        return context.sessionDataStore.data.map { prefs ->
            prefs[Keys.LIMIT_REACHED_DATES] ?: emptySet()
        }.first()
    }

    private object Keys {
        val STATE = stringPreferencesKey("state")
        val WATCH_REMAINING = intPreferencesKey("watch_remaining")
        val WATCH_REMAINING_MS = longPreferencesKey("watch_remaining_ms")
        val WATCH_ACCUMULATED = intPreferencesKey("watch_accumulated")
        val WATCH_ACCUMULATED_MS = longPreferencesKey("watch_accumulated_ms")
        val REST_END_AT = longPreferencesKey("rest_end_at")
        val PLANNED_MINUTES = intPreferencesKey("planned_minutes")
        val RECORD_ID = longPreferencesKey("record_id")
        val TARGET_PACKAGE = stringPreferencesKey("target_package")
        val LAST_TICK_AT = longPreferencesKey("last_tick_at")
        val SESSION_DATE = stringPreferencesKey("session_date")
        val LIMIT_REACHED_DATES = stringSetPreferencesKey("limit_reached_dates")
    }
}
