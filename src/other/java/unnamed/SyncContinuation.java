/*
 * Continuation for a suspended sync on a coordinator. On resume it saves the value, sets the sign
 * bit of its flags to mark the call as resumed, and re-enters sync with itself.
 */
package unnamed;

public final class SyncContinuation extends ContinuationHandle {
    public final SyncCoordinator coordinator;
    public SyncCoordinator lastCoordinator;
    public Object input;
    public int resultFlags;

    public SyncContinuation(final SyncCoordinator coordinator, final ContinuationHandle continuationHandle) {
        super(continuationHandle);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        this.input = input;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.coordinator.sync(this);
    }
}
