/*
 * Iterator that either walks an entry map through a cursor-based entry iterator or wraps a
 * collection's iterator as read-only. A mode fixed at construction picks between them. Each
 * Iterator method switches on that mode; in mode 0 the delegate is cast to EntryIterator.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, ReadOnlyMarker
{
    // 0 walks an entry map, 1 wraps a read-only collection.
    public final int mode;
    public final Iterator delegate;
    
    public MappingIterator(final EntryMap map) {
        this.mode = 0;
        // Eight cursors, each pointing back to this iterator, are created up front and handed to
        // the entry iterator.
        final NodeCursor[] nodes = new NodeCursor[8];
        for (int j = 0; j < 8; ++j) {
            nodes[j] = new EntryNodeCursor(this);
        }
        this.delegate = new EntryIterator(map, nodes);
    }
    
    public MappingIterator(final WrappedCollection collection) {
        this.mode = 1;
        this.delegate = collection.items.iterator();
    }
    
    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0: {
                // Mode 0 reads the entry iterator's hasMore field directly instead of calling a
                // method.
                return ((EntryIterator)this.delegate).hasMore;
            }
            default: {
                return this.delegate.hasNext();
            }
        }
    }
    
    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: {
                return ((EntryIterator)this.delegate).next();
            }
            default: {
                return this.delegate.next();
            }
        }
    }
    
    @Override
    public final void remove() {
        switch (this.mode) {
            case 0: {
                ((EntryIterator)this.delegate).remove();
                return;
            }
            default: {
                // Mode 1 always refuses removal, whatever the wrapped iterator would allow.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }
}
