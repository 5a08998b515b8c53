/*
 * Applies one of five two-argument operations chosen by kind. It can pick the first divider, push
 * a WyDivider value into its thread local while recording the old value in a ScrimState, copy a
 * view's matrix into a Matrix, add an element to a coroutine context, or check a list of keys
 * against a saver and copy it. The three constants cover kinds 0 to 2 only; kind 3 and the default
 * branch are reached only through the constructor.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class DispatchFunction extends FunctionBase implements BinaryFunction {
    public static final DispatchFunction PICK_ONE = new DispatchFunction(2, 0);
    public static final DispatchFunction RESTORE_STATE = new DispatchFunction(2, 1);
    public static final DispatchFunction COPY_MATRIX = new DispatchFunction(2, 2);
    public final int kind;

    public DispatchFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second) {
        int i = this.kind;
        Object result = null;
        switch (i) {
            // Returns the first argument when it is non-null, else the second if it is a
            // WyDivider, else null.
            case 0: {
                WyDivider wyDivider = (WyDivider) first;
                ContextElement element = (ContextElement) second;
                if (wyDivider != null) {
                    result = wyDivider;
                } else if (element instanceof WyDivider) {
                    result = (WyDivider) element;
                }
                return result;
            }
            case 1: {
                ScrimState scrimState = (ScrimState) first;
                ContextElement contextElement = (ContextElement) second;
                if (contextElement instanceof WyDivider) {
                    WyDivider wyDivider2 = (WyDivider) contextElement;
                    CoroutineContext coroutineContext = scrimState.context;
                    // Installs the element's value and remembers the previous thread-local value.
                    ThreadLocal threadLocal = wyDivider2.threadLocal;
                    Object previous = threadLocal.get();
                    threadLocal.set(wyDivider2.value);
                    // values and elements are written at the same index before index grows by one,
                    // so both arrays need room at that position or the store throws
                    // ArrayIndexOutOfBoundsException.
                    Object[] values = scrimState.values;
                    int index = scrimState.index;
                    values[index] = previous;
                    WyDivider[] elements = scrimState.elements;
                    scrimState.index = index + 1;
                    elements[index] = wyDivider2;
                }
                return scrimState;
            }
            case 2: {
                View view = (View) first;
                ((Matrix) second).set(view.getMatrix());
                return Unit.INSTANCE;
            }
            case 3:
                return ((CoroutineContext) first).plus((ContextElement) second);
            // Reached for any kind other than 0 to 3. Returns null after reporting when a non-null
            // key fails the saver, and also when the key list is empty; otherwise it returns a new
            // ArrayList copy. Null keys and a null saver skip the check.
            default: {
                SaveableHolder saveableHolder = (SaveableHolder) first;
                DraggableState draggableState = (DraggableState) second;
                List keysFor = Channels.keysFor(draggableState.offsetAnimatable.snapshot(),
                        (Orientation) draggableState.scroller.getValue() == Orientation.Vertical);
                int size = keysFor.size();
                for (int j = 0; j < size; j++) {
                    Object item = keysFor.get(j);
                    if (item != null) {
                        SaveChecker saver = saveableHolder.saver;
                        if (saver != null && !saver.canSave(item)) {
                            ErrorSink.report("item can't be saved");
                            return result;
                        }
                    }
                }
                if (!keysFor.isEmpty()) {
                    result = new ArrayList<>(keysFor);
                }
                return result;
            }
        }
    }
}
