package com.dalbero.jueshi.host

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.robolectric.Shadows.shadowOf

/**
 * `install PACKAGE [LABEL]`: what the package installer does, a user app with one launcher
 * activity, so the app's picker finds it among the installed apps.
 */
fun Host.install(arg: String) {
    val pkg = arg.substringBefore(' ')
    val label = arg.substringAfter(' ', "").ifBlank { pkg }
    val appInfo = ApplicationInfo().apply {
        packageName = pkg
        nonLocalizedLabel = label
    }
    val activity = ActivityInfo().apply {
        packageName = pkg
        name = "$pkg.MainActivity"
        applicationInfo = appInfo
        nonLocalizedLabel = label
        exported = true
    }
    val shadow = shadowOf(app.packageManager)
    shadow.installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = appInfo
    })
    shadow.addOrUpdateActivity(activity)
    shadow.addIntentFilterForActivity(
        ComponentName(pkg, activity.name),
        IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
    )
    println("[system] installed $pkg ($label)")
}
