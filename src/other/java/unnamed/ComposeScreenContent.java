/*
 * Builds one of two Compose UI pieces, chosen by variant when the object is constructed. Variant 0
 * draws a single rounded button whose click handler is a ButtonClickLambda remembered in the
 * composer. Variant 1 draws a column with a back row, a hint line and a row of theme chips, plus a
 * row of ChantCategory chips only when the mode is BreathTheme.MANTRA_CHANT. The same seven fields
 * hold different types per variant, so each constructor fixes the casts invoke depends on. Every
 * node is emitted with one repeated sequence of start group, create or reuse node, set policy and
 * locals, and every group opened must be closed in reverse order.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * Compose 内容块。
 *
 * variant 0：按钮，点击时执行 ButtonClickLambda，pageState 为 true 时禁用。
 * variant 1：主题选择面板（返回行、说明文字、主题选择行；念诵模式下另有分类选择行）。
 */
public final class ComposeScreenContent implements ContentLambda {
    /**
     * Selects the invoke branch: the constructor taking a NavState sets 0 and the one taking a
     * BreathTheme sets 1, and invoke treats any non-zero value as the panel layout.
     */
    public final int variant;
    /**
     * Holds the Context in variant 0 and the currently selected BreathTheme in variant 1; invoke
     * casts it to match.
     */
    public final Object contextOrState;
    /**
     * Holds a NavState in variant 0 and the SelectionModel in variant 1, which is also a change
     * key for every chip's click lambda.
     */
    public final Object navState;
    /**
     * Variant 0 passes it into ButtonClickLambda and uses it as a change key; variant 1 attaches
     * it to the back row modifier.
     */
    public final Callback clickAction;
    /**
     * Never read directly by invoke: it is forwarded to ButtonClickLambda in variant 0 and to
     * every ModeClickLambda in variant 1.
     */
    public final ValueState stateHolder;
    /**
     * In variant 0 its Boolean value disables the button while true and also drives the button
     * content; in variant 1 it carries the SelectionState passed to each ModeClickLambda.
     */
    public final ValueState pageState;
    /**
     * A ValueState in variant 0; in variant 1 the selected category label String, compared against
     * each ChantCategory label.
     */
    public final Object onSelect;

    /**
     * Variant 0 constructor: collects everything needed to build the button and its click handler.
     */
    public ComposeScreenContent(NavState navState, Callback clickAction, ValueState stateHolder, ValueState pageState, ValueState onSelect, Context contextOrState) {
        variant = 0;
        this.contextOrState = contextOrState;
        this.navState = navState;
        this.clickAction = clickAction;
        this.stateHolder = stateHolder;
        this.pageState = pageState;
        this.onSelect = onSelect;
    }

