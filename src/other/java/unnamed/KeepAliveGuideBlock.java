/*
 * Draws one permission status card for a keep-alive guide, chosen by mode. Mode 0 is the
 * background pop-up permission, mode 1 is accessibility, and any other value is usage access. Each
 * card puts a full-width row into a column built on the modifier from a.g with 16.0F. That row
 * holds an inner row of coloured dot and title, plus a status label, and a description line
 * follows the row. The enabled flag switches the status label between a granted text and a
 * go-enable prompt and changes its colour. In modes 0 and 1 it also adds a step-by-step hint, but
 * only while the permission is not granted.
 */
package unnamed;

/*
 * Content of the three permission status cards. The mode selects the card and
 * enabled tells whether its permission is already granted.
 */
public final class KeepAliveGuideBlock implements l40 {

    /**
     * Selects the card. Only 0 and 1 have their own cases; every other value, negatives included,
     * falls through to the usage-access card.
     */
    public final int mode;
    /**
     * True when the permission is already granted: the status shows a check text and the hint line
     * is left out.
     */
    public final boolean enabled;

    public KeepAliveGuideBlock(int i, boolean z) {
        this.mode = i;
        this.enabled = z;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        wm1 unit = wm1.a;
        // Go-enable label used only by mode 0; modes 1 and 2 repeat the same literal inline.
        String str = "去开启 ➔";
        boolean z = this.enabled;
        switch (i) {
            case 0: {
                // obj is the layout scope, obj2 the composer and obj3 the Integer change flags. A
                // null scope makes getClass throw NullPointerException before anything is drawn.
                tj layoutScope = (tj) obj;
                rl composer = (rl) obj2;
                int intValue = (Integer) obj3;
                Integer zero = 0;
                layoutScope.getClass();
                // Drawing is skipped only when bits 0 and 4 of the flags give exactly 16 and
                // composer2.B() is true. For example, flags 16 may skip, while 17 or 0 always
                // draw. On skip, O is called and unit is returned with no text emitted.
                if ((intValue & 17) == 16) {
                    wl composer2 = (wl) composer;
                    if (composer2.B()) {
                        composer2.O();
                        return unit;
                    }
                }
                vh0 modifierCompanion = vh0.a;
                yh0 paddedModifier = androidx.compose.foundation.layout.a.g(modifierCompanion, 16.0F);
                wl composer3 = (wl) composer;
                // The same opening sequence runs three times, for the column, the full-width row
                // and the inner row. Each time it is: T with a fixed key, a measure policy,
                // compoundKeyHash from P, the scope from n, then W. The three later n9.s calls
                // leave this nesting in reverse order, so keys and order must stay matched.
                composer3.T(-483455358);
                ch0 measurePolicy = sj.a(xg0.b, tw.n, composer3);
                composer3.T(-1323940314);
                int compoundKeyHash = composer3.P;
                gt0 currentCompositionLocalScope = composer3.n();
                nl.b_2.getClass();
                fm nodeFactory = ml.b;
                tk content = z70.B(paddedModifier);
                composer3.W();
                // When composer3.O is true a node is made from nodeFactory through m; otherwise h0
                // is called. Either way the calls that follow are identical.
                if (composer3.O) {
                    composer3.m(nodeFactory);
                } else {
                    composer3.h0();
                }
                y8 composeKey = ml.e;
                // The measure policy goes under ml.e and the local scope under ml.d. The hash
                // under ml.f is written only when composer3.O is true or z90.g finds that J() no
                // longer equals the hash.
                o60.T(composer3, composeKey, measurePolicy);
                y8 composeKey2 = ml.d;
                o60.T(composer3, composeKey2, currentCompositionLocalScope);
                y8 composeKey3 = ml.f;
                if (composer3.O || !z90.g(composer3.J(), compoundKeyHash)) {
                    n9.p(compoundKeyHash, composer3, compoundKeyHash, composeKey3);
                }
                // n9.r receives the content built from that level's modifier, the boxed zero and
                // key 2058660585. Every level of all three cards passes these same values.
                n9.r(composer3, content, composer3, zero, 2058660585);
                // The outer row spans the width from c.e with 1.0F and aligns its title group and
                // status label with tw.l. The inner row uses xg0.a_2 and the plain modifier.
                yh0 fillWidthModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                jq1 arrangement = xg0.f;
                sd centerVertically = tw.l;
                composer3.T(693286680);
                ch0 measure = g21.a(arrangement, centerVertically, composer3);
                composer3.T(-1323940314);
                int compoundKeyHash2 = composer3.P;
                gt0 currentCompositionLocalScope2 = composer3.n();
                tk content2 = z70.B(fillWidthModifier);
                composer3.W();
                if (composer3.O) {
                    composer3.m(nodeFactory);
                } else {
                    composer3.h0();
                }
                o60.T(composer3, composeKey, measure);
                o60.T(composer3, composeKey2, currentCompositionLocalScope2);
                if (composer3.O || !z90.g(composer3.J(), compoundKeyHash2)) {
                    n9.p(compoundKeyHash2, composer3, compoundKeyHash2, composeKey3);
                }
                n9.r(composer3, content2, composer3, zero, 2058660585);
                composer3.T(693286680);
                ch0 measure2 = g21.a(xg0.a_2, centerVertically, composer3);
                composer3.T(-1323940314);
                int compoundKeyHash3 = composer3.P;
                gt0 currentCompositionLocalScope3 = composer3.n();
                tk content3 = z70.B(modifierCompanion);
                composer3.W();
                if (composer3.O) {
                    composer3.m(nodeFactory);
                } else {
                    composer3.h0();
                }
                o60.T(composer3, composeKey, measure2);
                o60.T(composer3, composeKey2, currentCompositionLocalScope3);
                if (composer3.O || !z90.g(composer3.J(), compoundKeyHash3)) {
                    n9.p(compoundKeyHash3, composer3, compoundKeyHash3, composeKey3);
                }
                n9.r(composer3, content3, composer3, zero, 2058660585);
                long v3 = p60.L(16);
                // The mask 11 sets bits 0, 1 and 3, so of the four float values passed to a.j only
                // the third, 8.0F, is applied. The dot's size comes from p60.L(16).
                ki1.b("🟠", androidx.compose.foundation.layout.a.j(modifierCompanion, 0.0F, 0.0F, 8.0F, 0.0F, 11), 0L, v3, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 3126, 0, 131060);
                iw typographyLocal = lm1.a;
                // The title style is field h of the value read through lm1.a, and its colour is
                // field a of the value read through jj.a.
                yi1 textStyle = ((km1) composer3.k(typographyLocal)).h;
                p30 fontWeight = p30.i;
                iw colorSchemeLocal = jj.a;
                ki1.b("系统保活 · 后台弹出界面", null, ((ij) composer3.k(colorSchemeLocal)).a, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer3, 196614, 0, 65498);
                // The first n9.s ends the inner dot-and-title row before the status label is added
                // to the outer row.
                n9.s(composer3, false, true, false, false);
                String str2 = z ? "✓ 已开启" : str;
                long v5 = p60.L(12);
                long j2;
                // Each branch opens a group with its own key and closes it with one q(false). The
                // disabled branch closes it before taking the fixed colour from y90.h; the enabled
                // branch closes it after reading scheme field j.
                if (z) {
                    composer3.T(-1478674908);
                    j2 = ((ij) composer3.k(colorSchemeLocal)).j;
                    composer3.q(false);
                } else {
                    composer3.T(-1478674451);
                    composer3.q(false);
                    j2 = y90.h(4290791505L);
                }
                ki1.b(str2, null, j2, v5, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 199680, 0, 131026);
                // The second n9.s ends the outer row, so the description and the hint are placed
                // in the column below it.
                n9.s(composer3, false, true, false, false);
                yi1 textStyle2 = ((km1) composer3.k(typographyLocal)).l;
                long j3 = ((ij) composer3.k(colorSchemeLocal)).f;
                // The mask 13 leaves bits 0, 2 and 3 at their defaults, so only the second value,
                // 4.0F, applies. The text colour is scheme field f, in the style from typography
                // field l.
                ki1.b("小米 HyperOS / MIUI 核心拦截权限，开启后方可在打开受控应用时即时弹出暂停时刻", androidx.compose.foundation.layout.a.j(modifierCompanion, 0.0F, 4.0F, 0.0F, 0.0F, 13), j3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer3, 54, 0, 65528);
                // The hint, set apart by an 8.0F gap from d81.h, appears only when the permission
                // is not granted. The else branch still opens a group under another key, so the
                // single q(false) after the if closes exactly one group on either path.
                if (!z) {
                    composer3.T(-1683167966);
                    d81.h(composer3, androidx.compose.foundation.layout.c.g(modifierCompanion, 8.0F));
                    yi1 textStyle3 = ((km1) composer3.k(typographyLocal)).o;
                    ki1.b("👉 点击前往设置 ➔ 其他权限 / 权限管理 ➔ 开启「后台弹出界面」", null, y90.h(4290791505L), p60.L(11), null, null, 0L, null, 0L, 0, false, 0, 0, textStyle3, composer3, 3462, 0, 65522);
                } else {
                    composer3.T(-1712339958);
                }
                composer3.q(false);
                // The last n9.s ends the column; the card then returns unit whether granted or
                // not.
                n9.s(composer3, false, true, false, false);
                return unit;
            }
            case 1: {
                // Mode 1 repeats the mode 0 layout, skip check and nesting. Only the dot, the
                // texts, the colours, the group keys and the reads through p60.N and p60.G differ.
                tj layoutScope = (tj) obj;
                rl composer = (rl) obj2;
                int intValue = (Integer) obj3;
                Integer zero = 0;
                layoutScope.getClass();
                if ((intValue & 17) == 16) {
                    wl composer2 = (wl) composer;
                    if (composer2.B()) {
                        composer2.O();
                        return unit;
                    }
                }
                vh0 modifierCompanion = vh0.a;
                yh0 paddedModifier = androidx.compose.foundation.layout.a.g(modifierCompanion, 16.0F);
                wl composer3 = (wl) composer;
                composer3.T(-483455358);
                ch0 measurePolicy = sj.a(xg0.b, tw.n, composer3);
                composer3.T(-1323940314);
                int compoundKeyHash = composer3.P;
                gt0 currentCompositionLocalScope = composer3.n();
                nl.b_2.getClass();
                fm nodeFactory = ml.b;
                tk content = z70.B(paddedModifier);
                composer3.W();
                if (composer3.O) {
                    composer3.m(nodeFactory);
                } else {
                    composer3.h0();
                }
                y8 composeKey = ml.e;
                o60.T(composer3, composeKey, measurePolicy);
                y8 composeKey2 = ml.d;
                o60.T(composer3, composeKey2, currentCompositionLocalScope);
                y8 composeKey3 = ml.f;
                if (composer3.O || !z90.g(composer3.J(), compoundKeyHash)) {
                    n9.p(compoundKeyHash, composer3, compoundKeyHash, composeKey3);
                }
                n9.r(composer3, content, composer3, zero, 2058660585);
                yh0 fillWidthModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                jq1 arrangement = xg0.f;
                sd centerVertically = tw.l;
                composer3.T(693286680);
                ch0 measure = g21.a(arrangement, centerVertically, composer3);
                composer3.T(-1323940314);
                int compoundKeyHash2 = composer3.P;
                gt0 currentCompositionLocalScope2 = composer3.n();
                tk content2 = z70.B(fillWidthModifier);
                composer3.W();
                if (composer3.O) {
                    composer3.m(nodeFactory);
                } else {
                    composer3.h0();
                }
                o60.T(composer3, composeKey, measure);
                o60.T(composer3, composeKey2, currentCompositionLocalScope2);
                if (composer3.O || !z90.g(composer3.J(), compoundKeyHash2)) {
                    n9.p(compoundKeyHash2, composer3, compoundKeyHash2, composeKey3);
                }
                n9.r(composer3, content2, composer3, zero, 2058660585);
                composer3.T(693286680);
                ch0 measure2 = g21.a(xg0.a_2, centerVertically, composer3);
                composer3.T(-1323940314);
                int compoundKeyHash3 = composer3.P;
                gt0 currentCompositionLocalScope3 = composer3.n();
                tk content3 = z70.B(modifierCompanion);
                composer3.W();
                if (composer3.O) {
                    composer3.m(nodeFactory);
                } else {
                    composer3.h0();
                }
                o60.T(composer3, composeKey, measure2);
                o60.T(composer3, composeKey2, currentCompositionLocalScope3);
                if (composer3.O || !z90.g(composer3.J(), compoundKeyHash3)) {
                    n9.p(compoundKeyHash3, composer3, compoundKeyHash3, composeKey3);
                }
                n9.r(composer3, content3, composer3, zero, 2058660585);
                long v7 = p60.L(16);
                ki1.b("🟢", androidx.compose.foundation.layout.a.j(modifierCompanion, 0.0F, 0.0F, 8.0F, 0.0F, 11), 0L, v7, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 3126, 0, 131060);
                yi1 textStyle = p60.N(composer3).h;
                p30 fontWeight = p30.i;
                ki1.b("主防线 · 无障碍守护", null, p60.G(composer3).a, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer3, 196614, 0, 65498);
                n9.s(composer3, false, true, false, false);
                // The granted text here differs from mode 0's, while the prompt is the same
                // go-enable literal.
                String str3 = z ? "✓ 已点亮" : "去开启 ➔";
                long v8 = p60.L(12);
                long j2;
                // Granted uses scheme field j and the prompt uses field a, the reverse of mode 2.
                // The single q(false) after the if closes whichever group was opened.
                if (z) {
                    composer3.T(1753484297);
                    j2 = p60.G(composer3).j;
                } else {
                    composer3.T(1753485576);
                    j2 = p60.G(composer3).a;
                }
                composer3.q(false);
                ki1.b(str3, null, j2, v8, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 199680, 0, 131026);
                n9.s(composer3, false, true, false, false);
                yi1 textStyle2 = p60.N(composer3).l;
                long j6 = p60.G(composer3).f;
                ki1.b("毫秒级极速响应，精准识别微信视频号而不影响正常聊天", androidx.compose.foundation.layout.a.j(modifierCompanion, 0.0F, 4.0F, 0.0F, 0.0F, 13), j6, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer3, 54, 0, 65528);
                // The settings-path hint, drawn in scheme colour j at p60.L(11), is added only
                // while not granted. Its else branch keeps one group open for the q(false) below.
                if (!z) {
                    composer3.T(-1565267377);
                    d81.h(composer3, androidx.compose.foundation.layout.c.g(modifierCompanion, 8.0F));
                    yi1 textStyle3 = p60.N(composer3).o;
                    ki1.b("📱 3步指引：点击系统设置 ➔ 已下载的应用 ➔ 开启「停一下」", null, p60.G(composer3).j, p60.L(11), null, null, 0L, null, 0L, 0, false, 0, 0, textStyle3, composer3, 3078, 0, 65522);
                } else {
                    composer3.T(-1589375643);
                }
                composer3.q(false);
                n9.s(composer3, false, true, false, false);
                return unit;
            }
            default: {
                // Any mode other than 0 and 1 draws the usage-access card, with the same skip
                // check and three-level nesting.
                tj layoutScope = (tj) obj;
                rl composer = (rl) obj2;
                int intValue = (Integer) obj3;
                Integer zero = 0;
                layoutScope.getClass();
                if ((intValue & 17) == 16) {
                    wl composer2 = (wl) composer;
                    if (composer2.B()) {
                        composer2.O();
                        return unit;
                    }
                }
                vh0 modifierCompanion = vh0.a;
                yh0 paddedModifier = androidx.compose.foundation.layout.a.g(modifierCompanion, 16.0F);
                wl composer3 = (wl) composer;
                composer3.T(-483455358);
                ch0 measurePolicy = sj.a(xg0.b, tw.n, composer3);
                composer3.T(-1323940314);
                int compoundKeyHash = composer3.P;
                gt0 currentCompositionLocalScope = composer3.n();
                nl.b_2.getClass();
                fm nodeFactory = ml.b;
                tk content = z70.B(paddedModifier);
                composer3.W();
                if (composer3.O) {
                    composer3.m(nodeFactory);
                } else {
                    composer3.h0();
                }
                y8 composeKey = ml.e;
                o60.T(composer3, composeKey, measurePolicy);
                y8 composeKey2 = ml.d;
                o60.T(composer3, composeKey2, currentCompositionLocalScope);
                y8 composeKey3 = ml.f;
                if (composer3.O || !z90.g(composer3.J(), compoundKeyHash)) {
                    n9.p(compoundKeyHash, composer3, compoundKeyHash, composeKey3);
                }
                n9.r(composer3, content, composer3, zero, 2058660585);
                yh0 fillWidthModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                jq1 arrangement = xg0.f;
                sd centerVertically = tw.l;
                composer3.T(693286680);
                ch0 measure = g21.a(arrangement, centerVertically, composer3);
                composer3.T(-1323940314);
                int compoundKeyHash2 = composer3.P;
                gt0 currentCompositionLocalScope2 = composer3.n();
                tk content2 = z70.B(fillWidthModifier);
                composer3.W();
                if (composer3.O) {
                    composer3.m(nodeFactory);
                } else {
                    composer3.h0();
                }
                o60.T(composer3, composeKey, measure);
                o60.T(composer3, composeKey2, currentCompositionLocalScope2);
                if (composer3.O || !z90.g(composer3.J(), compoundKeyHash2)) {
                    n9.p(compoundKeyHash2, composer3, compoundKeyHash2, composeKey3);
                }
                n9.r(composer3, content2, composer3, zero, 2058660585);
                composer3.T(693286680);
                ch0 measure2 = g21.a(xg0.a_2, centerVertically, composer3);
                composer3.T(-1323940314);
                int compoundKeyHash3 = composer3.P;
                gt0 currentCompositionLocalScope3 = composer3.n();
                tk content3 = z70.B(modifierCompanion);
                composer3.W();
                if (composer3.O) {
                    composer3.m(nodeFactory);
                } else {
                    composer3.h0();
                }
                o60.T(composer3, composeKey, measure2);
                o60.T(composer3, composeKey2, currentCompositionLocalScope3);
                if (composer3.O || !z90.g(composer3.J(), compoundKeyHash3)) {
                    n9.p(compoundKeyHash3, composer3, compoundKeyHash3, composeKey3);
                }
                n9.r(composer3, content3, composer3, zero, 2058660585);
                long v10 = p60.L(16);
                ki1.b("🔵", androidx.compose.foundation.layout.a.j(modifierCompanion, 0.0F, 0.0F, 8.0F, 0.0F, 11), 0L, v10, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 3126, 0, 131060);
                iw typographyLocal = lm1.a;
                yi1 textStyle = ((km1) composer3.k(typographyLocal)).h;
                p30 fontWeight = p30.i;
                iw colorSchemeLocal = jj.a;
                ki1.b("保底防线 · 屏幕用量访问", null, ((ij) composer3.k(colorSchemeLocal)).a, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer3, 196614, 0, 65498);
                n9.s(composer3, false, true, false, false);
                String str4 = z ? "✓ 已点亮" : "去开启 ➔";
                long v11 = p60.L(12);
                long j;
                // Granted uses scheme field a and the prompt uses field f, the same field the
                // description text uses.
                if (z) {
                    composer3.T(42937151);
                    j = ((ij) composer3.k(colorSchemeLocal)).a;
                } else {
                    composer3.T(42938401);
                    j = ((ij) composer3.k(colorSchemeLocal)).f;
                }
                composer3.q(false);
                ki1.b(str4, null, j, v11, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 199680, 0, 131026);
                n9.s(composer3, false, true, false, false);
                yi1 textStyle2 = ((km1) composer3.k(typographyLocal)).l;
                long j9 = ((ij) composer3.k(colorSchemeLocal)).f;
                // This card has no hint branch, so no group is opened after the description and
                // the final n9.s closes the column directly.
                ki1.b("防止系统清理后台误杀，并为看板提供精准的时长与挽回统计", androidx.compose.foundation.layout.a.j(modifierCompanion, 0.0F, 4.0F, 0.0F, 0.0F, 13), j9, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer3, 54, 0, 65528);
                n9.s(composer3, false, true, false, false);
                return unit;
            }
        }
    }
}
