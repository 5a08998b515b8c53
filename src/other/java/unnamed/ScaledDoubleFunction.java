/*
 * Pairs a ScaleConfig's scale or unscale function with its min–max clamp, and mode picks the
 * direction.
 */
package unnamed;

// 0 = scale then clamp, any other mode = clamp then unscale
public final class ScaledDoubleFunction implements DoubleFunction {
    public final int mode;
    public final ScaleConfig source;

    public ScaledDoubleFunction(ScaleConfig scaleConfig, int i) {
        this.mode = i;
        this.source = scaleConfig;
    }

    @Override
    public final double transform(double value) {
        int i = this.mode;
        ScaleConfig sample = this.source;
        switch (i) {
            case 0:
                double scaled = CoreUtils.coerceIn(sample.scale.transform(value), sample.min, sample.max);
                return scaled;
            default:
                // Clamping comes before unscale here, so an input of 12 with range 0–10 is
                // unscaled from 10.
                double unscaled = sample.unscale.transform(CoreUtils.coerceIn(value, sample.min, sample.max));
                return unscaled;
        }
    }
}
