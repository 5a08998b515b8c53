/*
 * Keeps the app's settings in a Preferences DataStore file named "settings" and exposes them as
 * one Flow of AppSettings, with a default for every key that has not been written. Each update
 * method runs its own edit transaction, and DataStore then emits the new snapshot through
 * appSettingsFlow. migrateToV091 brings older stored data up to schema version 9.
 * setFirstLaunchCompleted also writes version 9, so a migration call after first setup returns
 * without changing anything.
 */
package com.dalbero.jueshi.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.dalbero.jueshi.session.AppPickerRules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The settings file; one DataStore per process and file. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

class SettingsRepository(private val context: Context) {

    // These string names are the keys on disk. Renaming one leaves the old value under the old
    // name, and reads fall back to the default.
    private object PreferencesKeys {
        val DAILY_LIMIT = intPreferencesKey("daily_limit")
        val RESTING_MINUTES = intPreferencesKey("resting_minutes")
        val SELECTED_MANTRA = stringPreferencesKey("selected_mantra")
        val MANAGED_APPS = stringSetPreferencesKey("managed_apps")
        val THRESHOLD_1 = intPreferencesKey("threshold_1")
        val THRESHOLD_2 = intPreferencesKey("threshold_2")
        val THRESHOLD_3 = intPreferencesKey("threshold_3")
        val IS_FIRST_LAUNCH = booleanPreferencesKey("is_first_launch")
        val LAST_RESOLVE_DATE = stringPreferencesKey("last_resolve_date")
        val GUARD_MODE = stringPreferencesKey("guard_mode")
        val SOUND_ENABLED = booleanPreferencesKey("sound_enabled")
        val PREFERRED_DETECTION = stringPreferencesKey("preferred_detection")
        val CHANT_MODE_ENABLED = booleanPreferencesKey("chant_mode_enabled")
        val SCHEMA_VERSION = intPreferencesKey("schema_version")
        val FIRST_GONGKE_DONE = booleanPreferencesKey("first_gongke_done")
    }

    // Each DataStore emission is mapped afresh. For example, an empty file yields resting 60,
    // thresholds 21/49/108, isFirstLaunch true and schemaVersion 0. The mantra is passed through
    // Mantra.fromDisplayName, the same lookup updateMantra uses on write. An unrecognised guard
    // mode name makes valueOf throw, and runCatching turns that into GENTLE rather than failing
    // the flow.
    val appSettingsFlow: Flow<AppSettings> = context.dataStore.data.map { preferences ->
        AppSettings(
            dailyLimitMinutes = preferences[PreferencesKeys.DAILY_LIMIT] ?: DailyLimitOption.DEFAULT_MINUTES,
            restingMinutes = preferences[PreferencesKeys.RESTING_MINUTES] ?: 60,
            selectedMantra = Mantra.fromDisplayName(preferences[PreferencesKeys.SELECTED_MANTRA] ?: Mantra.DEFAULT.displayName).displayName,
            managedApps = preferences[PreferencesKeys.MANAGED_APPS] ?: emptySet(),
            threshold1 = preferences[PreferencesKeys.THRESHOLD_1] ?: 21,
            threshold2 = preferences[PreferencesKeys.THRESHOLD_2] ?: 49,
            threshold3 = preferences[PreferencesKeys.THRESHOLD_3] ?: 108,
            isFirstLaunch = preferences[PreferencesKeys.IS_FIRST_LAUNCH] ?: true,
            lastResolveDate = preferences[PreferencesKeys.LAST_RESOLVE_DATE] ?: "",
            guardMode = preferences[PreferencesKeys.GUARD_MODE]?.let { runCatching { GuardMode.valueOf(it) }.getOrDefault(GuardMode.GENTLE) } ?: GuardMode.GENTLE,
            soundEnabled = preferences[PreferencesKeys.SOUND_ENABLED] ?: true,
            preferredDetection = preferences[PreferencesKeys.PREFERRED_DETECTION] ?: "ACCESSIBILITY",
            chantModeEnabled = preferences[PreferencesKeys.CHANT_MODE_ENABLED] ?: false,
            schemaVersion = preferences[PreferencesKeys.SCHEMA_VERSION] ?: 0,
            firstGongkeDone = preferences[PreferencesKeys.FIRST_GONGKE_DONE] ?: false
        )
    }

