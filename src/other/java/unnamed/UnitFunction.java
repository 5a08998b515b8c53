package unnamed;

public final class UnitFunction implements FlowCollector2 {

        public static final UnitFunction INSTANCE = new UnitFunction();

        @Override
        public final Object invoke(Object obj, Continuation continuation) {
            Unit resetValue = (Unit) obj;
            return Unit.INSTANCE;
        }
    }
