/*
 * Holds one current value and wakes collectors when it changes. updateState swaps the value under
 * the object's lock, then marks each collector slot pending outside it, while the sequence number
 * keeps one notifier at a time. Each collector in c emits changed values, then clears its slot's
 * mark or suspends in awaitPending until makePending resumes it.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Mutable state flow. A null value is stored as [ob0.p]; every change marks the collectors' slots
 * as pending and resumes the ones that are suspended.
 */
class StateFlowImpl(
    initialState: Any?
) : s0(), x00, r40, yc1, ij0 {

    // Odd while an update is notifying the slots
    @JvmField
    var sequenceNumber = 0

    /**
     * Holds ob0.p instead of null, so a null expect in updateState can mean no expectation.
     */
    @Volatile
    private var _state: Any? = initialState

    override suspend fun a(value: Any?) {
        setValueInternal(value)
    }

    override suspend fun c(collector: y00): Nothing {
        val slot = b() as bd1
        try {
            val collectorJob = coroutineContext[tw.y] as oa0?
            var oldState: Any? = null
            while (true) {
                val newState = _state
                if (collectorJob != null && !collectorJob.b()) {
                    throw (collectorJob as xa0).G()
                }
                // The first pass always emits; quick successive sets are conflated, e.g. 1, 2, 3
                // set before the collector reads _state emit only 3.
                if (oldState == null || oldState != newState) {
                    collector.a(if (newState === ob0.p) null else newState)
                    oldState = newState
                }
                // takePending reads and clears the mark at once, so a change after _state was read
                // loops again instead of suspending.
                if (!takePending(slot)) {
                    awaitPending(slot)
                }
            }
        } finally {
            g(slot)
        }
    }

    override fun d(): t0 = bd1()

    override fun e(context: oo, capacity: Int, onBufferOverflow: Int): x00 =
        if (((capacity < 0 || capacity >= 2) && capacity != -2) || onBufferOverflow != 2) {
            xg0.z(this, context, capacity, onBufferOverflow)
        } else {
            this
        }

    @Suppress("UNCHECKED_CAST")
    override fun f(): Array<t0?> = arrayOfNulls<bd1>(2) as Array<t0?>

    override val value: Any?
        get() {
            val state = _state
            return if (state === ob0.p) null else state
        }

    fun setValueInternal(newState: Any?) {
        updateState(null, newState ?: ob0.p)
    }

    @Suppress("UNCHECKED_CAST")
    fun updateState(expect: Any?, update: Any?): Boolean {
        var refresh: Array<out t0?>?
        var sequence: Int
        synchronized(this) {
            val oldState = _state
            if (expect != null && oldState != expect) return false
            if (oldState == update) return true

            _state = update
            sequence = sequenceNumber
            // Odd means another caller is notifying: adding 2, e.g. 3 to 5, keeps it odd and makes
            // that loop take another pass.
            if (sequence and 1 != 0) {
                // another update is notifying the slots and will pick up this state
                sequenceNumber = sequence + 2
                return true
            }
            // Even to odd, e.g. 4 to 5, makes this caller the notifier.
            sequence++
            sequenceNumber = sequence
            refresh = d
        }

        while (true) {
            val slots = refresh as Array<bd1?>?
            if (slots != null) {
                for (slot in slots) {
                    if (slot != null) {
                        makePending(slot)
                    }
                }
            }
            synchronized(this) {
                val current = sequenceNumber
                // No update arrived during the pass: back to even, e.g. 5 to 6; otherwise repeat
                // with the newer slots.
                if (current == sequence) {
                    sequenceNumber = sequence + 1
                    return true
                }
                refresh = d
                sequence = current
            }
        }
    }

    override fun m() {
        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
    }

    override fun o(value: Any?): Boolean {
        updateState(null, value)
        return true
    }

    // Marks the slot as pending, resuming its collector if it is suspended
    private fun makePending(slot: bd1) {
        while (true) {
            val state = rc.a.getObjectVolatile(slot, bd1.a)
            // A null slot has no collector and K is already pending, so nothing changes.
            if (state == null || state === z90.K) {
                return
            }
            // J becomes K for the next takePending; anything else is a suspended continuation,
            // swapped for J and resumed with Unit.
            if (state === z90.J) {
                if (rc.a.compareAndSwapObject(slot, bd1.a, state, z90.K)) {
                    return
                }
            } else if (rc.a.compareAndSwapObject(slot, bd1.a, state, z90.J)) {
                (state as og).h(Unit)
                return
            }
        }
    }

    // Clears the slot and tells whether it was pending
    private fun takePending(slot: bd1): Boolean =
        rc.a.getAndSetObject(slot, bd1.a, z90.J) === z90.K

    // Suspends until the slot is marked pending
    private suspend fun awaitPending(slot: bd1) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val cont = og(1, p60.P(continuation))
            cont.s()
            while (true) {
                // Parks only while the slot still holds J; if makePending set K first, the
                // collector resumes at once.
                if (rc.a.compareAndSwapObject(slot, bd1.a, z90.J, cont)) {
                    break
                }
                if (rc.a.getObjectVolatile(slot, bd1.a) !== z90.J) {
                    cont.h(Unit)
                    break
                }
            }
            cont.r()
        }
    }
}
