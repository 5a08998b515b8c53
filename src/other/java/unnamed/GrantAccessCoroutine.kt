/*
 * Stores a usage record for the given status, then broadcasts an access grant within this app and
 * updates SessionManager. For "opened" it passes the package's rule minutes or the global reminder
 * minutes. For any other status it sends zero minutes with no package, then a return-to-idle
 * broadcast and a session reset. In both cases the finish callback is then launched on the owner's
 * lifecycle scope with the main dispatcher.
 */
package unnamed

import android.content.Intent
import android.util.Log
import com.dalbero.jueshi.data.UsageRecord
import java.time.LocalDate

suspend fun GrantAccessCoroutine(owner: AppViewModel, status: String, onFinished: () -> Unit) {
    val context = owner.appContext
    val settingsFlow = owner.settingsFlow
    val dateFormat = owner.dateFormat
    // A cached value of zero or below falls back to SessionManager's elapsed minutes.
    val elapsed = owner.cachedMinutes.takeIf { it > 0 } ?: SessionManager.elapsedMinutes()
    val today = LocalDate.now().format(dateFormat.getFormatter())
    val now = System.currentTimeMillis()
    val source = owner.packageName ?: ""
    // Integer division, so 125 elapsed minutes gives 2.
    val tapsTotal = elapsed / 60
    val level = owner.levelFlow.value.toInt()
    val extra = owner.thresholdFlow.value.toInt()
    val dailyLimit = settingsFlow.value.dailyLimitMinutes
    val record = UsageRecord(
        date = today,
        timestamp = now,
        source = source,
        action = status,
        tapsTotal = tapsTotal,
        tappedLongMin = elapsed,
        tapLevel = level,
        extraMinutes = extra,
        isRealOpen = true,
        dailyLimitAtTime = dailyLimit
    )
    // The record is stored before either branch broadcasts or changes session state.
    DbCalls.safeCall(SoftLockHandler(dateFormat.dao, 4, record), dateFormat.dao.database, false, true)
    AppUiHelper.awaitAction(ScopeHelper.scopeOf(owner.repository.context), SyncWorker(2, null, 4))

    if (status == "opened") {
        val settings = settingsFlow.value
        val rulesJson = settings.appCustomRulesJson
        val defaultMins = settings.sessionReminderMinutes
        val rules = InsertionAdapter.parseRules(rulesJson)
        val rule = owner.packageName?.let { rules[it] }
        // A rule for the package wins; with no package or no rule the global value is used, so no
        // rule and a global 15 gives 15.
        val minutes = rule?.minutes ?: defaultMins
        Log.i("GongkeViewModel", "Finish OPENED: pkg=${owner.packageName}, customMins=${rule?.minutes}, globalMins=$defaultMins, final=$minutes")
        // setPackage limits delivery to receivers inside this app.
        context.sendBroadcast(Intent("com.dalbero.jueshi.ipc.GRANT_ACCESS").apply {
            setPackage(context.packageName)
            putExtra("extra_package_name", owner.packageName)
            putExtra("extra_reminder_minutes", minutes)
        })
        SessionManager.grantAccess(minutes, owner.packageName)
    } else {
        context.sendBroadcast(Intent("com.dalbero.jueshi.ipc.GRANT_ACCESS").apply {
            setPackage(context.packageName)
            // The same action is sent, but with no package and zero minutes.
            putExtra("extra_package_name", null as String?)
            putExtra("extra_reminder_minutes", 0)
        })
        SessionManager.grantAccess(0, null)
        context.sendBroadcast(Intent("com.dalbero.jueshi.ipc.RETURN_IDLE").apply {
            setPackage(context.packageName)
        })
        SessionManager.reset()
    }
    // Runs after both branches, once the broadcasts and the session update are done.
    Launcher.launch(Objects2.lifecycleScopeOf(owner), UiDispatchers.main, 0, FinishNotifier(onFinished, null, 0), 2)
}
