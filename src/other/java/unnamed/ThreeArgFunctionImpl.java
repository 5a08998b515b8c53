/*
 * Renders one of eight Compose content blocks, chosen by an integer variant, from the value of a
 * single shared observable state. The composition runtime calls invoke with a scope receiver, the
 * composer and a change bitmask. Each branch first tries to skip, then emits layout nodes, text
 * and progress indicators, opening and closing composer groups and nodes in a fixed nested order.
 * Variants 0 to 3 show an animated quote or button labels driven by a String, a Boolean or a
 * FeedbackState. Variant 4 and higher, and any negative variant, build report panels from a
 * ReportStats value: summary figures, a comparison chart, a calendar for today's date, and a
 * per-app ranking.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds a variant and a state, and never changes either. The state's value type must match the
 * cast its branch applies: String for 0, Boolean for 1 and 2, FeedbackState for 3, and ReportStats
 * for 4, 5, 6 and every other int. A mismatch throws ClassCastException inside invoke.
 */
public final class ThreeArgFunctionImpl implements ComposableLambda {
    /**
     * Selects the switch branch in invoke. Any value other than 0 to 6, negative ones included,
     * falls to the default per-app ranking panel.
     */
    public final int variant;
    /**
     * Declared as AnimatedFloat but only read through ObservableValue.getValue in invoke, so the
     * caller alone decides which value type each branch receives.
     */
    public final AnimatedFloat state;

