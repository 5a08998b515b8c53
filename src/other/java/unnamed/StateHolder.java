/*
 * Wraps a StateValue in a single final delegate field.
 */
package unnamed;

public final class StateHolder {
    public final StateValue delegate;

    public StateHolder(StateValue stateValue) {
        this.delegate = stateValue;
    }
}
