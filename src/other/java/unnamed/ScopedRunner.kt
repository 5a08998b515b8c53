package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Collects [primary] and then runs [context] as a completion action: with the failure
 * when collection throws, otherwise with a null cause on a context-checked collector.
 */
class ScopedRunner(val primary: ContextHolder, val context: ScopeSource) : ResultProcessor {
    override suspend fun process(collector: FlowCollector2): Any? {
        try {
            primary.process(collector)
        } catch (t: Throwable) {
            CompletionHelpers.invokeSafely(ErrorBox(t), context, t)
            // The original throwable is rethrown after the completion action, so callers still see
            // the collection failure.
            throw t
        }
        val checked = CheckedCollector(collector, coroutineContext)
        try {
            context.invoke(checked, null)
        } finally {
            // Released even when the completion action throws.
            checked.release()
        }
        return Unit
    }
}
