package com.dalbero.jueshi.service

import android.content.Context

/**
 * 开机与进程自拉起之后重新拉起守护；是否真的拉起由 ServiceStarter 按当前探测渠道决定。
 */
object GuardStarter {

    @JvmStatic
    fun start(context: Context) {
        ServiceStarter.ensureSessionService(context)
    }
}
