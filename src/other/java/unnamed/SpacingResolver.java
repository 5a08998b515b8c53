/*
 * Maps an index to a shape-like value. getShape reads an x91 from the composer through the shared
 * shapesLocal, then returns one of its fields, a value that withZeroTopBottom builds from a field,
 * or a fixed value. withZeroTopBottom passes the given a21 to a21.a with uu(0.0F) in two
 * positions.
 */
package unnamed;

public abstract class SpacingResolver {
    public static final iw shapesLocal;

    static {
        fm factory = fm.E;
        shapesLocal = new iw(1, factory);
    }

    public static final j91 getShape(int index, rl composer) {
        iw local = shapesLocal;
        x91 spacing = (x91) ((wl) composer).k(local);
        // The switch runs on n9.x(index), not on the raw index; results 0 through 10 each return a
        // value, and any other result calls h61.a and then returns null.
        switch (n9.x(index)) {
            case 0:
                return spacing.e;
            case 1:
                return withZeroTopBottom(spacing.e);
            case 2:
                return spacing.a;
            case 3:
                return withZeroTopBottom(spacing.a);
            case 4:
                return b21.a;
            case 5:
                return spacing.d;
            case 6:
                // This case puts uu(0.0F) in the second and fourth positions with 6, while
                // withZeroTopBottom uses the third and fourth positions with 3.
                return a21.a(spacing.d, new uu(0.0F), null, new uu(0.0F), 6);
            case 7:
                return withZeroTopBottom(spacing.d);
            case 8:
                return spacing.c;
            case 9:
                return y90.w;
            case 10:
                return spacing.b;
            default:
                h61.a();
                return null;
        }
    }

    public static final a21 withZeroTopBottom(a21 shape) {
        uu zeroSize = new uu(0.0F);
        // Two separate uu(0.0F) objects are passed, one for each zeroed position.
        return a21.a(shape, null, new uu(0.0F), zeroSize, 3);
    }
}
