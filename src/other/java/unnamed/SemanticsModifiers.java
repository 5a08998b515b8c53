package unnamed;

import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class SemanticsModifiers {
    /**
     * Atomic so that concurrent increments never hand out the same value twice.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public static final UiModifier appendSemantics(UiModifier modifier, boolean z, OneArgFunction properties) {
        return modifier.then(new AppendedSemanticsElement(properties, z));
    }
}
