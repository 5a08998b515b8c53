/*
 * Renders one of four Compose UI sections from three captured objects plus the three arguments the
 * composer passes to invoke, with the variant int choosing the section. Variant 0 builds the root
 * content from services read off the application object. Variant 1 shows an app-picker prompt
 * above a bordered card, and variant 2 shows a bitmap above a row of two buttons. Every other
 * variant renders a settings panel for breath-tap count, sound and haptics. Each branch casts its
 * captures to the types it expects, then follows the composer protocol: an early skip check,
 * paired group and node start/end calls, and click handlers that are remembered and rebuilt only
 * when their keys change.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.dalbero.jueshi.JueShiApplication;
import com.dalbero.jueshi.MainActivity;

import java.util.Iterator;
import java.util.List;

/**
 * Composable content shared by several screens; {@code variant} selects which section is rendered
 * and how the three captured values are interpreted.
 */
public final class ScreenContentLambda implements ComposableBlock {

    /**
     * Chooses the branch in invoke: 0, 1 and 2 each have their own case, and any other value,
     * negative ones included, falls through to the settings panel.
     */
    public final int variant;
    /**
     * Read differently per variant: the navigator for 0, the header click action for 1, the bitmap
     * for 2, and the settings snapshot for the default branch. A capture of the wrong type fails
     * with ClassCastException when invoke casts it.
     */
    public final Object firstCapture;
    /**
     * Per variant: the application for 0, the permissions view model for 1, the label string for
     * 2, and the flow owner that receives chip and toggle handlers in the default branch.
     */
    public final Object secondCapture;
    /**
     * Per variant: the activity for 0, the state holder given to the card body for 1, the Context
     * for 2, and the stats holder that keys the two buttons under the sound row in the default
     * branch.
     */
    public final Object thirdCapture;

