package unnamed;

public abstract class BooleanStates {
   /**
    * A single mutable state, starting false, shared by every user of this field. A write here is
    * seen by all readers.
    */
   public static final SnapshotState falseState;

   static {
      SnapshotState state = ResultKt.mutableStateOf(Boolean.FALSE);
      falseState = state;
   }
}
