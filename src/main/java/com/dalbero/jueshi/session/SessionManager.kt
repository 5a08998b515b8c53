/*
 * Keeps one session snapshot in memory and mirrors its state, watch seconds and rest seconds into
 * StateFlows that other code observes. attach must run first: it injects the repository and loads
 * the stored snapshot, which reconcile always collapses to a same-day IDLE. Every transition
 * funnels through updateSnapshot into applySnapshot, which updates all flows together and then
 * optionally saves on a background scope. Watch time is advanced only by applyWatchTick, which
 * setTargetAppForeground and flushPersist also call. A separate grant window tracks one authorized
 * foreign package, using a freeze period and a dwell grace.
 */
package com.dalbero.jueshi.session

import com.dalbero.jueshi.data.SessionRepository
import com.dalbero.jueshi.service.AppAccessibilityService
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 内存态的单会话状态机，单例。
 *
 * 核心不变量：
 * 1. 全程内存驱动，watch tick 走内存倒计时；
 * 2. 仅在「会话切换 / 应用生命周期边界」异步落一笔快照；
 * 3. 跨天或冷启动检测到上次状态为 WATCHING / RESTING 等非 IDLE 状态时，统一恢复为 IDLE。
 *
 * 这把设计关闭了"中途杀进程再启动继续看"的作弊路径。
 */
object SessionManager {
    /**
     * SupervisorJob keeps one failed save from cancelling the scope, so later saves still launch;
     * Dispatchers.IO keeps repository calls off the caller's thread.
     */
    private val persistScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Single source of truth; the flows below are projections that applySnapshot rewrites together
     * whenever this is replaced.
     */
    private val _snapshot = MutableStateFlow(SessionSnapshot())
    val snapshot: StateFlow<SessionSnapshot> = _snapshot.asStateFlow()

    private val _currentState = MutableStateFlow(SessionState.IDLE)
    val currentState: StateFlow<SessionState> = _currentState.asStateFlow()

    private val _restingRemainingSeconds = MutableStateFlow(0)
    /** 休息态剩余秒数（仅上层 UI 倒计时订阅使用）。 */
    val restingRemainingSeconds: StateFlow<Int> = _restingRemainingSeconds.asStateFlow()

    /**
     * Whole seconds taken from the snapshot, so it changes only when a tick or transition replaces
     * the snapshot, not on every wall-clock second.
     */
    private val _watchRemainingSeconds = MutableStateFlow(0)
    val watchRemainingSeconds: StateFlow<Int> = _watchRemainingSeconds.asStateFlow()

    /** 目标应用窗口是否处于前台。 */
    private val _isTargetAppForeground = MutableStateFlow(false)
    val isTargetAppForeground: StateFlow<Boolean> = _isTargetAppForeground.asStateFlow()

    /**
     * Stays null until attach; saves use a safe call, so any save attempted before attach does
     * nothing.
     */
    private var repository: SessionRepository? = null

    /** 一次性初始化：注入仓库 + 同步拉一次快照做对齐。 */
    @Synchronized
    fun attach(sessionRepository: SessionRepository) {
        repository = sessionRepository
        // 阻塞一次性冷启动 IO。
        val loaded = kotlinx.coroutines.runBlocking { sessionRepository.load() }
        applySnapshot(reconcile(loaded, System.currentTimeMillis(), todayDate()))
    }

    fun canWatch(): Boolean = _currentState.value == SessionState.WATCHING

    fun shouldIntercept(): Boolean = SessionRules.shouldIntercept(_currentState.value)

    fun shouldShowFullScreenBlock(isWeChat: Boolean): Boolean =
        SessionRules.shouldShowFullScreenBlock(_currentState.value, isWeChat)

    // ------------------------- 前后台探测 -------------------------

    /** 推送前后台变化。
     *  通知可能重复，仅在跳变沿触发，避免重复 tick 与重复落库。
     */
    fun setTargetAppForeground(isForeground: Boolean) {
        if (_isTargetAppForeground.value == isForeground) return
        val now = System.currentTimeMillis()
        // The tick runs while the flag still says foreground, so the last visible slice is charged
        // before pausing; leaving is a boundary, so it is saved at once.
        if (!isForeground && _currentState.value == SessionState.WATCHING && _isTargetAppForeground.value) {
            applyWatchTick(now)
            persistCurrent()
        }
        _isTargetAppForeground.value = isForeground
        if (isForeground && _currentState.value == SessionState.WATCHING) {
            // 回到目标应用，重新锁定起点，不把 pause 期间的时间算进去
            updateSnapshot(_snapshot.value.copy(lastTickAtMillis = now), persist = false)
        }
    }

