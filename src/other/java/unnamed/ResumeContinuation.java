/*
 * Continuation used by ResourceHolderController's suspending createPendingEvent, holding the saved
 * frame, pending frame and label between suspensions.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationHandle {
    public ResourceHolderController frame;
    public PendingFrame pendingFrame;
    public Object result;
    public int label;
    public final ResourceHolderController controller;

    public ResumeContinuation(ResourceHolderController resourceHolderController, ContinuationHandle continuationHandle) {
        super(continuationHandle);
        this.controller = resourceHolderController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters createPendingEvent with this same continuation, so the call continues
        // from the stored label and result.
        return this.controller.createPendingEvent(this);
    }
}
