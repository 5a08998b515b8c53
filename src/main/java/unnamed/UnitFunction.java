/*
 * A stateless flow collector that accepts Unit values and returns Unit for each one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnitFunction implements FlowCollector {

        public static final UnitFunction INSTANCE = new UnitFunction();

        @Override
        public final Object emit(Object value, Continuation continuation) {
            // The cast makes any non-Unit value fail with ClassCastException; the value itself is
            // not used.
            Unit resetValue = (Unit) value;
            return Unit.INSTANCE;
        }
    }
