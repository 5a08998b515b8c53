/*
 * Display names for guarded packages are returned by AppNameResolver.getAppName.
 */
package com.dalbero.jueshi.session

import unnamed.AppNameResolver

/** 受守护应用的显示名：系统标签优先，其次内置表。 */
object GuardedApps {
    fun displayName(packageName: String): String = AppNameResolver.getAppName(packageName)
}
