package unnamed

import android.content.Context
import com.dalbero.jueshi.data.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * 守护配置的来源：应用自己写的设置（受守护应用与探测渠道），两个守护服务都从这里读。
 */
object GuardConfigStore {

    /** The configuration as the settings hold it now; services call this on their own start. */
    @JvmStatic
    fun load(context: Context): GuardConfig = runBlocking { changes(context).first() }

    /** Emits the configuration again whenever the app changes the guarded apps or the channel. */
    @JvmStatic
    fun changes(context: Context): Flow<GuardConfig> =
        SettingsRepository(context.applicationContext).appSettingsFlow
            .map { GuardConfig(managedApps = it.managedApps, preferredDetection = it.preferredDetection) }
            .distinctUntilChanged()
}