    // ------------------------- 跨包前台授权窗口 -------------------------

    @Volatile
    private var grantedPackage: String? = null
    @Volatile
    private var grantGrantedAtMillis: Long = 0L
    @Volatile
    private var leftTargetAtMillis: Long = 0L
    /**
     * For 5 s after grantAccess, every package event is ignored, so transition screens cannot
     * start the leave timer.
     */
    private const val GRANT_FREEZE_MS = 5_000L
    /**
     * A revocation needs a non-target event more than 2 s after the first non-target event.
     */
    private const val GRANT_DWELL_GRACE_MS = 2_000L

    /** 注册一次跨包授权。冷却 5s 内不会立即撤销。 */
    fun grantAccess(packageName: String?) {
        // A null or blank name clears the grant; the leave timer is cleared in both cases.
        grantedPackage = packageName?.takeIf { it.isNotBlank() }
        grantGrantedAtMillis = System.currentTimeMillis()
        leftTargetAtMillis = 0L
    }

    fun hasGrant(packageName: String): Boolean = grantedPackage == packageName

    /**
     * 跨包停留容忍的核心：离开授权目标包后开始计时，超过 GRANT_DWELL_GRACE_MS 才撤销授权。
     * 急促穿包不会被误判为离开，过渡包快速穿越不算离开。
     */
    fun notifyForegroundPackage(packageName: String?, selfPackage: String) {
        // Example: grant at t=0; other package at 3000 is ignored by the freeze; at 6000 the leave
        // timer starts; at 7500 the gap is 1500 and is kept; at 8100 the gap is 2100, so the grant
        // is dropped.
        val grant = grantedPackage ?: return  // 无激活授权，完全空操作
        if (packageName.isNullOrBlank() || packageName == selfPackage) return
        val now = System.currentTimeMillis()
        if (now - grantGrantedAtMillis < GRANT_FREEZE_MS) return  // 冷冻期优先

        if (packageName == "com.android.systemui"
            || packageName.startsWith("com.google.android.inputmethod")
            || packageName.contains("inputmethod")  // 第三方键盘输入法
            || packageName == "android"
        ) return  // 系统噪声 + 输入法完全忽略，不启动 leftTarget 计时

        when (packageName) {
            grant -> {
                // 真正停留在授权目标包：重置计时器
                leftTargetAtMillis = 0
            }
            else -> {
                // 穿过过渡包 / 三方 App 等一切"既不是目标也不是输入法"的包
                // 首次离开：记时；再次进入目标则在上面被重置；停留超 2s 才撤销。
                if (leftTargetAtMillis == 0L) {
                    leftTargetAtMillis = now
                } else if (now - leftTargetAtMillis > GRANT_DWELL_GRACE_MS) {
                    grantedPackage = null
                    leftTargetAtMillis = 0
                }
            }
        }
    }

    // ------------------------- 状态迁移 -------------------------

    /** 进入 GONGKE_PENDING 状态。 */
    fun beginGongke(targetPackage: String?) {
        updateSnapshot(
            _snapshot.value.copy(
                state = SessionState.GONGKE_PENDING,
                targetPackage = targetPackage
            )
        )
    }

    /** 开始观影会话，统一入口。 */
    fun startWatching(
        recordId: Long,
        durationMinutes: Int,
        targetPackage: String?,
        today: String = todayDate()
    ) {
        val now = System.currentTimeMillis()
        // Forced true so ticks right after the start count as foreground before any window event
        // arrives.
        _isTargetAppForeground.value = true
        // A brand-new snapshot replaces the old one, so no rest, accumulated time or record from a
        // previous session carries over; 45 minutes gives 2_700_000 ms remaining.
        updateSnapshot(
            SessionSnapshot(
                state = SessionState.WATCHING,
                watchRemainingMillis = durationMinutes * 60_000L,
                watchAccumulatedMillis = 0L,
                restEndAtMillis = 0L,
                plannedDurationMinutes = durationMinutes,
                currentRecordId = recordId,
                targetPackage = targetPackage,
                lastTickAtMillis = now,
                sessionDate = today
            )
        )
    }

