/*
 * A one-argument function whose behavior depends on kind. Kind 0 casts its argument to Receiver
 * and returns a new StateWrapper built from 4 and state. Any other kind requires an OffsetUtils
 * argument, calls state.release() and returns wm1.a.
 */
package unnamed;

public final class ScopedLambda extends zb0 implements i40 {
    public final int kind;
    public final SourceHolder state;

    public ScopedLambda(SourceHolder state, int kind) {
        super(1);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object l(Object obj) {
        int kind = this.kind;
        SourceHolder state = this.state;
        if (kind == 0) {
            Receiver receiver = (Receiver) obj;
            return new StateWrapper(4, state);
        }
        OffsetUtils offsetUtils = (OffsetUtils) obj;
        long offset = offsetUtils.offset;
        state.release();
        return wm1.a;
    }
}
