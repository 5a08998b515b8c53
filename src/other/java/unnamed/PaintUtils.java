/*
 * Singleton that converts an integer blend-mode code through a shared helper and sets the result
 * on the given paint.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintUtils
{
    public static final PaintUtils INSTANCE;
    
    static {
        INSTANCE = new PaintUtils();
    }
    
    public final void setBlendMode(final Paint paint, final int n) {
        paint.setBlendMode(SharedUtils.toBlendMode(n));
    }
}
