/*
 * Repeats writer.B and writer.h, calling applier.x whenever f70.L holds for writer.b and
 * writer.n(writer.t). It stops, after one more h, once writer.t is 0, or negative while writer.s
 * is positive. c is a shared instance.
 */
package unnamed;

public final class vp0 extends nq0 {
    public static final vp0 c = new vp0(0, 0, 3);

    @Override
    public final void a(xh context, qb applier, xa1 writer, am rememberManager) {
        while (true) {
            int parent = writer.t;
            if (parent < 0 && writer.s > 0 || parent == 0) {
                writer.h();
                return;
            }
            writer.B();
            int current = writer.t;
            if (f70.L(writer.b, writer.n(current))) {
                applier.x();
            }
            writer.h();
        }
    }

    public vp0(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
