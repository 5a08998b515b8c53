/*
 * A singleton change operation that, when executed, calls the function held in object slot 0 with
 * the composition reference held in slot 1.
 */
package unnamed;

public final class AnchorCompositionRole extends ChangeOperation {
    public static final AnchorCompositionRole INSTANCE = new AnchorCompositionRole(0, 2, 1);

    @Override
    public final void execute(OperationArgs props, NodeApplier applier, SlotEditor slots, RememberTracker tracker) {
        ((Function1) props.getObject(0)).invoke((CompositionRef) props.getObject(1));
    }

    @Override
    public final String nameOf(int index) {
        // Names the two object slots used by execute; any other index falls back to the superclass
        // naming.
        return index == 0 ? "anchor" : index == 1 ? "composition" : super.nameOf(index);
    }

    public AnchorCompositionRole(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
