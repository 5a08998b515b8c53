/*
 * A deferred step that searches from a starting entry for a node matching the holder's id. Each
 * invocation looks up the nearest such node from entry. If none exists, the stored arguments go
 * straight to target.deliver. Otherwise callback.dispatch receives that node and a new task that
 * starts from it, so the search continues one node at a time.
 */
package unnamed;

public final class DeferredCallbackTask extends zb0 implements ClickAction {
    public final CallbackSink target;
    public final CacheEntry entry;
    public final ItemRef holder;
    public final long timestamp;
    public final ResultCallback callback;
    public final boolean forced;
    public final boolean immediate;

    public DeferredCallbackTask(CallbackSink target, CacheEntry entry, ItemRef holder, long timestamp, ResultCallback callback, boolean forced, boolean immediate) {
        super(0);
        this.target = target;
        this.entry = entry;
        this.holder = holder;
        this.timestamp = timestamp;
        this.callback = callback;
        this.forced = forced;
        this.immediate = immediate;
    }

    @Override
    public final Object invoke() {
        int id = this.holder.getId();
        CacheEntry nearestNode = ComposeHelpersKt.findNearestNodeWithMask(this.entry, id);
        CallbackSink target = this.target;
        ItemRef holder = this.holder;
        long timestamp = this.timestamp;
        ResultCallback callback = this.callback;
        boolean forced = this.forced;
        boolean immediate = this.immediate;

        // When no matching node remains, delivery happens here with the original timestamp and
        // flags.
        if (nearestNode == null) {
            target.deliver(holder, timestamp, callback, forced, immediate);
        } else {
            // The follow-up task keeps every other argument unchanged and replaces only the
            // starting entry with the node just found.
            callback.dispatch(nearestNode, -1.0F, immediate, new DeferredCallbackTask(target, nearestNode, holder, timestamp, callback, forced, immediate));
        }

        return wm1.a;
    }
}
