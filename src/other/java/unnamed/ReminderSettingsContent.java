/*
 * Draws a reminder settings card with Jetpack Compose. The invoke body is chosen by $r8$classId:
 * one body draws a bordered rounded surface, and that surface's content lambda is a second
 * instance of this same class built with id 1, which draws the scrolling column inside. The column
 * holds a header row, three groups of option chips and a set of buttons. Each chip reads one of
 * the three MutableStateHolder fields to decide whether it is selected, and writes its own value
 * back through a remembered click action. The save button hands all three holders, together with
 * $state, to one remembered action. Layout nodes are emitted by hand with paired group starts and
 * ends, which must stay balanced.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import java.util.Iterator;
import java.util.List;

/**
 * A composable lambda taking the composer and a change mask. Every field is final and is copied
 * unchanged into the nested instance, so both levels see the same holders and callbacks.
 */
public final class ReminderSettingsContent implements Function2 {

    /**
     * A value of 0 selects the outer card body in invoke, and any other value selects the inner
     * content. The outer body always builds the inner instance with 1.
     */
    public final int $r8$classId;
    /**
     * Used only for the label of the first interval chip. A value of 0 gives a fixed label; any
     * other value is printed followed by a fixed suffix, so 15 prints as "15" plus the suffix.
     */
    public final int $delayMinutes;
    /**
     * Used only for the label of the first chip in the third group.
     */
    public final int $maxCount;
    /**
     * Handed to the save action, and it is the only key on which that action is rebuilt.
     */
    public final Function1 $state;
    public final String $title;
    public final String $description;
    /**
     * Holds an Integer or null. Null matches the first interval chip and 0 matches the last one.
     */
    public final MutableStateHolder $intervalState;
    /**
     * Holds a Boolean or null, with one chip each for null, true and false.
     */
    public final MutableStateHolder $waitState;
    /**
     * Holds an Integer or null, and is read and written by the third chip group.
     */
    public final MutableStateHolder $clickState;
    /**
     * Passed unchanged to the first text button in the closing button row.
     */
    public final ClickAction $onToggle;
    /**
     * Passed unchanged to the second text button in the closing button row.
     */
    public final ClickAction $onReset;

