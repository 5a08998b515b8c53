/*
 * Turns pointer events into a paired start and end signal on an event sink. A type 4 event on the
 * main pass launches the create step and a type 5 event launches the dispatch step. pendingEvent
 * links the two and is cleared when the pair is finished. Detach and reset close any open pair
 * without suspending.
 */
package unnamed

class ResourceHolderController : NodeBase(), PointerInputHandler {

    lateinit var eventSink: EventSink

    var pendingEvent: ResourceHandle? = null

    override fun onPointerEvent(event: PointerState, pass: PassKind, bounds: Long) {
        // Events on other passes are ignored.
        if (pass == PassKind.Main) {
            val type = event.type
            if (type == 4) {
                val s = scope()
                launchScoped(s, null, 0, DualTaskCoroutine(this, null, 0), 3)
            } else if (type == 5) {
                val s = scope()
                launchScoped(s, null, 0, DualTaskCoroutine(this, null, 1), 3)
            }
        }
    }

    suspend fun createPendingEvent() {
        // A second start before the end is ignored, so only one handle is open at a time.
        if (pendingEvent == null) {
            val handle = ResourceHandle()
            eventSink.dispatch(handle)
            // Stored after dispatch returns, so if the dispatch fails, no handle is left pending.
            pendingEvent = handle
        }
    }

    suspend fun dispatchPendingEvent() {
        val handle = pendingEvent ?: return
        val wrapper = PendingWrapper(handle)
        eventSink.dispatch(wrapper)
        pendingEvent = null
    }

    /**
     * Non-suspending counterpart of dispatchPendingEvent, used when the node detaches or resets
     * and cannot wait.
     */
    fun sendAndClear() {
        val handle = pendingEvent ?: return
        val wrapper = PendingWrapper(handle)
        eventSink.send(wrapper)
        pendingEvent = null
    }

    override fun onDetach() {
        sendAndClear()
    }

    override fun onReset() {
        sendAndClear()
    }
}
