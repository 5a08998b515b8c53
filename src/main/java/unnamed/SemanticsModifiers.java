/*
 * Adds semantics to a Compose modifier chain by appending an AppendedSemanticsElement built from
 * the merge flag and the properties block, and holds a shared atomic counter that starts at 0.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public abstract class SemanticsModifiers {
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public static final Modifier appendSemantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return modifier.then(new AppendedSemanticsElement(mergeDescendants, properties));
    }
}
