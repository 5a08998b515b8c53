/*
 * Immutable path step holding three points. Equality, hashing and text all use the six coordinates
 * in the order x1, y1, x2, y2, x3, y3, so two steps are equal only when every coordinate matches.
 */
package unnamed;

public final class CurveTo extends PathStep
{
    public final float x1;
    public final float x2;
    public final float x3;
    public final float y1;
    public final float y2;
    public final float y3;
    
    public CurveTo(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CurveTo)) {
            return false;
        }
        final CurveTo curveTo = (CurveTo)o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // That keeps equals consistent with the Float.hashCode values used in hashCode.
        return Float.compare(this.x1, curveTo.x1) == 0 && Float.compare(this.y1, curveTo.y1) == 0 && Float.compare(this.x2, curveTo.x2) == 0 && Float.compare(this.y2, curveTo.y2) == 0 && Float.compare(this.x3, curveTo.x3) == 0 && Float.compare(this.y3, curveTo.y3) == 0;
    }
    
    @Override
    public final int hashCode() {
        // Starts from x1's hash times 31. Each mixFloat call then takes the next coordinate, the
        // running value and 31, and y3's hash is added last. The order matches equals, so equal
        // curves hash alike.
        return Float.hashCode(this.y3) + ComposeHelper.mixFloat(this.x3, ComposeHelper.mixFloat(this.y2, ComposeHelper.mixFloat(this.x2, ComposeHelper.mixFloat(this.y1, Float.hashCode(this.x1) * 31, 31), 31), 31), 31);
    }
    
    @Override
    public final String toString() {
        final float x1 = this.x1;
        final float y1 = this.y1;
        final float x2 = this.x2;
        final float y2 = this.y2;
        final float x3 = this.x3;
        final float y3 = this.y3;
        final StringBuilder sb = new StringBuilder("CurveTo(x1=");
        sb.append(x1);
        sb.append(", y1=");
        sb.append(y1);
        sb.append(", x2=");
        sb.append(x2);
        sb.append(", y2=");
        sb.append(y2);
        sb.append(", x3=");
        sb.append(x3);
        sb.append(", y3=");
        // The last step hands y3 and the closing parenthesis to the helper, whose result is the
        // returned string.
        return ComposeHelper.appendFloatAndEnd(sb, y3, ')');
    }
}
