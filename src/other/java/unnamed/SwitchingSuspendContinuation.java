/*
 * Continuation for a suspended switching function. On resume it stores the value, sets the sign
 * bit of its flags to mark the resume, and invokes the function again with a null argument and
 * itself.
 */
package unnamed;

public final class SwitchingSuspendContinuation extends ContinuationHandle {
    public final SwitchingSuspendFunction function;
    public Object data;
    public int resultFlags;

    public SwitchingSuspendContinuation(final SwitchingSuspendFunction function, final ContinuationRef continuationHandle) {
        super(continuationHandle);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(final Object data) {
        this.data = data;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.function.invoke(null, this);
    }
}
