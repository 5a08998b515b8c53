/*
 * Continuation for a suspended collect call on a flow collector. On resume it stores the result
 * and re-enters collect with null arguments and itself. The other fields hold values for collect
 * across suspension.
 */
package unnamed;

import java.io.Serializable;

public final class CollectContinuation extends ContinuationHandle {
    public final CollectingFlow flowCollector;
    public Serializable lastValue;
    public int index;
    public Object data;
    public Object collected;
    public int resultFlags;

    public CollectContinuation(final CollectingFlow flowCollector, final ContinuationHandle continuationHandle) {
        super(continuationHandle);
        this.flowCollector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(final Object data) {
        this.data = data;
        // Sets the sign bit before re-entering collect, which marks this as a resumed call rather
        // than a fresh one.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.flowCollector.collect(null, null, this);
    }
}
