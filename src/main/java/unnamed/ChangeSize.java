/*
 * Immutable value pairing an alignment, a size function and a finite animation spec. Equality and
 * hashing compare the three fields in order; clipping has no field and is reported as always on.
 * No field may be null, because equals and hashCode call methods on each one.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function1;

public final class ChangeSize {
    public final Alignment alignment;
    public final Function1 size;
    public final FiniteAnimationSpec animationSpec;

    public ChangeSize(Alignment alignment, Function1 size, FiniteAnimationSpec animationSpec) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeSize)) {
            return false;
        }
        ChangeSize changeSize = (ChangeSize) obj;
        return this.alignment.equals(changeSize.alignment) && this.size.equals(changeSize.size) && this.animationSpec.equals(changeSize.animationSpec);
    }

    @Override
    public final int hashCode() {
        // Mixes alignment, size and spec with multiplier 31, then adds Boolean.hashCode(true)
        // (1231) for the fixed clip flag, so equal objects hash equally.
        return Boolean.hashCode(true) + ((this.animationSpec.hashCode() + ((this.size.hashCode() + (this.alignment.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=true)";
    }
}
