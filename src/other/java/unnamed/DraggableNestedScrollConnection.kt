/*
 * Connects nested scrolling to a drag state. Incoming deltas along the state's orientation go to
 * its drag logic, while post-fling velocity goes to its fling. The flinging flag is raised when
 * source 2 arrives and cleared once the fling is handled.
 */
package unnamed

class DraggableNestedScrollConnection(
    val state: DragState,
    var enabled: Boolean
) : TimeOps {

    override fun addScaled(consumed: Long, available: Long, source: Int): Long {
        if (!enabled) return OffsetOps.ZERO
        val dragState = state
        // While the drag logic is animating, nothing is consumed, so the whole delta stays with
        // the other scroll participants.
        if (dragState.dragLogic.isAnimating()) return OffsetOps.ZERO

        val logic = dragState.dragLogic
        val delta = if (dragState.orientation == Orientation.Horizontal) {
            OffsetOps.velocityX(available)
        } else {
            OffsetOps.velocityY(available)
        }
        // With reverseDirection the delta is negated going into consume and the result is negated
        // again, so the returned offset keeps the caller's sign.
        val used = logic.consume(if (dragState.reverseDirection) delta * -1f else delta)
        return dragState.toOffset(if (dragState.reverseDirection) used * -1f else used)
    }

    override fun scale(available: Long, source: Int): Long {
        if (source == 2) state.flinging.value = true
        return OffsetOps.ZERO
    }

    override suspend fun accumulate(consumed: Long, available: Long): Any? {
        val remainder = if (!enabled) {
            Velocity.ZERO_VELOCITY
        } else {
            val remaining = state.fling(available) as Velocity
            Velocity.velocityOf(available, remaining.packed)
        }
        val velocity = Velocity(remainder)
        // Cleared on both paths, including when the connection is disabled.
        state.flinging.value = false
        return velocity
    }
}
