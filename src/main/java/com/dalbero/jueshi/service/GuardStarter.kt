/*
 * A single static entry point that hands the guard start to ServiceStarter.ensureSessionService.
 */
package com.dalbero.jueshi.service

import android.content.Context

/**
 * 开机、进程自拉起与打开主界面之后拉起守护；是否真的拉起由 ServiceStarter 按当前探测渠道决定。
 */
object GuardStarter {

    @JvmStatic
    fun start(context: Context) {
        ServiceStarter.ensureSessionService(context)
    }
}
