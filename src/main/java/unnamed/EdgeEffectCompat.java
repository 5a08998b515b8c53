package unnamed;

import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {
    /**
     * The two-argument onPull takes the pull amount and a position and exists from API 21.
     */
    public static void onPull(final EdgeEffect edgeEffect, final float n, final float n2) {
        edgeEffect.onPull(n, n2);
    }
}
