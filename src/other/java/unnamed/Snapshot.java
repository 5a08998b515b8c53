/*
 * Base class for a snapshot that tracks its id and its invalid-id set. When built with a nonzero
 * id, it pins the lowest id found in that set in the shared pinning table. Shared state lives in
 * SnapshotKt: the per-thread current snapshot, the lock, the open-snapshot set and the pinning
 * table. makeCurrent and restoreCurrent swap the thread's current snapshot. closeAndReleasePinning
 * removes this id from the open set and drops the pin while holding the lock once. Subclasses
 * supply the observers, nesting, recording and disposal.
 */
package unnamed;

public abstract class Snapshot {

    public boolean disposed;
    public SnapshotIdSet invalid;
    /**
     * Holds the index returned by pinningTable.add. It is -1 when the id is 0, and again after
     * unpin.
     */
    public int snapshotId;
    public int pinnedIndex;

    public Snapshot(int id, SnapshotIdSet invalid) {
        this.invalid = invalid;
        this.snapshotId = id;
        int index;
        // A snapshot with id 0 never pins.
        if (id != 0) {
            // Pin the lowest id of the invalid set, falling back to this snapshot's id
            SnapshotIdSet set = getInvalid();
            SnapshotThreadLocal threadSnapshot = SnapshotKt.threadSnapshot;
            int lowerBound = set.lowerBound;
            int[] belowBound = set.belowBound;
            int lowest = id;
            // If belowBound exists, its first element is used. Otherwise the lowest set bit of
            // lowerSet is offset by lowerBound: lowerBound 128 with lowerSet 0b100 gives 130.
            // Failing that, the lowest set bit of upperSet is offset by lowerBound plus 64, so bit
            // 0 gives 192. An empty set leaves the snapshot's own id.
            if (belowBound != null) {
                lowest = belowBound[0];
            } else {
                long lowerSet = set.lowerSet;
                int trailing;
                if (lowerSet != 0L) {
                    trailing = Utilities.countTrailingZeros(lowerSet);
                    lowest = trailing + lowerBound;
                } else {
                    long upperSet = set.upperSet;
                    if (upperSet != 0L) {
                        lowerBound += 64;
                        trailing = Utilities.countTrailingZeros(upperSet);
                        lowest = trailing + lowerBound;
                    }
                }
            }
            // The pinning table is shared state, so it is only added to while holding
            // SnapshotKt.lock.
            synchronized (SnapshotKt.lock) {
                index = SnapshotKt.pinningTable.add(lowest);
            }
        } else {
            index = -1;
        }
        this.pinnedIndex = index;
    }

    public static void restoreCurrent(Snapshot snapshot) {
        SnapshotKt.threadSnapshot.set(snapshot);
    }

    /**
     * Runs both steps under one hold of the lock. Calling it twice only repeats the set removal,
     * because unpin resets the index.
     */
    public final void closeAndReleasePinning() {
        synchronized (SnapshotKt.lock) {
            closeLocked();
            unpin();
        }
    }

    public void closeLocked() {
        // clear returns a new set, which must be stored back into openSnapshots.
        SnapshotKt.openSnapshots = SnapshotKt.openSnapshots.clear(getSnapshotId());
    }

    public int getSnapshotId() {
        return this.snapshotId;
    }

    public SnapshotIdSet getInvalid() {
        return this.invalid;
    }

    /**
     * Defaults to 0 for snapshots that count no writes.
     */
    public int getWriteCount() {
        return 0;
    }

    /**
     * Returns the thread's previous snapshot so that the caller can hand it back to restoreCurrent
     * afterwards.
     */
    public final Snapshot makeCurrent() {
        SnapshotThreadLocal threadSnapshot = SnapshotKt.threadSnapshot;
        Snapshot previous = (Snapshot) threadSnapshot.get();
        threadSnapshot.set(this);
        return previous;
    }

    public void unpin() {
        int index = this.pinnedIndex;
        // Releases the pin at most once, because the index is set to -1 after the first release.
        if (index >= 0) {
            SnapshotKt.releasePinningLocked(index);
            this.pinnedIndex = -1;
        }
    }

    public void setSnapshotId(int snapshotId) {
        this.snapshotId = snapshotId;
    }

    public void setInvalid(SnapshotIdSet invalid) {
        this.invalid = invalid;
    }

    public void setWriteCountUnsupported(int writeCount) {
        // Throws on every call, whatever the argument.
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }

    public abstract void dispose();

    public abstract Function1 getReadObserver();

    public abstract boolean isReadOnly();

    public abstract Function1 getWriteObserver();

    public abstract void nestedActivated();

    public abstract void nestedDeactivated();

    public abstract void notifyObjectsInitialized();

    public abstract void recordModified(StateObject state);

    public abstract Snapshot takeNestedSnapshot(Function1 readObserver);
}