    /**
     * Stores every argument as given. The classId argument decides which body invoke runs.
     */
    public ReminderSettingsContent(int delayMinutes, int maxCount, Function1 state, String title, String description, MutableStateHolder intervalState, MutableStateHolder waitState, MutableStateHolder clickState, ClickAction onToggle, ClickAction onReset, int classId) {
        this.$r8$classId = classId;
        this.$delayMinutes = delayMinutes;
        this.$maxCount = maxCount;
        this.$state = state;
        this.$title = title;
        this.$description = description;
        this.$intervalState = intervalState;
        this.$waitState = waitState;
        this.$clickState = clickState;
        this.$onToggle = onToggle;
        this.$onReset = onReset;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0:
                {
                    // Outer card: a bordered surface hosting the settings content
                    Composer composer = (Composer) composerArg;
                    // The low two bits of the mask equal 2 when no argument of this lambda
                    // changed. Only then, and only if the composer also reports skipping, is the
                    // group skipped and the earlier output kept.
                    if ((((Integer) changedArg).intValue() & 3) == 2) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    Modifier modifier = PaddingKt.padding(SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F),
                            0.0F, 16.0F, 1);
                    RoundedShape shape = Shapes.rounded(16.0F);
                    CompositionLocalKey colorSchemeLocal = ColorSchemeLocal.instance;
                    ComposerImpl impl = (ComposerImpl) composer;
                    // Both colours come from the ColorScheme composition local: surface fills the
                    // card and outline draws the 1-wide border. The content lambda wraps a new
                    // instance with classId 1, so the inner body receives the same fields.
                    Surface.surface(modifier, shape, ((ColorScheme) impl.consume(colorSchemeLocal)).surface, 0L, 0.0F, 0.0F,
                            BorderStrokes.stroke(1.0F, ((ColorScheme) impl.consume(colorSchemeLocal)).outline),
                            WithContext.composableLambda(composer, 554037813,
                            new ReminderSettingsContent(this.$delayMinutes, this.$maxCount, this.$state, this.$title,
                                    this.$description, this.$intervalState, this.$waitState, this.$clickState,
                                    this.$onToggle, this.$onReset, 1)), composer,
                            12582918, 56);
                    return unit;
                }
            default:
                {
                    // Inner content: header, option rows and action buttons
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    VerticalAlignment centerVertically = Alignments.CenterVertically;
                    VerticalAlignment top = Alignments.Top;
                    // This single boxed 0 is passed to every materializeAndStartGroup call and
                    // also serves as the key of the last interval chip. That chip therefore
                    // becomes selected when intervalState holds 0.
                    Integer zero = 0;
                    if ((changed & 3) == 2) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // The content column is padded by 20 on every side. It scrolls vertically with
                    // a scroll state remembered in the composition, so the scroll position
                    // survives recomposition.
                    Modifier scrollModifier = ModifierBuilder.verticalScroll(PaddingKt.padding(companion, 20.0F),
                            ModifierBuilder.rememberScrollState(composer));
                    ComposerImpl impl = (ComposerImpl) composer;
                    // Every layout below repeats one sequence: open a replaceable group, compute
                    // the measure policy, open a second group, capture the compound key hash and
                    // the current locals, then start a reusable node.
                    impl.startReplaceableGroup(-483455358);
                    VerticalArrangement arrangementTop = Layouts.Top;
                    HorizontalAlignment start = Alignments.Start;
                    MeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(arrangementTop, start, impl);
                    impl.startReplaceableGroup(-1323940314);
                    int columnKeyHash = impl.compoundKeyHash;
                    CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    NodeFactory factory = ComposeNodeDefaults.constructor;
                    ComposableLambda columnContent = ModifierBuilder.modifierMaterializerOf(scrollModifier);
                    impl.startReusableNode();
                    // A node is created only while inserting, which is the first composition of
                    // this slot. Otherwise the existing node is reused and only its properties are
                    // refreshed.
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeDefaults.setMeasurePolicy;
                    // Pushes the measure policy and then the composition locals onto the node that
                    // was just created or reused.
                    Utilities.updateNode(impl, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocalMap = ComposeNodeDefaults.setCompositionLocalMap;
                    Utilities.updateNode(impl, setLocalMap, columnLocals);
                    NodeSetter setKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current hash. This avoids repeating the write on every
                    // recomposition.
                    if (impl.inserting || !ObjectEquality.areEqual(impl.rememberedValue(), columnKeyHash)) {
                        ComposeHelper.applyCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash);
                    }
                    // Materializes the modifier onto the node and opens its content group.
                    // Everything emitted until the matching end calls becomes a child of this
                    // column.
                    ComposeHelper.materializeAndStartGroup(impl, columnContent, impl, zero, 2058660585);
                    Modifier titleRowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                    impl.startReplaceableGroup(693286680);
                    // The title row uses start arrangement and centres its children vertically.
                    MeasurePolicy titleRowPolicy = RowMeasure.rowMeasurePolicy(Layouts.Start, centerVertically, impl);
                    impl.startReplaceableGroup(-1323940314);
                    int titleRowKeyHash = impl.compoundKeyHash;
                    CompositionLocalMap titleRowLocals = impl.getCurrentCompositionLocalMap();
                    ComposableLambda titleRowContent = ModifierBuilder.modifierMaterializerOf(titleRowModifier);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    Utilities.updateNode(impl, setMeasurePolicy, titleRowPolicy);
                    Utilities.updateNode(impl, setLocalMap, titleRowLocals);
                    if (impl.inserting || !ObjectEquality.areEqual(impl.rememberedValue(), titleRowKeyHash)) {
                        ComposeHelper.applyCompositeKeyHash(titleRowKeyHash, impl, titleRowKeyHash, setKeyHash);
                    }
                    ComposeHelper.materializeAndStartGroup(impl, titleRowContent, impl, zero, 2058660585);
                    // $title goes to the 40-sized icon, not to a text. The header text below uses
                    // $description.
                    AppIcon.icon(this.$title, null, 40.0F, false, impl, 384);
                    ComposeHelpersKt.spacer(impl, SizeKt.width(companion, 12.0F));
                    // A weight of 1 with fill set lets the text column take all of the width left
                    // after the 40 icon and the 12 spacer.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    impl.startReplaceableGroup(-483455358);
                    MeasurePolicy textColumnPolicy = ColumnMeasure.columnMeasurePolicy(arrangementTop, start, impl);
                    impl.startReplaceableGroup(-1323940314);
                    int textColumnKeyHash = impl.compoundKeyHash;
                    CompositionLocalMap textColumnLocals = impl.getCurrentCompositionLocalMap();
                    ComposableLambda textColumnContent = ModifierBuilder.modifierMaterializerOf(weight);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    Utilities.updateNode(impl, setMeasurePolicy, textColumnPolicy);
                    Utilities.updateNode(impl, setLocalMap, textColumnLocals);
                    if (impl.inserting || !ObjectEquality.areEqual(impl.rememberedValue(), textColumnKeyHash)) {
                        ComposeHelper.applyCompositeKeyHash(textColumnKeyHash, impl, textColumnKeyHash, setKeyHash);
                    }
                    ComposeHelper.materializeAndStartGroup(impl, textColumnContent, impl, zero, 2058660585);
                    TextStyle titleStyle = ThemeValues.typography(impl).titleMedium;
                    FontWeights semiBold = FontWeights.SEMI_BOLD;
                    long primary = ThemeValues.colorScheme(impl).primary;
                    // Shows $description in the primary colour, semi-bold, with titleMedium.
                    TextComposable.text(this.$description, null, primary, 0L, semiBold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, impl, 196608, 0, 65498);
                    // The fixed subtitle uses bodySmall in the secondary colour.
                    TextStyle subtitleStyle = ThemeValues.typography(impl).bodySmall;
                    TextComposable.text("\u4e13\u5c5e\u5b88\u62a4\u89c4\u5219\u8bbe\u7f6e", null, ThemeValues.colorScheme(impl).secondary, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, subtitleStyle, impl, 6, 0, 65530);
                    // These two end calls close the text column and then the title row, the
                    // reverse of the order in which they were opened.
                    ComposeHelper.endGroups(impl, false, true, false, false);
                    ComposeHelper.endGroups(impl, false, true, false, false);
                    ComposeHelpersKt.spacer(impl, SizeKt.height(companion, 16.0F));
                    // The divider uses the outline colour at 0.3 alpha and sits between two
                    // 16-high spacers.
                    WithContext.divider(null, 0.0F, ColorUtils.withAlpha(0.3F, ThemeValues.colorScheme(impl).outline), impl, 0, 3);
                    ComposeHelpersKt.spacer(impl, SizeKt.height(companion, 16.0F));
                    TextStyle intervalTitleStyle = ThemeValues.typography(impl).titleSmall;
                    // Heading of the interval group, semi-bold in the primary colour.
                    TextComposable.text("\u23f1\ufe0f \u5355\u6b21\u89c2\u770b\u63d0\u9192\uff08\u6e29\u67d4\u5236\u52a8\uff09", null,
                            ThemeValues.colorScheme(impl).primary, 0L, semiBold, null, 0L, null, 0L, 0, false, 0, 0, intervalTitleStyle, impl, 196614, 0, 65498);
                    TextStyle intervalHintStyle = ThemeValues.typography(impl).bodySmall;
                    long intervalHintColor = ThemeValues.colorScheme(impl).secondary;
                    long intervalHintSize = ThemeValues.sp(12);
                    // Hint text at 12 sp in the secondary colour, padded 2 above and 8 below to
                    // separate it from the chips.
                    TextComposable.text("\u8fdb\u5165\u540e\u540e\u53f0\u8ba1\u65f6\uff0c\u505c\u7559\u8fbe\u5230\u8bbe\u5b9a\u65f6\u957f\u5373\u6e29\u67d4\u6ed1\u51fa\u63d0\u9192\u5361\u7247",
                            PaddingKt.padding(companion, 0.0F, 2.0F, 0.0F, 8.0F, 5), intervalHintColor, intervalHintSize, null, null,
                            0L, null, 0L, 0, false, 0, 0, intervalHintStyle, impl, 3126, 0, 65520);
                    int globalDelay = this.$delayMinutes;
                    // Builds the follow-global label. A delay of 0 uses a fixed string; otherwise
                    // the number is followed by a suffix, so 10 gives "10" plus the suffix.
                    String globalDelayLabel = globalDelay == 0 ? "\u5173" : globalDelay + "\u5206";
                    // Six options keyed by Integer: null, 5, 10, 15, 20, then 0. The off option is
                    // built before slots 3 and 4 are filled but is stored last, at index 5. Its
                    // index, not the order of creation, decides which row it lands in.
                    Pair[] intervalOptions = new Pair[6];
                    String followGlobalLabel = "\u8ddf\u968f\u5168\u5c40 (" + globalDelayLabel + ")";
                    intervalOptions[0] = new Pair(null, followGlobalLabel);
                    Integer fiveMinutes = 5;
                    intervalOptions[1] = new Pair(fiveMinutes, "5\u5206\u949f");
                    Integer tenMinutes = 10;
                    Pair tenOption = new Pair(tenMinutes, "10\u5206\u949f");
                    Integer fifteenMinutes = 15;
                    Pair fifteenOption = new Pair(fifteenMinutes, "15\u5206\u949f");
                    Integer twentyMinutes = 20;
                    Pair twentyOption = new Pair(twentyMinutes, "20\u5206\u949f");
                    intervalOptions[2] = tenOption;
                    Pair offOption = new Pair(zero, "\u5173\u95ed\u63d0\u9192");
                    intervalOptions[3] = fifteenOption;
                    intervalOptions[4] = twentyOption;
                    intervalOptions[5] = offOption;
                    List intervalList = Builders.listOf(intervalOptions);
                    Modifier firstRowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                    // Chips in this row are 6 apart and aligned to the top.
                    SpacedArrangement firstRowSpacing = new SpacedArrangement(6.0F);
                    impl.startReplaceableGroup(693286680);
                    MeasurePolicy firstRowPolicy = RowMeasure.rowMeasurePolicy(firstRowSpacing, top, impl);
                    impl.startReplaceableGroup(-1323940314);
                    int firstRowKeyHash = impl.compoundKeyHash;
                    CompositionLocalMap firstRowLocals = impl.getCurrentCompositionLocalMap();
                    ComposableLambda firstRowContent = ModifierBuilder.modifierMaterializerOf(firstRowModifier);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    Utilities.updateNode(impl, setMeasurePolicy, firstRowPolicy);
                    Utilities.updateNode(impl, setLocalMap, firstRowLocals);
                    if (impl.inserting || !ObjectEquality.areEqual(impl.rememberedValue(), firstRowKeyHash)) {
                        ComposeHelper.applyCompositeKeyHash(firstRowKeyHash, impl, firstRowKeyHash, setKeyHash);
                    }
                    ComposeHelper.materializeAndStartGroup(impl, firstRowContent, impl, zero, 2058660585);
                    // take(3) yields the options keyed null, 5 and 10 for this row, and drop(3)
                    // further down yields 15, 20 and 0.
                    impl.startReplaceableGroup(-1513340387);
                    // First three interval options
                    Iterator firstRowIterator = CollectionOps.take(intervalList, 3).iterator();
                    MutableStateHolder intervalState;
                    SingletonObject empty;
                    // intervalState and empty are assigned before the exit test, so they still
                    // hold values after the loop. The second row and the save action reuse them.
                    while (true) {
                        boolean hasNext = firstRowIterator.hasNext();
                        intervalState = this.$intervalState;
                        empty = ComposerCompanion.Empty;
                        if (!hasNext) {
                            break;
                        }
                        Pair option = (Pair) firstRowIterator.next();
                        Integer value = (Integer) option.first;
                        String label = (String) option.second;
                        // A chip is selected when the holder's value equals its key under
                        // ObjectEquality.areEqual. A null holder selects the follow-global chip,
                        // and a holder of 10 selects only the third chip.
                        boolean selected = ObjectEquality.areEqual((Integer) intervalState.getValue(), value);
                        impl.startReplaceableGroup(-1633490746);
                        // The click action is remembered per chip and rebuilt only when its key
                        // changed or the slot is still empty. On ordinary recomposition the same
                        // instance is reused.
                        boolean valueChanged = impl.changed(value);
                        Object remembered = impl.rememberedValue();
                        if (valueChanged || remembered == empty) {
                            // The trailing int passed to SelectIntOptionAction differs by group: 0
                            // here, 1 in the second interval row, and 2 in the third group.
                            remembered = new SelectIntOptionAction(value, intervalState, 0);
                            impl.updateRememberedValue(remembered);
                        }
                        ClickAction onClick = (ClickAction) remembered;
                        impl.end(false);
                        // Every chip gets weight 1, so the three chips share the row width
                        // equally.
                        OptionChips.chip(label, selected, onClick, new LayoutWeightElement(1.0F, true), impl, 0);
                    }
                    // Together with the end call below, this balances the groups opened for the
                    // row and for the loop, and must stay paired with those starts.
                    ComposeHelper.endGroups(impl, false, false, true, false);
                    impl.end(false);
                    ComposeHelpersKt.spacer(impl, SizeKt.height(companion, 6.0F));
                    Modifier secondRowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                    SpacedArrangement secondRowSpacing = new SpacedArrangement(6.0F);
                    impl.startReplaceableGroup(693286680);
                    MeasurePolicy secondRowPolicy = RowMeasure.rowMeasurePolicy(secondRowSpacing, top, impl);
                    impl.startReplaceableGroup(-1323940314);
                    int secondRowKeyHash = impl.compoundKeyHash;
                    CompositionLocalMap secondRowLocals = impl.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    NodeFactory secondRowFactory = ComposeNodeDefaults.constructor;
                    ComposableLambda secondRowContent = ModifierBuilder.modifierMaterializerOf(secondRowModifier);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(secondRowFactory);
                    } else {
                        impl.useNode();
                    }
                    Utilities.updateNode(impl, ComposeNodeDefaults.setMeasurePolicy, secondRowPolicy);
                    Utilities.updateNode(impl, ComposeNodeDefaults.setCompositionLocalMap, secondRowLocals);
                    NodeSetter secondRowSetKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
                    if (impl.inserting || !ObjectEquality.areEqual(impl.rememberedValue(), secondRowKeyHash)) {
                        ComposeHelper.applyCompositeKeyHash(secondRowKeyHash, impl, secondRowKeyHash, secondRowSetKeyHash);
                    }
                    ComposeHelper.materializeAndStartGroup(impl, secondRowContent, impl, zero, 2058660585);
                    impl.startReplaceableGroup(-1379753476);
                    // Remaining interval options
                    for (Pair option : (List<Pair>) CollectionOps.drop(intervalList, 3)) {
                        Integer value = (Integer) option.first;
                        String label = (String) option.second;
                        boolean selected = ObjectEquality.areEqual((Integer) intervalState.getValue(), value);
                        impl.startReplaceableGroup(-1633490746);
                        boolean valueChanged = impl.changed(value);
                        Object remembered = impl.rememberedValue();
                        if (valueChanged || remembered == empty) {
                            remembered = new SelectIntOptionAction(value, intervalState, 1);
                            impl.updateRememberedValue(remembered);
                        }
                        ClickAction onClick = (ClickAction) remembered;
                        impl.end(false);
                        OptionChips.chip(label, selected, onClick, new LayoutWeightElement(1.0F, true), impl, 0);
                    }
                    ComposeHelper.endGroups(impl, false, false, true, false);
                    impl.end(false);
                    // An 18-high spacer separates the interval rows from the second group.
                    ComposeHelpersKt.spacer(impl, SizeKt.height(companion, 18.0F));
                    CompositionLocalKey typographyLocal = TypographyLocal.instance;
                    TextStyle waitTitleStyle = ((Typography) impl.consume(typographyLocal)).titleSmall;
                    FontWeights waitTitleWeight = FontWeights.SEMI_BOLD;
                    CompositionLocalKey colorSchemeLocal = ColorSchemeLocal.instance;
                    // Heading of the second group. This block reads typography and colours
                    // straight from their composition locals instead of through ThemeValues.
                    TextComposable.text("\ud83d\uded1 \u8fde\u73af\u6253\u5f00\u52a0\u4e25", null, ((ColorScheme) impl.consume(colorSchemeLocal)).primary, 0L, waitTitleWeight, null,
                            0L, null, 0L, 0, false, 0, 0, waitTitleStyle, impl, 196614, 0, 65498);
                    TextStyle waitHintStyle = ((Typography) impl.consume(typographyLocal)).bodySmall;
                    long waitHintColor = ((ColorScheme) impl.consume(colorSchemeLocal)).secondary;
                    long waitHintSize = ThemeValues.sp(12);
                    // Hint with the same 12 sp size and the same 2 above and 8 below padding as
                    // the first group.
                    TextComposable.text("\u8986\u76d6\u5168\u5c40\uff1a\u7b2c 3 \u6b21\u8d77\u8981\u4e0d\u8981\u7b49\u5f85 20 \u79d2\u624d\u80fd\u7ee7\u7eed\u8fdb\u5165",
                            PaddingKt.padding(companion, 0.0F, 2.0F, 0.0F, 8.0F, 5), waitHintColor, waitHintSize, null, null,
                            0L, null, 0L, 0, false, 0, 0, waitHintStyle, impl, 3126, 0, 65520);
                    // Three Boolean options: null, TRUE and FALSE. Because selection uses
                    // ObjectEquality.areEqual, null matches only a holder that holds null.
                    Pair[] waitOptions = new Pair[3];
                    waitOptions[0] = new Pair(null, "\u8ddf\u968f\u5168\u5c40");
                    Boolean waitOn = Boolean.TRUE;
                    waitOptions[1] = new Pair(waitOn, "\u5f00\u542f\u7b49\u5f85");
                    Boolean waitOff = Boolean.FALSE;
                    waitOptions[2] = new Pair(waitOff, "\u5355\u72ec\u5173\u95ed");
                    Iterable waitList = Builders.listOf(waitOptions);
                    Modifier waitRowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                    SpacedArrangement waitRowSpacing = new SpacedArrangement(6.0F);
                    impl.startReplaceableGroup(693286680);
                    MeasurePolicy waitRowPolicy = RowMeasure.rowMeasurePolicy(waitRowSpacing, top, impl);
                    impl.startReplaceableGroup(-1323940314);
                    int waitRowKeyHash = impl.compoundKeyHash;
                    CompositionLocalMap waitRowLocals = impl.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    NodeFactory waitRowFactory = ComposeNodeDefaults.constructor;
                    ComposableLambda waitRowContent = ModifierBuilder.modifierMaterializerOf(waitRowModifier);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(waitRowFactory);
                    } else {
                        impl.useNode();
                    }
                    Utilities.updateNode(impl, ComposeNodeDefaults.setMeasurePolicy, waitRowPolicy);
                    Utilities.updateNode(impl, ComposeNodeDefaults.setCompositionLocalMap, waitRowLocals);
                    NodeSetter waitRowSetKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
                    if (impl.inserting || !ObjectEquality.areEqual(impl.rememberedValue(), waitRowKeyHash)) {
                        ComposeHelper.applyCompositeKeyHash(waitRowKeyHash, impl, waitRowKeyHash, waitRowSetKeyHash);
                    }
                    ComposeHelper.materializeAndStartGroup(impl, waitRowContent, impl, zero, 2058660585);
                    impl.startReplaceableGroup(-1246166787);
                    Iterator waitIterator = waitList.iterator();
                    MutableStateHolder waitState;
                    // waitState is assigned before the exit test so that the save action can
                    // capture it after the loop ends.
                    while (true) {
                        boolean hasNext = waitIterator.hasNext();
                        waitState = this.$waitState;
                        if (!hasNext) {
                            break;
                        }
                        Pair option = (Pair) waitIterator.next();
                        Boolean value = (Boolean) option.first;
                        String label = (String) option.second;
                        boolean selected = ObjectEquality.areEqual((Boolean) waitState.getValue(), value);
                        impl.startReplaceableGroup(-1633490746);
                        boolean valueChanged = impl.changed(value);
                        Object remembered = impl.rememberedValue();
                        // Reuses empty from the interval loop. SelectBooleanOptionAction takes the
                        // value, a 0 and the holder, in a different argument order from the
                        // Integer action.
                        if (valueChanged || remembered == empty) {
                            remembered = new SelectBooleanOptionAction(value, 0, waitState);
                            impl.updateRememberedValue(remembered);
                        }
                        ClickAction onClick = (ClickAction) remembered;
                        impl.end(false);
                        OptionChips.chip(label, selected, onClick, new LayoutWeightElement(1.0F, true), impl, 0);
                    }
                    ComposeHelper.endGroups(impl, false, false, true, false);
                    impl.end(false);
                    ComposeHelpersKt.spacer(impl, SizeKt.height(companion, 18.0F));
                    CompositionLocalKey breathTypographyLocal = TypographyLocal.instance;
                    TextStyle breathTitleStyle = ((Typography) impl.consume(breathTypographyLocal)).titleSmall;
                    FontWeights breathTitleWeight = FontWeights.SEMI_BOLD;
                    CompositionLocalKey breathColorSchemeLocal = ColorSchemeLocal.instance;
                    // Heading of the third group, semi-bold in the primary colour.
                    TextComposable.text("\ud83c\udf43 \u6682\u505c\u8c03\u606f\u51fb\u6570", null, ((ColorScheme) impl.consume(breathColorSchemeLocal)).primary, 0L, breathTitleWeight, null,
                            0L, null, 0L, 0, false, 0, 0, breathTitleStyle, impl, 196614, 0, 65498);
                    TextStyle breathHintStyle = ((Typography) impl.consume(breathTypographyLocal)).bodySmall;
                    long breathHintColor = ((ColorScheme) impl.consume(breathColorSchemeLocal)).secondary;
                    long breathHintSize = ThemeValues.sp(12);
                    TextComposable.text("\u6253\u5f00\u8be5\u5e94\u7528\u65f6\u9700\u8981\u8f7b\u89e6\u7684\u547c\u5438\u51fb\u6570",
                            PaddingKt.padding(companion, 0.0F, 2.0F, 0.0F, 8.0F, 5), breathHintColor, breathHintSize, null, null,
                            0L, null, 0L, 0, false, 0, 0, breathHintStyle, impl, 3126, 0, 65520);
                    // Five options, all placed in one row: null, then 3, 7, 14 and 21. Each chip
                    // has weight 1, so each gets a fifth of the width left after the four 6-wide
                    // gaps.
                    Pair[] breathOptions = new Pair[5];
                    // ComposeHelper.surround builds the first label from $maxCount and two fixed
                    // strings.
                    String globalCountLabel = ComposeHelper.surround(this.$maxCount, "\u5168\u5c40 (", "\u6b21)");
                    breathOptions[0] = new Pair(null, globalCountLabel);
                    Integer threeTimes = 3;
                    breathOptions[1] = new Pair(threeTimes, "3\u6b21");
                    Integer sevenTimes = 7;
                    breathOptions[2] = new Pair(sevenTimes, "7\u6b21");
                    Integer fourteenTimes = 14;
                    breathOptions[3] = new Pair(fourteenTimes, "14\u6b21");
                    Integer twentyOneTimes = 21;
                    breathOptions[4] = new Pair(twentyOneTimes, "21\u6b21");
                    Iterable breathList = Builders.listOf(breathOptions);
                    Modifier breathRowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                    SpacedArrangement breathRowSpacing = new SpacedArrangement(6.0F);
                    impl.startReplaceableGroup(693286680);
                    MeasurePolicy breathRowPolicy = RowMeasure.rowMeasurePolicy(breathRowSpacing, top, impl);
                    impl.startReplaceableGroup(-1323940314);
                    int breathRowKeyHash = impl.compoundKeyHash;
                    CompositionLocalMap breathRowLocals = impl.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    NodeFactory breathRowFactory = ComposeNodeDefaults.constructor;
                    ComposableLambda breathRowContent = ModifierBuilder.modifierMaterializerOf(breathRowModifier);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(breathRowFactory);
                    } else {
                        impl.useNode();
                    }
                    Utilities.updateNode(impl, ComposeNodeDefaults.setMeasurePolicy, breathRowPolicy);
                    Utilities.updateNode(impl, ComposeNodeDefaults.setCompositionLocalMap, breathRowLocals);
                    NodeSetter breathRowSetKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
                    if (impl.inserting || !ObjectEquality.areEqual(impl.rememberedValue(), breathRowKeyHash)) {
                        ComposeHelper.applyCompositeKeyHash(breathRowKeyHash, impl, breathRowKeyHash, breathRowSetKeyHash);
                    }
                    ComposeHelper.materializeAndStartGroup(impl, breathRowContent, impl, zero, 2058660585);
                    impl.startReplaceableGroup(-1112580078);
                    Iterator breathIterator = breathList.iterator();
                    MutableStateHolder breathState;
                    while (true) {
                        boolean hasNext = breathIterator.hasNext();
                        // The third group reads and writes $clickState through this local, which
                        // the save action later captures.
                        breathState = this.$clickState;
                        if (!hasNext) {
                            break;
                        }
                        Pair option = (Pair) breathIterator.next();
                        Integer value = (Integer) option.first;
                        String label = (String) option.second;
                        boolean selected = ObjectEquality.areEqual((Integer) breathState.getValue(), value);
                        impl.startReplaceableGroup(-1633490746);
                        boolean valueChanged = impl.changed(value);
                        Object remembered = impl.rememberedValue();
                        if (valueChanged || remembered == empty) {
                            // Passes 2 as the trailing int, distinguishing this group's action
                            // from the two interval rows.
                            remembered = new SelectIntOptionAction(value, breathState, 2);
                            impl.updateRememberedValue(remembered);
                        }
                        ClickAction onClick = (ClickAction) remembered;
                        impl.end(false);
                        OptionChips.chip(label, selected, onClick, new LayoutWeightElement(1.0F, true), impl, 0);
                    }
                    ComposeHelper.endGroups(impl, false, false, true, false);
                    impl.end(false);
                    // A 24-high spacer separates the chips from the save button.
                    ComposeHelpersKt.spacer(impl, SizeKt.height(companion, 24.0F));
                    impl.startReplaceableGroup(-1224400529);
                    Function1 onSave = this.$state;
                    boolean saveChanged = impl.changed(onSave);
                    Object saveRemembered = impl.rememberedValue();
                    // The save action is remembered with $state as its only key, and the three
                    // holders are captured when it is built. A change to only a holder's value
                    // does not rebuild the action.
                    if (saveChanged || saveRemembered == empty) {
                        SaveRuleAction saveAction = new SaveRuleAction(onSave, intervalState, waitState, breathState, 0);
                        impl.updateRememberedValue(saveAction);
                        // The new action is also kept locally so that the button receives it on
                        // the first composition, without a second slot read.
                        saveRemembered = saveAction;
                    }
                    ClickAction onSaveClick = (ClickAction) saveRemembered;
                    impl.end(false);
                    // A full-width button with 8-rounded corners, tertiary container colour and
                    // white content, drawing WithContext.saveButtonContent.
                    Layouts.button(onSaveClick, SizeKt.fillMaxWidth(companion, 1.0F), false, Shapes.rounded(8.0F),
                            Builders.buttonColors(((ColorScheme) impl.consume(ColorSchemeLocal.instance)).tertiary, ColorUtils.WHITE, 0L, 0L, impl, 12), null, null, null, null, WithContext.saveButtonContent, impl,
                            805306416, 484);
                    // Spacer of 8 followed by a full-width modifier for the button row
                    Modifier buttonRowModifier = ComposeHelper.spacerThenFillWidth(companion, 8.0F, impl, companion, 1.0F);
                    // End arrangement pushes the two text buttons to the trailing edge. The
                    // modifier built above places an 8 gap before this full-width row.
                    SingletonObject buttonRowArrangement = Layouts.End;
                    impl.startReplaceableGroup(693286680);
                    MeasurePolicy buttonRowPolicy = RowMeasure.rowMeasurePolicy(buttonRowArrangement, centerVertically, impl);
                    impl.startReplaceableGroup(-1323940314);
                    int buttonRowKeyHash = impl.compoundKeyHash;
                    CompositionLocalMap buttonRowLocals = impl.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    NodeFactory buttonRowFactory = ComposeNodeDefaults.constructor;
                    ComposableLambda buttonRowContent = ModifierBuilder.modifierMaterializerOf(buttonRowModifier);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(buttonRowFactory);
                    } else {
                        impl.useNode();
                    }
                    Utilities.updateNode(impl, ComposeNodeDefaults.setMeasurePolicy, buttonRowPolicy);
                    Utilities.updateNode(impl, ComposeNodeDefaults.setCompositionLocalMap, buttonRowLocals);
                    NodeSetter buttonRowSetKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
                    if (impl.inserting || !ObjectEquality.areEqual(impl.rememberedValue(), buttonRowKeyHash)) {
                        ComposeHelper.applyCompositeKeyHash(buttonRowKeyHash, impl, buttonRowKeyHash, buttonRowSetKeyHash);
                    }
                    ComposeHelper.materializeAndStartGroup(impl, buttonRowContent, impl, zero, 2058660585);
                    ComposableLambda toggleContent = WithContext.toggleButtonContent;
                    // The $onToggle button is emitted first, so it sits to the left of the
                    // $onReset button.
                    Layouts.textButton(this.$onToggle, null, false, null, null, null, null, toggleContent, impl, 805306368, 510);
                    ComposableLambda resetContent = WithContext.resetButtonContent;
                    Layouts.textButton(this.$onReset, null, false, null, null, null, null, resetContent, impl, 805306368, 510);
                    // The first end closes the button row and the second closes the content column
                    // opened near the top of this body. Removing either one leaves the groups
                    // unbalanced.
                    ComposeHelper.endGroups(impl, false, true, false, false);
                    ComposeHelper.endGroups(impl, false, true, false, false);
                    return unit;
                }
        }
    }
}
