/*
 * Continuation for a suspended run call on a task. Its fields hold values for run across
 * suspension. On resume it records the result, marks the resume in the sign bit of its flags, and
 * re-enters run with null arguments and itself.
 */
package unnamed;

public final class GuardSyncContinuation extends ContinuationHandle {
    public final GuardSync task;
    public GuardSync lastTask;
    public ScopeHandle scope;
    public ClickAction action;
    public float amount;
    public Object data;
    public int flags;

    public GuardSyncContinuation(final GuardSync task, final ContinuationHandle functionReference) {
        super(functionReference);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.data = o;
        this.flags |= Integer.MIN_VALUE;
        return this.task.run(null, null, this);
    }
}
