package unnamed

suspend fun collectFromScope(owner: FlowOwner, receiver: CollectorScope) {
    // Starts a job for the owner in this scope, then collects the owner's
    // upstream (bound to that job) into the scope.
    val job = startJob(receiver, null, 2, OwnerTaskBlock(owner, null, 0), 1)
    val upstream = owner.upstream
    val operated = FlowOperator(JobStepBlock(job, null, 2), 13, upstream)
    val completed = CompletionFlow(operated, JobCompletionBlock(job, null))
    completed.collect(ScopeCollector(3, receiver))
}

/**
 * Collects straight into the collector; unlike collectFromScope, no job is started or bound here.
 */
suspend fun collectFromReceiver(source: FlowOwner, collector: CollectorReceiver) = source.collect(collector)
