/*
 * Animation spec whose duration ignores all three vectors and comes only from two integers the
 * implementer supplies.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;

public interface ScaledDuration extends VectorizedAnimationSpec
{
    int getBase();
    
    int getOffset();
    
    // Sum of both values, scaled by one million.
    @Override
    default long getDurationNanos(final AnimationVector first, final AnimationVector second, final AnimationVector third) {
        final int base = this.getBase();
        final int sum = this.getOffset() + base;
        // The int sum is widened to long before the multiply. For example, 300 + 50 gives
        // 350000000 without int overflow.
        return sum * 1000000L;
    }
}
