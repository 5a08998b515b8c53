/*
 * A draw callback that passes color, two packed points and state.x(elevation) to state.K.
 */
package unnamed;

public final class ShadowDraw extends zb0 implements i40 {
    public final float elevation;
    public final long color;

    public ShadowDraw(float elevation, long color) {
        super(1);
        this.elevation = elevation;
        this.color = color;
    }

    @Override
    public final Object l(Object drawScope) {
        zv state = (zv) drawScope;
        float cornerRadius = state.x(this.elevation);

        // Both points use y equal to half of state.x(elevation), and the second point's x is oa1.d
        // of state.e(). For example, if state.x returns 8, both y values are 4.
        long topLeft = UiCompatUtils.packFloats(0.0f, state.x(this.elevation) / 2.0f);
        long size = state.e();
        long bottomRight = UiCompatUtils.packFloats(oa1.d(size), state.x(this.elevation) / 2.0f);

        state.K(this.color, topLeft, bottomRight, cornerRadius, 0);

        return wm1.a;
    }
}