    /**
     * Stores both arguments as given and validates nothing. A null state only fails later, with a
     * NullPointerException at the first getValue call in invoke.
     */
    public ThreeArgFunctionImpl(AnimatedFloat state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int variant = this.variant;
        // Sentinel that rememberedValue returns while a slot holds nothing yet. It is compared by
        // identity below to decide whether to create and store a new lambda.
        ComposeValue empty = ComposerEmpty.INSTANCE;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        UnitResult unit = UnitResult.INSTANCE;
        // Widened to ObservableValue so each branch can call getValue and cast the result to its
        // own expected type.
        ObservableValue state = this.state;
        // Each variant renders the content of a different composable slot
        switch (variant) {
            // Quote row: an opening quotation mark, followed by the String held in state, passed
            // to animatedText under a fixed tag.
            case 0:
                {
                    LayoutScope scope = (LayoutScope) receiver;
                    ComposerApi composerApi = (ComposerApi) composerArg;
                    int changed = (Integer) changedArg;
                    // Only bit 4 set with bit 0 clear passes this test. With changed 16, 16 & 17 =
                    // 16, so the skip check runs. With changed 17 the result is 17, and with 0 it
                    // is 0, so the body always runs in those cases.
                    if ((changed & 0x11) == 16) {
                        ComposerCore composer = (ComposerCore) composerApi;
                        // Even when the mask passes, the body still runs unless the composer
                        // reports it is skipping. The same two-step test opens every branch.
                        if (composer.isSkipping()) {
                            // Nothing is emitted on this path. The composer moves past the whole
                            // group, and the branch returns unit at once.
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    UiModifier padded = androidx.compose.foundation.layout.a.h(companion, 14.0F, 10.0F);
                    VerticalAlign centerVertically = AlignmentDefaults.CENTER_VERTICALLY;
                    ComposerCore composer = (ComposerCore) composerApi;
                    // Group starts here are paired with ends later in the branch. Adding a start
                    // or a node without its matching end, or the reverse, unbalances every call
                    // that follows.
                    composer.startReplaceGroup(693286680);
                    // The measure policy is computed before the node exists. It is applied to the
                    // node through SetMeasurePolicy only after createNode or useNode.
                    MeasureRule measurePolicy = BoxMeasure.boxPolicy(Arrangements.START, centerVertically, composer);
                    composer.startReplaceGroup(-1323940314);
                    // keyHash is read before startNode. It is later compared with the remembered
                    // value to decide whether NodeKey must be written again.
                    int keyHash = composer.compoundKeyHash;
                    CompositionState compositionState = composer.currentCompositionState();
                    NodeFactory constructor = ComposeNodeDefaults.CONSTRUCTOR;
                    ComposableContent content = AppUiHelper.wrapWithLayoutNode(padded);
                    composer.startNode();
                    // On the inserting pass a new node is built from CONSTRUCTOR. On later passes
                    // the node already at this position is reused through useNode.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Both setters run on both the insert path and the reuse path, so a reused
                    // node also receives the current policy and composition state.
                    UiCompatUtils.setComposerValue(composer, ComposeNodeDefaults.SetMeasurePolicy, measurePolicy);
                    UiCompatUtils.setComposerValue(composer, ComposeNodeDefaults.SetCompositionState, compositionState);
                    NodeSetter setKeyHash = ComposeNodeDefaults.NodeKey;
                    // updateKeyHash runs only while inserting or when the remembered value differs
                    // from keyHash. For example, a reused node whose remembered value still equals
                    // keyHash skips the update entirely.
                    if (composer.inserting || !ObjectChecks.areEqual(composer.rememberedValue(), keyHash)) {
                        HashMath.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    // Emits the wrapped content through a NodeUpdater over the same composer. The
                    // quote mark and the animated text below are emitted after this call and
                    // before the closing endNodes.
                    HashMath.emitLayout(0, content, new NodeUpdater(composer), composer, 2058660585);
                    long fontSize = TextUnits.sp(22);
                    TextColors weight = TextColors.DEFAULT;
                    // The cast assumes the color scheme local holds AppColors. The quote mark
                    // takes the onSurface color of the current scheme and a 22 sp font size.
                    long color = ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).onSurface;
                    TextComposable.Text("“", androidx.compose.foundation.layout.a.j(companion, 0.0F, 0.0F, 6.0F, 0.0F, 11), color, fontSize, weight,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199734, 0, 131024);
                    // Variant 0 requires the state to hold the quote text. A null value passes the
                    // String cast and reaches animatedText unchanged.
                    String quote = (String) state.getValue();
                    // Weight 1 with fill set to true gives the animated text the width left in the
                    // row after the quote mark.
                    LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, true);
                    composer.startReplaceGroup(1849434622);
                    Object rememberedValue = composer.rememberedValue();
                    // The ArityLambda is created only on the pass where the slot still holds the
                    // empty sentinel. Every later pass returns that same stored instance, so
                    // animatedText keeps receiving one label function.
                    if (rememberedValue == empty) {
                        rememberedValue = new ArityLambda(3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    OneArgFunction transitionLabel = (OneArgFunction) rememberedValue;
                    composer.endReplaceGroup(false);
                    // When quote changes between passes, animatedText receives the new string
                    // together with the same remembered label function and the same animation
                    // spec.
                    WithContext.animatedText(quote, layoutWeightElement, transitionLabel, null, "zen_quote_anim", null, CloseableUtils.ANIMATION_SPEC, composer, 1597824, 40);
                    HashMath.endNodes(composer, false, true, false, false);
                    return unit;
                }
            // Submit button content: a progress indicator while the Boolean state is true,
            // otherwise the 提交反馈 label.
            case 1:
                {
                    ReportPanelScope scope = (ReportPanelScope) receiver;
                    ComposerApi composerApi = (ComposerApi) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 0x11) == 16) {
                        ComposerCore composer = (ComposerCore) composerApi;
                        if (composer.isSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The Boolean is unboxed, so a null state value throws a NullPointerException
                    // here.
                    if ((Boolean) state.getValue()) {
                        ComposerCore composer = (ComposerCore) composerApi;
                        // Each branch opens its own replace group with a distinct key. This lets
                        // the composer tell the indicator subtree from the label subtree when the
                        // flag flips.
                        composer.startReplaceGroup(743367933);
                        LinearOrCircular.progress(androidx.compose.foundation.layout.c.k(modifierCompanion, 16.0F), ColorUtils.INDICATOR, 2.0F, 0L, 0, composer, 438);
                        composer.endReplaceGroup(false);
                    } else {
                        ComposerCore composer = (ComposerCore) composerApi;
                        composer.startReplaceGroup(743600557);
                        TextComposable.Text("提交反馈", null, 0L, 0L, TextColors.DEFAULT, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 196614, 0, 131038);
                        composer.endReplaceGroup(false);
                    }
                    return unit;
                }
            // Toggle label that depends only on the Boolean state.
            case 2:
                {
                    ReportPanelScope scope = (ReportPanelScope) receiver;
                    ComposerApi composerApi = (ComposerApi) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 0x11) == 16) {
                        ComposerCore composer = (ComposerCore) composerApi;
                        if (composer.isSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // true selects 收起 and false selects 修改. The unboxing throws a
                    // NullPointerException if the state holds null.
                    String label = ((Boolean) state.getValue()).booleanValue() ? "收起" : "修改";
                    TextColors weight = TextColors.DEFAULT;
                    LocalKey colorLocal = ColorSchemeLocal.LOCAL;
                    // Unlike variant 1, no replace group wraps this text. Only the string changes
                    // between the two states, so one Text call covers both.
                    TextComposable.Text(label, null, ((AppColors) ((ComposerCore) composerApi).consume(colorLocal)).onSurface, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composerApi,
                            196608, 0, 131034);
                    return unit;
                }
            // Update-check button content, driven by the checking field of the FeedbackState
            // value.
            case 3:
                {
                    ReportPanelScope scope = (ReportPanelScope) receiver;
                    ComposerApi composerApi = (ComposerApi) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 0x11) == 16) {
                        ComposerCore composer = (ComposerCore) composerApi;
                        if (composer.isSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Reading checking on a null state value throws a NullPointerException. true
                    // shows the progress indicator, false shows the 检查更新 label.
                    if (((FeedbackState) state.getValue()).checking) {
                        ComposerCore composer = (ComposerCore) composerApi;
                        composer.startReplaceGroup(745984643);
                        LinearOrCircular.progress(androidx.compose.foundation.layout.c.k(modifierCompanion, 16.0F), ColorUtils.INDICATOR, 2.0F, 0L, 0, composer, 438);
                        composer.endReplaceGroup(false);
                    } else {
                        ComposerCore composer = (ComposerCore) composerApi;
                        composer.startReplaceGroup(746264449);
                        // The font size is 13 sp, whereas the variant 1 label passes 0L in that
                        // position.
                        TextComposable.Text("检查更新", null, 0L, TextUnits.sp(13), TextColors.DEFAULT, null, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 199686, 0, 131030);
                        composer.endReplaceGroup(false);
                    }
                    return unit;
                }
            // Summary panel: a section title, two rows of two labelled values each, and a one-line
            // count summary, all read from ReportStats.
            case 4:
                {
                    LayoutScope scope = (LayoutScope) receiver;
                    ComposerApi composerApi = (ComposerApi) composerArg;
                    int changed = (Integer) changedArg;
                    // Boxed once here and reused as the changed argument of every emitNodeBlock
                    // call in this branch.
                    Integer zero = 0;
                    if ((changed & 0x11) == 16) {
                        ComposerCore composer = (ComposerCore) composerApi;
                        if (composer.isSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    UiModifier padded = androidx.compose.foundation.layout.a.g(modifierCompanion, 18.0F);
                    ComposerCore composer = (ComposerCore) composerApi;
                    // Outer column scaffold. Its node holds the title, both rows and the summary
                    // line, and it is closed by the last endNodes call of the branch.
                    composer.startReplaceGroup(-483455358);
                    MeasureRule columnPolicy = ColumnMeasure.columnPolicy(Arrangements.TOP, AlignmentDefaults.START, composer);
                    composer.startReplaceGroup(-1323940314);
                    int keyHash = composer.compoundKeyHash;
                    CompositionState compositionState = composer.currentCompositionState();
                    NodeFactory constructor = ComposeNodeDefaults.CONSTRUCTOR;
                    ComposableContent content = AppUiHelper.wrapWithLayoutNode(padded);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
                    UiCompatUtils.setComposerValue(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setCompositionState = ComposeNodeDefaults.SetCompositionState;
                    UiCompatUtils.setComposerValue(composer, setCompositionState, compositionState);
                    NodeSetter setKeyHash = ComposeNodeDefaults.NodeKey;
                    if (composer.inserting || !ObjectChecks.areEqual(composer.rememberedValue(), keyHash)) {
                        HashMath.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    HashMath.emitNodeBlock(composer, content, composer, zero, 2058660585);
                    LocalKey typographyLocal = TypographyLocal.LOCAL;
                    // The typography and color locals are kept in variables so the caption style
                    // and secondary color of the summary line can reuse them.
                    TextStyleSpec sectionStyle = ((AppTypography) composer.consume(typographyLocal)).sectionStyle;
                    TextColors weight = TextColors.DEFAULT;
                    LocalKey colorLocal = ColorSchemeLocal.LOCAL;
                    TextComposable.Text("定力总览", null, ((AppColors) composer.consume(colorLocal)).primary, 0L, weight, null, 0L, null, 0L, 0, false, 0,
                            0, sectionStyle, composer, 196614, 0, 65498);
                    // Both rows call weightedModifier with identical arguments, so they share the
                    // same layout settings.
                    UiModifier firstRowModifier = HashMath.weightedModifier(modifierCompanion, 14.0F, composer, modifierCompanion, 1.0F);
                    ComposeValue spaceBetween = Arrangements.SPACE_BETWEEN;
                    composer.startReplaceGroup(693286680);
                    VerticalAlign top = AlignmentDefaults.TOP;
                    // SPACE_BETWEEN with TOP alignment places the two labelled values of each row
                    // at opposite ends of the row.
                    MeasureRule firstRowPolicy = BoxMeasure.boxPolicy(spaceBetween, top, composer);
                    composer.startReplaceGroup(-1323940314);
                    int firstRowKeyHash = composer.compoundKeyHash;
                    CompositionState firstRowState = composer.currentCompositionState();
                    ComposableContent firstRowContent = AppUiHelper.wrapWithLayoutNode(firstRowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    UiCompatUtils.setComposerValue(composer, setMeasurePolicy, firstRowPolicy);
                    UiCompatUtils.setComposerValue(composer, setCompositionState, firstRowState);
                    // This reuses the outer column's setKeyHash setter, but compares against this
                    // row's own firstRowKeyHash.
                    if (composer.inserting || !ObjectChecks.areEqual(composer.rememberedValue(), firstRowKeyHash)) {
                        HashMath.updateKeyHash(firstRowKeyHash, composer, firstRowKeyHash, setKeyHash);
                    }
                    HashMath.emitNodeBlock(composer, firstRowContent, composer, zero, 2058660585);
                    // String.valueOf turns a totalClean of 12 into "12", which is shown beside the
                    // 天 unit. streakClean is shown the same way.
                    UiCompatUtils.LabeledValueRow("累计清净", String.valueOf(((ReportStats) state.getValue()).totalClean), "天", composer, 390);
                    UiCompatUtils.LabeledValueRow("连续清净", String.valueOf(((ReportStats) state.getValue()).streakClean), "天", composer, 390);
                    // Closes the first row, so the second row is emitted as a sibling inside the
                    // outer column rather than inside the first row.
                    HashMath.endNodes(composer, false, true, false, false);
                    UiModifier secondRowModifier = HashMath.weightedModifier(modifierCompanion, 14.0F, composer, modifierCompanion, 1.0F);
                    composer.startReplaceGroup(693286680);
                    MeasureRule secondRowPolicy = BoxMeasure.boxPolicy(spaceBetween, top, composer);
                    composer.startReplaceGroup(-1323940314);
                    int secondRowKeyHash = composer.compoundKeyHash;
                    CompositionState secondRowState = composer.currentCompositionState();
                    ComposableContent secondRowContent = AppUiHelper.wrapWithLayoutNode(secondRowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    UiCompatUtils.setComposerValue(composer, setMeasurePolicy, secondRowPolicy);
                    UiCompatUtils.setComposerValue(composer, setCompositionState, secondRowState);
                    if (composer.inserting || !ObjectChecks.areEqual(composer.rememberedValue(), secondRowKeyHash)) {
                        HashMath.updateKeyHash(secondRowKeyHash, composer, secondRowKeyHash, setKeyHash);
                    }
                    HashMath.emitNodeBlock(composer, secondRowContent, composer, zero, 2058660585);
                    // Converts minutes to hours with one decimal. For example, 100 minutes / 60 =
                    // 1.6667, which %.1f prints as 1.7. String.format uses the default locale, so
                    // the decimal separator can be a comma.
                    UiCompatUtils.LabeledValueRow("累计挽回",
                            String.format("%.1f",
                            Arrays.copyOf(new Object[]{Float.valueOf(((ReportStats) state.getValue()).totalSnoozeMinutes / 60.0F)}, 1)),
                            "小时", composer, 390);
                    // avgRate is printed as is through String.valueOf, with % as its unit. No
                    // rounding or scaling is applied here.
                    UiCompatUtils.LabeledValueRow("平均定力率", String.valueOf(((ReportStats) state.getValue()).avgRate), "%", composer, 390);
                    HashMath.endNodes(composer, false, true, false, false);
                    ComposeHelpersKt.ColumnBlock(composer, androidx.compose.foundation.layout.c.g(modifierCompanion, 12.0F));
                    // Built by concatenation. For example, impulseCount 8 and successCount 5 give
                    // 共觉察冲动 8 次 · 成功清醒停下 5 次.
                    String summary = "共觉察冲动 " + ((ReportStats) state.getValue()).impulseCount
                            + " 次 · 成功清醒停下 " + ((ReportStats) state.getValue()).successCount
                            + " 次";
                    TextStyleSpec captionStyle = ((AppTypography) composer.consume(typographyLocal)).captionStyle;
                    // Uses the secondary color with the caption style, and passes null where the
                    // section title passes the DEFAULT weight.
                    TextComposable.Text(summary, null, ((AppColors) composer.consume(colorLocal)).secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0,
                            65530);
                    // Closes the outer column opened at the top of the branch.
                    HashMath.endNodes(composer, false, true, false, false);
                    return unit;
                }
            // Comparison panel: a section title and a progress-bar chart built from
            // comparisonData.
            case 5:
                {
                    LayoutScope scope = (LayoutScope) receiver;
                    ComposerApi composerApi = (ComposerApi) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 0x11) == 16) {
                        ComposerCore composer = (ComposerCore) composerApi;
                        if (composer.isSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    UiModifier padded = androidx.compose.foundation.layout.a.g(modifierCompanion, 18.0F);
                    ComposerCore composer = (ComposerCore) composerApi;
                    composer.startReplaceGroup(-483455358);
                    MeasureRule columnPolicy = ColumnMeasure.columnPolicy(Arrangements.TOP, AlignmentDefaults.START, composer);
                    composer.startReplaceGroup(-1323940314);
                    int keyHash = composer.compoundKeyHash;
                    CompositionState compositionState = composer.currentCompositionState();
                    NodeFactory constructor = ComposeNodeDefaults.CONSTRUCTOR;
                    ComposableContent content = AppUiHelper.wrapWithLayoutNode(padded);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    UiCompatUtils.setComposerValue(composer, ComposeNodeDefaults.SetMeasurePolicy, columnPolicy);
                    UiCompatUtils.setComposerValue(composer, ComposeNodeDefaults.SetCompositionState, compositionState);
                    NodeSetter setKeyHash = ComposeNodeDefaults.NodeKey;
                    if (composer.inserting || !ObjectChecks.areEqual(composer.rememberedValue(), keyHash)) {
                        HashMath.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    // Uses the same column scaffold as variant 4, but emits the wrapped content
                    // through emitLayout with a NodeUpdater instead of emitNodeBlock.
                    HashMath.emitLayout(0, content, new NodeUpdater(composer), composer, 2058660585);
                    TextStyleSpec sectionStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).sectionStyle;
                    TextColors weight = TextColors.DEFAULT;
                    TextComposable.Text("近 7 天觉察对比", null, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).primary, 0L, weight, null, 0L, null,
                            0L, 0, false, 0, 0, sectionStyle, composer, 196614, 0, 65498);
                    ComposeHelpersKt.ColumnBlock(composer, androidx.compose.foundation.layout.c.g(modifierCompanion, 14.0F));
                    // comparisonData is handed straight to ProgressBars. This branch does no
                    // processing of its own beyond the ReportStats cast.
                    DeviceUtils.ProgressBars(((ReportStats) state.getValue()).comparisonData, null, composer, 0);
                    HashMath.endNodes(composer, false, true, false, false);
                    return unit;
                }
            // Calendar panel: a section title, a month calendar for calendarData around today's
            // date, and a legend.
            case 6:
                {
                    LayoutScope scope = (LayoutScope) receiver;
                    ComposerApi composerApi = (ComposerApi) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 0x11) == 16) {
                        ComposerCore composer = (ComposerCore) composerApi;
                        if (composer.isSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    UiModifier padded = androidx.compose.foundation.layout.a.g(modifierCompanion, 18.0F);
                    ComposerCore composer = (ComposerCore) composerApi;
                    composer.startReplaceGroup(-483455358);
                    MeasureRule columnPolicy = ColumnMeasure.columnPolicy(Arrangements.TOP, AlignmentDefaults.START, composer);
                    composer.startReplaceGroup(-1323940314);
                    int keyHash = composer.compoundKeyHash;
                    CompositionState compositionState = composer.currentCompositionState();
                    NodeFactory constructor = ComposeNodeDefaults.CONSTRUCTOR;
                    ComposableContent content = AppUiHelper.wrapWithLayoutNode(padded);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    UiCompatUtils.setComposerValue(composer, ComposeNodeDefaults.SetMeasurePolicy, columnPolicy);
                    UiCompatUtils.setComposerValue(composer, ComposeNodeDefaults.SetCompositionState, compositionState);
                    NodeSetter setKeyHash = ComposeNodeDefaults.NodeKey;
                    if (composer.inserting || !ObjectChecks.areEqual(composer.rememberedValue(), keyHash)) {
                        HashMath.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    HashMath.emitLayout(0, content, new NodeUpdater(composer), composer, 2058660585);
                    TextStyleSpec sectionStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).sectionStyle;
                    TextColors weight = TextColors.DEFAULT;
                    TextComposable.Text("近 28 天月度心流", null, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).primary, 0L, weight, null, 0L,
                            null, 0L, 0, false, 0, 0, sectionStyle, composer, 196614, 0, 65498);
                    ComposeHelpersKt.ColumnBlock(composer, androidx.compose.foundation.layout.c.g(modifierCompanion, 14.0F));
                    Map calendarData = ((ReportStats) state.getValue()).calendarData;
                    // LocalDate.now() reads the system clock in the default time zone on each
                    // pass, so a pass run after midnight passes the next day's date.
                    LocalDate now = LocalDate.now();
                    UiCompatUtils.MonthCalendar(calendarData, now, composer, 0);
                    ComposeHelpersKt.ColumnBlock(composer, androidx.compose.foundation.layout.c.g(modifierCompanion, 14.0F));
                    UiCompatUtils.LegendSection(0, composer);
                    // Closes the column scaffold with four endReplaceGroup calls. Their flags
                    // (false, true, false, false) match the arguments the other branches pass to
                    // HashMath.endNodes.
                    composer.endReplaceGroup(false);
                    composer.endReplaceGroup(true);
                    composer.endReplaceGroup(false);
                    composer.endReplaceGroup(false);
                    return unit;
                }
            // Per-app ranking panel, used for variant 7 and above and for every negative variant.
            // Each AppStat becomes one item with a title, a stats caption, a scaled progress bar
            // and an attempts line.
            default:
                {
                    LayoutScope scope = (LayoutScope) receiver;
                    ComposerApi composerApi = (ComposerApi) composerArg;
                    int changed = (Integer) changedArg;
                    // start and top are kept in variables because the outer column and every
                    // per-app column use them.
                    HorizontalAlign start = AlignmentDefaults.START;
                    VerticalArrangement top = Arrangements.TOP;
                    Integer zero = 0;
                    if ((changed & 0x11) == 16) {
                        ComposerCore composer = (ComposerCore) composerApi;
                        if (composer.isSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    UiModifier padded = androidx.compose.foundation.layout.a.g(modifierCompanion, 18.0F);
                    ComposerCore composer = (ComposerCore) composerApi;
                    composer.startReplaceGroup(-483455358);
                    MeasureRule columnPolicy = ColumnMeasure.columnPolicy(top, start, composer);
                    composer.startReplaceGroup(-1323940314);
                    int keyHash = composer.compoundKeyHash;
                    CompositionState compositionState = composer.currentCompositionState();
                    NodeFactory constructor = ComposeNodeDefaults.CONSTRUCTOR;
                    ComposableContent content = AppUiHelper.wrapWithLayoutNode(padded);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    UiCompatUtils.setComposerValue(composer, ComposeNodeDefaults.SetMeasurePolicy, columnPolicy);
                    UiCompatUtils.setComposerValue(composer, ComposeNodeDefaults.SetCompositionState, compositionState);
                    NodeSetter setKeyHash = ComposeNodeDefaults.NodeKey;
                    if (composer.inserting || !ObjectChecks.areEqual(composer.rememberedValue(), keyHash)) {
                        HashMath.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    HashMath.emitNodeBlock(composer, content, composer, zero, 2058660585);
                    TextStyleSpec sectionStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).sectionStyle;
                    TextColors weight = TextColors.DEFAULT;
                    TextComposable.Text("分应用觉察排行", null, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).primary, 0L, weight, null, 0L,
                            null, 0L, 0, false, 0, 0, sectionStyle, composer, 196614, 0, 65498);
                    ComposeHelpersKt.ColumnBlock(composer, androidx.compose.foundation.layout.c.g(modifierCompanion, 12.0F));
                    // The loop's items are emitted inside the group opened here. An empty appStats
                    // list emits nothing inside it.
                    composer.startReplaceGroup(594316440);
                    for (AppStat appStat : (List<AppStat>) ((ReportStats) state.getValue()).appStats) {
                        // The largest attempt count across all apps scales the progress bars
                        Iterator iterator = ((ReportStats) state.getValue()).appStats.iterator();
                        // The maximum starts at the first count and is replaced only by a strictly
                        // larger one. For example, counts 5, 10 and 2 give 10. It is recomputed on
                        // every iteration from the current list.
                        Integer maxCount;
                        if (!iterator.hasNext()) {
                            maxCount = null;
                        } else {
                            maxCount = ((AppStat) iterator.next()).count;
                            while (iterator.hasNext()) {
                                Integer candidate = ((AppStat) iterator.next()).count;
                                if (((Comparable) maxCount).compareTo((Object) candidate) < 0) {
                                    maxCount = candidate;
                                }
                            }
                        }
                        int divisor;
                        // Clamps the divisor to at least 1 so the float ratio stays finite. If
                        // every count is 0, the maximum is 0, the divisor becomes 1 and each ratio
                        // is 0.0 rather than 0/0 = NaN. A null maximum also gives 1.
                        if (maxCount == null || (divisor = maxCount) < 1) {
                            divisor = 1;
                        }
                        int count = appStat.count;
                        String subtitle = appStat.subtitle;
                        // For example, count 5 with a maximum of 10 gives 0.5, and the app with
                        // the largest count gets exactly 1.0.
                        float ratio = (float) count / divisor;
                        // Per-app minutes become hours with one decimal. For example, 45 minutes
                        // gives 0.75, which prints as 0.8. The decimal separator follows the
                        // default locale.
                        String hours = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(appStat.minutes / 60.0F)}, 1));
                        UiModifier itemModifier = androidx.compose.foundation.layout.a.i(modifierCompanion, 0.0F, 8.0F, 1);
                        // Per-item column. The header row and the label row nest inside it and are
                        // closed by the endNodes calls later in the iteration, innermost first.
                        composer.startReplaceGroup(-483455358);
                        MeasureRule itemColumnPolicy = ColumnMeasure.columnPolicy(top, start, composer);
                        composer.startReplaceGroup(-1323940314);
                        int itemKeyHash = composer.compoundKeyHash;
                        CompositionState itemState = composer.currentCompositionState();
                        NodeFactory itemConstructor = ComposeNodeDefaults.CONSTRUCTOR;
                        ComposableContent itemContent = AppUiHelper.wrapWithLayoutNode(itemModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(itemConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
                        UiCompatUtils.setComposerValue(composer, setMeasurePolicy, itemColumnPolicy);
                        NodeSetter setCompositionState = ComposeNodeDefaults.SetCompositionState;
                        UiCompatUtils.setComposerValue(composer, setCompositionState, itemState);
                        NodeSetter setItemKeyHash = ComposeNodeDefaults.NodeKey;
                        if (composer.inserting || !ObjectChecks.areEqual(composer.rememberedValue(), itemKeyHash)) {
                            HashMath.updateKeyHash(itemKeyHash, composer, itemKeyHash, setItemKeyHash);
                        }
                        HashMath.emitNodeBlock(composer, itemContent, composer, zero, 2058660585);
                        // The header row uses SPACE_BETWEEN, which places the weighted label row
                        // at the start and the stats caption at the end.
                        UiModifier fullWidth = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                        ComposeValue spaceBetween = Arrangements.SPACE_BETWEEN;
                        VerticalAlign centerVertically = AlignmentDefaults.CENTER_VERTICALLY;
                        composer.startReplaceGroup(693286680);
                        MeasureRule headerRowPolicy = BoxMeasure.boxPolicy(spaceBetween, centerVertically, composer);
                        composer.startReplaceGroup(-1323940314);
                        int headerKeyHash = composer.compoundKeyHash;
                        CompositionState headerState = composer.currentCompositionState();
                        ComposableContent headerContent = AppUiHelper.wrapWithLayoutNode(fullWidth);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(itemConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiCompatUtils.setComposerValue(composer, setMeasurePolicy, headerRowPolicy);
                        UiCompatUtils.setComposerValue(composer, setCompositionState, headerState);
                        if (composer.inserting || !ObjectChecks.areEqual(composer.rememberedValue(), headerKeyHash)) {
                            HashMath.updateKeyHash(headerKeyHash, composer, headerKeyHash, setItemKeyHash);
                        }
                        // The header row invokes its content directly with a NodeUpdater, then
                        // opens group 2058660585 itself. The other nodes instead pass that key to
                        // emitNodeBlock.
                        headerContent.invoke(new NodeUpdater(composer), composer, zero);
                        composer.startReplaceGroup(2058660585);
                        // Weight 1 with fill lets the subtitle and title take the width the stats
                        // caption leaves free.
                        UiModifier labelModifier = androidx.compose.foundation.layout.a.j(new LayoutWeightElement(1.0F, true), 0.0F,
                                0.0F, 8.0F, 0.0F, 11);
                        composer.startReplaceGroup(693286680);
                        MeasureRule labelRowPolicy = BoxMeasure.boxPolicy(Arrangements.START, centerVertically, composer);
                        composer.startReplaceGroup(-1323940314);
                        int labelKeyHash = composer.compoundKeyHash;
                        CompositionState labelState = composer.currentCompositionState();
                        ComposableContent labelContent = AppUiHelper.wrapWithLayoutNode(labelModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(itemConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiCompatUtils.setComposerValue(composer, setMeasurePolicy, labelRowPolicy);
                        UiCompatUtils.setComposerValue(composer, setCompositionState, labelState);
                        if (composer.inserting || !ObjectChecks.areEqual(composer.rememberedValue(), labelKeyHash)) {
                            HashMath.updateKeyHash(labelKeyHash, composer, labelKeyHash, setItemKeyHash);
                        }
                        HashMath.emitNodeBlock(composer, labelContent, composer, zero, 2058660585);
                        // A blank or empty subtitle skips the label and its spacer. The else
                        // branch still opens an empty group with its own key, so the
                        // endReplaceGroup below always closes one group.
                        if (!StringUtils.isBlank(subtitle)) {
                            composer.startReplaceGroup(696076387);
                            LabelComposable.Label(subtitle, null, 28.0F, false, composer, 384);
                            ComposeHelpersKt.ColumnBlock(composer, androidx.compose.foundation.layout.c.n(modifierCompanion, 10.0F));
                        } else {
                            composer.startReplaceGroup(686409440);
                        }
                        composer.endReplaceGroup(false);
                        String title = appStat.title;
                        LocalKey typographyLocal = TypographyLocal.LOCAL;
                        TextStyleSpec titleStyle = ((AppTypography) composer.consume(typographyLocal)).titleStyle;
                        TextComposable.Text(title, null, 0L, 0L, TextColors.DEFAULT, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 196608, 3120, 55262);
                        // Closes the label row, so the stats caption that follows becomes the
                        // header row's second child.
                        HashMath.endNodes(composer, false, true, false, false);
                        // hours is already formatted above. For example, stopRate 60 with hours
                        // 1.5 gives 停下率 60% · 挽回 1.5h.
                        String stats = "停下率 " + appStat.stopRate + "% · 挽回 " + hours + "h";
                        TextStyleSpec captionStyle = ((AppTypography) composer.consume(typographyLocal)).captionStyle;
                        LocalKey colorLocal = ColorSchemeLocal.LOCAL;
                        TextComposable.Text(stats, null, ((AppColors) composer.consume(colorLocal)).onSurface, 0L, TextColors.SECONDARY, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer,
                                196608, 0, 65498);
                        // Closes the header row, so the spacer, progress bar and attempts line
                        // stack under it inside the item column.
                        HashMath.endNodes(composer, false, true, false, false);
                        ComposeHelpersKt.ColumnBlock(composer, androidx.compose.foundation.layout.c.g(modifierCompanion, 4.0F));
                        composer.startReplaceGroup(5004770);
                        // The progress lambda is rebuilt only when changed reports a new ratio for
                        // this position, or on the first pass. An unchanged ratio keeps the same
                        // function instance.
                        boolean ratioChanged = composer.changed(ratio);
                        Object rememberedValue = composer.rememberedValue();
                        if (ratioChanged || rememberedValue == empty) {
                            // Captures this pass's local ratio, which is effectively final, so
                            // each rebuilt lambda returns the ratio computed just above.
                            rememberedValue = (NoArgFunction) () -> Float.valueOf(ratio);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        NoArgFunction progress = (NoArgFunction) rememberedValue;
                        composer.endReplaceGroup(false);
                        // The bar reads its value through the remembered function. It is drawn in
                        // onSurface over a track made by ColorUtils.copy with 0.3 applied to the
                        // outline color.
                        LinearOrCircular.linearProgress(progress, Launcher.clip(androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.e(modifierCompanion,
                                1.0F), 4.0F), CornerShapes.rounded(2.0F)), ((AppColors) composer.consume(colorLocal)).onSurface, ColorUtils.copy(0.3F, ((AppColors) composer.consume(colorLocal)).outline), composer, 0);
                        ComposeHelpersKt.ColumnBlock(composer, androidx.compose.foundation.layout.c.g(modifierCompanion, 2.0F));
                        // For example, count 5 and clearCount 3 give 冲动尝试 5 次 · 清醒停下 3 次, shown at
                        // 11 sp in the secondary color.
                        String attempts = "冲动尝试 " + appStat.count + " 次 · 清醒停下 "
                                + appStat.clearCount + " 次";
                        long fontSize = TextUnits.sp(11);
                        TextComposable.Text(attempts, null, ((AppColors) composer.consume(colorLocal)).secondary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                3072, 0, 131058);
                        // Closes the item column, so the next AppStat starts a new sibling column.
                        HashMath.endNodes(composer, false, true, false, false);
                    }
                    // These two calls close what is still open from before the loop: the loop
                    // group and the outer column scaffold.
                    HashMath.endNodes(composer, false, false, true, false);
                    composer.endReplaceGroup(false);
                    return unit;
                }
        }
    }
}
