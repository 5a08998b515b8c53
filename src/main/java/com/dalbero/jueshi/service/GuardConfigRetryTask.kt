package com.dalbero.jueshi.service

import kotlinx.coroutines.CoroutineScope
import unnamed.GuardConfigStore

/**
 * 无障碍服务的守护配置后台加载：应用设置里的受守护应用与探测渠道每变一次，就交给服务。
 */
class GuardConfigRetryTask(private val service: AppAccessibilityService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        GuardConfigStore.changes(service).collect { config ->
            service.updateManagedApps(config.managedApps)
            service.updatePreferredDetection(config.preferredDetection)
        }
    }
}