    /**
     * 把上一段累计到 accumulated。
     * 返回本次 tick 的结果（供上层刷新 UI）。
     */
    fun applyWatchTick(nowMillis: Long = System.currentTimeMillis()): WatchTick {
        val current = _snapshot.value
        if (current.state != SessionState.WATCHING) {
            return WatchTick(
                remainingMillis = current.watchRemainingMillis,
                accumulatedMillis = current.watchAccumulatedMillis,
                lastTickAtMillis = current.lastTickAtMillis,
                consumedMillis = 0L
            )
        }
        
        // 非严格追踪时不区分前后台，后台也计时
        val isForeground = if (AppAccessibilityService.isTrackingStrictly()) {
            _isTargetAppForeground.value
        } else {
            true
        }
        
        // SessionRules turns the last tick time, now and the foreground flag into new remaining,
        // accumulated and tick-time values.
        val tick = SessionRules.applyWatchTick(
            current.watchRemainingMillis,
            current.watchAccumulatedMillis,
            current.lastTickAtMillis,
            nowMillis,
            isForeground
        )
        // Skipping identical results avoids needless flow emissions; ticks are frequent, so they
        // stay in memory and are not saved.
        if (tick.consumedMillis > 0 || tick.lastTickAtMillis != current.lastTickAtMillis) {
            updateSnapshot(
                current.copy(
                    watchRemainingMillis = tick.remainingMillis,
                    watchAccumulatedMillis = tick.accumulatedMillis,
                    lastTickAtMillis = tick.lastTickAtMillis
                ),
                persist = false
            )
        }
        return tick
    }

    /** 进入 TAKEOVER_PENDING。 */
    fun markTakeoverPending() {
        updateSnapshot(
            _snapshot.value.copy(
                state = SessionState.TAKEOVER_PENDING,
                watchRemainingMillis = 0L
            )
        )
    }

    /** 进入休息态，restEndAtMillis 由本次决定。 */
    fun startResting(minutes: Int, nowMillis: Long = System.currentTimeMillis()) {
        // Example: 5 minutes at now=1_000_000 gives endAt=1_300_000.
        val endAt = nowMillis + minutes * 60_000L
        updateSnapshot(
            _snapshot.value.copy(
                state = SessionState.RESTING,
                watchRemainingMillis = 0L,
                restEndAtMillis = endAt,
                lastTickAtMillis = 0L,
            )
        )
        // Publishes the rest seconds at once instead of waiting for the next refresh call.
        refreshRestingCountdown(nowMillis)
    }

    /** 到达日上限，写日记录，状态切到 LIMIT_REACHED。 */
    fun markLimitReached() {
        updateSnapshot(
            _snapshot.value.copy(
                state = SessionState.LIMIT_REACHED,
                watchRemainingMillis = 0L,
                restEndAtMillis = 0L
            )
        )
        _restingRemainingSeconds.value = 0
        val date = todayDate()
        // 立即给仓库打上达上限标记
        persistScope.launch { repository?.markLimitReached(date) }
    }

    /** 接管结束：到日上限则锁定，否则进入新休息态。 */
    fun finishTakeover(usedSeconds: Int, dailyLimitMinutes: Int, restingMinutes: Int) {
        // SessionRules decides between the limit lock and another rest from the used seconds and
        // the daily limit.
        val next = SessionRules.stateAfterTakeover(usedSeconds, dailyLimitMinutes)
        if (next == SessionState.LIMIT_REACHED) {
            markLimitReached()
        } else {
            startResting(restingMinutes)
        }
    }

    /** 回到未锁定空态。 */
    fun returnToIdle() {
        // A fresh snapshot drops the record id, target package and all timers, keeping only
        // today's date.
        val snapshot = SessionSnapshot(
            state = SessionState.IDLE,
            sessionDate = todayDate(),
        )
        updateSnapshot(snapshot)
        _restingRemainingSeconds.value = 0
        _watchRemainingSeconds.value = 0
    }

    /** 跨天对账成功后把状态切到当天 IDLE。 */
    fun onNewDayResolved() {
        returnToIdle()
    }

    /**
     * 跨天切换检测：仅在 sessionDate 已建立且变化时返回需要重置。
     */
    fun onCalendarDayChanged(today: String = todayDate()): Boolean {
        val stored = _snapshot.value.sessionDate
        // A blank stored date means no day was established yet, so it never triggers a reset.
        return if (stored.isNotBlank() && stored != today) {
            returnToIdle()
            true
        } else false
    }

    /** 当前会话所属的日历日期字符串，未建立时为空。 */
    fun sessionDate(): String = _snapshot.value.sessionDate

    /** 重置为 IDLE。 */
    fun reset() {
        returnToIdle()
    }

