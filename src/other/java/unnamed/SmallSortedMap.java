/*
 * Stores a map with Comparable keys in two tiers. The smallest keys, up to maxSize of them, sit in
 * entryList in ascending order, and every larger key goes to a TreeMap in overflowMap. Lookups
 * binary-search the list first and fall back to the overflow. Inserts keep every list key below
 * every overflow key by moving the list's largest entry out when the list is full, and removals
 * pull the smallest overflow entry back in. Both containers start as shared empty constants and
 * are only allocated on the first write. Setting immutable makes every mutating call throw.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
    public static final int DEFAULT_MODE = 0;
    public boolean immutable;
    public volatile EntrySetView entrySetCache;
    public final int maxSize;
    /**
     * Kept sorted by key with at most maxSize entries; it stays Collections.EMPTY_LIST until
     * putEntry first needs room.
     */
    public List entryList;
    public Map overflowMap;
    public Map descendingOverflow;

    /**
     * A maxSize of 0 sends every key to the overflow map, because every insertion point is then at
     * or past maxSize.
     */
    public SmallSortedMap(int i) {
        this.maxSize = i;
        this.entryList = Collections.EMPTY_LIST;
        Map map = Collections.EMPTY_MAP;
        this.overflowMap = map;
        this.descendingOverflow = map;
    }

    // 二分查找：找到返回下标，否则返回 -(插入位置 + 1)
    public final int findIndex(Comparable comparable) {
        // Before binary searching, it compares against the last entry so that appends in ascending
        // order cost one comparison. Example with keys [2,5,9]: 12 is above 9, giving -(3+1) = -4.
        // For 7, the search checks 5 and then 9 and ends with i2 = 2, giving -3, which means
        // insert at index 2.
        int size;
        int size2 = this.entryList.size();
        int i = size2 - 1;
        if (i >= 0) {
            int compareTo = comparable.compareTo(((MapEntry) this.entryList.get(i)).key);
            if (compareTo > 0) {
                size = size2 + 1;
                return -size;
            }
            if (compareTo == 0) {
                return i;
            }
        }
        int i2 = 0;
        while (i2 <= i) {
            size = (i2 + i) / 2;
            int compareTo2 = comparable.compareTo(((MapEntry) this.entryList.get(size)).key);
            if (compareTo2 < 0) {
                i = size - 1;
            } else {
                if (compareTo2 <= 0) {
                    return size;
                }
                i2 = size + 1;
            }
        }
        size = i2 + 1;
        return -size;
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final Map.Entry getEntryAt(int i) {
        return (Map.Entry) this.entryList.get(i);
    }

    @Override
    public final void clear() {
        checkMutable();
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }
        if (this.overflowMap.isEmpty()) {
            return;
        }
        this.overflowMap.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key that isn't Comparable fails this cast with ClassCastException; the same holds for
        // get, put and remove.
        Comparable comparable = (Comparable) obj;
        if (findIndex(comparable) < 0) {
            return this.overflowMap.containsKey(comparable);
        }
        return true;
    }

    public final Iterable getOverflowEntries() {
        return this.overflowMap.isEmpty() ? EmptyIterables.EMPTY : this.overflowMap.entrySet();
    }

    /**
     * Swaps the shared empty map for a TreeMap on first use, because the list-then-overflow
     * ordering depends on a sorted overflow. It calls checkMutable, so even this accessor throws
     * on an immutable map.
     */
    public final SortedMap getOverflowMap() {
        checkMutable();
        Map map = this.overflowMap;
        if (map.isEmpty() && !(this.overflowMap instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflowMap = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap) this.overflowMap;
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new EntrySetView(this, 1);
        }
        return this.entrySetCache;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        boolean sameEntries;
        if (this == obj) {
            result = true;
        } else {
            if (!(obj instanceof SmallSortedMap)) {
                return super.equals(obj);
            }
            SmallSortedMap smallSortedMap = (SmallSortedMap) obj;
            int size = size();
            if (size != smallSortedMap.size()) {
                sameEntries = false;
            } else {
                // If both maps split their entries between list and overflow at the same point,
                // the entries are compared pairwise and then the overflows are compared. A
                // different split falls back to comparing the entry sets.
                int size2 = this.entryList.size();
                if (size2 != smallSortedMap.entryList.size()) {
                    return ((AbstractSet) entrySet()).equals(smallSortedMap.entrySet());
                }
                for (int i = 0; i < size2; i++) {
                    if (!getEntryAt(i).equals(smallSortedMap.getEntryAt(i))) {
                        return false;
                    }
                }
                if (size2 != size) {
                    return this.overflowMap.equals(smallSortedMap.overflowMap);
                }
                sameEntries = true;
            }
            result = sameEntries;
        }
        return result;
    }

    /**
     * Example with maxSize 2 and keys [2,5]: put 3 gives insertion point 1, the full list sends 5
     * to the overflow, and the list becomes [2,3]. Put 8 then has insertion point 2, which is at
     * least maxSize, so it goes straight to the overflow. Returns the previous value on an update
     * and null on a list insert.
     */
    public final Object putEntry(Comparable comparable, Object obj) {
        checkMutable();
        int findIndex = findIndex(comparable);
        if (findIndex >= 0) {
            return ((MapEntry) this.entryList.get(findIndex)).setValue(obj);
        }
        checkMutable();
        // The shared empty list cannot be modified, so it is replaced with an ArrayList sized to
        // maxSize.
        if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList(this.maxSize);
        }
        int i = -(findIndex + 1);
        if (i >= this.maxSize) {
            return getOverflowMap().put(comparable, obj);
        }
        if (this.entryList.size() == this.maxSize) {
            MapEntry lastEntry = (MapEntry) this.entryList.remove(this.maxSize - 1);
            getOverflowMap().put(lastEntry.key, lastEntry.value);
        }
        this.entryList.add(i, new MapEntry(this, comparable, obj));
        return null;
    }

    /**
     * The overflow's first entry is its smallest key, since a TreeMap iterates in ascending order.
     * That key is larger than every remaining list key, so appending it at the end keeps the list
     * sorted and refills the slot just freed.
     */
    public final Object removeEntryAt(int i) {
        checkMutable();
        Object obj = ((MapEntry) this.entryList.remove(i)).value;
        if (!this.overflowMap.isEmpty()) {
            Iterator it = getOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            this.entryList.add(new MapEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            it.remove();
        }
        return obj;
    }

    @Override
    public final Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int findIndex = findIndex(comparable);
        return findIndex >= 0 ? ((MapEntry) this.entryList.get(findIndex)).value : this.overflowMap.get(comparable);
    }

    @Override
    public final int hashCode() {
        int size = this.entryList.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            i += ((MapEntry) this.entryList.get(i2)).hashCode();
        }
        // Sums the entry hashes from the list and adds overflowMap.hashCode() only when the
        // overflow holds entries.
        return this.overflowMap.size() > 0 ? i + this.overflowMap.hashCode() : i;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        return putEntry((Comparable) obj, obj2);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int findIndex = findIndex(comparable);
        if (findIndex >= 0) {
            return removeEntryAt(findIndex);
        }
        // A key missing from the list can only be in the overflow, so an empty overflow ends the
        // lookup with null.
        if (this.overflowMap.isEmpty()) {
            return null;
        }
        return this.overflowMap.remove(comparable);
    }

    @Override
    public final int size() {
        // The two tiers never share a key, so adding their sizes counts each entry once.
        return this.overflowMap.size() + this.entryList.size();
    }
}
