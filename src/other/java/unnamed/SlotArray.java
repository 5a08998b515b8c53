/*
 * A concrete SlotArrayBase built from a group and a node array, adding no behavior of its own.
 */
package unnamed;

public final class SlotArray extends SlotArrayBase {
    public SlotArray(SlotGroup slot, SlotNode[] nodes) {
        super(slot, nodes);
    }
}
