/*
 * Draws a toggle switch in two stages. Switch resolves its changed flags and defaults and
 * remembers the thumb's two pixel bounds, an animatable offset and a coroutine scope. It attaches
 * effects built from these and emits a box that is toggleable only when onCheckedChange is
 * non-null. SwitchThumb, called from that box, draws a bordered 52 by 32 track and a thumb whose
 * size and offset come from the animated value or the pressed state. When u() returns a scope,
 * each function stores in its field d an object holding its own arguments.
 */
package unnamed;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.material3.MinimumInteractiveModifier;

public abstract class SwitchKt {

    public static final float ThumbDiameter = 24.0f;
    public static final yl1 DefaultAnimationSpec = new yl1(100, null, 6);

    /**
     * When defaults run, the passed modifier and enabled become vh0.a and true, and
     * interactionSource becomes a remembered zi0. The caller's values survive only when the call
     * is skipped, or when (changed & 1) is set with z() false.
     */
    public static final void Switch(boolean checked, i40 onCheckedChange, yh0 modifier, boolean enabled, gf1 colors, zi0 interactionSource, rl composer, int changed) {
        wl composerImpl = (wl) composer;
        composerImpl.U(1580463220);
        // Changed-flags used to decide whether this call can be skipped
        int dirty = changed | (composerImpl.g(checked) ? 4 : 2) | (composerImpl.h(onCheckedChange) ? 32 : 16) | 0x6d80
                | (composerImpl.f(colors) ? 131072 : 65536) | 0x180000;
        yh0 currentModifier;
        zi0 currentInteractionSource;
        // Skipping needs bit 0 clear, the lower bit of each masked slot set, and B() true. With
        // changed 0 and the three checks giving 2, 16 and 65536, the fixed 0x6d80 and 0x180000
        // supply bits 7, 10, 13 and 19, so the masked value is exactly 599186.
        if ((599187 & dirty) == 599186 && composerImpl.B()) {
            composerImpl.O();
            currentModifier = modifier;
            currentInteractionSource = interactionSource;
        } else {
            composerImpl.Q();
            yh0 touchTargetModifier = vh0.a;
            jq1 empty = ql.a;
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.O();
                currentModifier = modifier;
                currentInteractionSource = interactionSource;
            } else {
                // Default parameter values
                composerImpl.T(-1221651002);
                Object rememberedSource = composerImpl.J();
                // A stored value equal to ql.a means nothing has been kept yet: a new zi0 is made
                // and passed to e0, and later passes reuse what J() returns.
                if (rememberedSource == empty) {
                    rememberedSource = new zi0();
                    composerImpl.e0(rememberedSource);
                }
                currentInteractionSource = (zi0) rememberedSource;
                composerImpl.q(false);
                currentModifier = touchTargetModifier;
                enabled = true;
            }
            composerImpl.r();

            // (32 - 16) / 2 gives 8.0F; that value and 24.0F are converted with the density's x
            // into the pixel bounds handed to kf1.
            float minBound = (32.0F - 16.0F) / 2.0F;
            iw localDensity = gm.e;
            float minBoundPx = ((at) composerImpl.k(localDensity)).x(minBound);
            float maxBoundPx = ((at) composerImpl.k(localDensity)).x(24.0F);
            composerImpl.T(-1221650579);
            boolean boundsChanged = composerImpl.c(minBoundPx) | composerImpl.c(maxBoundPx);
            Object rememberedPosition = composerImpl.J();
            // Unlike the other remembered values, kf1 is also rebuilt whenever either pixel bound
            // changes.
            if (boundsChanged || rememberedPosition == empty) {
                rememberedPosition = new kf1(maxBoundPx, minBoundPx);
                composerImpl.e0(rememberedPosition);
            }
            i40 thumbPosition = (i40) rememberedPosition;
            composerImpl.q(false);

            // Recomputed on each pass from checked and the bounds captured by kf1.
            float initialOffset = ((Number) thumbPosition.l(checked)).floatValue();
            composerImpl.T(-1221650404);
            Object rememberedAnimatable = composerImpl.J();
            // The animatable is made once from the first initialOffset; later offsets do not
            // rebuild it and reach it only through the d6 effect below.
            if (rememberedAnimatable == empty) {
                rememberedAnimatable = ob0.a(initialOffset);
                composerImpl.e0(rememberedAnimatable);
            }
            o8 thumbAnimatable = (o8) rememberedAnimatable;
            composerImpl.q(false);

            composerImpl.T(773894976);
            composerImpl.T(-492369756);
            Object rememberedScope = composerImpl.J();
            // The scope from c2.v is created once and kept in an hm holder; coroutineScope is read
            // back from the holder's field d.
            if (rememberedScope == empty) {
                jn scope = c2.v(composerImpl);
                hm scopeHolder = new hm(scope);
                composerImpl.e0(scopeHolder);
                rememberedScope = scopeHolder;
            }
            composerImpl.q(false);
            jn coroutineScope = ((hm) rememberedScope).d;
            composerImpl.q(false);

            composerImpl.T(-1221650310);
            boolean snapChanged = composerImpl.h(thumbAnimatable) | composerImpl.c(minBoundPx);
            Object rememberedSnap = composerImpl.J();
            // hf1 captures the animatable and minBoundPx, is rebuilt when either changes, and is
            // handed to c2.h.
            if (snapChanged || rememberedSnap == empty) {
                rememberedSnap = new hf1(thumbAnimatable, minBoundPx);
                composerImpl.e0(rememberedSnap);
            }
            g40 snapEffect = (g40) rememberedSnap;
            composerImpl.q(false);

            c2.h(snapEffect, composerImpl);
            Boolean checkedKey = checked;
            composerImpl.T(-1221650133);
            boolean animateChanged = composerImpl.h(thumbAnimatable) | composerImpl.c(initialOffset) | composerImpl.h(coroutineScope);
            Object rememberedAnimate = composerImpl.J();
            // d6 in mode 1 captures the animatable, the current initialOffset and the scope, and
            // is rebuilt when any of them changes; c2.d receives it with checked as its key.
            if (animateChanged || rememberedAnimate == empty) {
                rememberedAnimate = new d6(thumbAnimatable, initialOffset, coroutineScope, 1);
                composerImpl.e0(rememberedAnimate);
            }
            i40 animateEffect = (i40) rememberedAnimate;
            composerImpl.q(false);

            c2.d(checkedKey, animateEffect, composerImpl);
            yh0 toggleableModifier;
            // With a null onCheckedChange, neither j80.Y nor MinimumInteractiveModifier.a is
            // added. Otherwise j80.Y gets hk1.On or hk1.Off from checked, role n11(2), and a v4
            // holding onCheckedChange and checked.
            if (onCheckedChange != null) {
                n11 role = new n11(2);
                toggleableModifier = d81.F(touchTargetModifier, j80.Y(checked ? hk1.On : hk1.Off, currentInteractionSource, null,
                        enabled, role, new v4(2, onCheckedChange, checked)));
            } else {
                toggleableModifier = touchTargetModifier;
            }
            if (onCheckedChange != null) {
                iw touchTargetLocal = s90.a;
                touchTargetModifier = MinimumInteractiveModifier.a;
            }
            // Modifiers chain as currentModifier, touch target, then toggleable, and c.p and c.j
            // wrap the result.
            yh0 boxModifier = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.c.p(
                    currentModifier.j(touchTargetModifier).j(toggleableModifier)));

