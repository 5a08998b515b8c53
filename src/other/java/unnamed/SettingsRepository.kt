/*
 * Persists settings by awaiting small action objects, each tagged with an integer, on the scope
 * obtained for the context, then rebuilds a guard configuration snapshot from the stored values.
 * Managed-app, detection and reminder changes also go out as broadcasts limited to this package.
 * They are pushed straight to the accessibility and session service instances when those exist.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import com.dalbero.jueshi.service.AppAccessibilityService
import com.dalbero.jueshi.service.SessionService

class SettingsRepository(val context: Context) {
    // Settings read from the data store; the first value is taken on each guard config sync.
    val scope = MappedFlow(((ScopeHelper.scopeFor(context) as an0).e as lq).p(), 25, this)

    suspend fun start() {
        // The startup action is awaited first, so the guard snapshot written next is built only
        // after it has finished.
        ModifierBuilder.awaitAction(ScopeHelper.scopeFor(context), DelayedTask(2, null, 5))
        syncGuardConfig()
    }

    suspend fun syncManagedApps(value: Set<String>) {
        // One normalized snapshot feeds the store, the broadcast and both services, so every
        // receiver gets the same set.
        val snapshot = ManagedApps.normalize(value)
        ModifierBuilder.awaitAction(ScopeHelper.scopeFor(context), BackgroundTask(snapshot, null, 6))
        val intent = Intent("com.dalbero.jueshi.ipc.SYNC_MANAGED_APPS").apply {
            // Setting the package keeps the broadcast inside this app.
            `package` = context.packageName
            putStringArrayListExtra("extra_managed_apps", ArrayList(snapshot))
        }
        context.sendBroadcast(intent)
        // A null instance means the service is not running; the call is then skipped.
        AppAccessibilityService.instance?.updateManagedApps(snapshot)
        SessionService.instance?.updateManagedApps(snapshot)
        syncGuardConfig()
    }

    suspend fun syncDetection(value: String) {
        ModifierBuilder.awaitAction(ScopeHelper.scopeFor(context), SaveSettingAction(value, null, 2))
        val intent = Intent("com.dalbero.jueshi.ipc.SYNC_DETECTION").apply {
            `package` = context.packageName
            putExtra("extra_detection", value)
        }
        context.sendBroadcast(intent)
        AppAccessibilityService.instance?.updatePreferredDetection(value)
        SessionService.instance?.updatePreferredDetection(value)
        syncGuardConfig()
    }

    suspend fun saveSetting(value: String) {
        ModifierBuilder.awaitAction(ScopeHelper.scopeFor(context), SaveSettingAction(value, null, 0))
        syncGuardConfig()
    }

    /**
     * Unlike saveSetting, this stores the value without rebuilding the guard snapshot, and
     * saveSettings does the same.
     */
    suspend fun saveValue(value: String) {
        ModifierBuilder.awaitAction(ScopeHelper.scopeFor(context), SaveSettingAction(value, null, 1))
    }

    suspend fun saveSettings(value: AppSettings) {
        ModifierBuilder.awaitAction(ScopeHelper.scopeFor(context), BackgroundTask(value, null, 7))
    }

    suspend fun syncGuardConfig() {
        runCatching {
            // Any failure while reading or writing is caught and only logged, so callers carry on.
            // accessibilityEnabled is written as false on every sync.
            scope.loadConfig().also { settings ->
                GuardConfig.write(
                    context,
                    GuardConfig(
                        managedApps = settings.managedApps,
                        preferredDetection = settings.preferredDetection,
                        accessibilityEnabled = false,
                        appCustomRulesJson = settings.appCustomRulesJson
                    )
                )
            }
        }.onFailure { error ->
            Log.w("SettingsRepository", "Failed to sync guard config snapshot: ${error.message}")
        }
    }

    suspend fun updateReminder(minutes: Int) {
        ModifierBuilder.awaitAction(ScopeHelper.scopeFor(context), ReminderAction(minutes, null, 1))
        val intent = Intent("com.dalbero.jueshi.ipc.UPDATE_REMINDER").apply {
            `package` = context.packageName
            // A null package name goes to both the broadcast and SessionManager, and no guard
            // snapshot is rebuilt afterwards.
            putExtra("extra_package_name", null as String?)
            putExtra("extra_reminder_minutes", minutes)
        }
        context.sendBroadcast(intent)
        SessionManager.updateReminder(minutes, packageName = null)
    }
}