    /** 刷新休息态剩余秒数，到期后回到 IDLE。 */
    fun refreshRestingCountdown(nowMillis: Long = System.currentTimeMillis()): Int {
        val restEnd = _snapshot.value.restEndAtMillis
        val current = _currentState.value
        if (current != SessionState.RESTING || restEnd <= 0L) {
            _restingRemainingSeconds.value = 0
            return 0
        }
        // Integer division truncates: 1999 ms left shows 1, and 999 ms shows 0, which immediately
        // returns to IDLE.
        val remaining = ((restEnd - nowMillis) / 1000).toInt().coerceAtLeast(0)
        _restingRemainingSeconds.value = remaining
        if (remaining <= 0) {
            returnToIdle()
        }
        return remaining
    }

    /**
     * 同步落库（最多 500ms），失败时降级为异步落库。
     */
    fun flushPersist() {
        // The pending foreground slice is charged first, so the saved snapshot includes time
        // watched up to now.
        if (_currentState.value == SessionState.WATCHING && _isTargetAppForeground.value) {
            applyWatchTick(System.currentTimeMillis())
        }
        val repo = repository ?: return
        val snap = _snapshot.value
        try {
            // withTimeout throws a cancellation exception after 500 ms; it is an Exception, so the
            // catch falls back to a background save.
            kotlinx.coroutines.runBlocking {
                withTimeout(500L) { repo.save(snap) }
            }
        } catch (e: Exception) {
            persistCurrent() // 降级为异步
        }
    }

    // ------------------------- 只读访问 -------------------------

    fun currentRecordId(): Long = _snapshot.value.currentRecordId
    fun watchAccumulatedSeconds(): Int = _snapshot.value.watchAccumulatedSeconds
    fun targetPackage(): String? = _snapshot.value.targetPackage

    // ------------------------- 内部工具 -------------------------

    /**
     * 把持久化快照和当前时间对齐：
     * - sessionDate 与今天不同：回到 IDLE 起点。
     * - 非 IDLE 状态（WATCHING / RESTING / LIMIT_REACHED / TAKEOVER_PENDING / GONGKE_PENDING）：
     *   重启后只能从 IDLE 重新开局。
     * - IDLE：保留快照，日期设为今天。
     */
    private fun reconcile(
        loaded: SessionSnapshot,
        @Suppress("UNUSED_PARAMETER") nowMillis: Long,
        today: String
    ): SessionSnapshot {
        // A blank stored date counts as the same day and falls through to the state check.
        if (loaded.sessionDate.isNotBlank() && loaded.sessionDate != today) {
            return SessionSnapshot(
                state = SessionState.IDLE,
                sessionDate = today
            )
        }
        return when (loaded.state) {
            SessionState.IDLE -> loaded.copy(sessionDate = today)
            // 冷启动时非 IDLE 状态一律回到 IDLE，禁止跨进程继续观影/休息
            SessionState.WATCHING,
            SessionState.RESTING,
            SessionState.LIMIT_REACHED,
            SessionState.TAKEOVER_PENDING,
            SessionState.GONGKE_PENDING -> SessionSnapshot(
                state = SessionState.IDLE,
                sessionDate = today
            )
        }
    }

    private fun applySnapshot(s: SessionSnapshot) {
        _snapshot.value = s
        _currentState.value = s.state
        _watchRemainingSeconds.value = s.watchRemainingSeconds
        // Rest seconds are computed against the wall clock, so a snapshot whose rest has passed
        // shows 0 without leaving RESTING.
        if (s.state == SessionState.RESTING && s.restEndAtMillis > 0L) {
            _restingRemainingSeconds.value =
                ((s.restEndAtMillis - System.currentTimeMillis()) / 1000).toInt().coerceAtLeast(0)
        } else {
            _restingRemainingSeconds.value = 0
        }
    }

    private fun persistCurrent() {
        val s = _snapshot.value
        // The snapshot is read before launch, so later in-memory changes do not alter what this
        // save writes.
        persistScope.launch { repository?.save(s) }
    }

    /**
     * persist=false is used by frequent in-memory updates; transitions keep the default and are
     * saved.
     */
    private fun updateSnapshot(snapshot: SessionSnapshot, persist: Boolean = true) {
        applySnapshot(snapshot)
        if (persist) {
            persistCurrent()
        }
    }

    /**
     * ISO yyyy-MM-dd in the system default zone; these strings are compared as plain text to
     * detect a day change.
     */
    private fun todayDate(): String = LocalDate.now().toString()
}
