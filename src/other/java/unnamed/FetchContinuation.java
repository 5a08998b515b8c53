/*
 * Continuation for the view model's suspended refresh. It stores the resumed value, sets the sign
 * bit of its flags and calls refresh again, passing itself to continue from where it stopped.
 */
package unnamed;

public final class FetchContinuation extends ContinuationHandle {
    public final PermissionsViewModel owner;
    public ScreenState screenState;
    public Object input;
    public int resultFlags;

    public FetchContinuation(final PermissionsViewModel owner, final ContinuationHandle continuationHandle) {
        super(continuationHandle);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        this.input = input;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
