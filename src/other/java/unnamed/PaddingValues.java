/*
 * Immutable padding for four sides. Start and end swap sides with layout direction, while top and
 * bottom are returned as stored. Equality and hashing cover all four sides.
 */
package unnamed;

public final class PaddingValues
{
    public final float bottom;
    public final float end;
    public final float start;
    public final float top;
    
    public PaddingValues(final float start, final float top, final float end, final float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
    
    public final float calculateBottomPadding() {
        return this.bottom;
    }
    
    /**
     * In Ltr the end padding is end; for any other direction it is start. For example, start 8 and
     * end 16 give 8 when not Ltr.
     */
    public final float calculateEndPadding(final LayoutDir direction) {
        if (direction == LayoutDir.Ltr) {
            return this.end;
        }
        return this.start;
    }
    
    /**
     * Mirror of calculateEndPadding: for any direction other than Ltr, start padding returns end.
     */
    public final float calculateStartPadding(final LayoutDir direction) {
        if (direction == LayoutDir.Ltr) {
            return this.start;
        }
        return this.end;
    }
    
    public final float calculateTopPadding() {
        return this.top;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // All four sides are compared through DpValue.areEqual. Any object that is not a
        // PaddingValues, null included, is unequal.
        if (o instanceof PaddingValues) {
            final PaddingValues paddingValues = (PaddingValues)o;
            if (DpValue.areEqual(this.start, paddingValues.start) && DpValue.areEqual(this.top, paddingValues.top) && DpValue.areEqual(this.end, paddingValues.end) && DpValue.areEqual(this.bottom, paddingValues.bottom)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Folds start, top, end and bottom in that order, covering the same sides that equals
        // compares.
        return Float.hashCode(this.bottom) + ComposeHelper.mixFloat(this.end, ComposeHelper.mixFloat(this.top, Float.hashCode(this.start) * 31, 31), 31);
    }
    
    @Override
    public final String toString() {
        // Each side is formatted by DpValue.format rather than printed as a raw float.
        return "PaddingValues(start=" + (Object)DpValue.format(this.start) + ", top=" + (Object)DpValue.format(this.top) + ", end=" + (Object)DpValue.format(this.end) + ", bottom=" + (Object)DpValue.format(this.bottom) + ")";
    }
}
