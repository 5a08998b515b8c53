/*
 * An immutable value record for one floating particle: position, per-axis speeds, radius, starting
 * alpha and rotation. Equality, hashing and the debug string all cover every one of the seven
 * fields.
 */
package unnamed;

public final class ZenFloatingParticle {
    public final float x;
    public final float y;
    public final float speedY;
    public final float speedX;
    public final float particleRadius;
    public final float initialAlpha;
    public final float rotation;

    /**
     * The argument order puts speedY before speedX. Nothing is validated, so any float, including
     * a negative radius or NaN, is stored as given.
     */
    public ZenFloatingParticle(float x, float y, float speedY, float speedX, float particleRadius, float initialAlpha, float rotation) {
        this.x = x;
        this.y = y;
        this.speedY = speedY;
        this.speedX = speedX;
        this.particleRadius = particleRadius;
        this.initialAlpha = initialAlpha;
        this.rotation = rotation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZenFloatingParticle)) {
            return false;
        }
        ZenFloatingParticle p = (ZenFloatingParticle) other;
        // Each field is compared with Float.compare, so NaN fields match each other while 0.0 and
        // -0.0 do not. This keeps equals consistent with hashCode, which uses Float.hashCode on
        // the same fields.
        return Float.compare(this.x, p.x) == 0 &&
                Float.compare(this.y, p.y) == 0 &&
                Float.compare(this.speedY, p.speedY) == 0 &&
                Float.compare(this.speedX, p.speedX) == 0 &&
                Float.compare(this.particleRadius, p.particleRadius) == 0 &&
                Float.compare(this.initialAlpha, p.initialAlpha) == 0 &&
                Float.compare(this.rotation, p.rotation) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31. Changing that order
        // changes every hash value.
        int result = Float.hashCode(this.x);
        result = result * 31 + Float.hashCode(this.y);
        result = result * 31 + Float.hashCode(this.speedY);
        result = result * 31 + Float.hashCode(this.speedX);
        result = result * 31 + Float.hashCode(this.particleRadius);
        result = result * 31 + Float.hashCode(this.initialAlpha);
        result = result * 31 + Float.hashCode(this.rotation);
        return result;
    }

    @Override
    public final String toString() {
        // Lists all seven fields in declaration order, with no rounding of the float values.
        return "ZenFloatingParticle(x=" + this.x + ", y=" + this.y + ", speedY=" + this.speedY + ", speedX=" + this.speedX +
                ", particleRadius=" + this.particleRadius + ", initialAlpha=" + this.initialAlpha + ", rotation=" + this.rotation + ")";
    }
}
