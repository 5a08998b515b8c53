/*
 * Holds resumption state for a suspending call into job. invokeSuspend stores the result, sets the
 * sign bit of labelBits, and re-enters job.run with itself as the continuation.
 */
package unnamed;

public final class ContinuationWithJob extends ContinuationHandle {
    public SuspendBody scope;
    public final SuspendBody job;
    public int labelBits;
    public Object savedResult;
    public int[] savedIndices;

    public ContinuationWithJob(SuspendBody job, kn completion) {
        super(completion);
        this.job = job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        this.labelBits |= Integer.MIN_VALUE;
        return job.run((Object) null, this);
    }
}
