/*
 * Callback contract that reports an item's removal or addition by its integer index.
 */
package unnamed;

public interface IndexListener {
    void onItemRemoved(int index);

    void onItemAdded(int index);
}
