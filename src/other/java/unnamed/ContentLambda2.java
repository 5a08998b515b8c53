/*
 * Holds the arguments of one render call and, each time j is called with a composer, calls
 * CloseableUtils.render again with those same stored values.
 */
package unnamed;

// Restart lambda: re-invokes the composable with the captured arguments.
public final class ContentLambda2 extends zb0 implements k40 {
    public final boolean enabled;
    public final hk1 state;
    public final yh0 colors;
    public final ph shape;
    public final int changedFlags;

    public ContentLambda2(boolean enabled, hk1 state, yh0 colors, ph shape, int changedFlags) {
        super(2);
        this.enabled = enabled;
        this.state = state;
        this.colors = colors;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object j(Object o, Object o1) {
        final rl composer = (rl) o;
        ((Number) o1).intValue();
        // Sets bit 0 of the captured flags before passing them through d81.T, so 6 becomes 7 and 7
        // stays 7.
        final int interleaveBits = d81.T(this.changedFlags | 1);
        CloseableUtils.render(this.enabled, this.state, this.colors, this.shape, composer, interleaveBits);
        return wm1.a;
    }
}
