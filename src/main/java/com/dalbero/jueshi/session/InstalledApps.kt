/*
 * Builds the list of apps a user may pick from. It queries every launcher entry activity and drops
 * this app, the default home app and hard-excluded packages. Recommended packages are always kept,
 * and system or prefix-matched packages are dropped. The result is deduplicated and sorted by
 * label, and recommended() narrows it to the recommended set in declared order.
 */
package com.dalbero.jueshi.session

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo

object InstalledApps {

    fun load(context: Context): List<LaunchableApp> {
        val pm = context.packageManager
        val defaultLauncher = defaultLauncherPackage(context)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activities = pm.queryIntentActivities(intent, 0)

        // Branch order matters: the three exclusions win even over RECOMMENDED, and RECOMMENDED
        // packages skip the system check, so a recommended system app still appears.
        val items = activities.mapNotNull { resolve ->
            val pkg = resolve.activityInfo.packageName
            val appInfo = resolve.activityInfo.applicationInfo

            when {
                pkg == context.packageName -> null
                // If no home activity resolves, defaultLauncher is null and this never matches a
                // package.
                pkg == defaultLauncher -> null
                pkg in AppPickerRules.HARD_EXCLUDE -> null

                pkg in AppPickerRules.RECOMMENDED -> {
                    LaunchableApp(
                        packageName = pkg,
                        label = resolve.loadLabel(pm).toString()
                    )
                }

                else -> {
                    val isSystemApp = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                    if (isSystemApp || isOemSystemApp(pkg)) {
                        null
                    } else {
                        LaunchableApp(
                            packageName = pkg,
                            label = resolve.loadLabel(pm).toString()
                        )
                    }
                }
            }
        }

        // An app with several launcher activities yields one entry per activity, and distinctBy
        // keeps the first; lowercased labels keep case from affecting order.
        return items
            .distinctBy { it.packageName }
            .sortedBy { it.label.lowercase() }
    }

    fun recommended(installed: List<LaunchableApp>): List<LaunchableApp> {
        val byPkg = installed.associateBy { it.packageName }
        // Recommended names not present in installed are dropped.
        return AppPickerRules.RECOMMENDED.mapNotNull { byPkg[it] }
    }

    fun defaultLauncherPackage(context: Context): String? {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        return context.packageManager.resolveActivity(intent, 0)
            ?.activityInfo
            ?.packageName
    }

    private fun isOemSystemApp(packageName: String): Boolean {
        return OEM_SYSTEM_PREFIXES.any { packageName.startsWith(it) }
    }

    private val OEM_SYSTEM_PREFIXES = listOf(
        "com.android.",
        "com.google.android.",
        "com.miui.",
        "com.xiaomi.",
        "com.huawei.",
        "com.hihonor.",
        "com.honor.",
        "com.oppo.",
        "com.coloros.",
        "com.oplus.",
        "com.vivo.",
        "com.iqoo.",
        "com.sec.android.",
        "com.samsung.android.",
        "com.meizu.",
        "com.sohu.inputmethod",
        "com.baidu.input",
        "com.tencent.qqpinyin",
        "com.iflytek."
    )
}
