package unnamed;

/**
 * Transforms colors from a source to a target color space.
 * It pre-computes the required conversions and scaling factors.
 */
public class ColorTransform {

    public static final IdentityColorTransform IDENTITY =
        new IdentityColorTransform(
            ColorSpaceConstants.DEFAULT_RGB,
            ColorSpaceConstants.DEFAULT_RGB,
            1
        );

    /**
     * FORWARD and BACKWARD use rule 0, so they never get a white-point scale.
     */
    public static final ColorTransform FORWARD =
        new ColorTransform(
            ColorSpaceConstants.DEFAULT_RGB,
            ColorSpaceConstants.SECONDARY_SPACE,
            0
        );

    public static final ColorTransform BACKWARD =
        new ColorTransform(
            ColorSpaceConstants.SECONDARY_SPACE,
            ColorSpaceConstants.DEFAULT_RGB,
            0
        );

    public final ColorSpaceBase source;
    public final ColorSpaceBase target;

    public final ColorSpaceBase intermediate;
    public final float[] whitePoint;

    /**
     * The white-point scale is computed from the spaces as given, before either is adapted.
     */
    public ColorTransform(
        ColorSpaceBase source,
        ColorSpaceBase target,
        int rule
    ) {
        // Spaces with this packed model id are adapted before conversion
        this(
            target,
            ObjectEquality.longsEqual(source.model, 12884901888L)
                ? Launcher.adapt(source)
                : source,
            ObjectEquality.longsEqual(target.model, 12884901888L)
                ? Launcher.adapt(target)
                : target,
            whitePointScale(
                source,
                target,
                rule
            )
        );
    }

    public ColorTransform(
        ColorSpaceBase source,
        ColorSpaceBase target,
        ColorSpaceBase intermediate,
        float[] whitePoint
    ) {
        this.source = source;
        this.target = target;
        this.intermediate = intermediate;
        this.whitePoint = whitePoint;
    }

    /**
     * Converts the color with the given component values and returns it packed into a long.
     *
     * @param r The first component value in the {@code target} color space.
     * @param g The second component value in the {@code target} color space.
     * @param b The third component value in the {@code target} color space.
     * @param a The alpha component value.
     * @return The converted color packed into a long.
     */
    public long convert(float r, float g, float b, float a) {
        // Reads the components through the target space into XYZ, applies any per-axis scale, then
        // converts through the intermediate space into source.
        ColorSpaceBase target = this.target;

        long xy = target.toXy(r, g, b);
        // toXy packs two float bit patterns into one long: x in the high 32 bits, y in the low 32.
        float x = Float.intBitsToFloat((int) (xy >> 32));
        float y = Float.intBitsToFloat((int) (xy & 0xFFFFFFFFL));
        float z = target.toZ(r, g, b);

        float[] whitePoint = this.whitePoint;
        // Null means no white-point adaptation applies, so XYZ passes through unchanged.
        if (whitePoint != null) {
            x *= whitePoint[0];
            y *= whitePoint[1];
            z *= whitePoint[2];
        }

        return this.intermediate.xyzaToColor(x, y, z, a, this.source);
    }


    /**
     * Returns per-axis ratios of the two white points in XYZ, or null when no scaling applies.
     */
    private static float[] whitePointScale(
        ColorSpaceBase source,
        ColorSpaceBase dest,
        int rule
    ) {
        float[] scale = null;
        //  A scaling factor is only computed for rule 3 when exactly one of the two
        //  spaces has the adapted model.
        if(rule == 3) {
            boolean sourceIsRgb = ObjectEquality.longsEqual(source.model, 12884901888L);
            boolean destIsRgb = ObjectEquality.longsEqual(dest.model, 12884901888L);

            if (!sourceIsRgb || !destIsRgb) {
                if (sourceIsRgb || destIsRgb) {
                    // The cast requires the space with the adapted model to be an RgbColorSpace.
                    // The other side uses REFERENCE_WHITE. For example, a white X of 0.9 against a
                    // reference X of 1.0 gives an X scale of 0.9.
                    WhitePoint rgbWhitePoint = ((RgbColorSpace)(sourceIsRgb ? source : dest)).whitePoint;
                    float[] srcWhitePoint = sourceIsRgb ? rgbWhitePoint.toXyz() : CloseableUtils.REFERENCE_WHITE;
                    float[] dstWhitePoint = destIsRgb ? rgbWhitePoint.toXyz() : CloseableUtils.REFERENCE_WHITE;

                    scale = new float[]{srcWhitePoint[0]/dstWhitePoint[0], srcWhitePoint[1]/dstWhitePoint[1], srcWhitePoint[2]/dstWhitePoint[2]};
                }
            }
        }

        return scale;
    }

}
