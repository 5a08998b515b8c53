/*
 * Layout node that measures its single child with the incoming constraints and reports the child's
 * measured width and height as its own size.
 */
package unnamed;

public final class AspectRatioNode extends NodeBase implements MeasuringNode {
    public float widthRatio;
    public float heightRatio;
    public boolean matchParent;

    @Override
    public final LayoutResult measure(final LayoutScope scope, final MeasurableChild child, final long n) {
        final PlacedChild measured = child.measure(n);
        final int d = measured.width;
        final int e = measured.height;
        // Placement is deferred to a callback that captures this node, the measured child and the
        // scope.
        return scope.layout(d, e, LayoutDefaults.lines, new Callback(this, measured, scope, 12));
    }
}
