/*
 * Uncaught-exception handler that logs the failure, tries to write the session to storage, and
 * then hands the exception to the handler it replaced, if there was one.
 */
package com.dalbero.jueshi

import android.util.Log
import com.dalbero.jueshi.session.SessionManager

/**
 * 全局未捕获异常：先记日志并落盘会话快照，再交回系统原有的处理器。
 */
class CrashHandler(
    private val previous: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("JueShiCrash", "Uncaught exception in ${thread.name}", throwable)
        // runCatching keeps a failure while persisting from stopping the handover to the previous
        // handler.
        runCatching { SessionManager.flushPersist() }
        previous?.uncaughtException(thread, throwable)
    }
}
