/*
 * An immutable holder pairing a ListenerStore with an EntryRecord.
 */
package unnamed;

public final class ResultPair {
   public final ListenerStore store;
   public final EntryRecord record;

   public ResultPair(ListenerStore store, EntryRecord record) {
      this.store = store;
      this.record = record;
   }
}