            composerImpl.T(733328855);
            ch0 measurePolicy = je.c(tw.e, false, composerImpl);
            composerImpl.T(-1323940314);
            int compositeKeyHash = composerImpl.P;
            gt0 localMap = composerImpl.n();
            nl.b_2.getClass();
            fm nodeFactory = ml.b;
            tk content = z70.B(boxModifier);
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.h0();
            }
            o60.T(composerImpl, ml.e, measurePolicy);
            o60.T(composerImpl, ml.d, localMap);
            y8 setCompositeKeyHash = ml.f;
            if (composerImpl.O || !z90.g(composerImpl.J(), compositeKeyHash)) {
                n9.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            n9.o(0, content, new ra1(composerImpl), composerImpl, 2058660585);
            // Passes the animatable's c as thumbValue, 16.0f as the unchecked diameter and 8.0F as
            // minBound. Checked's bits shift left by 3 into SwitchThumb's 48 slot (2 or 4 becomes
            // 16 or 32), and colors' bits shift right by 6 into its 3072 slot (65536 or 131072
            // becomes 1024 or 2048). 0x186 and 0x1b0000 pre-fill four other slots, so SwitchThumb
            // skips its own checks for them.
            SwitchThumb(checked, enabled, colors, thumbAnimatable.c, currentInteractionSource, y91.a(5, composerImpl), 16.0f, minBound,
                    composerImpl, dirty >> 6 & 0x1c00 | (dirty << 3 & 0x70 | 0x186) | 0x1b0000);

            n9.s(composerImpl, false, true, false, false);
        }
        py0 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            // jf1 stores the resolved modifier, enabled and interactionSource but the original
            // changed.
            recomposeScope.d = new jf1(checked, onCheckedChange, currentModifier, enabled, colors, currentInteractionSource, changed);
        }
    }

    /**
     * Each argument owns a slot of bits in changed. A zero slot makes the composer check the value
     * and set the slot's higher bit when the check is true, or its lower bit otherwise; a non-zero
     * slot is kept as passed.
     */
    public static final void SwitchThumb(boolean checked, boolean enabled, gf1 colors, xc1 thumbValue, r90 interactionSource, j91 thumbShape, float uncheckedThumbDiameter, float minBound, rl composer, int changed) {
        Integer zero = 0;
        wl composerImpl = (wl) composer;
        composerImpl.U(-1968109941);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(androidx.compose.foundation.layout.b.a) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(checked) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.g(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.f(colors) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.f(thumbValue) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composerImpl.h(null) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composerImpl.f(interactionSource) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerImpl.f(thumbShape) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composerImpl.c(uncheckedThumbDiameter) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= composerImpl.c(minBound) ? 536870912 : 268435456;
        }
        // Skipping needs bit 0 clear, the lower bit of every slot under mask 306783379
        // (0x12492493) set, and B() true.
        if ((306783379 & dirty) == 306783378 && composerImpl.B()) {
            composerImpl.O();
        } else {
            // Enabled switches take track colour b when checked and f when not, and disabled ones
            // take j and n. Border colours follow the same four-way choice with c, g, k, o, and
            // thumb colours with a, e, i, m.
            long trackColor = enabled ? checked ? colors.b : colors.f : checked ? colors.j : colors.n;
            xc1 isPressed = j80.n(interactionSource, composerImpl, dirty >> 18 & 0xe);
            iw localDensity = gm.e;
            // thumbValue is in pixels, and o0 turns it back with the density. With minBound 8 and
            // unchecked diameter 16, values of 8, 16 and 24 give thumb sizes 16, 20 and 24, since
            // 16 yields 8 / 16 * 8 + 16.
            float thumbValueDp = ((at) composerImpl.k(localDensity)).o0(((Number) thumbValue.getValue()).floatValue());
            // Thumb grows from its unchecked diameter to full size while moving; pressed thumbs are larger
            float thumbSize = ((Boolean) isPressed.getValue()).booleanValue()
                    ? 28.0F
                    : (thumbValueDp - minBound) / (24.0F - minBound) * (24.0F - uncheckedThumbDiameter) + uncheckedThumbDiameter;
            composerImpl.T(-993794132);
            float thumbOffset;
            // While pressed, the thumb ignores the animation and sits at 22.0F when checked or
            // 2.0F when not, converted with the density's x.
            if ((Boolean) isPressed.getValue()) {
                thumbOffset = ((at) composerImpl.k(localDensity)).x(checked ? 24.0F - 2.0F : 2.0F);
            } else {
                thumbOffset = ((Number) thumbValue.getValue()).floatValue();
            }
            composerImpl.q(false);
            j91 trackShape = y91.a(5, composerImpl);
            td alignment = tw.h;
            vh0 companion = vh0.a;
            yh0 trackModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.n(
                    androidx.compose.foundation.layout.b.a(companion, alignment), 52.0F), 32.0F);
            long borderColor = enabled ? checked ? colors.c : colors.g : checked ? colors.k : colors.o;
            ec1 borderBrush = new ec1(borderColor);
            // The 2.0F border in borderColor is chained before the background in trackColor, and
            // both use trackShape from y91.a(5), the same call that builds thumbShape in Switch.
            yh0 trackBackground = androidx.compose.foundation.a.b(
                    trackModifier.j(new BorderModifierNodeElement(2.0F, borderBrush, trackShape)), trackColor, trackShape);
            composerImpl.T(733328855);
            ch0 trackMeasurePolicy = je.c(tw.e, false, composerImpl);
            composerImpl.T(-1323940314);
            int compositeKeyHash = composerImpl.P;
            gt0 localMap = composerImpl.n();
            nl.b_2.getClass();
            fm nodeFactory = ml.b;
            tk trackContent = z70.B(trackBackground);
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.h0();
            }
            y8 setMeasurePolicy = ml.e;
            o60.T(composerImpl, setMeasurePolicy, trackMeasurePolicy);
            y8 setLocalMap = ml.d;
            o60.T(composerImpl, setLocalMap, localMap);
            y8 setCompositeKeyHash = ml.f;
            if (composerImpl.O || !z90.g(composerImpl.J(), compositeKeyHash)) {
                n9.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            // The thumb block that follows reuses nodeFactory and the three setters taken in the
            // track block.
            n9.r(composerImpl, trackContent, composerImpl, zero, 2058660585);
            long thumbColor = enabled ? checked ? colors.a : colors.e : checked ? colors.i : colors.m;
            yh0 alignedThumb = androidx.compose.foundation.layout.b.a(companion, tw.g);
            composerImpl.T(1420969929);
            boolean offsetChanged = composerImpl.c(thumbOffset);
            Object rememberedOffset = composerImpl.J();
            // lf1 is rebuilt whenever thumbOffset changes, and a.d applies it to the thumb aligned
            // with tw.g.
            if (offsetChanged || rememberedOffset == ql.a) {
                rememberedOffset = new lf1(thumbOffset);
                composerImpl.e0(rememberedOffset);
            }
            i40 offsetProvider = (i40) rememberedOffset;
            composerImpl.q(false);
            yh0 offsetThumb = androidx.compose.foundation.layout.a.d(alignedThumb, offsetProvider);
            nu0 ripple = k11.a(20.0F, composerImpl, 54, 4);
            iw indicationLocal = d80.a;
            // The ripple from k11.a with 20.0F is attached through c80 over interactionSource.
            // Then the size is set to thumbSize and the background to thumbColor in thumbShape, in
            // that order.
            yh0 thumbModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.i(
                    y90.u(offsetThumb, new c80(ripple, 0, interactionSource)), thumbSize), thumbColor, thumbShape);
            composerImpl.T(733328855);
            ch0 thumbMeasurePolicy = je.c(alignment, false, composerImpl);
            composerImpl.T(-1323940314);
            int thumbKeyHash = composerImpl.P;
            gt0 thumbLocalMap = composerImpl.n();
            tk thumbContent = z70.B(thumbModifier);
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.h0();
            }
            o60.T(composerImpl, setMeasurePolicy, thumbMeasurePolicy);
            o60.T(composerImpl, setLocalMap, thumbLocalMap);
            if (composerImpl.O || !z90.g(composerImpl.J(), thumbKeyHash)) {
                n9.p(thumbKeyHash, composerImpl, thumbKeyHash, setCompositeKeyHash);
            }
            n9.r(composerImpl, thumbContent, composerImpl, zero, 2058660585);
            composerImpl.T(1420970455);
            composerImpl.q(false);
            composerImpl.q(false);
            composerImpl.q(true);
            n9.s(composerImpl, false, false, false, true);
            composerImpl.q(false);
            composerImpl.q(false);
        }
        py0 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            // mf1 keeps every argument together with the original changed.
            recomposeScope.d = new mf1(checked, enabled, colors, thumbValue, interactionSource, thumbShape, uncheckedThumbDiameter, minBound, changed);
        }
    }
}
