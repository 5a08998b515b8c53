/*
 * Supplies two pieces of composable content, chosen by mode. Mode 0 builds an outer surface
 * through we1.a, and its content is a new ContentLambda in mode 1 with the same callback and
 * habit, so the two modes nest. Any other mode builds the inner column: an icon surface, a title,
 * a prompt, a habit card and a button that receives callback. Both branches return wm1.a.
 */
package unnamed;

public final class ContentLambda implements k40 {
    /**
     * Read only by the switch in j: 0 picks the outer surface, and every other value falls into
     * the default branch.
     */
    public final int mode;
    /**
     * Passed on to the nested mode-1 instance, where it becomes the first argument of xg0.d for
     * the button.
     */
    public final g40 callback;
    /**
     * Passed on to the nested instance and to the MicroHabitLambda and MicroHabitCardLambda that
     * fill the icon and the card.
     */
    public final MicroHabit habit;

    public ContentLambda(g40 callback, MicroHabit habit, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.habit = habit;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        wm1 unit = wm1.a;
        vh0 modifierCompanion = vh0.a;
        switch (this.mode) {
            case 0: {
                rl composer = (rl) obj;
                wl composerImpl = (wl) composer;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composerImpl.B()) {
                    yh0 cardModifier = androidx.compose.foundation.layout.a.i(
                            androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F), 0.0F, 24.0F, 1);
                    a21 shape = b21.a(16.0F);
                    iw colorScheme = jj.a;
                    // The border is y90.b of width 1.0F in the scheme's colour j through fj.c with
                    // 0.4F. The content is the mode-1 lambda wrapped by ys1.n under a fixed key,
                    // so the column is drawn inside this surface.
                    we1.a(cardModifier, shape, ((ij) composerImpl.k(colorScheme)).p, 0L, 0.0F, 0.0F,
                            y90.b(1.0F, fj.c(0.4F, ((ij) composerImpl.k(colorScheme)).j)),
                            ys1.n(composer, -1579773934, new ContentLambda(callback, habit, 1)), composer, 12582918, 56);
                    return unit;
                }
                composerImpl.O();
                return unit;
            }
            default: {
                rl composer = (rl) obj;
                wl composerImpl = (wl) composer;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composerImpl.B()) {
                    yh0 columnModifier = androidx.compose.foundation.layout.a.g(modifierCompanion, 22.0F);
                    rd horizontalAlignment = tw.o;
                    composerImpl.T(-483455358);
                    ch0 measurePolicy = sj.a(xg0.b, horizontalAlignment, composerImpl);
                    composerImpl.T(-1323940314);
                    int compositeKeyHash = composerImpl.P;
                    gt0 localMap = composerImpl.n();
                    nl.b_2.getClass();
                    fm nodeFactory = ml.b;
                    tk columnContent = z70.B(columnModifier);
                    composerImpl.W();
                    // The O flag picks m(nodeFactory) or h0(); the measure policy and local map
                    // are set on either path.
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory);
                    } else {
                        composerImpl.h0();
                    }
                    o60.T(composerImpl, ml.e, measurePolicy);
                    o60.T(composerImpl, ml.d, localMap);
                    y8 setCompositeKeyHash = ml.f;
                    // n9.p runs only when O is set or the value from J() differs from
                    // compositeKeyHash, so an unchanged hash is not written again.
                    if (composerImpl.O || !z90.g(composerImpl.J(), compositeKeyHash)) {
                        n9.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
                    }
                    n9.o(0, columnContent, new ra1(composerImpl), composerImpl, 2058660585);
                    yh0 iconModifier = androidx.compose.foundation.layout.c.k(modifierCompanion, 52.0F);
                    a21 circleShape = b21.a;
                    iw colorScheme = jj.a;
                    // The 52.0F icon surface uses the shared b21.a shape and colour j through fj.c
                    // with 0.12F.
                    we1.a(iconModifier, circleShape, fj.c(0.12F, ((ij) composerImpl.k(colorScheme)).j), 0L, 0.0F, 0.0F, null,
                            ys1.n(composerImpl, 925408931, new MicroHabitLambda(0, habit)), composerImpl, 12582918, 120);
                    d81.h(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, 14.0F));
                    iw typography = lm1.a;
                    yi1 textStyle = ((km1) composerImpl.k(typography)).h;
                    p30 fontWeight = p30.i;
                    // The title takes style h from lm1.a, weight p30.i and colour a; the prompt
                    // after it takes style l, colour f and mg1(3).
                    ki1.b("停下之后 · 正念微行动", null, ((ij) composerImpl.k(colorScheme)).a, 0L, fontWeight, null, 0L, null, 0L, 0,
                            false, 0, 0, textStyle, composerImpl, 196614, 0, 65498);
                    d81.h(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, 6.0F));
                    yi1 textStyle2 = ((km1) composerImpl.k(typography)).l;
                    ki1.b("恭喜您又一次清醒战胜了冲动！此刻不妨：", null, ((ij) composerImpl.k(colorScheme)).f, 0L, null, null, 0L,
                            new mg1(3), 0L, 0, false, 0, 0, textStyle2, composerImpl, 6, 0, 65018);
                    // n9.f adds 16.0F before the card and 20.0F before the button; card colours
                    // come from scheme colour r through fj.c with 0.4F.
                    yh0 cardModifier = n9.f(modifierCompanion, 16.0F, composerImpl, modifierCompanion, 1.0F);
                    ug cardColors = ob0.p(fj.c(0.4F, ((ij) composerImpl.k(colorScheme)).r), composerImpl, 0);
                    xg0.e(cardModifier, b21.a(10.0F), cardColors, null, null,
                            ys1.n(composerImpl, -259726342, new MicroHabitCardLambda(1, habit)), composerImpl, 196614, 24);
                    yh0 buttonModifier = n9.f(modifierCompanion, 20.0F, composerImpl, modifierCompanion, 1.0F);
                    a21 buttonShape = b21.a(8.0F);
                    pf buttonColors = qr.g(((ij) composerImpl.k(colorScheme)).j, fj.c, 0L, 0L, composerImpl, 12);
                    tk buttonContent = ob0.j;
                    // callback goes first to xg0.d, while the button's content comes from the
                    // shared ob0.j rather than from habit.
                    xg0.d(callback, buttonModifier, false, buttonShape, buttonColors, null, null, null, null, buttonContent,
                            composerImpl, 805306416, 484);
                    n9.s(composerImpl, false, true, false, false);
                    return unit;
                }
                composerImpl.O();
                return unit;
            }
        }
    }
}