    // Runs as one atomic edit. If the stored version is below 9, it applies AppPickerRules.cap to
    // the managed apps (only when a set exists) and copies a completed first launch into
    // FIRST_GONGKE_DONE. Example: version 0 with IS_FIRST_LAUNCH false ends with FIRST_GONGKE_DONE
    // true and version 9. A second call then returns early.
    suspend fun migrateToV091() {
        context.dataStore.edit { preferences ->
            val current = preferences[PreferencesKeys.SCHEMA_VERSION] ?: 0
            // return@edit leaves only the lambda. The edit still completes, and nothing has been
            // changed.
            if (current >= 9) return@edit
            preferences[PreferencesKeys.MANAGED_APPS]?.let { apps ->
                preferences[PreferencesKeys.MANAGED_APPS] = AppPickerRules.cap(apps)
            }
            // A missing first-launch flag counts as still being on the first launch
            if (preferences[PreferencesKeys.IS_FIRST_LAUNCH] == false) {
                preferences[PreferencesKeys.FIRST_GONGKE_DONE] = true
            }
            // Because all writes share one transaction, the version is never stored without the
            // steps above it.
            preferences[PreferencesKeys.SCHEMA_VERSION] = 9
        }
    }

    // Like the other single-key updaters, it overwrites one value, and collectors of
    // appSettingsFlow see the change.
    suspend fun updateSoundEnabled(enabled: Boolean) {
        context.dataStore.edit { it[PreferencesKeys.SOUND_ENABLED] = enabled }
    }

    suspend fun updatePreferredDetection(detection: String) {
        context.dataStore.edit { it[PreferencesKeys.PREFERRED_DETECTION] = detection }
    }

    suspend fun updateChantModeEnabled(enabled: Boolean) {
        context.dataStore.edit { it[PreferencesKeys.CHANT_MODE_ENABLED] = enabled }
    }

    suspend fun updateGuardMode(mode: GuardMode) {
        context.dataStore.edit { it[PreferencesKeys.GUARD_MODE] = mode.name }
    }

    suspend fun updateDailyLimit(limit: Int) {
        context.dataStore.edit { it[PreferencesKeys.DAILY_LIMIT] = limit }
    }

    suspend fun updateRestingMinutes(minutes: Int) {
        context.dataStore.edit { it[PreferencesKeys.RESTING_MINUTES] = minutes }
    }

    suspend fun updateMantra(mantra: String) {
        // Stores the normalised display name, so reads and writes go through the same lookup.
        context.dataStore.edit { it[PreferencesKeys.SELECTED_MANTRA] = Mantra.fromDisplayName(mantra).displayName }
    }

    suspend fun updateManagedApps(apps: Set<String>) {
        // The same cap the migration applies is applied here to every saved set.
        context.dataStore.edit { it[PreferencesKeys.MANAGED_APPS] = AppPickerRules.cap(apps) }
    }

    suspend fun updateThresholds(t1: Int, t2: Int, t3: Int) {
        // One transaction for all three values, so observers never see some thresholds updated and
        // others not.
        context.dataStore.edit {
            it[PreferencesKeys.THRESHOLD_1] = t1
            it[PreferencesKeys.THRESHOLD_2] = t2
            it[PreferencesKeys.THRESHOLD_3] = t3
        }
    }

    suspend fun setFirstLaunchCompleted() {
        context.dataStore.edit {
            it[PreferencesKeys.IS_FIRST_LAUNCH] = false
            // Marking the version here keeps a later migrateToV091 from treating a fresh install
            // as old data.
            it[PreferencesKeys.SCHEMA_VERSION] = 9
        }
    }

    suspend fun markFirstGongkeDone() {
        context.dataStore.edit { it[PreferencesKeys.FIRST_GONGKE_DONE] = true }
    }

    suspend fun updateResolveDate(date: String) {
        context.dataStore.edit { it[PreferencesKeys.LAST_RESOLVE_DATE] = date }
    }

    // Removes every key, including the schema version. The flow reverts to all defaults, and
    // migrateToV091 would run again.
    suspend fun clear() {
        context.dataStore.edit { it.clear() }
    }
}
