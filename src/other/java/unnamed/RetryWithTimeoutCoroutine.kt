/*
 * Turns the input into a snapshot on the owner's state, publishes the request payload and marks
 * the owner busy. It then runs a timed operation on a fresh access state. The result kind is 1
 * when the result box completed and 2 otherwise.
 */
package unnamed

import java.util.concurrent.CancellationException

suspend fun RetryWithTimeoutCoroutine(
    owner: ProcessorHost,
    input: Any?,
    request: RequestHolder,
    timeoutMillis: Long
): RunResult {
    try {
        val record = owner.state
        val localSnapshot = owner.converter.transform(input) as Snapshot2
        record.snapshot = localSnapshot
        val sourcePkg = request.payload
        owner.resultFlow.value = sourcePkg
        owner.busy.value = true
        val pkg = record.flow.value
        val localSnapshot2 = CloseableUtils.copy(record.snapshot)
        val deadline = record.deadline
        val localActive = record.isActive
        val localSourcePkg = AccessState(record.key, pkg, localSnapshot2, deadline, Long.MIN_VALUE, localActive)
        val result = ResultBox()
        val processed = Callback(owner, localSourcePkg, result, 0)
        DeviceUtils.animateScrollSuspend(localSourcePkg, request, timeoutMillis, processed)
        val kind = if (!result.completed) 2 else 1

        // The same cleanup (dispose, deadline reset to Long.MIN_VALUE, busy cleared) runs on
        // success and on cancellation.
        owner.state.snapshot.dispose()
        owner.state.deadline = Long.MIN_VALUE
        owner.busy.value = false
        return RunResult(kind, 0, localSourcePkg)
    } catch (e: CancellationException) {
        owner.state.snapshot.dispose()
        owner.state.deadline = Long.MIN_VALUE
        owner.busy.value = false
        throw e
    }
}
