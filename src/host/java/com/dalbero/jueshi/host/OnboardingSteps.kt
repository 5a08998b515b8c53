package com.dalbero.jueshi.host

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import org.robolectric.Shadows.shadowOf

// Steps of the onboarding job: the system's part (installed apps, permissions and usage access the
// user switches in the system settings, the accessibility switch there).

/** `install PKG LABEL`: another app is installed with a launcher entry, as a store would do it. */
fun Host.installLaunchable(arg: String) {
    val pkg = arg.substringBefore(' ')
    val label = arg.substringAfter(' ', pkg).trim()
    val info = PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = label
        }
    }
    val pm = shadowOf(app.packageManager)
    pm.installPackage(info)
    val main = ComponentName(pkg, "$pkg.MainActivity")
    pm.addActivityIfNotPresent(main)
    pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    println("[system] installed $pkg ($label)")
}

/**
 * `grant NAME` / `revoke NAME`: the user switches the app's usage access (NAME `usage`, the
 * GET_USAGE_STATS app-op) or a permission (NAME a permission name) in the system settings.
 */
fun Host.setAccess(arg: String, granted: Boolean) {
    if (arg == "usage") {
        val ops = app.getSystemService(AppOpsManager::class.java)
        val mode = if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, mode)
    } else if (granted) {
        shadowOf(app).grantPermissions(arg)
    } else {
        shadowOf(app).denyPermissions(arg)
    }
    println("[system] ${if (arg == "usage") "usage access" else arg}: ${if (granted) "granted" else "revoked"}")
}

/**
 * `accessibility on|off`: the user switches the app's accessibility service in the system
 * settings, which the system records in Settings.Secure.
 */
fun Host.switchAccessibility(arg: String) {
    val service = app.packageManager.queryIntentServices(
        Intent("android.accessibilityservice.AccessibilityService").setPackage(app.packageName), 0
    ).firstOrNull()?.serviceInfo ?: error("the app declares no accessibility service")
    val own = ComponentName(service.packageName, service.name).flattenToString()
    val resolver = app.contentResolver
    val others = Settings.Secure.getString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        ?.split(':')?.filter { it.isNotBlank() && it != own } ?: emptyList()
    val on = arg == "on"
    val enabled = if (on) others + own else others
    Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, enabled.joinToString(":"))
    Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, if (enabled.isEmpty()) 0 else 1)
    println("[system] accessibility service ${if (on) "on" else "off"}: ${ComponentName.unflattenFromString(own)?.flattenToShortString()}")
}
