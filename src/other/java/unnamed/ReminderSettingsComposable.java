/*
 * One three-argument content lambda for Compose, whose body is chosen by label: a row of items,
 * one per ReminderCategory, each with a click action capturing navController; a padded column
 * showing a permission screen's two item lists and selected set, with a selection callback bound
 * to PermissionsViewModel; and a settings column built from AppSettings whose click and toggle
 * actions capture FlowOwner. Each branch receives a layout scope, the composer and an Integer flag
 * word through i, may return early without drawing, and rebuilds each cached action only when the
 * values it captures change.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.dalbero.jueshi.MainActivity;

import java.util.List;
import java.util.Set;

/**
 * label selects the branch in i: 0, 1, or any other value for the default branch; os and ps hold
 * the objects that branch casts to its own types.
 */
public final class ReminderSettingsComposable implements l40 {
    public final int label;
    public final Object os;
    public final Object ps;

    /**
     * Arguments arrive as (os, label, ps), not in field order; the two objects must match the
     * branch chosen by label, or the casts in i throw ClassCastException.
     */
    public ReminderSettingsComposable(Object obj, int i, Object obj2) {
        this.label = i;
        this.os = obj;
        this.ps = obj2;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3) {
        int i = this.label;
        wm1 unit = wm1.a;
        // A J() result identical to this sentinel counts as a change, so a fresh action is built
        // and handed to e0 instead of being reused.
        jq1 empty = ql.a;
        Object obj4 = this.ps;
        Object obj5 = this.os;
        switch (i) {
            case 0:
                String str = (String) obj5;
                al0 navController = (al0) obj4;
                h21 reportPanelScope = (h21) obj;
                rl composer = (rl) obj2;
                int intValue = (Integer) obj3;
                int i3 = MainActivity.defaultCode;
                reportPanelScope.getClass();
                // When neither bit 2 nor bit 4 is set yet, the scope is checked once through f:
                // true adds 4, false adds 2. Example: an incoming 16 becomes 20 when f is true and
                // 18 when it is false.
                if ((intValue & 6) == 0) {
                    intValue |= ((wl) composer).f(reportPanelScope) ? 4 : 2;
                }
                // 0x13 keeps bits 1, 2 and 16, so the early return is considered only for 16 plus
                // 2 with bit 1 clear; from the example above, 18 qualifies and 20 does not, and
                // even then only if B() is true, after which O() runs and nothing is drawn.
                if ((intValue & 0x13) == 18) {
                    wl composer2 = (wl) composer;
                    if (composer2.B()) {
                        composer2.O();
                        return unit;
                    }
                }
                uy entries = ReminderCategory.ENTRIES;
                entries.getClass();
                // Walks ReminderCategory.ENTRIES from index 0 in order, emitting exactly one item
                // per entry.
                y entryIterator = new y(0, entries);
                while (entryIterator.hasNext()) {
                    ReminderCategory reminderCategory = (ReminderCategory) entryIterator.next();
                    // The item is marked selected when z90.g matches the os string against the
                    // entry's route.
                    boolean selected = z90.g(str, reminderCategory.route);
                    wl composer2b = (wl) composer;
                    // The T call here and the q(false) call after the action is cached enclose the
                    // cache lookup for this item.
                    composer2b.T(-1633490746);
                    // Bitwise | rather than || makes both h and d run on every pass, so the
                    // navController and the ordinal are both checked each time; if either changed,
                    // the cached action is replaced.
                    boolean z = composer2b.h(navController) | composer2b.d(reminderCategory.ordinal());
                    Object objJ = composer2b.J();
                    if (z || objJ == empty) {
                        objJ = new SelectAction(navController, 4, reminderCategory);
                        composer2b.e0(objJ);
                    }
                    g40 clickAction = (g40) objJ;
                    composer2b.q(false);
                    // Flag argument is (intValue & 0xe) | 0x180c00, since & binds tighter than |:
                    // bits 1 to 3 of the incoming word are kept and a fixed pattern is added.
                    // Example: 18 gives 2 | 0x180c00.
                    p60.f(reportPanelScope, selected, clickAction,
                            ys1.n(composer2b, 2093322286, new ReminderCategorySlot(reminderCategory, 0)), null, false,
                            ys1.n(composer2b, 1666482763, new ReminderCategorySlot(reminderCategory, 1)), false, null,
                            null, composer2b, intValue & 0xe | 0x180c00);
                }
                return unit;
            case 1:
                PermissionsViewModel permissionsViewModel = (PermissionsViewModel) obj5;
                // Only getValue is called on this object; its result is cast to ScreenState below.
                xc1 screenState = (kj0) obj4;
                tj layoutScope = (tj) obj;
                rl composer3 = (rl) obj2;
                int intValue2 = (Integer) obj3;
                layoutScope.getClass();
                // 0x11 keeps bits 1 and 16; a value of 16 means bit 16 is set and bit 1 is clear,
                // and the body is then skipped only if B() also returns true.
                if ((intValue2 & 0x11) == 16) {
                    wl composer2c = (wl) composer3;
                    if (composer2c.B()) {
                        composer2c.O();
                        return unit;
                    }
                }
                yh0 modifierG = androidx.compose.foundation.layout.a.g(vh0.a, 14.0F);
                wl composer2d = (wl) composer3;
                composer2d.T(-483455358);
                ch0 measurePolicyA = sj.a(xg0.b, tw.n, composer2d);
                composer2d.T(-1323940314);
                // P is captured before the node is created and is later compared with J(); n9.p
                // runs only when O is set or that stored value differs.
                int i4 = composer2d.P;
                gt0 compositionStateN = composer2d.n();
                nl.b_2.getClass();
                fm composeFactory = ml.b;
                tk composeNodeWrapWithLayoutNode = z70.B(modifierG);
                composer2d.W();
                // While O is set, a new node is created through m with the factory; otherwise h0
                // is called instead of creating one.
                if (composer2d.O) {
                    composer2d.m(composeFactory);
                } else {
                    composer2d.h0();
                }
                o60.T(composer2d, ml.e, measurePolicyA);
                o60.T(composer2d, ml.d, compositionStateN);
                y8 composeKey = ml.f;
                if (composer2d.O || !z90.g(composer2d.J(), Integer.valueOf(i4))) {
                    n9.p(i4, composer2d, i4, composeKey);
                }
                n9.o(0, composeNodeWrapWithLayoutNode, new ra1(composer2d), composer2d, 2058660585);
                // getValue is read three times, so the two lists and the set may come from
                // different snapshots if the state changes between reads.
                List list = ((ScreenState) screenState.getValue()).primaryItems;
                List list2 = ((ScreenState) screenState.getValue()).secondaryItems;
                Set set = ((ScreenState) screenState.getValue()).selectedItems;
                composer2d.T(5004770);
                // Only permissionsViewModel is checked for changes, so the selection action is
                // rebuilt when it changes or when J() returns the sentinel.
                boolean zH = composer2d.h(permissionsViewModel);
                Object objJ2 = composer2d.J();
                if (zH || objJ2 == empty) {
                    objJ2 = new SettingsSelectionAction(3, permissionsViewModel);
                    composer2d.e0(objJ2);
                }
                i40 onSelectionChange = (i40) objJ2;
                composer2d.q(false);
                xg0.b(list, list2, set, onSelectionChange, null, composer2d, 0);
                // Ends the column opened above for this branch before returning unit.
                n9.s(composer2d, false, true, false, false);
                return unit;
            default:
                // In this branch os must be AppSettings, which supplies every displayed value, and
                // ps must be FlowOwner, which every action captures.
                AppSettings appSettings = (AppSettings) obj5;
                FlowOwner flowOwner = (FlowOwner) obj4;
                tj layoutScope2 = (tj) obj;
                rl composer4 = (rl) obj2;
                int intValue3 = (Integer) obj3;
                sd centerVertically = tw.l;
                jq1 spaceBetween = xg0.f;
                sd rowAlignment = tw.k;
                rd columnAlignment = tw.n;
                cc columnArrangement = xg0.b;
                Integer zero = 0;
                layoutScope2.getClass();
                // Same skip rule as the previous branch: 16 after masking with 0x11, plus B(),
                // returns unit without drawing.
                if ((intValue3 & 0x11) == 16) {
                    wl composer2e = (wl) composer4;
                    if (composer2e.B()) {
                        composer2e.O();
                        return unit;
                    }
                }
                vh0 modifierCompanion = vh0.a;
                yh0 modifierG2 = androidx.compose.foundation.layout.a.g(modifierCompanion, 18.0F);
                wl composer2f = (wl) composer4;
                composer2f.T(-483455358);
                ch0 measurePolicyA2 = sj.a(columnArrangement, columnAlignment, composer2f);
                composer2f.T(-1323940314);
                int i5 = composer2f.P;
                gt0 compositionStateN2 = composer2f.n();
                nl.b_2.getClass();
                fm composeFactory2 = ml.b;
                tk composeNodeWrapWithLayoutNode2 = z70.B(modifierG2);
                composer2f.W();
                if (composer2f.O) {
                    composer2f.m(composeFactory2);
                } else {
                    composer2f.h0();
                }
                y8 composeKey2 = ml.e;
                o60.T(composer2f, composeKey2, measurePolicyA2);
                y8 composeKey3 = ml.d;
                o60.T(composer2f, composeKey3, compositionStateN2);
                y8 composeKey4 = ml.f;
                if (composer2f.O || !z90.g(composer2f.J(), Integer.valueOf(i5))) {
                    n9.p(i5, composer2f, i5, composeKey4);
                }
                n9.r(composer2f, composeNodeWrapWithLayoutNode2, composer2f, zero, 2058660585);
                iw compositionLocal = lm1.a;
                yi1 titleStyle = ((km1) composer2f.k(compositionLocal)).i;
                TextComposableCall:
                {
                    ki1.b("⏱️ 观看提醒（温柔制动）", null, 0L, 0L, p30.i, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer2f, 196614, 0, 65502);
                }
                yi1 bodyStyle = ((km1) composer2f.k(compositionLocal)).l;
                long secondaryColor = ((ij) composer2f.k(jj.a)).f;
                ki1.b("放行进入后后台计时，达到设定时长即温柔提醒", androidx.compose.foundation.layout.a.j(modifierCompanion, 0.0F, 2.0F, 0.0F, 10.0F, 5), secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer2f, 54, 0, 65528);
                // Five choices pair a minute count with its label: 0 (off), 5, 10, 15 and 20.
                sr0[] optionPairArr = new sr0[5];
                optionPairArr[0] = new sr0(zero, "关闭");
                Integer five = 5;
                optionPairArr[1] = new sr0(five, "5分钟");
                Integer ten = 10;
                optionPairArr[2] = new sr0(ten, "10分钟");
                Integer fifteen = 15;
                optionPairArr[3] = new sr0(fifteen, "15分钟");
                Integer twenty = 20;
                optionPairArr[4] = new sr0(twenty, "20分钟");
                Iterable iterableZ = qr.z(optionPairArr);
                yh0 modifierE = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                fc spacing = new fc(6.0F);
                composer2f.T(693286680);
                ch0 measurePolicyA3 = g21.a(spacing, rowAlignment, composer2f);
                composer2f.T(-1323940314);
                int i6 = composer2f.P;
                gt0 compositionStateN3 = composer2f.n();
                tk composeNodeWrapWithLayoutNode3 = z70.B(modifierE);
                composer2f.W();
                if (composer2f.O) {
                    composer2f.m(composeFactory2);
                } else {
                    composer2f.h0();
                }
                o60.T(composer2f, composeKey2, measurePolicyA3);
                o60.T(composer2f, composeKey3, compositionStateN3);
                if (composer2f.O || !z90.g(composer2f.J(), Integer.valueOf(i6))) {
                    n9.p(i6, composer2f, i6, composeKey4);
                }
                n9.r(composer2f, composeNodeWrapWithLayoutNode3, composer2f, zero, 2058660585);
                composer2f.T(1735078166);
                // One item per pair, in array order. Example: if watchReminderMinutes is 10, only
                // the third item (10) is marked selected; a stored value outside the five choices
                // marks none.
                for (sr0 optionPair : (Iterable<sr0>) iterableZ) {
                    int minutes = ((Number) optionPair.d).intValue();
                    String str3 = (String) optionPair.e;
                    boolean z2 = appSettings.watchReminderMinutes == minutes;
                    composer2f.T(-1633490746);
                    // The cached action is rebuilt when FlowOwner or the minute value differs, so
                    // each of the five items keeps its own action across passes.
                    boolean z2Zi = composer2f.h(flowOwner) | composer2f.d(minutes);
                    Object objJ3 = composer2f.J();
                    if (z2Zi || objJ3 == empty) {
                        objJ3 = new OptionSelectAction(flowOwner, minutes, 0);
                        composer2f.e0(objJ3);
                    }
                    g40 clickAction2 = (g40) objJ3;
                    composer2f.q(false);
                    // Every item gets weight 1.0 with fill, so the five split the row width
                    // equally.
                    z70.l(str3, z2, clickAction2, new LayoutWeightElement(1.0F, true), composer2f, 0);
                }
                n9.s(composer2f, false, false, true, false);
                composer2f.q(false);
                d81.h(composer2f, androidx.compose.foundation.layout.c.g(modifierCompanion, 14.0F));
                ys1.f(null, 0.0F, fj.c(0.3F, p60.G(composer2f).A), composer2f, 0, 3);
                yh0 modifierF = n9.f(modifierCompanion, 14.0F, composer2f, modifierCompanion, 1.0F);
                composer2f.T(693286680);
                ch0 measurePolicyA4 = g21.a(spaceBetween, centerVertically, composer2f);
                composer2f.T(-1323940314);
                int i7 = composer2f.P;
                gt0 compositionStateN4 = composer2f.n();
                nl.b_2.getClass();
                fm composeFactory3 = ml.b;
                tk composeNodeWrapWithLayoutNode4 = z70.B(modifierF);
                composer2f.W();
                if (composer2f.O) {
                    composer2f.m(composeFactory3);
                } else {
                    composer2f.h0();
                }
                y8 composeKey5 = ml.e;
                o60.T(composer2f, composeKey5, measurePolicyA4);
                y8 composeKey6 = ml.d;
                o60.T(composer2f, composeKey6, compositionStateN4);
                y8 composeKey7 = ml.f;
                if (composer2f.O || !z90.g(composer2f.J(), Integer.valueOf(i7))) {
                    n9.p(i7, composer2f, i7, composeKey7);
                }
                // Unlike the other nodes, this row's content is started by calling i directly on
                // the wrapped node, followed by a separate T(2058660585) call.
                composeNodeWrapWithLayoutNode4.i(new ra1(composer2f), composer2f, zero);
                composer2f.T(2058660585);
                // Weight 1.0 lets the text column take the width the row leaves after the control
                // that follows it.
                LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, true);
                composer2f.T(-483455358);
                ch0 measurePolicyA5 = sj.a(columnArrangement, columnAlignment, composer2f);
                composer2f.T(-1323940314);
                int i8 = composer2f.P;
                gt0 compositionStateN5 = composer2f.n();
                tk composeNodeWrapWithLayoutNode5 = z70.B(layoutWeightElement);
                composer2f.W();
                if (composer2f.O) {
                    composer2f.m(composeFactory3);
                } else {
                    composer2f.h0();
                }
                o60.T(composer2f, composeKey5, measurePolicyA5);
                o60.T(composer2f, composeKey6, compositionStateN5);
                if (composer2f.O || !z90.g(composer2f.J(), Integer.valueOf(i8))) {
                    n9.p(i8, composer2f, i8, composeKey7);
                }
                n9.r(composer2f, composeNodeWrapWithLayoutNode5, composer2f, zero, 2058660585);
                yi1 textStyle = p60.N(composer2f).i;
                p30 titleWeight = p30.i;
                ki1.b("⏳ 续看加严", null, 0L, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer2f, 196614, 0, 65502);
                yi1 textStyle3 = p60.N(composer2f).l;
                ki1.b("同一应用 10 分钟内第 3 次观看提醒起，再等 20 秒才能继续。放下随时可以。", null, p60.G(composer2f).f, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle3, composer2f, 6, 0, 65530);
                n9.s(composer2f, false, true, false, false);
                // The first boolean control reflects continueWatchStricter; its cached
                // ToggleAction is built with id 1 and depends only on FlowOwner.
                boolean z3 = appSettings.continueWatchStricter;
                // reopenMode is read once and used both to mark the selected mode and to choose
                // the explanation shown under the mode row.
                SyncMode reopenMode = appSettings.reopenMode;
                composer2f.T(5004770);
                boolean zH2 = composer2f.h(flowOwner);
                Object objJ4 = composer2f.J();
                if (zH2 || objJ4 == empty) {
                    objJ4 = new ToggleAction(flowOwner, 1);
                    composer2f.e0(objJ4);
                }
                i40 onToggle = (i40) objJ4;
                composer2f.q(false);
                nf1.a(z3, onToggle, null, false, o60.p(p60.G(composer2f).j, composer2f), null, composer2f, 0);
                n9.s(composer2f, false, true, false, false);
                d81.h(composer2f, androidx.compose.foundation.layout.c.g(modifierCompanion, 16.0F));
                ys1.f(null, 0.0F, fj.c(0.3F, p60.G(composer2f).A), composer2f, 0, 3);
                d81.h(composer2f, androidx.compose.foundation.layout.c.g(modifierCompanion, 14.0F));
                ki1.b("🔁 连环打开", null, 0L, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, p60.N(composer2f).i, composer2f, 196614, 0, 65502);
                yi1 textStyle4 = p60.N(composer2f).l;
                long secondaryColor2 = p60.G(composer2f).f;
                ki1.b("第一次保持你设的呼吸次数。短时间内反复打开，才多等一会儿。", androidx.compose.foundation.layout.a.j(modifierCompanion, 0.0F, 2.0F, 0.0F, 10.0F, 5), secondaryColor2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle4, composer2f, 54, 0, 65528);
                // Three mode choices, each with a title and a subtitle, listed in the order OFF,
                // LIGHT, STANDARD.
                Iterable iterableZ2 = qr.z(new xl1[]{new xl1(SyncMode.OFF, "关", "无延迟"), new xl1(SyncMode.LIGHT, "轻", "只提示"), new xl1(SyncMode.STANDARD, "标准", "等20秒")});
                yh0 modifierE2 = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                fc spacing2 = new fc(6.0F);
                composer2f.T(693286680);
                ch0 measurePolicyA6 = g21.a(spacing2, rowAlignment, composer2f);
                composer2f.T(-1323940314);
                int i9 = composer2f.P;
                gt0 compositionStateN6 = composer2f.n();
                tk composeNodeWrapWithLayoutNode6 = z70.B(modifierE2);
                composer2f.W();
                if (composer2f.O) {
                    composer2f.m(composeFactory3);
                } else {
                    composer2f.h0();
                }
                o60.T(composer2f, composeKey5, measurePolicyA6);
                o60.T(composer2f, composeKey6, compositionStateN6);
                if (composer2f.O || !z90.g(composer2f.J(), Integer.valueOf(i9))) {
                    n9.p(i9, composer2f, i9, composeKey7);
                }
                n9.r(composer2f, composeNodeWrapWithLayoutNode6, composer2f, zero, 2058660585);
                composer2f.T(-1318222441);
                for (xl1 modeOption : (Iterable<xl1>) iterableZ2) {
                    SyncMode syncMode = (SyncMode) modeOption.d;
                    String str4 = (String) modeOption.e;
                    String str5 = (String) modeOption.f;
                    // Enum identity decides selection, so exactly one of the three items is marked
                    // when reopenMode is one of them.
                    boolean z4 = reopenMode == syncMode;
                    composer2f.T(-1633490746);
                    // As with the minute items, both FlowOwner and the mode ordinal are checked
                    // with | so that each mode keeps its own cached SelectAction.
                    boolean z4Zi = composer2f.h(flowOwner) | composer2f.d(syncMode.ordinal());
                    Object objJ5 = composer2f.J();
                    if (z4Zi || objJ5 == empty) {
                        objJ5 = new SelectAction(flowOwner, 8, syncMode);
                        composer2f.e0(objJ5);
                    }
                    g40 clickAction3 = (g40) objJ5;
                    composer2f.q(false);
                    z70.o(str4, str5, z4, clickAction3, new LayoutWeightElement(1.0F, true), composer2f, 0);
                }
                n9.s(composer2f, false, false, true, false);
                composer2f.q(false);
                // The explanation line is chosen by ordinal: 0, 1 and 2 each map to a fixed
                // string.
                int ordinal = reopenMode.ordinal();
                String str6;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal calls h61.a() and returns null without closing the
                            // groups opened above.
                            h61.a();
                            return null;
                        }
                        str6 = "短时间内第 3 次打开起发心完成后等待 20 秒；放下随时可走";
                    } else {
                        str6 = "短时间内第 2 次打开起仅提示打开频次，无额外等待";
                    }
                } else {
                    str6 = "短时间内无论打开几次，均无提示与额外等待";
                }
                iw typographyLocal = lm1.a;
                yi1 textStyle2 = ((km1) composer2f.k(typographyLocal)).l;
                iw colorSchemeLocal = jj.a;
                long secondaryColor3 = ((ij) composer2f.k(colorSchemeLocal)).f;
                ki1.b(str6, androidx.compose.foundation.layout.a.j(modifierCompanion, 0.0F, 8.0F, 0.0F, 0.0F, 13), secondaryColor3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer2f, 48, 0, 65528);
                d81.h(composer2f, androidx.compose.foundation.layout.c.g(modifierCompanion, 16.0F));
                ys1.f(null, 0.0F, fj.c(0.3F, ((ij) composer2f.k(colorSchemeLocal)).A), composer2f, 0, 3);
                yh0 modifierF2 = n9.f(modifierCompanion, 14.0F, composer2f, modifierCompanion, 1.0F);
                composer2f.T(693286680);
                ch0 measurePolicyA8 = g21.a(spaceBetween, centerVertically, composer2f);
                composer2f.T(-1323940314);
                int i12 = composer2f.P;
                gt0 compositionStateN8 = composer2f.n();
                nl.b_2.getClass();
                fm composeFactory4 = ml.b;
                tk composeNodeWrapWithLayoutNode8 = z70.B(modifierF2);
                composer2f.W();
                if (composer2f.O) {
                    composer2f.m(composeFactory4);
                } else {
                    composer2f.h0();
                }
                y8 composeKey8 = ml.e;
                o60.T(composer2f, composeKey8, measurePolicyA8);
                y8 composeKey9 = ml.d;
                o60.T(composer2f, composeKey9, compositionStateN8);
                y8 composeKey10 = ml.f;
                if (composer2f.O || !z90.g(composer2f.J(), Integer.valueOf(i12))) {
                    n9.p(i12, composer2f, i12, composeKey10);
                }
                composeNodeWrapWithLayoutNode8.i(new ra1(composer2f), composer2f, zero);
                composer2f.T(2058660585);
                LayoutWeightElement layoutWeightElement2 = new LayoutWeightElement(1.0F, true);
                composer2f.T(-483455358);
                ch0 measurePolicyA9 = sj.a(columnArrangement, columnAlignment, composer2f);
                composer2f.T(-1323940314);
                int i13 = composer2f.P;
                gt0 compositionStateN9 = composer2f.n();
                tk composeNodeWrapWithLayoutNode9 = z70.B(layoutWeightElement2);
                composer2f.W();
                if (composer2f.O) {
                    composer2f.m(composeFactory4);
                } else {
                    composer2f.h0();
                }
                o60.T(composer2f, composeKey8, measurePolicyA9);
                o60.T(composer2f, composeKey9, compositionStateN9);
                if (composer2f.O || !z90.g(composer2f.J(), Integer.valueOf(i13))) {
                    n9.p(i13, composer2f, i13, composeKey10);
                }
                n9.r(composer2f, composeNodeWrapWithLayoutNode9, composer2f, zero, 2058660585);
                yi1 textStyle5 = ((km1) composer2f.k(typographyLocal)).i;
                ki1.b("🍵 停下后的正念微替代", null, 0L, 0L, p30.i, null, 0L, null, 0L, 0, false, 0, 0, textStyle5, composer2f, 196614, 0, 65502);
                yi1 textStyle6 = ((km1) composer2f.k(typographyLocal)).l;
                ki1.b("清醒停下后，推荐喝水/远眺/深呼吸等微习惯", null, ((ij) composer2f.k(colorSchemeLocal)).f, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle6, composer2f, 6, 0, 65530);
                n9.s(composer2f, false, true, false, false);
                // The second boolean control reflects mindfulAlternatives, with ToggleAction id 2,
                // and is cached the same way as the first.
                boolean z5 = appSettings.mindfulAlternatives;
                composer2f.T(5004770);
                boolean zH3 = composer2f.h(flowOwner);
                Object objJ6 = composer2f.J();
                if (zH3 || objJ6 == empty) {
                    objJ6 = new ToggleAction(flowOwner, 2);
                    composer2f.e0(objJ6);
                }
                i40 onToggle2 = (i40) objJ6;
                composer2f.q(false);
                nf1.a(z5, onToggle2, null, false, o60.p(((ij) composer2f.k(colorSchemeLocal)).j, composer2f), null, composer2f, 0);
                // Two closing calls in a row: the first ends the last row, and the second ends the
                // column opened at the top of this branch.
                n9.s(composer2f, false, true, false, false);
                n9.s(composer2f, false, true, false, false);
                return unit;
        }
    }
}
