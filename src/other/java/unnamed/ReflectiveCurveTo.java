/*
 * An immutable path-segment value holding x1, y1 and y2, with x2 fixed at 12.0 in equality,
 * hashing and the text form. The superclass is given 2.
 */
package unnamed;

public final class ReflectiveCurveTo extends vs0 {
    public final float x1;
    public final float y1;
    public final float y2;

    public ReflectiveCurveTo(float x1, float y1, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReflectiveCurveTo) {
                ReflectiveCurveTo c = (ReflectiveCurveTo) other;
                if (Float.compare(this.x1, c.x1) == 0 && Float.compare(this.y1, c.y1) == 0
                        && Float.compare(12.0F, 12.0F) == 0 && Float.compare(this.y2, c.y2) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.x1);
        result = result * 31 + Float.hashCode(this.y1);
        // Hashing the constant keeps a four-coordinate hash layout, and equal instances always
        // hash alike.
        result = result * 31 + Float.hashCode(12.0F);
        result = result * 31 + Float.hashCode(this.y2);
        return result;
    }

    @Override
    public final String toString() {
        return "ReflectiveCurveTo(x1=" + this.x1 + ", y1=" + this.y1 + ", x2=12.0, y2=" + this.y2 + ')';
    }
}
