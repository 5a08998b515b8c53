/*
 * Builds one of two screen layouts from the single entry point i, picking the branch by the mode
 * that the chosen constructor set. The settings constructor stores AppSettings in state and sets
 * mode 0, and the context constructor stores a Context and sets mode 1, so each switch branch
 * casts state to a different type. Both branches open a padded column that holds a row with a
 * weighted column, then fill it with texts, handlers cached through the composer's J and e0 slots,
 * and content wrapped by ys1.n. Mode 0 reads updateState as a Boolean and mode 1 reads it as a
 * FeedbackState, so it must hold the type that matches the mode.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Set;

// Mode 0 draws the guard list card, mode 1 the pause/about card.
public final class PauseScreen implements l40 {
    /**
     * Set to 0 by the settings constructor and 1 by the context constructor; i runs case 0 for 0
     * and the default branch for any other value.
     */
    public final int mode;
    /**
     * Holds AppSettings in mode 0 and a Context in mode 1; i casts it to match its branch, so a
     * mismatched value throws ClassCastException.
     */
    public final Object state;
    /**
     * In mode 0 it goes only to PauseOverlay; in mode 1 it is checked with h for invalidation and
     * passed to UpdateHandler.
     */
    public final FlowOwner appState;
    /**
     * The same field is read with getValue as a Boolean in mode 0 and as a FeedbackState in mode
     * 1, and is also handed to ClickHandler and ThreeArgFunctionImpl.
     */
    public final kj0 updateState;
    /**
     * Not read directly here: mode 0 passes it to PauseOverlay and mode 1 to the feedback
     * ClickHandler.
     */
    public final kj0 dialogState;

    public PauseScreen(AppSettings settings, kj0 updateState, FlowOwner appState, kj0 dialogState) {
        mode = 0;
        this.state = settings;
        this.updateState = updateState;
        this.appState = appState;
        this.dialogState = dialogState;
    }

    /**
     * The third kj0 argument is ignored; only the other four arguments are stored.
     */
    public PauseScreen(FlowOwner appState, Context context, kj0 unused, kj0 updateState, kj0 dialogState) {
        mode = 1;
        this.appState = appState;
        this.state = context;
        this.updateState = updateState;
        this.dialogState = dialogState;
    }

    /**
     * object must be a tj, composerObj an rl that is also a wl, and changedObj an Integer; a null
     * changedObj throws NullPointerException when it is unboxed. The fields are copied into locals
     * before the switch, and both branches return wm1.a.
     */
    @Override
    public final Object i(Object object, Object composerObj, Object changedObj) {
        int mode = this.mode;
        wm1 unit = wm1.a;
        // Every J result below that decides whether to build a handler is compared against this
        // value; only on a match, or when an invalid flag is set, is a new object built and stored
        // with e0.
        jq1 emptySlot = ql.a;
        kj0 dialogState = this.dialogState;
        kj0 updateState = this.updateState;
        FlowOwner appState = this.appState;
        Object state = this.state;
        switch (mode) {
            case 0:
                AppSettings appSettings = (AppSettings) state;
                tj layoutScope = (tj) object;
                rl composer = (rl) composerObj;
                int changed = (Integer) changedObj;
                Integer i = 0;
                // Calling getClass on a null scope throws NullPointerException, so a null first
                // argument fails here before any composer call runs.
                layoutScope.getClass();
                // The composer is cast to wl because every call below (B, O, T, J, e0, q, k) is
                // made on that type.
                wl composer2 = (wl) composer;
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed & 17) == 16 && composer2.B()) {
                    // On this path O is the only call, so none of the handlers or texts below are
                    // created on this pass.
                    composer2.O();
                } else {
                    vh0 modifier = vh0.a;
                    // The outer column is padded by 18.0F from vh0.a; mode 1 uses the same value
                    // for its outer column.
                    yh0 paddedModifier = androidx.compose.foundation.layout.a.g(modifier, 18.0F);
                    // Each nested layout opens with the same steps: T with a number, a measure
                    // policy from sj.a for columns or g21.a for rows, T again, the P value and
                    // n(), a content object from z70.B, W, then m(factory) or h0. Keep this order
                    // when adding a layout.
                    composer2.T(-483455358);
                    ch0 measureColumn = sj.a(xg0.b, tw.n, composer2);
                    composer2.T(-1323940314);
                    int hash = composer2.P;
                    gt0 compositionState = composer2.n();
                    nl.b_2.getClass();
                    fm factory = ml.b;
                    tk content = z70.B(paddedModifier);
                    composer2.W();
                    // The O flag picks m with the ml.b factory over h0, and further down the same
                    // flag also forces n9.p whatever J returns.
                    if (composer2.O) {
                        composer2.m(factory);
                    } else {
                        composer2.h0();
                    }
                    y8 setMeasurePolicy = ml.e;
                    // o60.T runs twice per layout: first with ml.e and the measure policy, then
                    // with ml.d and the value returned by n().
                    o60.T(composer2, setMeasurePolicy, measureColumn);
                    y8 setDensity = ml.d;
                    o60.T(composer2, setDensity, compositionState);
                    y8 setLayoutDirection = ml.f;
                    // n9.p runs when O is set or when J's value differs from the hash read from P
                    // before W, and it gets that hash twice plus ml.f.
                    if (composer2.O || !z90.g(composer2.J(), Integer.valueOf(hash))) {
                        n9.p(hash, composer2, hash, setLayoutDirection);
                    }
                    // Columns pass the content and 2058660585 to n9.r, while rows call content.i
                    // and then T(2058660585) as a separate step.
                    n9.r(composer2, content, composer2, i, 2058660585);
                    // The row's modifier is c.e on the plain vh0.a modifier with 1.0F, not the
                    // padded one, so it does not take the outer 18.0F padding.
                    yh0 rowModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                    composer2.T(693286680);
                    ch0 measureBox = g21.a(xg0.f, tw.l, composer2);
                    composer2.T(-1323940314);
                    int hash2 = composer2.P;
                    gt0 compositionState2 = composer2.n();
                    tk content2 = z70.B(rowModifier);
                    composer2.W();
                    if (composer2.O) {
                        composer2.m(factory);
                    } else {
                        composer2.h0();
                    }
                    o60.T(composer2, setMeasurePolicy, measureBox);
                    o60.T(composer2, setDensity, compositionState2);
                    if (composer2.O || !z90.g(composer2.J(), Integer.valueOf(hash2))) {
                        n9.p(hash2, composer2, hash2, setLayoutDirection);
                    }
                    // Row openings wrap the composer in a new ra1 for content.i and pass the same
                    // Integer 0 used by the column calls.
                    content2.i(new ra1(composer2), composer2, i);
                    composer2.T(2058660585);
                    // With weight 1 and fill true, this inner column takes the row's remaining
                    // width, and the xg0.o call after it comes later in the same row.
                    LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);
                    composer2.T(-483455358);
                    ch0 measureColumn2 = sj.a(xg0.b, tw.n, composer2);
                    composer2.T(-1323940314);
                    int hash3 = composer2.P;
                    gt0 compositionState3 = composer2.n();
                    tk content3 = z70.B(weightElement);
                    composer2.W();
                    if (composer2.O) {
                        composer2.m(factory);
                    } else {
                        composer2.h0();
                    }
                    o60.T(composer2, setMeasurePolicy, measureColumn2);
                    o60.T(composer2, setDensity, compositionState3);
                    if (composer2.O || !z90.g(composer2.J(), Integer.valueOf(hash3))) {
                        n9.p(hash3, composer2, hash3, setLayoutDirection);
                    }
                    n9.r(composer2, content3, composer2, i, 2058660585);

                    // The set's size goes with two fixed strings into n9.j, whose result is the
                    // header text, so an empty set still gets a header with a count of 0.
                    Set set = appSettings.guardedApps;
                    ki1.b(
                            n9.j(set.size(), "\u5b88\u62a4\u540d\u5355 (", " / 3)"),
                            null,
                            0L, 0L, p30.i, null, 0L, null, 0L, 0, false, 0, 0,
                            ((km1) composer2.k(lm1.a)).h,
                            composer2, 196608, 0, 65502);

                    String label;
                    // Each branch calls T and q(false) equally often, once each when the set is
                    // empty and twice each otherwise, so the two branches stay symmetric.
                    if (set.isEmpty()) {
                        composer2.T(-1661289587);
                        composer2.q(false);
                        label = "\u5c1a\u672a\u6dfb\u52a0\u5e94\u7528";
                    } else {
                        composer2.T(78877349);
                        composer2.T(1849434622);
                        Object formatterSlot = composer2.J();
                        if (formatterSlot == emptySlot) {
                            // LabelFormatter(10) uses no field, so it is built only when the slot
                            // holds the sentinel and is read back from J afterwards.
                            formatterSlot = new LabelFormatter(10);
                            composer2.e0(formatterSlot);
                        }
                        i40 formatter = (i40) formatterSlot;
                        composer2.q(false);
                        // xi.l0 gets the set as an Iterable, a fixed separator string, the cached
                        // formatter and 30, and its result becomes the label when the set is not
                        // empty.
                        label = xi.l0((Iterable) set, "\u3001", null, null, formatter, 30);
                        composer2.q(false);
                    }

                    yi1 labelStyle = ((km1) composer2.k(lm1.a)).l;
                    // Unlike the header, this text takes its color from the f field of the jj.a
                    // value read through k, and passes 1 where the header passes 0.
                    ki1.b(
                            label,
                            null,
                            ((ij) composer2.k(jj.a)).f,
                            0L, null, null, 0L, null, 0L, 0, false, 1, 0,
                            labelStyle,
                            composer2, 0, 3072, 57338);
                    // First of three n9.s calls in mode 0, matching the three layouts opened
                    // above; this one follows the weighted column's two texts.
                    n9.s(composer2, false, true, false, false);
                    composer2.T(5004770);
                    Object obj = composer2.J();
                    // No h check comes before this rebuild, so the stored ClickHandler keeps the
                    // updateState it got when it was first created for as long as the slot holds
                    // it.
                    if (obj == emptySlot) {
                        obj = new ClickHandler(updateState, 14);
                        composer2.e0(obj);
                    }
                    g40 clickAction = (g40) obj;
                    composer2.q(false);
                    // The same updateState feeds both the cached click handler and the
                    // ThreeArgFunctionImpl content given to xg0.o through ys1.n.
                    xg0.o(
                            clickAction, null, false, null, null, null, null,
                            ys1.n(composer2, 1704345691, new ThreeArgFunctionImpl(updateState, 2)),
                            composer2, 805306374, 510);
                    n9.s(composer2, false, true, false, false);

                    // The Boolean read here is the first argument to
                    // androidx.compose.animation.a.b, together with enter and exit values built
                    // from py and the PauseOverlay content, which gets the settings, appState and
                    // dialogState.
                    androidx.compose.animation.a.b(
                            (Boolean) updateState.getValue(),
                            null,
                            py.a().a(py.b(null, 3)),
                            py.d().a(py.c(null, 3)),
                            null,
                            ys1.n(composer2, -651524334, new PauseOverlay(appSettings, appState, dialogState, 0)),
                            composer2, 1600518);
                    // Last n9.s of mode 0, placed after the animation call so that the call stays
                    // inside the outer padded column.
                    n9.s(composer2, false, true, false, false);
                }
                return unit;
            default:
                // Any mode other than 0 reaches this branch, so state must be the Context given to
                // the second constructor.
                Context context = (Context) state;
                tj layoutScope2 = (tj) object;
                rl composer3 = (rl) composerObj;
                int changed2 = (Integer) changedObj;
                Integer i2 = 0;
                layoutScope2.getClass();
                wl composer22 = (wl) composer3;
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed2 & 17) == 16 && composer22.B()) {
                    composer22.O();
                } else {
                    // The outer column, row and weighted column open exactly as in mode 0, using
                    // locals with new names.
                    yh0 paddedModifier2 = androidx.compose.foundation.layout.a.g(vh0.a, 18.0F);
                    composer22.T(-483455358);
                    ch0 measureColumn3 = sj.a(xg0.b, tw.n, composer22);
                    composer22.T(-1323940314);
                    int hash4 = composer22.P;
                    gt0 compositionState4 = composer22.n();
                    nl.b_2.getClass();
                    fm factory2 = ml.b;
                    tk content4 = z70.B(paddedModifier2);
                    composer22.W();
                    if (composer22.O) {
                        composer22.m(factory2);
                    } else {
                        composer22.h0();
                    }
                    y8 setMeasurePolicy2 = ml.e;
                    o60.T(composer22, setMeasurePolicy2, measureColumn3);
                    y8 setDensity2 = ml.d;
                    o60.T(composer22, setDensity2, compositionState4);
                    y8 setLayoutDirection2 = ml.f;
                    if (composer22.O || !z90.g(composer22.J(), Integer.valueOf(hash4))) {
                        n9.p(hash4, composer22, hash4, setLayoutDirection2);
                    }
                    // Uses the same n9.r pattern as mode 0, with the Integer 0 held in i2.
                    n9.r(composer22, content4, composer22, i2, 2058660585);
                    yh0 rowModifier2 = androidx.compose.foundation.layout.c.e(vh0.a, 1.0F);
                    composer22.T(693286680);
                    ch0 measureBox3 = g21.a(xg0.f, tw.l, composer22);
                    composer22.T(-1323940314);
                    int hash5 = composer22.P;
                    gt0 compositionState5 = composer22.n();
                    tk content5 = z70.B(rowModifier2);
                    composer22.W();
                    if (composer22.O) {
                        composer22.m(factory2);
                    } else {
                        composer22.h0();
                    }
                    o60.T(composer22, setMeasurePolicy2, measureBox3);
                    o60.T(composer22, setDensity2, compositionState5);
                    if (composer22.O || !z90.g(composer22.J(), Integer.valueOf(hash5))) {
                        n9.p(hash5, composer22, hash5, setLayoutDirection2);
                    }
                    content5.i(new ra1(composer22), composer22, i2);
                    composer22.T(2058660585);
                    LayoutWeightElement weightElement2 = new LayoutWeightElement(1.0F, true);
                    composer22.T(-483455358);
                    ch0 measureColumn4 = sj.a(xg0.b, tw.n, composer22);
                    composer22.T(-1323940314);
                    int hash6 = composer22.P;
                    gt0 compositionState6 = composer22.n();
                    tk content6 = z70.B(weightElement2);
                    composer22.W();
                    if (composer22.O) {
                        composer22.m(factory2);
                    } else {
                        composer22.h0();
                    }
                    o60.T(composer22, setMeasurePolicy2, measureColumn4);
                    o60.T(composer22, setDensity2, compositionState6);
                    if (composer22.O || !z90.g(composer22.J(), Integer.valueOf(hash6))) {
                        n9.p(hash6, composer22, hash6, setLayoutDirection2);
                    }
                    n9.r(composer22, content6, composer22, i2, 2058660585);

                    // This inner row uses xg0.a_2 where the other rows use xg0.f, and plain vh0.a
                    // as its modifier; it holds the title text, an 8.0F spacer and the badge.
                    composer22.T(693286680);
                    ch0 measureBox4 = g21.a(xg0.a_2, tw.l, composer22);
                    composer22.T(-1323940314);
                    int hash7 = composer22.P;
                    gt0 compositionState7 = composer22.n();
                    tk content7 = z70.B(vh0.a);
                    composer22.W();
                    if (composer22.O) {
                        composer22.m(factory2);
                    } else {
                        composer22.h0();
                    }
                    o60.T(composer22, setMeasurePolicy2, measureBox4);
                    o60.T(composer22, setDensity2, compositionState7);
                    if (composer22.O || !z90.g(composer22.J(), Integer.valueOf(hash7))) {
                        n9.p(hash7, composer22, hash7, setLayoutDirection2);
                    }
                    n9.r(composer22, content7, composer22, i2, 2058660585);

                    // This branch reads text styles from p60.N (h for the title, l for the
                    // subtitle and details, k for headings), while mode 0 reads them from lm1.a
                    // through k.
                    yi1 titleStyle = p60.N(composer22).h;
                    ki1.b(
                            "\u505c\u4e00\u4e0b (Pause)",
                            null,
                            0L, 0L, p30.i,
                            null,
                            0L, null, 0L, 0, false, 0, 0,
                            titleStyle,
                            composer22,
                            196614, 0, 65502);

                    d81.h(composer22, androidx.compose.foundation.layout.c.n(vh0.a, 8.0F));

                    composer22.T(1655898764);
                    // The badge color comes from fj.c with 0.12F and the j field of p60.G,
                    // computed between a T call and q(false).
                    long badgeColor = fj.c(0.12F, p60.G(composer22).j);
                    composer22.q(false);

                    a21 badgeShape = b21.a(6.0F);
                    composer22.T(-1224400529);
                    // The non-short-circuit | makes g, and h for both appState and context, run on
                    // every pass; with || the later calls would be skipped once an earlier one
                    // returned true.
                    boolean changedFlag = composer22.g(false);
                    boolean invalid = composer22.h(appState) | changedFlag | composer22.h(context);
                    Object nextSlot = composer22.J();
                    if (invalid || nextSlot == emptySlot) {
                        // NoopHandler(4) is rebuilt whenever appState or context is flagged by h,
                        // even though neither is passed to it.
                        nextSlot = new NoopHandler(4);
                        composer22.e0(nextSlot);
                    }
                    g40 clickAction2 = (g40) nextSlot;
                    composer22.q(false);

                    // a.f attaches clickAction2 to vh0.a, and we1.a gets that modifier, the 6.0F
                    // shape from b21.a, the badge color and SettingsUiRenderer(22, 0) wrapped by
                    // ys1.n.
                    we1.a(androidx.compose.foundation.a.f(vh0.a, clickAction2), badgeShape, badgeColor, 0L, 0.0F, 0.0F, null,
                            ys1.n(composer22, 1675902292, new SettingsUiRenderer(22, (byte) 0)),
                            composer22, 12582912, 120);

                    // This n9.s follows the badge and matches the inner title row opened with
                    // xg0.a_2.
                    n9.s(composer22, false, true, false, false);

                    // T(-1119270611) and q(false) run back to back with no call between them.
                    composer22.T(-1119270611);
                    composer22.q(false);
                    yi1 subtitleStyle = p60.N(composer22).l;
                    long subtitleColor = p60.G(composer22).f;
                    // The subtitle's modifier comes from a.j with 2.0F in the second position and
                    // 13, and its color is the f field of p60.G.
                    ki1.b(
                            "\u4e1c\u65b9\u6b63\u5ff5 \u00b7 \u6570\u5b57\u9632\u6c89\u8ff7\u5065\u5eb7\u5e94\u7528",
                            androidx.compose.foundation.layout.a.j(vh0.a, 0.0F, 2.0F, 0.0F, 0.0F, 13),
                            subtitleColor,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            subtitleStyle,
                            composer22, 54, 0, 65528);
                    // Two n9.s calls in a row match the weighted column and then the first row, so
                    // the padded outer column stays open for the update and feedback rows.
                    n9.s(composer22, false, true, false, false);
                    n9.s(composer22, false, true, false, false);

                    // A 14.0F spacer, then ys1.f with fj.c at 0.3F on the A color; the same pair
                    // comes before the feedback row.
                    d81.h(composer22, androidx.compose.foundation.layout.c.g(vh0.a, 14.0F));
                    ys1.f(null, 0.0F, fj.c(0.3F, p60.G(composer22).A), composer22, 0, 3);

                    // Update check row
                    yh0 updateRowModifier = n9.f(vh0.a, 14.0F, composer22, vh0.a, 1.0F);

                    composer22.T(693286680);
                    ch0 measureBox5 = g21.a(xg0.f, tw.l, composer22);
                    composer22.T(-1323940314);
                    int hash8 = composer22.P;
                    gt0 compositionState8 = composer22.n();
                    tk content8 = z70.B(updateRowModifier);
                    composer22.W();
                    if (composer22.O) {
                        composer22.m(factory2);
                    } else {
                        composer22.h0();
                    }

                    o60.T(composer22, setMeasurePolicy2, measureBox5);
                    o60.T(composer22, setDensity2, compositionState8);
                    // hash8 is autoboxed here, which Java does with Integer.valueOf, so the
                    // comparison matches the earlier explicit Integer.valueOf calls.
                    if (composer22.O || !z90.g(composer22.J(), hash8)) {
                        n9.p(hash8, composer22, hash8, setLayoutDirection2);
                    }

                    content8.i(new ra1(composer22), composer22, i2);

                    composer22.T(2058660585);
                    // The weighted column also gets a.j with 8.0F in the third position and 11,
                    // the same values the feedback column uses below.
                    yh0 weightModifier5 = androidx.compose.foundation.layout.a.j(new LayoutWeightElement(1.0F, true), 0.0F, 0.0F, 8.0F, 0.0F, 11);

                    composer22.T(-483455358);

                    ch0 measureColumn8 = sj.a(xg0.b, tw.n, composer22);
                    composer22.T(-1323940314);
                    int hash9 = composer22.P;
                    gt0 compositionState9 = composer22.n();
                    tk content9 = z70.B(weightModifier5);
                    composer22.W();
                    if (composer22.O) {
                        composer22.m(factory2);
                    } else {
                        composer22.h0();
                    }

                    o60.T(composer22, setMeasurePolicy2, measureColumn8);
                    o60.T(composer22, setDensity2, compositionState9);
                    if (composer22.O || !z90.g(composer22.J(), hash9)) {
                        n9.p(hash9, composer22, hash9, setLayoutDirection2);
                    }

                    n9.r(composer22, content9, composer22, i2, 2058660585);
                    yi1 headingStyle = p60.N(composer22).k;
                    // headingWeight is kept in a local because the feedback heading later reuses
                    // the same p30.g value.
                    p30 headingWeight = p30.g;
                    ki1.b(
                            "\u68c0\u67e5\u65b0\u7248\u672c",
                            null,
                            0L, 0L, headingWeight, null, 0L, null, 0L, 0, false, 0, 0,
                            headingStyle,
                            composer22, 196614, 0, 65502);

                    // updateState is read again here instead of reusing an earlier value; checking
                    // picks one of two fixed detail strings, and the xg0.d call below reads the
                    // same flag once more.
                    String str2 = ((FeedbackState) updateState.getValue()).checking ? "\u6b63\u5728\u8fde\u63a5\u66f4\u65b0\u670d\u52a1\u5668..." : "\u5b98\u65b9\u5206\u53d1\u6e90\uff1areleases.example";
                    yi1 detailStyle = p60.N(composer22).l;
                    ki1.b(
                            str2,
                            null,
                            p60.G(composer22).f,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            detailStyle,
                            composer22, 0, 0, 65530);

                    // This n9.s ends the update row's weighted column before the xg0.d call, so
                    // the button is a sibling of the column within the row.
                    n9.s(composer22, false, true, false, false);

                    composer22.T(-1633490746);
                    // Both h calls run because of |, and the slot is rebuilt when either context
                    // or appState is flagged, or when J returns the sentinel.
                    boolean invalid2 = composer22.h(context) | composer22.h(appState);
                    Object nextSlot2 = composer22.J();
                    if (invalid2 || nextSlot2 == emptySlot) {
                        // UpdateHandler receives the context, 9 and appState, which explains why
                        // those two values are the invalidation inputs here.
                        nextSlot2 = new UpdateHandler(context, 9, appState);
                        composer22.e0(nextSlot2);
                    }
                    g40 clickAction3 = (g40) nextSlot2;
                    composer22.q(false);

                    // The button is disabled while an update check is running
                    xg0.d(
                            clickAction3, null, !((FeedbackState) updateState.getValue()).checking, b21.a(8.0F),
                            qr.g(p60.G(composer22).j, fj.c, 0L, 0L, composer22, 12),
                            null, null, null, null,
                            ys1.n(composer22, -202966266, new ThreeArgFunctionImpl(updateState, 3)),
                            composer22, 805306368, 482);

                    // This n9.s follows xg0.d and matches the update row.
                    n9.s(composer22, false, true, false, false);

                    d81.h(composer22, androidx.compose.foundation.layout.c.g(vh0.a, 14.0F));
                    ys1.f(null, 0.0F, fj.c(0.3F, p60.G(composer22).A), composer22, 0, 3);

                    // Feedback row
                    yh0 feedbackRowModifier = n9.f(vh0.a, 14.0F, composer22, vh0.a, 1.0F);

                    // The feedback row uses the same structure as the update row: a weighted
                    // column with a heading and a hint, then an xg0.j call.
                    composer22.T(693286680);
                    ch0 measureBox6 = g21.a(xg0.f, tw.l, composer22);
                    composer22.T(-1323940314);
                    int hash10 = composer22.P;
                    gt0 compositionState10 = composer22.n();
                    tk content10 = z70.B(feedbackRowModifier);
                    composer22.W();
                    if (composer22.O) {
                        composer22.m(factory2);
                    } else {
                        composer22.h0();
                    }

                    o60.T(composer22, setMeasurePolicy2, measureBox6);
                    o60.T(composer22, setDensity2, compositionState10);
                    if (composer22.O || !z90.g(composer22.J(), hash10)) {
                        n9.p(hash10, composer22, hash10, setLayoutDirection2);
                    }

                    content10.i(new ra1(composer22), composer22, i2);

                    composer22.T(2058660585);
                    yh0 weightModifier6 = androidx.compose.foundation.layout.a.j(new LayoutWeightElement(1.0F, true), 0.0F, 0.0F, 8.0F, 0.0F, 11);

                    composer22.T(-483455358);

                    ch0 measureColumn9 = sj.a(xg0.b, tw.n, composer22);
                    composer22.T(-1323940314);
                    int hash11 = composer22.P;
                    gt0 compositionState11 = composer22.n();
                    tk content11 = z70.B(weightModifier6);
                    composer22.W();
                    if (composer22.O) {
                        composer22.m(factory2);
                    } else {
                        composer22.h0();
                    }

                    o60.T(composer22, setMeasurePolicy2, measureColumn9);
                    o60.T(composer22, setDensity2, compositionState11);
                    if (composer22.O || !z90.g(composer22.J(), hash11)) {
                        n9.p(hash11, composer22, hash11, setLayoutDirection2);
                    }

                    n9.r(composer22, content11, composer22, i2, 2058660585);
                    // The feedback heading reuses headingWeight and the k style, so both headings
                    // share a weight and style.
                    ki1.b(
                            "\u610f\u89c1\u4e0e\u53cd\u9988",
                            null,
                            0L, 0L, headingWeight, null, 0L, null, 0L, 0, false, 0, 0,
                            p60.N(composer22).k,
                            composer22, 196614, 0, 65502);

                    yi1 hintStyle = p60.N(composer22).l;
                    // The hint is a fixed string and does not depend on updateState, unlike the
                    // update row's detail text.
                    String str3 = "\u671f\u5f85\u60a8\u7684\u5b9d\u8d35\u5efa\u8bae \u00b7 \u7b54\u590d\u81f3\u4e2a\u4eba\u90ae\u7bb1";
                    ki1.b(
                            str3,
                            null,
                            p60.G(composer22).f,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            hintStyle,
                            composer22, 6, 0, 65530);

                    n9.s(composer22, false, true, false, false);

                    composer22.T(5004770);
                    Object nextSlot3 = composer22.J();
                    if (nextSlot3 == emptySlot) {
                        // Like the mode 0 handler, ClickHandler(dialogState, 18) has no h check
                        // and is built only when J returns the sentinel.
                        nextSlot3 = new ClickHandler(dialogState, 18);
                        composer22.e0(nextSlot3);
                    }
                    g40 clickAction4 = (g40) nextSlot3;
                    composer22.q(false);

                    // xg0.j gets the cached handler, the 8.0F b21 shape, y90.b with 1.0F and color
                    // j, and z90.n as content; its third argument is a fixed false, whereas xg0.d
                    // derives its third argument from checking.
                    xg0.j(
                            clickAction4, null, false, b21.a(8.0F),
                            null,
                            y90.b(1.0F, p60.G(composer22).j),
                            null, null,
                            z90.n,
                            composer22,
                            805306374, 438);
                    // The final two n9.s calls match the feedback row and then the outer padded
                    // column opened at the start of this branch.
                    n9.s(composer22, false, true, false, false);
                    n9.s(composer22, false, true, false, false);
                }
                return unit;
        }
    }
}
