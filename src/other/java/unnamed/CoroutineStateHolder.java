/*
 * Subclass of StateHolderBase holding one public Function1 field, store.
 */
package unnamed;

public final class CoroutineStateHolder extends StateHolderBase {
    public Function1 store;
}
