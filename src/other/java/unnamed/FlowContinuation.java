/*
 * Holds resumption state for AlignmentDefaults.runFlowStep. invokeSuspend records the result, sets
 * the sign bit of labelBits, and calls runFlowStep again with this object and null or false for
 * the other arguments.
 */
package unnamed;

public final class FlowContinuation extends ContinuationHandle {
    public DispatcherHandle state;
    public boolean flag1;
    public boolean flag2;
    public i40 block;
    public int labelBits;
    public Object continuationResult;

    public FlowContinuation(kn completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.continuationResult = result;
        this.labelBits |= Integer.MIN_VALUE;
        return AlignmentDefaults.runFlowStep(this, null, null, false, false);
    }
}