    /**
     * Emits this variant's UI into the composer given as composerArg, with flagsArg as the Integer
     * change mask; both branches return UnitValue.instance.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0: {
                Context context = (Context) this.contextOrState;
                NavState navState = (NavState) this.navState;
                ValueState onSelectState = (ValueState) this.onSelect;
                ComposerApi scope = (ComposerApi) composerArg;
                // When the low two bits of the mask equal 2 and the composer reports it may skip,
                // nothing is re-emitted and the previous output stays; e.g. a mask of 6 (binary
                // 110) has low bits 2 and can skip, while 7 has low bits 3 and cannot.
                if ((((Integer) flagsArg).intValue() & 3) == 2) {
                    GroupComposer composer = (GroupComposer) scope;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return UnitValue.instance;
                    }
                }
                GroupComposer composer = (GroupComposer) scope;
                composer.startReplaceableGroup(-1224400529);
                // The handler is rebuilt only when the context, navigation state or click callback
                // instance differ from the last composition; using | instead of || makes all three
                // comparisons run on every pass.
                boolean changed = composer.changed(context) | composer.changed(navState) | composer.changedInstance(clickAction);
                Object rememberedValue = composer.rememberedValue();
                // ComposerMarkers.empty marks a slot with nothing stored yet, so the first
                // composition always creates the lambda.
                if (changed || rememberedValue == ComposerMarkers.empty) {
                    rememberedValue = new ButtonClickLambda(navState, this.clickAction, this.stateHolder, this.pageState, onSelectState, context);
                    composer.updateRememberedValue(rememberedValue);
                }
                Callback onClick = (Callback) rememberedValue;
                composer.endGroup(false);
                // The button is enabled only while pageState holds false; its background is the
                // scheme's buttonColor, its content color ColorValues.contentColor and its shape
                // rounded with radius 8, and the content lambda carries a fixed key so the
                // composer can match it across recompositions.
                AlignmentDefaults.button(onClick, null, !((Boolean) this.pageState.getValue()).booleanValue(), RoundedShapes.rounded(8.0F),
                        ButtonColorDefaults.buttonColors(((ColorPalette) composer.consume(ColorSchemeLocal.current)).buttonColor, ColorValues.contentColor, 0L, 0L, composer, 12),
                        null, null, null, null,
                        ComposableLambdas.composableLambda(composer, 378038588, new StateContentLambda(this.pageState, 1)), composer, 805306368, 482);
                return UnitValue.instance;
            }
            default: {
                // Shape handed with each chip's color to the chip modifier chain, after the chip
                // has already been clipped to rounded corners.
                ShapeValue shape = GraphicsDefaults.rectangleShape;
                BreathTheme mode = (BreathTheme) this.contextOrState;
                SelectionModel permissionsViewModel = (SelectionModel) this.navState;
                SelectionState recordMap = (SelectionState) this.pageState;
                String selectedKey = (String) this.onSelect;
                ComposerApi scope = (ComposerApi) composerArg;
                int $dirty = (Integer) flagsArg;
                BoxAlignment verticalAlignment = Alignments.boxAlignment;
                VerticalAlignment horizontalArrangement = Alignments.chipRowAlignment;
                Integer zero = 0;
                // Same skip test as variant 0: low mask bits equal to 2 plus a skipping composer
                // leave the whole panel untouched.
                if (($dirty & 3) == 2) {
                    GroupComposer composer = (GroupComposer) scope;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return UnitValue.instance;
                    }
                }
                ModifierCompanion base = ModifierCompanion.instance;
                UiModifier modifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                HorizontalAlignment columnAlignment = Alignments.columnAlignment;
                GroupComposer composer = (GroupComposer) scope;

                // 外层纵向布局
                composer.startReplaceableGroup(-483455358);
                // Measure policy for the outer column that stacks the header, hint text, theme row
                // and optional category row.
                LayoutPolicy columnPolicy = ColumnMeasure.measurePolicy(AlignmentDefaults.columnArrangement, columnAlignment, composer);
                composer.startReplaceableGroup(-1323940314);
                int currentCompositeKeyHash = composer.compositeKeyHash;
                CompositionState n = composer.currentLocals();
                NodeFactory factory = ComposeNodeDefaults.constructor;
                MaterializedContent columnContent = LayoutNodes.materializerOf(modifier);
                // A new layout node is created while the composer is inserting, as on first
                // composition, and the existing node is reused otherwise; its measure policy and
                // composition locals are then written to it.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeSetter setPolicy = ComposeNodeDefaults.setMeasurePolicy;
                ComposeSetters.set(composer, setPolicy, columnPolicy);
                NodeSetter setLocals = ComposeNodeDefaults.setLocals;
                ComposeSetters.set(composer, setLocals, n);
                NodeSetter setKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
                // The composite key hash is written only on insertion or when the stored value
                // differs, so an unchanged node is left alone.
                if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                    ComposeHelper.updateCompositeKey(currentCompositeKeyHash, composer, currentCompositeKeyHash, setKeyHash);
                }
                // The outer column stays open until the final endLayoutGroup, so every row emitted
                // below becomes its child.
                ComposeHelper.emitNode(composer, columnContent, composer, zero, 2058660585);

                // 顶部行
                UiModifier headerModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                // Header row holding the back row and a trailing spacer.
                SharedValue headerArrangement = AlignmentDefaults.rowArrangement;
                VerticalAlignment headerAlignment = Alignments.headerRowAlignment;
                composer.startReplaceableGroup(693286680);
                LayoutPolicy headerPolicy = BoxMeasure.measurePolicy(headerArrangement, headerAlignment, composer);
                composer.startReplaceableGroup(-1323940314);
                int headerKeyHash = composer.compositeKeyHash;
                CompositionState headerLocals = composer.currentLocals();
                MaterializedContent headerContent = LayoutNodes.materializerOf(headerModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeSetters.set(composer, setPolicy, headerPolicy);
                ComposeSetters.set(composer, setLocals, headerLocals);
                if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), headerKeyHash)) {
                    ComposeHelper.updateCompositeKey(headerKeyHash, composer, headerKeyHash, setKeyHash);
                }
                ComposeHelper.emitNode(composer, headerContent, composer, zero, 2058660585);

                // 可点击的返回行
                UiModifier backModifier = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.f(ClipModifiers.clip(base,
                        RoundedShapes.rounded(8.0F)), this.clickAction), 6.0F, 6.0F);
                // The back row is its own node so the rounded clip and clickAction wrap only the
                // arrow text rather than the whole header.
                composer.startReplaceableGroup(693286680);
                LayoutPolicy backPolicy = BoxMeasure.measurePolicy(AlignmentDefaults.startArrangement, headerAlignment, composer);
                composer.startReplaceableGroup(-1323940314);
                int backKeyHash = composer.compositeKeyHash;
                CompositionState backLocals = composer.currentLocals();
                MaterializedContent backContent = LayoutNodes.materializerOf(backModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeSetters.set(composer, setPolicy, backPolicy);
                ComposeSetters.set(composer, setLocals, backLocals);
                if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), backKeyHash)) {
                    ComposeHelper.updateCompositeKey(backKeyHash, composer, backKeyHash, setKeyHash);
                }
                ComposeHelper.emitNode(composer, backContent, composer, zero, 2058660585);
                // The back label uses the bodySmall text style and the scheme's accentColor.
                TextStyling bodySmall = ((TypeScale) composer.consume(TypographyLocal.current)).bodySmall;
                TextColors g = TextColors.normal;
                CompositionKey colorSchemeKey = ColorSchemeLocal.current;
                TextComposable.text("‹ 上一步", null, ((ColorPalette) composer.consume(colorSchemeKey)).accentColor, 0L, g, null, 0L, null, 0L, 0, false,
                        0, 0, bodySmall, composer, 196614, 0, 65498);
                // Closes the back row node before the rest of the header content.
                ComposeHelper.endLayoutGroup(composer, false, true, false, false);
                ComposeDimens.centerContent(2, composer, 54);
                SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.n(base, 60.0F));
                // These four calls close, innermost first, the groups and node opened for the
                // header row; the true argument marks the one that ends the node.
                composer.endGroup(false);
                composer.endGroup(true);
                composer.endGroup(false);
                composer.endGroup(false);
                SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.g(base, 10.0F));
                // The hint text is 12 sp and uses the accent color, like the back label.
                long j = ComposeDimens.sp(12);
                long primary = ((ColorPalette) composer.consume(colorSchemeKey)).accentColor;
                TextComposable.text("✨ 选择自己喜爱的主题，轻触屏幕体验调息",
                        androidx.compose.foundation.layout.a.j(base, 0.0F, 0.0F, 0.0F, 6.0F, 7), primary, j, g, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 199734, 0, 131024);

                // 主题选择行
                UiModifier modifier7 = androidx.compose.foundation.layout.c.e(base, 1.0F);
                // Chips in the theme row are spaced 6 apart.
                SpacedArrangement spaceBetween = new SpacedArrangement(6.0F);
                composer.startReplaceableGroup(693286680);
                LayoutPolicy chipRowPolicy = BoxMeasure.measurePolicy(spaceBetween, horizontalArrangement, composer);
                composer.startReplaceableGroup(-1323940314);
                int currentCompositeKeyHash4 = composer.compositeKeyHash;
                CompositionState n4 = composer.currentLocals();
                MaterializedContent chipRowContent = LayoutNodes.materializerOf(modifier7);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeSetters.set(composer, setPolicy, chipRowPolicy);
                ComposeSetters.set(composer, setLocals, n4);
                if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), currentCompositeKeyHash4)) {
                    ComposeHelper.updateCompositeKey(currentCompositeKeyHash4, composer, currentCompositeKeyHash4, setKeyHash);
                }
                ComposeHelper.emitNode(composer, chipRowContent, composer, zero, 2058660585);
                // Wraps the chip loop in its own replaceable group so the loop's contents form one
                // unit in the slot table.
                composer.startReplaceableGroup(-1811475284);
                EntryList themes = BreathTheme.entries;
                // Walks BreathTheme.entries from index 0, emitting one chip per theme in list
                // order.
                EntryIterator themeIterator = new EntryIterator(0, themes);
                while (themeIterator.hasNext()) {
                    BreathTheme key = (BreathTheme) themeIterator.next();
                    // BreathTheme constants are single instances, so == finds the chip matching
                    // the current mode.
                    boolean selected = mode == key;
                    // Each chip gets weight 1 with fill enabled, so the chips split the row width
                    // equally after spacing; with four chips in a row 400 wide and spacing 6, each
                    // would be (400 − 3·6) / 4 = 95.5.
                    UiModifier modifier8 = ClipModifiers.clip(new LayoutWeightElement(1.0F, true), RoundedShapes.rounded(8.0F));
                    CompositionKey labelKey;
                    long bgColor;
                    // Selected and unselected colors are computed in separate groups with distinct
                    // keys so the composer can tell which branch ran; labelKey is set in both so
                    // the label below reads the same scheme.
                    if (selected) {
                        composer.startReplaceableGroup(1583173325);
                        labelKey = ColorSchemeLocal.current;
                        // The selected chip uses chipColor at alpha 0.95 and unselected ones use
                        // 0.45, which makes the current choice visibly stronger.
                        bgColor = ColorValues.withAlpha(0.95F, ((ColorPalette) composer.consume(labelKey)).chipColor);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(1583176365);
                        labelKey = ColorSchemeLocal.current;
                        bgColor = ColorValues.withAlpha(0.45F, ((ColorPalette) composer.consume(labelKey)).chipColor);
                        composer.endGroup(false);
                    }
                    UiModifier semantics = androidx.compose.foundation.a.b(modifier8, bgColor, shape);
                    composer.startReplaceableGroup(-1224400529);
                    // The click lambda is cached per chip and rebuilt only when the selection
                    // model or this theme's ordinal changes.
                    boolean changed = composer.changed(permissionsViewModel) | composer.changedInt(key.ordinal());
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed || rememberedValue5 == ComposerMarkers.empty) {
                        // The click receives the model, this theme, the SelectionState and
                        // stateHolder.
                        rememberedValue5 = new ModeClickLambda(permissionsViewModel, key, recordMap, this.stateHolder);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    Callback itemClick = (Callback) rememberedValue5;
                    composer.endGroup(false);
                    UiModifier focusDesc = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.a.f(semantics, itemClick), 0.0F,
                            7.0F, 1);
                    composer.startReplaceableGroup(733328855);
                    LayoutPolicy boxPolicy = RowPolicies.measurePolicy(verticalAlignment, false, composer);
                    composer.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash5 = composer.compositeKeyHash;
                    CompositionState n5 = composer.currentLocals();
                    NodeFactory boxFactory = ComposeNodeDefaults.constructor;
                    MaterializedContent boxContent = LayoutNodes.materializerOf(focusDesc);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(boxFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetters.set(composer, ComposeNodeDefaults.setMeasurePolicy, boxPolicy);
                    ComposeSetters.set(composer, ComposeNodeDefaults.setLocals, n5);
                    NodeSetter boxKeyHashSetter = ComposeNodeDefaults.setCompositeKeyHash;
                    if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), currentCompositeKeyHash5)) {
                        ComposeHelper.updateCompositeKey(currentCompositeKeyHash5, composer, currentCompositeKeyHash5, boxKeyHashSetter);
                    }
                    ComposeHelper.emitNode(composer, boxContent, composer, zero, 2058660585);
                    String icon = key.icon;
                    String label = key.label;
                    // 名称最多取前两个字符
                    int length = label.length();
                    // Example: a 4-character label gives substring(0, 2), a 1-character label
                    // keeps its only character, and an empty label yields an empty string.
                    if (2 <= length) {
                        length = 2;
                    }
                    String substring = label.substring(0, length);
                    // The label is the icon, one space, then the shortened name, e.g. icon "X" and
                    // label "ABCD" give "X AB".
                    String labelText = new StringBuilder(icon).append(" ").append(substring).toString();
                    long labelSize = ComposeDimens.sp(11);
                    // Theme labels are 11 sp and always use chipTextColor; only the text style
                    // differs between the selected and unselected chips.
                    TextColors labelWeight = selected ? TextColors.selected : TextColors.unselected;
                    TextComposable.text(labelText, null, ((ColorPalette) composer.consume(labelKey)).chipTextColor, labelSize, labelWeight, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131026);
                    // Closes this chip's box node before the next theme is emitted.
                    ComposeHelper.endLayoutGroup(composer, false, true, false, false);
                }
                // Ends the theme row after the last chip.
                ComposeHelper.endLayoutGroup(composer, false, false, true, false);
                composer.endGroup(false);

                // 念诵模式下显示分类选择行
                if (mode == BreathTheme.MANTRA_CHANT) {
                    // This group key is used only when the category row is shown; the else branch
                    // opens an empty group with another key, so the endGroup after the if/else has
                    // a group to close in both cases.
                    composer.startReplaceableGroup(1772920132);
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.g(base, 6.0F));
                    UiModifier modifier9 = androidx.compose.foundation.layout.c.e(base, 1.0F);
                    SpacedArrangement spaceBetween2 = new SpacedArrangement(6.0F);
                    composer.startReplaceableGroup(693286680);
                    // The category row mirrors the theme row: spacing 6, weighted chips and one
                    // chip per ChantCategory.
                    LayoutPolicy categoryRowPolicy = BoxMeasure.measurePolicy(spaceBetween2, horizontalArrangement, composer);
                    composer.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash6 = composer.compositeKeyHash;
                    CompositionState n7 = composer.currentLocals();
                    NodeFactory rowFactory = ComposeNodeDefaults.constructor;
                    MaterializedContent categoryRowContent = LayoutNodes.materializerOf(modifier9);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(rowFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetters.set(composer, ComposeNodeDefaults.setMeasurePolicy, categoryRowPolicy);
                    ComposeSetters.set(composer, ComposeNodeDefaults.setLocals, n7);
                    NodeSetter rowKeyHashSetter = ComposeNodeDefaults.setCompositeKeyHash;
                    if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), currentCompositeKeyHash6)) {
                        ComposeHelper.updateCompositeKey(currentCompositeKeyHash6, composer, currentCompositeKeyHash6, rowKeyHashSetter);
                    }
                    ComposeHelper.emitNode(composer, categoryRowContent, composer, zero, 2058660585);
                    composer.startReplaceableGroup(871234745);
                    EntryList categories = ChantCategory.entries;
                    EntryIterator categoryIterator = new EntryIterator(0, categories);
                    while (categoryIterator.hasNext()) {
                        ChantCategory category = (ChantCategory) categoryIterator.next();
                        // Selection goes by label text, so the category whose label equals
                        // selectedKey is highlighted; a key that matches no label highlights none.
                        boolean selected2 = ObjectEquality.areEqual(selectedKey, category.label);
                        UiModifier modifier11 = ClipModifiers.clip(new LayoutWeightElement(1.0F, true), RoundedShapes.rounded(6.0F));
                        CompositionKey categoryKey;
                        long categoryColor;
                        if (selected2) {
                            composer.startReplaceableGroup(1736080563);
                            categoryKey = ColorSchemeLocal.current;
                            categoryColor = ColorValues.withAlpha(0.95F, ((ColorPalette) composer.consume(categoryKey)).chipColor);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(1736083730);
                            categoryKey = ColorSchemeLocal.current;
                            // Unselected categories use alpha 0.4, slightly fainter than
                            // unselected themes at 0.45.
                            categoryColor = ColorValues.withAlpha(0.4F, ((ColorPalette) composer.consume(categoryKey)).chipColor);
                            composer.endGroup(false);
                        }
                        UiModifier semantics2 = androidx.compose.foundation.a.b(modifier11, categoryColor, shape);
                        composer.startReplaceableGroup(-1633490746);
                        // The lambda is rebuilt only when the model or the category ordinal
                        // changes; the group key differs from the one used in the theme row.
                        boolean changed = composer.changed(permissionsViewModel) | composer.changedInt(category.ordinal());
                        Object rememberedValue7 = composer.rememberedValue();
                        if (changed || rememberedValue7 == ComposerMarkers.empty) {
                            // The click hands the model and this category to ModelClickLambda
                            // together with the fixed argument 6.
                            rememberedValue7 = new ModelClickLambda(permissionsViewModel, 6, category);
                            composer.updateRememberedValue(rememberedValue7);
                        }
                        Callback catClick = (Callback) rememberedValue7;
                        composer.endGroup(false);
                        UiModifier categoryModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.a.f(semantics2, catClick),
                                0.0F, 5.0F, 1);
                        composer.startReplaceableGroup(733328855);
                        LayoutPolicy categoryBoxPolicy = RowPolicies.measurePolicy(verticalAlignment, false, composer);
                        composer.startReplaceableGroup(-1323940314);
                        int currentCompositeKeyHash7 = composer.compositeKeyHash;
                        CompositionState n8 = composer.currentLocals();
                        NodeFactory categoryFactory = ComposeNodeDefaults.constructor;
                        MaterializedContent categoryBoxContent = LayoutNodes.materializerOf(categoryModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(categoryFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetters.set(composer, ComposeNodeDefaults.setMeasurePolicy, categoryBoxPolicy);
                        ComposeSetters.set(composer, ComposeNodeDefaults.setLocals, n8);
                        NodeSetter categoryKeyHashSetter = ComposeNodeDefaults.setCompositeKeyHash;
                        if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), currentCompositeKeyHash7)) {
                            ComposeHelper.updateCompositeKey(currentCompositeKeyHash7, composer, currentCompositeKeyHash7, categoryKeyHashSetter);
                        }
                        ComposeHelper.emitNode(composer, categoryBoxContent, composer, zero, 2058660585);
                        String labelText2 = category.label;
                        // Category labels are shown in full at 10 sp, one size smaller than theme
                        // labels and not truncated.
                        long labelSize2 = ComposeDimens.sp(10);
                        TextColors labelWeight2 = selected2 ? TextColors.selected : TextColors.unselected;
                        TextComposable.text(labelText2, null, ((ColorPalette) composer.consume(categoryKey)).chipTextColor, labelSize2, labelWeight2, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131026);
                        ComposeHelper.endLayoutGroup(composer, false, true, false, false);
                    }
                    ComposeHelper.endLayoutGroup(composer, false, false, true, false);
                    composer.endGroup(false);
                } else {
                    // Placeholder group so that structure matches when the category row is absent.
                    composer.startReplaceableGroup(1755557435);
                }
                // Closes either the category group or the placeholder, whichever branch opened
                // one.
                composer.endGroup(false);
                // Closes the outer column opened at the top of this branch.
                ComposeHelper.endLayoutGroup(composer, false, true, false, false);
                return UnitValue.instance;
            }
        }
    }

    /**
     * Variant 1 constructor: onModeSelect becomes the back row's click action and selectedKey the
     * highlighted category label.
     */
    public ComposeScreenContent(BreathTheme mode, Callback onModeSelect, SelectionModel permissionsViewModel, SelectionState permissionState, ValueState stateHolder, String selectedKey) {
        variant = 1;
        this.contextOrState = mode;
        this.clickAction = onModeSelect;
        this.navState = permissionsViewModel;
        this.pageState = permissionState;
        this.stateHolder = stateHolder;
        this.onSelect = selectedKey;
    }

}