    /**
     * Takes the three captures first and the variant last. Nothing is checked here, so callers
     * must place each capture in the slot its case reads.
     */
    public ScreenContentLambda(Object firstCapture, Object secondCapture, Object thirdCapture, int variant) {
        this.variant = variant;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    /**
     * The composer calls this with a layout argument (padding values for variant 0, a column scope
     * otherwise), the composer itself, and an Integer of change flags. The flags are unboxed
     * before use, so a null third argument throws. Every branch returns the shared unit value,
     * whether it skipped or emitted content.
     */
    @Override
    public final Object invoke(Object obj, Object composer, Object intObj) {
        int i = this.variant;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // EMPTY is the sentinel that rememberedValue returns for a slot never written. Each
        // remember block below compares against it, so its handler is built on first composition
        // even when no key reports a change.
        SharedSingleton empty = ComposerEmpty.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        Object thirdCapture = this.thirdCapture;
        Object secondCapture = this.secondCapture;
        Object firstCapture = this.firstCapture;
        switch (i) {
            case 0:
                {
                    // All casts run before any composer call, so a capture of the wrong type
                    // throws before a group is opened and leaves the composer's group nesting
                    // untouched.
                    AppNavigator navigator = (AppNavigator) firstCapture;
                    JueShiApplication application = (JueShiApplication) secondCapture;
                    MainActivity activity = (MainActivity) thirdCapture;
                    InsetValues paddingValues = (InsetValues) obj;
                    ComposeContext composeContext = (ComposeContext) composer;
                    int intValue = (Integer) intObj;
                    int defaultCode = MainActivity.defaultCode;
                    // getClass is called only to dereference the padding argument; a null value
                    // throws NullPointerException here rather than later inside layout.
                    paddingValues.getClass();
                    // The padding is compared only when both bits of mask 6 are clear. Then 4 is
                    // OR-ed in if changedValue reports a difference, and 2 if not. Flags 16 with
                    // unchanged padding become 18, and flags 16 with changed padding become 20.
                    // Flags that already carry 2 or 4 are kept as they are.
                    int changed = (intValue & 6) == 0 ? intValue | (((Composer2) composeContext).changedValue(paddingValues) ? 4 : 2) : intValue;
                    // Skipping needs the flags masked with 0x13 to equal exactly 18. 18 & 0x13 =
                    // 18 passes, but 20 & 0x13 = 16 fails, so changed padding never skips. Even
                    // when the mask passes, the composer must also report isSkipping before the
                    // whole body is skipped.
                    if ((changed & 0x13) == 18) {
                        Composer2 skipComposer = (Composer2) composeContext;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The four services are read from the application on every pass that is not
                    // skipped and handed straight to appContent. None is remembered here, so
                    // appContent sees whatever the application returns at that moment.
                    SettingsRepository settingsRepository = application.getAppSettings();
                    UsageStatsStore usageStats = (UsageStatsStore) application.usageStats.getValue();
                    BreathSettings breathSettings = (BreathSettings) application.breathSettings.getValue();
                    RateState rateState = (RateState) application.rateState.getValue();
                    Composer2 composerImpl = (Composer2) composeContext;
                    // This group wraps the remembered click handler. Its start and the
                    // endReplaceableGroup(false) below must stay paired; otherwise the composer's
                    // slot positions for everything after it shift.
                    composerImpl.startReplaceableGroup(-1633490746);
                    // The non-short-circuit | makes both changed calls run on every pass, so the
                    // composer records its comparisons in the same order each time. With ||, the
                    // second call would be skipped whenever the activity changed.
                    boolean capturesChanged = composerImpl.changed(activity) | composerImpl.changed(application);
                    Object nextSlotValue = composerImpl.rememberedValue();
                    // The handler is rebuilt when either capture changes, or on first composition
                    // while the slot still holds EMPTY. Otherwise the same ActivityAppLambda
                    // instance is reused, so appContent receives a stable click action across
                    // recompositions.
                    if (capturesChanged || nextSlotValue == empty) {
                        nextSlotValue = new ActivityAppLambda(activity, 3, application);
                        composerImpl.updateRememberedValue(nextSlotValue);
                    }
                    ClickAction clickAction = (ClickAction) nextSlotValue;
                    composerImpl.endReplaceableGroup(false);
                    // The padding received by this lambda becomes a padding modifier on the root
                    // content, so the whole screen is inset by it.
                    ComposeHelpersKt.appContent(navigator, settingsRepository, usageStats, breathSettings, rateState, clickAction,
                            androidx.compose.foundation.layout.a.f(modifierCompanion, paddingValues), composerImpl, 0);
                    return unit;
                }
            case 1:
                {
                    // Variant 1 gets a column scope instead of padding. Only its null check uses
                    // it; nothing else in this branch reads the scope.
                    ClickAction onHeaderAction = (ClickAction) firstCapture;
                    PermissionsViewModel viewModel = (PermissionsViewModel) secondCapture;
                    MutableStateHolder stateHolder = (MutableStateHolder) thirdCapture;
                    ColumnContentScope columnScope = (ColumnContentScope) obj;
                    ComposeContext composeContext = (ComposeContext) composer;
                    int intValue = (Integer) intObj;
                    columnScope.getClass();
                    // With no argument to compare, the skip test masks the incoming flags with
                    // 0x11 and needs exactly 16. Flags 16 or 48 can skip (48 & 0x11 = 16), while
                    // flags 17 cannot (17 & 0x11 = 17).
                    if ((intValue & 0x11) == 16) {
                        Composer2 skipComposer = (Composer2) composeContext;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The action header is drawn first, wired to the captured click action, so it
                    // sits above the prompt text.
                    ThemeAccess.actionHeader(1, 0, onHeaderAction, composeContext, 6);
                    // Spacers of 10, 6 and 20 units separate the header, title, caption and card
                    // in that order.
                    ComposeHelpersKt.spacer(composeContext, androidx.compose.foundation.layout.c.g(modifierCompanion, 10.0F));
                    LocalKey typographyLocal = TypographyLocal.instance;
                    Composer2 composerImpl = (Composer2) composeContext;
                    // Typography and colors come from composition locals through consume, so the
                    // texts follow whatever theme is provided above this point. Each style and
                    // color is read again where it is used.
                    TextStyleSpec headlineStyle = ((TypeScale) composerImpl.consume(typographyLocal)).headline;
                    TextWeight weight = TextWeight.EMPHASIS;
                    LocalKey colorSchemeLocal = ColorSchemeLocal.instance;
                    // The title asks which app the user most often gets lost in. It uses the
                    // headline style, emphasis weight and the palette's primary color.
                    TextComposable.text("最常在哪个应用中迷失？", null,
                            ((Palette) composerImpl.consume(colorSchemeLocal)).primary, 0L, weight, null, 0L, new NoOpLambda(3), 0L, 0,
                            false, 0, 0, headlineStyle, composeContext, 196614, 0, 64986);
                    ComposeHelpersKt.spacer(composeContext, androidx.compose.foundation.layout.c.g(modifierCompanion, 6.0F));
                    TextStyleSpec captionStyle = ((TypeScale) composerImpl.consume(typographyLocal)).caption;
                    // The caption asks the user to choose one to three entertainment apps they
                    // most often open without thinking, and notes that the choice can be changed
                    // later. It uses the caption style in the secondary text color.
                    TextComposable.text("选择 1 ~ 3 个最容易无意识点开的娱乐应用（后续可随时调整）", null,
                            ((Palette) composerImpl.consume(colorSchemeLocal)).secondaryText, 0L, null, null, 0L, new NoOpLambda(3), 0L, 0,
                            false, 0, 0, captionStyle, composeContext, 0, 0, 65018);
                    ComposeHelpersKt.spacer(composeContext, androidx.compose.foundation.layout.c.g(modifierCompanion, 20.0F));
                    // The card spans the full width (fraction 1.0), has 12-unit rounded corners
                    // and a 1-unit border in the outline color at 60 percent alpha.
                    UiModifier fillWidth = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    SurfaceColor cardColors = SurfaceHelpers.surfaceColors(((Palette) composerImpl.consume(colorSchemeLocal)).cardSurface,
                            composeContext, 0);
                    StrokeSpec border = CloseableUtils.stroke(1.0F,
                            Color2.withAlpha(0.6F, ((Palette) composerImpl.consume(colorSchemeLocal)).outline));
                    // The card body is a ReminderSettingsComposable built from the captured view
                    // model and state holder, wrapped by composableLambda so the composer can
                    // track it under its own key.
                    MaterialParts.card(fillWidth, ShapeFactory.roundedCorner(12.0F), cardColors, null, border,
                            ComposeBits.composableLambda(composeContext, -1769132006, new ReminderSettingsComposable(viewModel, 1, stateHolder)),
                            composeContext, 196614, 8);
                    return unit;
                }
            case 2:
                {
                    // Variant 2 captures a Bitmap, a label string and an Android Context. All
                    // three also key the two remembered button handlers below.
                    Bitmap bitmap = (Bitmap) firstCapture;
                    String dateLabel = (String) secondCapture;
                    Context context = (Context) thirdCapture;
                    ColumnContentScope columnScope = (ColumnContentScope) obj;
                    ComposeContext composeContext = (ComposeContext) composer;
                    int intValue = (Integer) intObj;
                    // A boxed zero, reused as the flags argument for every content call in this
                    // branch.
                    Integer zero = 0;
                    columnScope.getClass();
                    if ((intValue & 0x11) == 16) {
                        Composer2 skipComposer = (Composer2) composeContext;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The column has 16-unit padding and arranges its children from the top,
                    // centered horizontally. It holds the image and then the button row.
                    UiModifier paddedModifier = androidx.compose.foundation.layout.a.g(modifierCompanion, 16.0F);
                    HorizontalAlign horizontalAlignment = AlignmentValues.horizontalCenter;
                    Composer2 composerImpl = (Composer2) composeContext;
                    composerImpl.startReplaceableGroup(-483455358);
                    LayoutPolicy columnPolicy = ColumnMeasure.policy(MaterialParts.topArrangement, horizontalAlignment, composerImpl);
                    composerImpl.startReplaceableGroup(-1323940314);
                    // The key hash and local map are read before startNode, so the node is given
                    // the position and composition locals in effect at this point.
                    int keyHash = composerImpl.compoundKeyHash;
                    LocalsMap localMap = composerImpl.currentLocalMap();
                    ComposeUi.Companion.getClass();
                    ComposeFactory nodeFactory = ComposeNodeDefaults.nodeFactory;
                    ComposeNode columnContent = ItemLayout.materializerOf(paddedModifier);
                    composerImpl.startNode();
                    // inserting is true while this spot is composed for the first time. Only then
                    // is a new node built from nodeFactory; on later passes the existing node is
                    // reused and only its properties are set again.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeKey setMeasurePolicy = ComposeNodeDefaults.setMeasurePolicy;
                    ComposeSetters.set(composerImpl, setMeasurePolicy, columnPolicy);
                    ComposeKey setLocalMap = ComposeNodeDefaults.setLocalMap;
                    ComposeSetters.set(composerImpl, setLocalMap, localMap);
                    ComposeKey setKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
                    // The composite key hash is written only when the node is new or the
                    // remembered value differs from the current hash. Recompositions with an
                    // unchanged hash skip the write.
                    if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        ComposeHelper.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    // The materialized modifier content runs here, and the group opened right
                    // after it wraps the column's children. Other layouts in this class do the
                    // same two steps through ComposeHelper.startContent.
                    columnContent.invoke(new ColumnContent(composerImpl), composerImpl, zero);
                    composerImpl.startReplaceableGroup(2058660585);
                    // The bitmap fills the column width, is clipped to 12-unit rounded corners and
                    // uses the default content scale. The label string is passed as the image's
                    // second argument.
                    ImageViews.image(new BitmapWrapper(3, bitmap), dateLabel,
                            SurfaceHelpers.clip(androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.c.e(modifierCompanion,
                            1.0F)), ShapeFactory.roundedCorner(12.0F)), ContentScaleHolder.defaultScale, composerImpl, 24576);
                    // The row modifier comes from spacedFullWidth with 16 and fraction 1.0. Its
                    // children are placed 10 units apart and aligned to the top.
                    UiModifier rowModifier = ComposeHelper.spacedFullWidth(modifierCompanion, 16.0F, composerImpl, modifierCompanion, 1.0F);
                    Spacing rowSpacing = new Spacing(10.0F);
                    composerImpl.startReplaceableGroup(693286680);
                    LayoutPolicy rowPolicy = RowMeasure.policy(rowSpacing, AlignmentValues.verticalTop, composerImpl);
                    composerImpl.startReplaceableGroup(-1323940314);
                    int rowKeyHash = composerImpl.compoundKeyHash;
                    LocalsMap rowLocalMap = composerImpl.currentLocalMap();
                    ComposeNode rowContent = ItemLayout.materializerOf(rowModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, setMeasurePolicy, rowPolicy);
                    ComposeSetters.set(composerImpl, setLocalMap, rowLocalMap);
                    if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                        ComposeHelper.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                    }
                    // startContent runs the row's materialized content and opens the group for its
                    // children, the same steps done explicitly for the column above.
                    ComposeHelper.startContent(composerImpl, rowContent, composerImpl, zero, 2058660585);
                    composerImpl.startReplaceableGroup(-1746271574);
                    // The first handler is keyed on context, bitmap and label, using changedValue
                    // for the String and changed for the other two. Any difference, or EMPTY on
                    // first composition, creates a new ShareImageLambda whose last argument is 0.
                    boolean firstChanged = composerImpl.changed(context) | composerImpl.changed(bitmap) | composerImpl.changedValue(dateLabel);
                    Object firstSlotValue = composerImpl.rememberedValue();
                    if (firstChanged || firstSlotValue == empty) {
                        firstSlotValue = new ShareImageLambda(context, bitmap, dateLabel, 0);
                        composerImpl.updateRememberedValue(firstSlotValue);
                    }
                    ClickAction firstAction = (ClickAction) firstSlotValue;
                    composerImpl.endReplaceableGroup(false);
                    // Both buttons get weight 1 with fill set, so they split the row's width
                    // equally after the 10-unit gap.
                    LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);
                    CornerShape buttonShape = ShapeFactory.roundedCorner(8.0F);
                    LocalKey colorSchemeLocal = ColorSchemeLocal.instance;
                    // The outlined button uses a 1-unit accent-colored stroke and 8-unit corners.
                    // Its label is the shared outlinedActionContent from ComposeBits, not built
                    // here.
                    MaterialParts.outlinedButton(firstAction, weightElement, false, buttonShape, null,
                            CloseableUtils.stroke(1.0F, ((Palette) composerImpl.consume(colorSchemeLocal)).accent), null, null,
                            ComposeBits.outlinedActionContent, composerImpl, 805306368, 436);
                    composerImpl.startReplaceableGroup(-1746271574);
                    // Same keys as the first handler but a separate remember group, so each button
                    // keeps its own slot. The lambda differs only in its last argument, 1.
                    boolean secondChanged = composerImpl.changed(context) | composerImpl.changed(bitmap) | composerImpl.changedValue(dateLabel);
                    Object secondSlotValue = composerImpl.rememberedValue();
                    if (secondChanged || secondSlotValue == empty) {
                        secondSlotValue = new ShareImageLambda(context, bitmap, dateLabel, 1);
                        composerImpl.updateRememberedValue(secondSlotValue);
                    }
                    ClickAction secondAction = (ClickAction) secondSlotValue;
                    composerImpl.endReplaceableGroup(false);
                    // The filled button takes accent as its color through buttonColors, matching
                    // the outlined button's stroke color.
                    MaterialParts.filledButton(secondAction, new LayoutWeightElement(1.0F, true), false, ShapeFactory.roundedCorner(8.0F),
                            Builders.buttonColors(((Palette) composerImpl.consume(colorSchemeLocal)).accent, 0L, 0L, 0L, composerImpl, 14),
                            null, null, null, null, ComposeBits.filledActionContent, composerImpl,
                            805306368, 484);
                    // These two calls close what the button row and then the outer column opened.
                    // Adding or removing a start call above requires a matching change here.
                    ComposeHelper.endGroups(composerImpl, false, true, false, false);
                    ComposeHelper.endGroups(composerImpl, false, true, false, false);
                    return unit;
                }
            default:
                {
                    // The default branch receives a settings snapshot, a flow owner and a stats
                    // holder. gongkeTaps is read once up front and compared with each option's tap
                    // count below.
                    AppSettings settings = (AppSettings) firstCapture;
                    int gongkeTaps = settings.gongkeTaps;
                    FlowOwner flowOwner = (FlowOwner) secondCapture;
                    StatsHolder statsHolder = (StatsHolder) thirdCapture;
                    ColumnContentScope columnScope = (ColumnContentScope) obj;
                    ComposeContext composeContext = (ComposeContext) composer;
                    int intValue = (Integer) intObj;
                    // These alignment and arrangement values are shared by the outer column and by
                    // the text columns inside the sound and haptic rows.
                    HorizontalAlign horizontalAlignment = AlignmentValues.horizontalStart;
                    VerticalArrangement verticalArrangement = MaterialParts.topArrangement;
                    VerticalAlign rowAlignment = AlignmentValues.verticalTop;
                    Integer zero = 0;
                    columnScope.getClass();
                    if ((intValue & 0x11) == 16) {
                        Composer2 skipComposer = (Composer2) composeContext;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The outer column has 18-unit padding, and every row below is a child of it.
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    UiModifier paddedModifier = androidx.compose.foundation.layout.a.g(modifier, 18.0F);
                    Composer2 composerImpl = (Composer2) composeContext;
                    composerImpl.startReplaceableGroup(-483455358);
                    LayoutPolicy columnPolicy = ColumnMeasure.policy(verticalArrangement, horizontalAlignment, composerImpl);
                    composerImpl.startReplaceableGroup(-1323940314);
                    int keyHash = composerImpl.compoundKeyHash;
                    LocalsMap localMap = composerImpl.currentLocalMap();
                    ComposeUi.Companion.getClass();
                    ComposeFactory nodeFactory = ComposeNodeDefaults.nodeFactory;
                    ComposeNode columnContent = ItemLayout.materializerOf(paddedModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeKey setMeasurePolicy = ComposeNodeDefaults.setMeasurePolicy;
                    ComposeSetters.set(composerImpl, setMeasurePolicy, columnPolicy);
                    ComposeKey setLocalMap = ComposeNodeDefaults.setLocalMap;
                    ComposeSetters.set(composerImpl, setLocalMap, localMap);
                    ComposeKey setKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
                    if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        ComposeHelper.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    ComposeHelper.startContent(composerImpl, columnContent, composerImpl, zero, 2058660585);
                    LocalKey typographyLocal = TypographyLocal.instance;
                    // The title reads "breath count" in emphasis weight. The caption under it
                    // explains that this is the number of deep-breath taps made each time a
                    // controlled app is opened in breath or chant mode.
                    TextStyleSpec titleStyle = ((TypeScale) composerImpl.consume(typographyLocal)).title;
                    TextComposable.text("调息呼吸次数", null, 0L, 0L, TextWeight.EMPHASIS, null, 0L, null, 0L, 0, false, 0,
                            0, titleStyle, composerImpl, 196614, 0, 65502);
                    TextStyleSpec captionStyle = ((TypeScale) composerImpl.consume(typographyLocal)).caption;
                    long secondaryColor = ((Palette) composerImpl.consume(ColorSchemeLocal.instance)).secondaryText;
                    TextComposable.text("呼吸/念诵模式下，每次打开受控应用时轻触的深呼吸次数",
                            androidx.compose.foundation.layout.a.j(modifier, 0.0F, 2.0F, 0.0F, 12.0F, 5), secondaryColor, 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, captionStyle, composerImpl, 54, 0, 65528);
                    // Breath count choices, laid out as two rows of two.
                    ChoiceOption[] options = new ChoiceOption[4];
                    // Each option pairs a tap count with its label. 3, 7, 14 and 21 are the only
                    // counts that can show as selected, so a stored count outside this set leaves
                    // every chip unselected.
                    Integer threeTaps = 3;
                    options[0] = new ChoiceOption(threeTaps, "3 次 · 快速");
                    Integer sevenTaps = 7;
                    options[1] = new ChoiceOption(sevenTaps, "7 次 · 静心");
                    Integer fourteenTaps = 14;
                    options[2] = new ChoiceOption(fourteenTaps, "14 次 · 澄澈");
                    Integer twentyOneTaps = 21;
                    options[3] = new ChoiceOption(twentyOneTaps, "21 次 · 深度");
                    // take(list, 2) and drop(list, 2) below split this list into its first two
                    // entries and the rest. That puts the 3 and 7 chips in the first row and 14
                    // and 21 in the second.
                    List list = Builders.listOf(options);
                    UiModifier firstRowModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                    Spacing firstRowSpacing = new Spacing(8.0F);
                    composerImpl.startReplaceableGroup(693286680);
                    LayoutPolicy firstRowPolicy = RowMeasure.policy(firstRowSpacing, rowAlignment, composerImpl);
                    composerImpl.startReplaceableGroup(-1323940314);
                    int firstRowKeyHash = composerImpl.compoundKeyHash;
                    LocalsMap firstRowLocalMap = composerImpl.currentLocalMap();
                    ComposeNode firstRowContent = ItemLayout.materializerOf(firstRowModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, setMeasurePolicy, firstRowPolicy);
                    ComposeSetters.set(composerImpl, setLocalMap, firstRowLocalMap);
                    if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), firstRowKeyHash)) {
                        ComposeHelper.applyKeyHash(firstRowKeyHash, composerImpl, firstRowKeyHash, setKeyHash);
                    }
                    ComposeHelper.startContent(composerImpl, firstRowContent, composerImpl, zero, 2058660585);
                    composerImpl.startReplaceableGroup(1156312093);
                    // The explicit iterator loop assigns rowScope on every pass, including the
                    // final one that breaks. rowScope is therefore assigned after the loop even
                    // for an empty list, and the second row and later weighted children reuse it.
                    Iterator iterator = CollectionOps.take(list, 2).iterator();
                    WeightScope rowScope;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        rowScope = WeightScope.instance;
                        if (!hasNext) {
                            break;
                        }
                        ChoiceOption option = (ChoiceOption) iterator.next();
                        int taps = ((Number) option.first).intValue();
                        String label = (String) option.second;
                        // Selection is exact equality: with gongkeTaps at 7, only the 7 chip is
                        // selected.
                        boolean selected = gongkeTaps == taps;
                        composerImpl.startReplaceableGroup(-1633490746);
                        // Each chip's handler is remembered in its own group, keyed on the flow
                        // owner and the tap count. changedInt compares the int directly.
                        boolean optionChanged = composerImpl.changed(flowOwner) | composerImpl.changedInt(taps);
                        Object optionSlotValue = composerImpl.rememberedValue();
                        if (optionChanged || optionSlotValue == empty) {
                            // The first row's handlers pass 1 as the last argument of
                            // ModeSelectLambda; the second row's pass 2.
                            optionSlotValue = new ModeSelectLambda(flowOwner, taps, 1);
                            composerImpl.updateRememberedValue(optionSlotValue);
                        }
                        ClickAction selectAction = (ClickAction) optionSlotValue;
                        composerImpl.endReplaceableGroup(false);
                        // Each chip gets equal weight, so the two chips in a row split its width
                        // after the 8-unit spacing.
                        ItemLayout.optionChip(label, selected, selectAction, WeightScope.weight(rowScope, modifier), composerImpl, 0);
                    }
                    // This endGroups and the endReplaceableGroup after it close the chip loop's
                    // group and the first row. Keep them paired with the opens above when adding
                    // chips or rows.
                    ComposeHelper.endGroups(composerImpl, false, false, true, false);
                    composerImpl.endReplaceableGroup(false);
                    ComposeHelpersKt.spacer(composerImpl, androidx.compose.foundation.layout.c.g(modifier, 8.0F));
                    UiModifier secondRowModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                    Spacing secondRowSpacing = new Spacing(8.0F);
                    composerImpl.startReplaceableGroup(693286680);
                    LayoutPolicy secondRowPolicy = RowMeasure.policy(secondRowSpacing, rowAlignment, composerImpl);
                    composerImpl.startReplaceableGroup(-1323940314);
                    int secondRowKeyHash = composerImpl.compoundKeyHash;
                    LocalsMap secondRowLocalMap = composerImpl.currentLocalMap();
                    ComposeUi.Companion.getClass();
                    ComposeFactory secondNodeFactory = ComposeNodeDefaults.nodeFactory;
                    ComposeNode secondRowContent = ItemLayout.materializerOf(secondRowModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(secondNodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, ComposeNodeDefaults.setMeasurePolicy, secondRowPolicy);
                    ComposeSetters.set(composerImpl, ComposeNodeDefaults.setLocalMap, secondRowLocalMap);
                    ComposeKey secondSetKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
                    if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), secondRowKeyHash)) {
                        ComposeHelper.applyKeyHash(secondRowKeyHash, composerImpl, secondRowKeyHash, secondSetKeyHash);
                    }
                    ComposeHelper.startContent(composerImpl, secondRowContent, composerImpl, zero, 2058660585);
                    composerImpl.startReplaceableGroup(454006868);
                    // The second row repeats the first for the remaining options and reuses the
                    // rowScope left by the first loop.
                    for (ChoiceOption option : (List<ChoiceOption>) CollectionOps.drop(list, 2)) {
                        int taps = ((Number) option.first).intValue();
                        String label = (String) option.second;
                        boolean selected = gongkeTaps == taps;
                        composerImpl.startReplaceableGroup(-1633490746);
                        boolean optionChanged = composerImpl.changed(flowOwner) | composerImpl.changedInt(taps);
                        Object optionSlotValue = composerImpl.rememberedValue();
                        if (optionChanged || optionSlotValue == empty) {
                            optionSlotValue = new ModeSelectLambda(flowOwner, taps, 2);
                            composerImpl.updateRememberedValue(optionSlotValue);
                        }
                        ClickAction selectAction = (ClickAction) optionSlotValue;
                        composerImpl.endReplaceableGroup(false);
                        ItemLayout.optionChip(label, selected, selectAction, WeightScope.weight(rowScope, modifier), composerImpl, 0);
                    }
                    ComposeHelper.endGroups(composerImpl, false, false, true, false);
                    composerImpl.endReplaceableGroup(false);
                    ComposeHelpersKt.spacer(composerImpl, androidx.compose.foundation.layout.c.g(modifier, 18.0F));
                    // A divider at 30 percent outline alpha separates the tap choices from the
                    // sound row.
                    ComposeBits.divider(null, 0.0F, Color2.withAlpha(0.3F, ThemeAccess.colors(composerImpl).outline), composerImpl, 0, 3);
                    // The sound row places its text column and switch with space between them and
                    // centers both vertically.
                    UiModifier soundRowModifier = ComposeHelper.spacedFullWidth(modifier, 14.0F, composerImpl, modifier, 1.0F);
                    SharedSingleton spaceBetween = MaterialParts.spaceBetween;
                    VerticalAlign centerAlignment = AlignmentValues.verticalCenter;
                    composerImpl.startReplaceableGroup(693286680);
                    LayoutPolicy soundRowPolicy = RowMeasure.policy(spaceBetween, centerAlignment, composerImpl);
                    composerImpl.startReplaceableGroup(-1323940314);
                    int soundRowKeyHash = composerImpl.compoundKeyHash;
                    LocalsMap soundRowLocalMap = composerImpl.currentLocalMap();
                    ComposeUi.Companion.getClass();
                    ComposeFactory rowNodeFactory = ComposeNodeDefaults.nodeFactory;
                    ComposeNode soundRowContent = ItemLayout.materializerOf(soundRowModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(rowNodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeKey rowSetMeasurePolicy = ComposeNodeDefaults.setMeasurePolicy;
                    ComposeSetters.set(composerImpl, rowSetMeasurePolicy, soundRowPolicy);
                    ComposeKey rowSetLocalMap = ComposeNodeDefaults.setLocalMap;
                    ComposeSetters.set(composerImpl, rowSetLocalMap, soundRowLocalMap);
                    ComposeKey rowSetKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
                    if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), soundRowKeyHash)) {
                        ComposeHelper.applyKeyHash(soundRowKeyHash, composerImpl, soundRowKeyHash, rowSetKeyHash);
                    }
                    ComposeHelper.startContent(composerImpl, soundRowContent, composerImpl, zero, 2058660585);
                    // Weight on the text column lets it take the width the switch leaves.
                    UiModifier soundTextModifier = WeightScope.weight(rowScope, modifier);
                    composerImpl.startReplaceableGroup(-483455358);
                    LayoutPolicy soundTextPolicy = ColumnMeasure.policy(verticalArrangement, horizontalAlignment, composerImpl);
                    composerImpl.startReplaceableGroup(-1323940314);
                    int soundTextKeyHash = composerImpl.compoundKeyHash;
                    LocalsMap soundTextLocalMap = composerImpl.currentLocalMap();
                    ComposeNode soundTextContent = ItemLayout.materializerOf(soundTextModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(rowNodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, rowSetMeasurePolicy, soundTextPolicy);
                    ComposeSetters.set(composerImpl, rowSetLocalMap, soundTextLocalMap);
                    if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), soundTextKeyHash)) {
                        ComposeHelper.applyKeyHash(soundTextKeyHash, composerImpl, soundTextKeyHash, rowSetKeyHash);
                    }
                    ComposeHelper.startContent(composerImpl, soundTextContent, composerImpl, zero, 2058660585);
                    TextStyleSpec subtitleStyle = ThemeAccess.typography(composerImpl).subtitle;
                    TextWeight weight = TextWeight.EMPHASIS;
                    // The subtitle names the wooden-fish and bronze-bowl sounds. The caption says
                    // a tap plays the wooden fish and completion plays the bowl.
                    TextComposable.text("沉香木鱼与空灵铜磬", null, 0L, 0L, weight, null, 0L, null,
                            0L, 0, false, 0, 0, subtitleStyle, composerImpl, 196614, 0, 65502);
                    TextStyleSpec soundCaptionStyle = ThemeAccess.typography(composerImpl).caption;
                    TextComposable.text("轻触时伴随清脆木鱼声，完成时伴随空灵铜磬音",
                            null, ThemeAccess.colors(composerImpl).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            soundCaptionStyle, composerImpl, 6, 0, 65530);
                    ComposeHelper.endGroups(composerImpl, false, true, false, false);
                    // The switch shows soundEnabled from the snapshot. Its toggle handler is keyed
                    // only on the flow owner, so only a new owner instance creates a new
                    // SettingsToggleLambda.
                    boolean soundEnabled = settings.soundEnabled;
                    composerImpl.startReplaceableGroup(5004770);
                    boolean soundToggleChanged = composerImpl.changed(flowOwner);
                    Object soundToggleSlotValue = composerImpl.rememberedValue();
                    if (soundToggleChanged || soundToggleSlotValue == empty) {
                        soundToggleSlotValue = new SettingsToggleLambda(flowOwner, 4);
                        composerImpl.updateRememberedValue(soundToggleSlotValue);
                    }
                    ToggleAction soundToggle = (ToggleAction) soundToggleSlotValue;
                    composerImpl.endReplaceableGroup(false);
                    SwitchControl.toggle(soundEnabled, soundToggle, null, false,
                            ComposeSetters.switchColors(ThemeAccess.colors(composerImpl).accent, composerImpl), null, composerImpl, 0);
                    ComposeHelper.endGroups(composerImpl, false, true, false, false);
                    // The button row appears only while sound is on. The two branches open groups
                    // with different keys, so turning sound on or off replaces the group rather
                    // than reusing slots, and the endReplaceableGroup after the if-else closes
                    // whichever group was opened.
                    if (settings.soundEnabled) {
                        composerImpl.startReplaceableGroup(-1649348646);
                        ComposeHelpersKt.spacer(composerImpl, androidx.compose.foundation.layout.c.g(modifier, 10.0F));
                        UiModifier buttonRowModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                        Spacing buttonRowSpacing = new Spacing(10.0F);
                        composerImpl.startReplaceableGroup(693286680);
                        LayoutPolicy buttonRowPolicy = RowMeasure.policy(buttonRowSpacing, rowAlignment, composerImpl);
                        composerImpl.startReplaceableGroup(-1323940314);
                        int buttonRowKeyHash = composerImpl.compoundKeyHash;
                        LocalsMap buttonRowLocalMap = composerImpl.currentLocalMap();
                        ComposeNode buttonRowContent = ItemLayout.materializerOf(buttonRowModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(rowNodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeSetters.set(composerImpl, rowSetMeasurePolicy, buttonRowPolicy);
                        ComposeSetters.set(composerImpl, rowSetLocalMap, buttonRowLocalMap);
                        if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), buttonRowKeyHash)) {
                            ComposeHelper.applyKeyHash(buttonRowKeyHash, composerImpl, buttonRowKeyHash, rowSetKeyHash);
                        }
                        ComposeHelper.startContent(composerImpl, buttonRowContent, composerImpl, zero, 2058660585);
                        composerImpl.startReplaceableGroup(5004770);
                        // Each button remembers a SectionLambda keyed on the stats holder, with
                        // last argument 1 for the left button and 0 for the right. Both are
                        // weighted, so they share the row width after the 10-unit gap.
                        boolean leftChanged = composerImpl.changed(statsHolder);
                        Object leftSlotValue = composerImpl.rememberedValue();
                        if (leftChanged || leftSlotValue == empty) {
                            leftSlotValue = new SectionLambda(statsHolder, 1);
                            composerImpl.updateRememberedValue(leftSlotValue);
                        }
                        ClickAction leftAction = (ClickAction) leftSlotValue;
                        composerImpl.endReplaceableGroup(false);
                        // Both buttons use a 1-unit outline stroke at 70 percent alpha. Their
                        // labels come from shared content fields rather than being built here.
                        MaterialParts.outlinedButton(leftAction, WeightScope.weight(rowScope, modifier), false, ShapeFactory.roundedCorner(8.0F), null,
                                CloseableUtils.stroke(1.0F, Color2.withAlpha(0.7F, ThemeAccess.colors(composerImpl).outline)), null,
                                null, ObjectEquality.leftButtonContent, composerImpl, 805306368, 436);
                        composerImpl.startReplaceableGroup(5004770);
                        boolean rightChanged = composerImpl.changed(statsHolder);
                        Object rightSlotValue = composerImpl.rememberedValue();
                        if (rightChanged || rightSlotValue == empty) {
                            rightSlotValue = new SectionLambda(statsHolder, 0);
                            composerImpl.updateRememberedValue(rightSlotValue);
                        }
                        ClickAction rightAction = (ClickAction) rightSlotValue;
                        composerImpl.endReplaceableGroup(false);
                        MaterialParts.outlinedButton(rightAction, WeightScope.weight(rowScope, modifier), false, ShapeFactory.roundedCorner(8.0F), null,
                                CloseableUtils.stroke(1.0F, Color2.withAlpha(0.7F, ThemeAccess.colors(composerImpl).outline)), null,
                                null, ObjectEquality.rightButtonContent, composerImpl, 805306368, 436);
                        ComposeHelper.endGroups(composerImpl, false, true, false, false);
                    } else {
                        composerImpl.startReplaceableGroup(-1666530582);
                    }
                    composerImpl.endReplaceableGroup(false);
                    ComposeHelpersKt.spacer(composerImpl, androidx.compose.foundation.layout.c.g(modifier, 14.0F));
                    // A second divider separates the sound section from the haptic row, which
                    // repeats the sound row's layout with a title column and a switch.
                    ComposeBits.divider(null, 0.0F, Color2.withAlpha(0.3F, ThemeAccess.colors(composerImpl).outline), composerImpl, 0, 3);
                    UiModifier hapticRowModifier = ComposeHelper.spacedFullWidth(modifier, 14.0F, composerImpl, modifier, 1.0F);
                    composerImpl.startReplaceableGroup(693286680);
                    LayoutPolicy hapticRowPolicy = RowMeasure.policy(spaceBetween, centerAlignment, composerImpl);
                    composerImpl.startReplaceableGroup(-1323940314);
                    int hapticRowKeyHash = composerImpl.compoundKeyHash;
                    LocalsMap hapticRowLocalMap = composerImpl.currentLocalMap();
                    ComposeNode hapticRowContent = ItemLayout.materializerOf(hapticRowModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(rowNodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, rowSetMeasurePolicy, hapticRowPolicy);
                    ComposeSetters.set(composerImpl, rowSetLocalMap, hapticRowLocalMap);
                    if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), hapticRowKeyHash)) {
                        ComposeHelper.applyKeyHash(hapticRowKeyHash, composerImpl, hapticRowKeyHash, rowSetKeyHash);
                    }
                    ComposeHelper.startContent(composerImpl, hapticRowContent, composerImpl, zero, 2058660585);
                    UiModifier hapticTextModifier = WeightScope.weight(rowScope, modifier);
                    composerImpl.startReplaceableGroup(-483455358);
                    LayoutPolicy hapticTextPolicy = ColumnMeasure.policy(verticalArrangement, horizontalAlignment, composerImpl);
                    composerImpl.startReplaceableGroup(-1323940314);
                    int hapticTextKeyHash = composerImpl.compoundKeyHash;
                    LocalsMap hapticTextLocalMap = composerImpl.currentLocalMap();
                    ComposeNode hapticTextContent = ItemLayout.materializerOf(hapticTextModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(rowNodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, rowSetMeasurePolicy, hapticTextPolicy);
                    ComposeSetters.set(composerImpl, rowSetLocalMap, hapticTextLocalMap);
                    if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), hapticTextKeyHash)) {
                        ComposeHelper.applyKeyHash(hapticTextKeyHash, composerImpl, hapticTextKeyHash, rowSetKeyHash);
                    }
                    ComposeHelper.startContent(composerImpl, hapticTextContent, composerImpl, zero, 2058660585);
                    // The subtitle reads "haptic micro-vibration"; the caption says taps come with
                    // fine linear-motor feedback.
                    TextComposable.text("触觉微震感", null, 0L, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0,
                            ThemeAccess.typography(composerImpl).subtitle, composerImpl, 196614, 0, 65502);
                    TextStyleSpec hapticCaptionStyle = ThemeAccess.typography(composerImpl).caption;
                    TextComposable.text("轻触时伴随细腻线性马达反馈", null,
                            ThemeAccess.colors(composerImpl).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            hapticCaptionStyle, composerImpl, 6, 0, 65530);
                    ComposeHelper.endGroups(composerImpl, false, true, false, false);
                    boolean hapticEnabled = settings.hapticEnabled;
                    composerImpl.startReplaceableGroup(5004770);
                    boolean hapticToggleChanged = composerImpl.changed(flowOwner);
                    Object hapticToggleSlotValue = composerImpl.rememberedValue();
                    if (hapticToggleChanged || hapticToggleSlotValue == empty) {
                        // The haptic handler is a SettingsToggleLambda with last argument 0, keyed
                        // like the sound toggle only on the flow owner.
                        hapticToggleSlotValue = new SettingsToggleLambda(flowOwner, 0);
                        composerImpl.updateRememberedValue(hapticToggleSlotValue);
                    }
                    ToggleAction hapticToggle = (ToggleAction) hapticToggleSlotValue;
                    composerImpl.endReplaceableGroup(false);
                    SwitchControl.toggle(hapticEnabled, hapticToggle, null, false,
                            ComposeSetters.switchColors(ThemeAccess.colors(composerImpl).accent, composerImpl), null, composerImpl, 0);
                    // These two calls close the haptic row and then the outer column, leaving the
                    // branch's groups balanced before it returns.
                    ComposeHelper.endGroups(composerImpl, false, true, false, false);
                    ComposeHelper.endGroups(composerImpl, false, true, false, false);
                    return unit;
                }
        }
    }
}
