/*
 * Draw-cache lambda that builds a path sized from the cache size and draws it through a tint color
 * filter.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class TintDrawLambda extends LambdaBase implements OneArgFunction {
    public final long $tintColor;
    public final DrawShape $shape;
    public final boolean $clip;

    public TintDrawLambda(long j, DrawShape shape, boolean z) {
        super(1);
        this.$tintColor = j;
        this.$shape = shape;
        this.$clip = z;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawCacheScope scope = (DrawCacheScope) obj;
        // The radius is half the smaller dimension, for example a 100 by 60 size gives 30.
        ShapePath path = ShapeHelpers.buildPath(scope, SizeMath.minDimension(scope.cacheState.size()) / 2.0f);
        long j = this.$tintColor;
        ColorFilter filter;
        // API 29 and above use a blend-mode filter; older versions fall back to a PorterDuff
        // filter with the color converted to ARGB and the same mode 5 mapped to a PorterDuff mode.
        if (Build.VERSION.SDK_INT >= 29) {
            filter = BlendColorFilters.INSTANCE.create(j, 5);
        } else {
            filter = new PorterDuffColorFilter(ColorConversions.toArgb(j), BlendModes.toPorterDuffMode(5));
        }
        TintColorFilter tintFilter = new TintColorFilter(j, 5, filter);
        return scope.drawWith(new TintDrawCallback(this.$shape, this.$clip, path, tintFilter));
    }
}
