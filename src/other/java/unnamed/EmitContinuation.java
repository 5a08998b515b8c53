/*
 * Continuation for a suspended emit call. On resume it saves the result, sets the sign bit of its
 * flags to mark the resume, and re-enters emit on the owner with itself.
 */
package unnamed;

public final class EmitContinuation extends ContinuationHandle {
    public final Emitter owner;
    public Emitter lastOwner;
    public Object input;
    public int resultFlags;

    public EmitContinuation(final Emitter owner, final ContinuationHandle continuationHandle) {
        super(continuationHandle);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        this.input = input;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.emit(this);
    }
}
