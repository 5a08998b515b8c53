/*
 * Coroutine body that calls owner with scope and a TimingValue built from timing.time, then
 * completes with Unit. create copies the captured values for a new completion, and invoke runs
 * such a fresh copy.
 */
package unnamed

class DelayedRequest(
    val owner: ThreeArgFunction,
    val scope: ContinuationRequest,
    val timing: TimingData,
    completion: Completion?,
    val kind: Int,
) : SuspendLambda(2, completion), SuspendFunction2 {

    override fun create(completion: Completion?, value: Any?): Completion {
        return DelayedRequest(owner, scope, timing, completion, kind)
    }
    override suspend fun invoke(receiver: Any?): Any? {
        return (create(null, receiver) as DelayedRequest).invokeSuspend(Unit)
    }

    override suspend fun invokeSuspend(result: Any?): Any? {
        owner.invoke(scope, TimingValue(timing.time))
        return Unit
    }
}
