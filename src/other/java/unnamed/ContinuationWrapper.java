/*
 * Holds the saved label, value and runner state of a suspended ScopedRunner call. Resuming stores
 * the result, sets the label's sign bit and re-enters the owner's process with this wrapper.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationHandle {
    public Object result;
    public int label;
    public Object savedValue;
    public RunnerState savedState;
    public final ScopedRunner owner;

    public ContinuationWrapper(ScopedRunner scopedRunner, Continuation continuation) {
        super(continuation);
        this.owner = scopedRunner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
