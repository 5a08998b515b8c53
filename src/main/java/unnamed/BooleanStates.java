/*
 * Holds one shared Compose state that starts at false and uses structural equality, so writing an
 * equal Boolean is not treated as a change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class BooleanStates {
   public static final MutableState falseState;

   static {
      falseState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
   }
}
