/*
 * Resumes a suspended call: invokeSuspend stores the incoming result, sets the highest bit of
 * resultFlags, then re-enters parentCall.runSuspending with two null arguments and this object as
 * its continuation.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationHandle {

    public final SuspendSource parentCall;
    public SuspendSource delegate;
    public StageOwner owner;
    public Stage nextStage;
    public StageState nextState;
    public Object result;
    public int resultFlags;

    public DelegatingContinuation(SuspendSource source, ContinuationHandle completion) {
        super(completion);
        this.parentCall = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return parentCall.runSuspending(null, null, this);
    }

}
