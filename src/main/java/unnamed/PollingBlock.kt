package unnamed

import com.dalbero.jueshi.service.SessionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * SessionService 的轮询：每一拍读一次前台应用，直到服务的作用域被取消。
 */
class PollingBlock(private val service: SessionService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            service.pollForegroundApp()
            delay(POLL_INTERVAL_MS)
        }
    }

    private companion object {
        const val POLL_INTERVAL_MS = 1_000L
    }
}
