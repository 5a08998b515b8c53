/*
 * Marks a linked-list node as removed. Its text is the node's own text wrapped in "Removed[" and
 * "]".
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedItem
{
    public final LockFreeLinkedListNode item;
    
    public RemovedItem(final LockFreeLinkedListNode item) {
        this.item = item;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Removed[");
        sb.append(this.item);
        sb.append("]");
        return sb.toString();
    }
}
