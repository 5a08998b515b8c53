/*
 * Waits for all pointers to be up. It then runs a coroutine step when every pointer is pressed and
 * a flag bit allows it, or hands the event to the cancellable-await handler when not every pointer
 * is pressed.
 */
package unnamed

suspend fun FlowEmitter.ConditionalFlowCollector(flowSource: TaskQueue, transform: Transform, sink: Sink) {
    val event = awaitAllPointersUp(this)
    // 33 = 0x21: flag bits that allow the step to be handled
    if (allPointersPressed(event) && (event.flags and 33) != 0) {
        val changes = event.items
        val size = changes.size
        var idx = 0
        var shouldReturn = false
        // Any consumed item cancels the step; an empty item list lets it run.
        while (idx < size) {
            if (changes[idx].isConsumed()) {
                shouldReturn = true
                break
            }
            idx++
        }
        if (shouldReturn) return
        handleCoroutineStep(this, flowSource, transform, event)
    } else if (!allPointersPressed(event)) {
        handleCancellableAwait(this, sink, event)
    }
}
