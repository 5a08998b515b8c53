/*
 * Renders one fixed text label per instance as a composable lambda. The constructor fixes kind,
 * and each invoke switches on it to one of thirty branches: cases 0 to 28, plus a default that
 * catches every other value. Every branch reads the Integer change flags and skips the group when
 * the flags and composer allow. Otherwise it makes a single TextComposable.Text call whose text is
 * either a literal or a string resource read through HapticCompat2.invoke. Some branches take
 * colours from ColorSchemeLocal, and every branch returns Unit.INSTANCE.
 */
package unnamed;

import com.dalbero.jueshi.R;

/**
 * Text content of buttons and labels, selected by {@link #kind}.
 */
public final class DialogContent implements TernaryFunction {
    /**
     * Selects the branch in invoke. It is set once in the constructor and never changed, so one
     * instance always draws the same label; values outside 0 to 28, negatives included, draw the
     * default label.
     */
    public final int kind;

    /**
     * Stores kind without any range check, so an out-of-range value is not rejected here and
     * simply falls to the default branch in invoke.
     */
    public DialogContent(int kind) {
        this.kind = kind;
    }

    /**
     * The first argument is never read. composerArg must be a Composer that is also a Composer2,
     * and changedArg must be an Integer, or the casts throw ClassCastException; a null changedArg
     * throws NullPointerException at intValue.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int i = this.kind;
        // Shared base modifier. Only cases 4 and 26 pass a modifier built from it; every other
        // branch passes null as the second argument.
        AnimateKt modifier = AnimateKt.INSTANCE;
        // Returned by every branch, whether it drew text or skipped.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Skips only when bit 0 of the flags is clear, bit 4 is set, and the composer
                // reports skipping. For example, flags 16 give 16 & 17 = 16, so the group is
                // skipped if skipping is on, while flags 17 give 17 and flags 0 give 0, so the
                // text is always drawn. The same test opens every branch below.
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // The accent colour is read from the current ColorScheme inside the else
                    // branch, so a skipped call never consumes ColorSchemeLocal. Case 5 repeats
                    // this exact styling with a different literal.
                    TextComposable.Text("领会心印", null, ((ColorScheme) ((Composer2) composer).consume(ColorSchemeLocal.KEY)).accent, 0L, TextColors.primary, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131034);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Unlike case 0, passes 0L for the colour and reads nothing from the scheme,
                    // and its final int argument is 131038 instead of 131034.
                    TextComposable.Text("保存规则设置", null, 0L, 0L, TextColors.primary, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038);
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Uses the scheme's error colour and ComposeDimens.sp(13), with null in the
                    // TextColors slot. Cases 20 and 21 follow the same argument pattern with the
                    // background colour and sp(12).
                    TextComposable.Text("🗑️ 移除此守护应用", null, ((ColorScheme) ((Composer2) composer).consume(ColorSchemeLocal.KEY)).error, ComposeDimens.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Same argument layout as case 2 but with the secondary colour. Case 8 shows
                    // the same literal with no colour, size or TextColors argument at all.
                    TextComposable.Text("取消", null, ((ColorScheme) ((Composer2) composer).consume(ColorSchemeLocal.KEY)).secondary, ComposeDimens.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // One of only two branches that pass a modifier, built from the shared
                    // AnimateKt.INSTANCE with the arguments 0.0f, 4.0f and 1, and it also sets
                    // sp(15).
                    TextComposable.Text("🎴 生成今日清净日签", androidx.compose.foundation.layout.a.i(modifier, 0.0f, 4.0f, 1), 0L, ComposeDimens.sp(15), TextColors.primary, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199734, 0, 131028);
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Identical to case 0 apart from the literal text, so a styling change to one
                    // usually belongs in both.
                    TextComposable.Text("完成", null, ((ColorScheme) ((Composer2) composer).consume(ColorSchemeLocal.KEY)).accent, 0L, TextColors.primary, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131034);
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Text comes from the resource R.string.wechat_confirm_yes rather than a
                    // literal. Cases 12 and 24 are exact copies of this branch.
                    TextComposable.Text(HapticCompat2.invoke(R.string.wechat_confirm_yes, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Uses the resource R.string.wechat_confirm_no. Cases 13 and 25 repeat this
                    // branch exactly, and all six resource-only branches pass 0, 0 and 131070 as
                    // their trailing ints.
                    TextComposable.Text(HapticCompat2.invoke(R.string.wechat_confirm_no, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Same literal as case 3, but passes no colour or size, and its first trailing
                    // int is 6 where the resource-only branches pass 0.
                    TextComposable.Text("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Cases 9 and 10 differ only in text and in accent versus secondary colour;
                    // both use sp(12), TextColors.secondary and the same trailing ints.
                    TextComposable.Text("📧 唤起邮件发送", null, ((ColorScheme) ((Composer2) composer).consume(ColorSchemeLocal.KEY)).accent, ComposeDimens.sp(12), TextColors.secondary, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026);
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Secondary colour here against accent in case 9; every other argument
                    // matches.
                    TextComposable.Text("📋 复制开发者邮箱", null, ((ColorScheme) ((Composer2) composer).consume(ColorSchemeLocal.KEY)).secondary, ComposeDimens.sp(12), TextColors.secondary, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026);
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Same argument pattern as cases 1 and 18: no colour, no size,
                    // TextColors.primary.
                    TextComposable.Text("好的，回归当下生活 ➔", null, 0L, 0L, TextColors.primary, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038);
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Duplicate of case 6, so changing that label means checking cases 6, 12 and
                    // 24 together.
                    TextComposable.Text(HapticCompat2.invoke(R.string.wechat_confirm_yes, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Duplicate of cases 7 and 25.
                    TextComposable.Text(HapticCompat2.invoke(R.string.wechat_confirm_no, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Passes ComposeDimens.sp(1) as the seventh argument, a slot that only cases
                    // 14, 15, 19 and 27 fill. Case 19 uses the same arguments with different text.
                    TextComposable.Text("前往开启主防线权限 ➔", null, 0L, 0L, TextColors.primary, null, ComposeDimens.sp(1), null, 0L, 0, false, 0, 0, null, composer, 12779526, 0, 130910);
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Adds sp(15) as the fourth argument to case 14's pattern. Case 27 repeats
                    // this branch with different text.
                    TextComposable.Text("开启从容生活 ➔", null, 0L, ComposeDimens.sp(15), TextColors.primary, null, ComposeDimens.sp(1), null, 0L, 0, false, 0, 0, null, composer, 12782598, 0, 130902);
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Text comes from R.string.poster_btn_save, drawn in the accent colour. Its
                    // first trailing int is 196608, where the literal branches using
                    // TextColors.primary pass 196614.
                    TextComposable.Text(HapticCompat2.invoke(R.string.poster_btn_save, composer), null, ((ColorScheme) ((Composer2) composer).consume(ColorSchemeLocal.KEY)).accent, 0L, TextColors.primary, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034);
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Same as case 16, but with R.string.poster_btn_share and the scheme's
                    // onAccent colour.
                    TextComposable.Text(HapticCompat2.invoke(R.string.poster_btn_share, composer), null, ((ColorScheme) ((Composer2) composer).consume(ColorSchemeLocal.KEY)).onAccent, 0L, TextColors.primary, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034);
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Same argument pattern as cases 1 and 11.
                    TextComposable.Text("我明白了", null, 0L, 0L, TextColors.primary, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038);
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Matches case 14 argument for argument; only the literal differs.
                    TextComposable.Text("🍃 试一试当前主题（体验调校）", null, 0L, 0L, TextColors.primary, null, ComposeDimens.sp(1), null, 0L, 0, false, 0, 0, null, composer, 12779526, 0, 130910);
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Draws in the scheme's background colour at sp(12). Case 21 is the same apart
                    // from the text.
                    TextComposable.Text("🪵 试听木鱼", null, ((ColorScheme) ((Composer2) composer).consume(ColorSchemeLocal.KEY)).background, ComposeDimens.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    TextComposable.Text("🔔 试听铜磬", null, ((ColorScheme) ((Composer2) composer).consume(ColorSchemeLocal.KEY)).background, ComposeDimens.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Accent colour, sp(13) and TextColors.primary, with the same trailing ints as
                    // cases 9 and 10.
                    TextComposable.Text("去反馈", null, ((ColorScheme) ((Composer2) composer).consume(ColorSchemeLocal.KEY)).accent, ComposeDimens.sp(13), TextColors.primary, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026);
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // The only branch that combines the error colour with TextColors.secondary.
                    TextComposable.Text("重置应用数据并重新引导", null, ((ColorScheme) ((Composer2) composer).consume(ColorSchemeLocal.KEY)).error, 0L, TextColors.secondary, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131034);
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Third copy of the wechat_confirm_yes branch, identical to cases 6 and 12.
                    TextComposable.Text(HapticCompat2.invoke(R.string.wechat_confirm_yes, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Third copy of the wechat_confirm_no branch, identical to cases 7 and 13.
                    TextComposable.Text(HapticCompat2.invoke(R.string.wechat_confirm_no, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // The only branch that reads two composition locals, typography for bodyStyle
                    // and the colour scheme for secondary. Both reads sit inside the else, so a
                    // skipped pass reads neither.
                    Composer2 composer2 = (Composer2) composer;
                    TextStyle bodyStyle = ((Typography) composer2.consume(TypographyLocal.KEY)).bodyStyle;
                    long color = ((ColorScheme) composer2.consume(ColorSchemeLocal.KEY)).secondary;
                    // Passes a modifier built from the shared base with 28.0f, plus
                    // TextAlignment(3), ComposeDimens.sp(22) and bodyStyle. Its trailing ints are
                    // 54, 6 and 63992, unlike the 0 second int used in every other branch.
                    TextComposable.Text("暂无觉察记录。当你点开受守护应用并经历「暂停时刻」后，这里将为你记录光阴与定力。", androidx.compose.foundation.layout.a.g(modifier, 28.0f), color, 0L, null, null, 0L, new TextAlignment(3), ComposeDimens.sp(22), 0, false, 0, 0, bodyStyle, composer, 54, 6, 63992);
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Argument for argument the same as case 15.
                    TextComposable.Text("体验完成 · 确定", null, 0L, ComposeDimens.sp(15), TextColors.primary, null, ComposeDimens.sp(1), null, 0L, 0, false, 0, 0, null, composer, 12782598, 0, 130902);
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    // Same arguments as the default branch; only the literal differs.
                    TextComposable.Text("💡 我已掌握 · 下一张", null, 0L, ComposeDimens.sp(13), TextColors.primary, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                }
                return unit;
            }
            // Reached for kind 29 and above and for any negative kind, for example an instance
            // built with -1.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && ((Composer2) composer).getSkipping()) {
                    ((Composer2) composer).skipToGroupEnd();
                } else {
                    TextComposable.Text("🌿 静心领悟 · 当下澄澈", null, 0L, ComposeDimens.sp(13), TextColors.primary, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                }
                return unit;
            }
        }
    }
}
