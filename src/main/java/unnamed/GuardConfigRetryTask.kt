package unnamed

import android.content.Context
import com.dalbero.jueshi.service.AppAccessibilityService
import com.dalbero.jueshi.service.SessionService
import kotlinx.coroutines.CoroutineScope

/**
 * 两个守护服务（无障碍服务与 SessionService）的守护配置后台加载：应用设置里的受守护应用与探测渠道
 * 每变一次，就交给服务。
 */
class GuardConfigRetryTask private constructor(
    private val context: Context,
    private val updateManagedApps: (Set<String>) -> Unit,
    private val updatePreferredDetection: (String) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    constructor(service: AppAccessibilityService) :
        this(service, service::updateManagedApps, service::updatePreferredDetection)

    constructor(service: SessionService) :
        this(service, service::updateManagedApps, service::updatePreferredDetection)

    override suspend fun invoke(scope: CoroutineScope) {
        GuardConfigStore.changes(context).collect { config ->
            updateManagedApps(config.managedApps)
            updatePreferredDetection(config.preferredDetection)
        }
    }
}
