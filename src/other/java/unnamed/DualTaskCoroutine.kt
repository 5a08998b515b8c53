/*
 * Runs one of two suspending steps on a ResourceHolderController inside a two-argument suspend
 * lambda. Mode 0 calls createPendingEvent and any other mode calls dispatchPendingEvent. stepIndex
 * records whether that call has been started, so a resume only rethrows a failure and finishes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DualTaskCoroutine(
    val owner: ResourceHolderController,
    completion: Continuation<Any?>?,
    val mode: Int
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * 0 means the owner's call has not started yet; 1 means it has and a resume only has to check
     * the result.
     */
    var stepIndex = 0

    /**
     * Copies keep the mode, so a relaunch runs the same step; every nonzero mode maps to 1.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Unit> =
        when (mode) {
            0 -> DualTaskCoroutine(owner, completion, 0)
            else -> DualTaskCoroutine(owner, completion, 1)
        }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation<Any?>?, scope) as DualTaskCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (stepIndex) {
            0 -> {
                Results.throwOnFailure(result)
                // Advanced before the call, so a suspended call resumes into the step 1 branch.
                stepIndex = 1
                // Mode 0 creates the pending event, any other mode dispatches it.
                val outcome = if (mode == 0) {
                    (owner::createPendingEvent).startCoroutineUninterceptedOrReturn(this)
                } else {
                    (owner::dispatchPendingEvent).startCoroutineUninterceptedOrReturn(this)
                }
                // A call that completes without suspending falls through and finishes with Unit
                // right away.
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> Results.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
