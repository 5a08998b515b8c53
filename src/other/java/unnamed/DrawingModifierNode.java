/*
 * Drawing node that hands all drawing to a stored action. It reports a fixed clip flag and a
 * mutable enabled flag through its getters.
 */
package unnamed;

public final class DrawingModifierNode extends NodeBase implements DrawableNode {
    public boolean enabled;
    public final boolean clip;
    public ParamAction painter;

    public DrawingModifierNode(final boolean enabled, final boolean clip, final ParamAction painter) {
        this.enabled = enabled;
        this.clip = clip;
        this.painter = painter;
    }

    @Override
    public final void draw(final DrawTarget target) {
        // Passes the draw target straight to the painter action.
        this.painter.invoke(target);
    }

    @Override
    public final boolean getClip() {
        return this.clip;
    }

    @Override
    public final boolean getEnabled() {
        return this.enabled;
    }
}
