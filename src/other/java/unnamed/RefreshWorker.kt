/*
 * Coroutine body that maps its kind to a lambda kind: 0 becomes 1, 1 becomes 2, 2 becomes 3, and
 * anything else becomes 4. It then runs a ThresholdLambda carrying enabledState through
 * ContextHolderWrapper, using a context built from the store's source.
 */
package unnamed

class RefreshWorker(
    val flow: FlowOwner,
    val enabledState: Boolean,
    completion: Completion?,
    val kind: Int,
) : SuspendLambda(2, completion), SuspendFunction2 {
    override suspend fun invoke(receiver: Any?): Any? {
        return (create(null, receiver) as RefreshWorker).invokeSuspend(Unit)
    }

    override fun create(completion: Completion?, value: Any?): Completion {
        return RefreshWorker(flow, enabledState, completion, kind)
    }

    override suspend fun invokeSuspend(result: Any?): Any? {
        val lambdaKind = when (kind) {
            0 -> 1
            1 -> 2
            2 -> 3
            else -> 4
        }
        val store = flow.store
        ContextHolderWrapper.run(ContextFactory.from(store.source), ThresholdLambda(enabledState, null, lambdaKind))
        return Unit
    }
}
