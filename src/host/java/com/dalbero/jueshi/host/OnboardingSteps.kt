/*
 * Switches the app's own accessibility service on or off in Settings.Secure the way the system
 * settings screen does, and leaves other enabled services in the list untouched.
 */
package com.dalbero.jueshi.host

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings

// Steps of the onboarding job: the system's part (the accessibility switch in the system settings).

/**
 * `accessibility off`: the user switches the app's accessibility service off in the system
 * settings, which the system records in Settings.Secure.
 */
fun Host.switchAccessibility(arg: String) {
    val service = app.packageManager.queryIntentServices(
        Intent("android.accessibilityservice.AccessibilityService").setPackage(app.packageName), 0
    ).firstOrNull()?.serviceInfo ?: error("the app declares no accessibility service")
    val own = ComponentName(service.packageName, service.name).flattenToString()
    val resolver = app.contentResolver
    // The list is colon-separated, and the app's own entry is dropped first so that `on` never
    // adds it twice, e.g. "a/.X:own" becomes [a/.X], then [a/.X, own].
    val others = Settings.Secure.getString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        ?.split(':')?.filter { it.isNotBlank() && it != own } ?: emptyList()
    val on = arg == "on"
    val enabled = if (on) others + own else others
    Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, enabled.joinToString(":"))
    // The global switch follows the list: it is off only when no service is left enabled.
    Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, if (enabled.isEmpty()) 0 else 1)
    println("[system] accessibility service ${if (on) "on" else "off"}: ${ComponentName.unflattenFromString(own)?.flattenToShortString()}")
}
