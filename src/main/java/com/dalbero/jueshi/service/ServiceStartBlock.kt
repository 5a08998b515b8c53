package com.dalbero.jueshi.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import unnamed.GuardConfigStore

/**
 * SessionService 启动时设置里还没有受守护应用：等到设置里有了，再把这份配置交给服务。
 */
class ServiceStartBlock(private val service: SessionService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val config = GuardConfigStore.changes(service).first { it.managedApps.isNotEmpty() }
        service.updateManagedApps(config.managedApps)
        service.updatePreferredDetection(config.preferredDetection)
    }
}
