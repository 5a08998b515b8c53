/*
 * Tracks a scroll offset along one orientation and keeps a target rectangle in view. updateBounds
 * recomputes the extent, scrolls only when the target moves, and then limits the offset to that
 * extent.
 */
package unnamed;

public final class DraggableState {
    public static final qa DefaultSpringSpec;

    public final as0 offsetAnimatable;
    public final as0 sizeAnimatable;
    public xy0 bounds;
    public final es0 scroller;
    public long size;

    static {
        v11 policy = v11.y;
        uj1 range = new uj1(2, 4);
        c2.l(1, policy);
        qa fallback = r31.a;
        DefaultSpringSpec = new qa(range, 24, policy);
    }

    public DraggableState(pq0 orientation, float start) {
        int base = j3.b;
        this.offsetAnimatable = new as0(start);
        this.sizeAnimatable = new as0(0.0F);
        this.bounds = xy0.e;
        this.size = si1.b;
        tw alignment = tw.N;
        this.scroller = new es0(orientation, alignment);
    }

    public final void updateBounds(pq0 orientation, xy0 bounds, int containerSize, int contentSize) {
        // The extent is contentSize minus containerSize, e.g. 500 and 200 give 300; it is also the
        // upper limit passed to f70.j on the last line.
        float size = contentSize - containerSize;
        this.sizeAnimatable.h(size);
        float start = bounds.a;
        float top = bounds.b;
        xy0 previous = this.bounds;
        float previousLeft = previous.a;
        as0 animatable = this.offsetAnimatable;
        // Only a change in bounds.a or bounds.b scrolls and replaces the stored bounds; a change
        // in c or d alone is ignored.
        if (start != previousLeft || top != previous.b) {
            boolean isVertical = orientation == pq0.Vertical;
            if (isVertical) {
                start = top;
            }
            float end;
            if (isVertical) {
                end = bounds.d;
            } else {
                end = bounds.c;
            }
            float current = animatable.g();
            float container = containerSize;
            float visibleEnd = current + container;
            // Scroll just enough to bring the new bounds into view
            float delta = end > visibleEnd || start < current && end - start > container
                    ? end - visibleEnd
                    : start < current && end - start <= container ? start - current : 0.0F;
            // Example: offset 100 and container 200 show 100 to 300. A target of 250..350 ends
            // past 300, so delta is 50 and the offset becomes 150. A target of 50..120 starts
            // before 100 and fits, giving -50. A target inside 100..300 gives 0.
            animatable.h(animatable.g() + delta);
            this.bounds = bounds;
        }

        animatable.h(f70.j(animatable.g(), 0.0F, size));
    }
}
