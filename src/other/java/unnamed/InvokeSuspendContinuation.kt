/*
 * Wraps a SuspendSource as a one-argument suspend lambda whose result is whatever the source
 * produces. The label records whether the source has already been called.
 */
package unnamed

import kotlin.coroutines.Continuation

class InvokeSuspendContinuation(
    val suspendSource: SuspendSource,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), (Any?) -> Any? {

    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Any?): Any? =
        InvokeSuspendContinuation(suspendSource, completion as Continuation<Any?>?).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                Results.throwOnFailure(result)
                label = 1
                // Returns the source's value directly, or the suspension marker if it suspends.
                return suspendSource.invoke(this)
            }
            1 -> {
                Results.throwOnFailure(result)
                // On resume, the value delivered by the source is passed through unchanged.
                return result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
