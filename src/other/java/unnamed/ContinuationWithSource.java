/*
 * Holds resumption state for SourceOwner's suspending work. invokeSuspend saves the incoming
 * result, sets the top bit of labelBits, and calls SourceOwner.resume with the owner and this
 * object.
 */
package unnamed;

public final class ContinuationWithSource extends ContinuationHandle {
    public final SourceOwner owner;
    public SourceOwner provider;
    public int labelBits;
    public Object savedResult;
    public ResultSlot result;

    public ContinuationWithSource(SourceOwner owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        this.labelBits |= Integer.MIN_VALUE;
        return SourceOwner.resume(this.owner, this);
    }
}
