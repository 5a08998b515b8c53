/*
 * Holds suspended state for a call into gg1.a: r stores the resumed value, sets label's top bit,
 * then re-enters gg1.a with itself.
 */
package unnamed;

public final class ReminderStateContinuation extends ln {
    public FlowEmitter store;
    public DelegatingContinuation prefs;
    public boolean result;
    public Object pendingValue;
    public int label;

    @Override
    public final Object r(Object obj) {
        this.pendingValue = obj;
        this.label |= Integer.MIN_VALUE;
        return gg1.a(null, false, null, this);
    }

    public ReminderStateContinuation(kn continuation) {
        super(continuation);
    }
}
