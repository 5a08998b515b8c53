/*
 * Listener store that also exposes its backing store through one getter.
 */
package unnamed;

public interface MutableStoreOwner extends ListenerStore
{
    Store getStore();
}
