/*
 * Packs many small callbacks into one two-argument function, where a fixed kind picks the body run
 * on each call. Kinds 0 and 21 are fold steps over coroutine context elements: one joins their
 * text with commas, and one merges an element into a context. Every other kind emits Compose UI
 * for rules, app search, feedback, confirm and update screens, taking a composer and an integer of
 * change flags. The listed UI kinds share one shape: they skip when the flags and composer allow,
 * and otherwise emit text, an icon or a laid-out node with children. The two vector icons are
 * built on first use and kept in static fields that later calls read.
 */
package unnamed;

import com.dalbero.jueshi.R;

import java.util.ArrayList;

/**
 * Implements SuspendFunction2, so one instance can be passed wherever a two-argument function is
 * expected. invoke casts both arguments to the types its kind needs, so a mismatched pair fails
 * with ClassCastException.
 */
public final class SettingsUiRenderer implements SuspendFunction2 {
    /**
     * Branch selector read on every invoke. It is final, so an instance never changes which body
     * it runs. Values 0 to 22 reach their own cases, and anything else reaches the default branch.
     */
    public final int kind;

    /**
     * Fixes kind at 23 whatever i is, so every instance made through this constructor runs the
     * default branch that draws the legend section.
     */
    public SettingsUiRenderer(int i) {
        this.kind = 23;
    }

    /**
     * Dispatches on kind. UI kinds return Unit.INSTANCE after emitting, while kinds 0 and 21
     * return the folded value. Nothing is stored between calls, so one instance can be invoked
     * repeatedly.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String charSequence = (String) obj;
                CoroutineContextElement element = (CoroutineContextElement) obj2;
                // Fold step for a comma-joined listing. The accumulator starts empty, so the first
                // element is printed alone and each later one follows a comma and a space. For
                // elements A then B, "" gives "A", and "A" gives "A, B".
                if (charSequence.length() == 0) {
                    return element.toString();
                }
                return new StringBuilder(charSequence).append(", ").append(element).toString();
            case 1:
                Composer composer = (Composer) obj;
                // The body is bypassed only when the flags' low two bits equal 2 and the composer
                // reports it is skipping. For flags 6, 6 & 3 is 2, so a skipping composer jumps to
                // the group end. For flags 1 or 5, the result is 1, so the text is emitted again.
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Typography is read from its composition local on each run rather than
                    // captured, so the title uses whatever theme is provided around this call.
                    TextStyle titleStyle = ((Typography) composerImpl.consume(TypographyLocal.INSTANCE)).titleLarge;
                    TextComposableKt.text("修行阶位与悟道印章", null, ((ColorScheme) composerImpl.consume(ColorSchemeLocal.INSTANCE)).background, 0L, TextColors.primary, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65498);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                // Every composable kind returns Unit.INSTANCE, whether it emitted or skipped.
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).isSkipping()) {
                    // Padding comes from rememberPadding, which needs the composer, so it is
                    // resolved inside composition before the column node starts.
                    ModifierChain withPadding = ModifierExtensionsKt.withPadding(Modifier.Companion, ModifierExtensionsKt.rememberPadding(composer2));
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    composerImpl2.startReplaceableGroup(-483455358);
                    // The column measure policy is built from the horizontal alignment and
                    // EqualityPolicy.radiusSmall before startNode, because it is written into the
                    // node right after the node exists.
                    MeasurePolicy col = ColumnMeasure.measureColumn(AlignmentDefaults.horizontalAlignment, EqualityPolicy.radiusSmall, composerImpl2);
                    composerImpl2.startReplaceableGroup(-1323940314);
                    // Captures the compound key hash before the node starts, so it can be compared
                    // with the value remembered from an earlier composition.
                    int currentCompoundKeyHash = composerImpl2.compoundKeyHash;
                    CompositionState hasProvidedCompositionLocals = composerImpl2.getHasProvidedCompositionLocals();
                    NodeConstructor down = ComposeNodeDefaults.constructor;
                    ComposableLambda setCompositeKey = ModifierExtensionsKt.wrapWithLayoutNode(withPadding);
                    composerImpl2.startNode();
                    // On first composition the composer is inserting, and a new node is built from
                    // the constructor. On recomposition the existing node is reused, so its state
                    // survives.
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(down);
                    } else {
                        composerImpl2.useNode();
                    }
                    // Measure policy and composition locals are written into the node on each pass
                    // through this body, not only on insertion.
                    UiCompatUtils.set(composerImpl2, ComposeNodeDefaults.setMeasurePolicy, col);
                    UiCompatUtils.set(composerImpl2, ComposeNodeDefaults.setDensity, hasProvidedCompositionLocals);
                    KeyHashSetter compositeKey = ComposeNodeDefaults.compositeKey;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, so a stable recomposition writes nothing. With 42 remembered
                    // and 42 current, the update is skipped; if the current hash becomes 43, it
                    // runs.
                    if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), currentCompoundKeyHash)) {
                        LayoutGroups.updateCompositeKeyHash(currentCompoundKeyHash, composerImpl2, currentCompoundKeyHash, compositeKey);
                    }
                    // The modifier-wrapped content is emitted here, before the children that
                    // follow, which places the texts and spacers below inside this node.
                    LayoutGroups.invokeContent(0, setCompositeKey, new SkippableUpdater(composerImpl2), composerImpl2, 2058660585);
                    TextStyle rulesTitleStyle = ComposeDimens.typography(composerImpl2).bodyLarge;
                    TextColors primary = TextColors.primary;
                    // Two heading and body pairs follow. Between the texts are ColumnBlock spacers
                    // whose modifiers take 4, 16 and 6.
                    TextComposableKt.text("【清净守则】", null, ComposeDimens.colorScheme(composerImpl2).onSurface, 0L, primary, null, 0L, null, 0L, 0, false, 0, 0, rulesTitleStyle, composerImpl2, 196614, 0, 65498);
                    ComposeHelpersKt.ColumnBlock(composerImpl2, androidx.compose.foundation.layout.c.g(Modifier.Companion, 4.0F));
                    TextStyle rulesBodyStyle = ComposeDimens.typography(composerImpl2).bodyMedium;
                    // The 50 percent rule in this text is a literal; nothing in this method
                    // computes or checks it. Both body texts in this column pass the same
                    // ComposeDimens.sp(22) value.
                    TextComposableKt.text("单日未触发冲动，或冲动发生时至少 50% 成功停下发心，即记为「清净日」。功不唐捐，日日精进。", null, ComposeDimens.colorScheme(composerImpl2).onSurfaceVariant, 0L, null, null, 0L, null, ComposeDimens.sp(22), 0, false, 0, 0, rulesBodyStyle, composerImpl2, 6, 6, 64506);
                    ComposeHelpersKt.ColumnBlock(composerImpl2, androidx.compose.foundation.layout.c.g(Modifier.Companion, 16.0F));
                    TextStyle levelsTitleStyle = ComposeDimens.typography(composerImpl2).bodyLarge;
                    TextComposableKt.text("【五重境界】", null, ComposeDimens.colorScheme(composerImpl2).onSurface, 0L, primary, null, 0L, null, 0L, 0, false, 0, 0, levelsTitleStyle, composerImpl2, 196614, 0, 65498);
                    ComposeHelpersKt.ColumnBlock(composerImpl2, androidx.compose.foundation.layout.c.g(Modifier.Companion, 6.0F));
                    TextStyle levelsBodyStyle = ComposeDimens.typography(composerImpl2).bodySmall;
                    // The five stage thresholds, 0, 7, 21, 49 and 108 days, exist only inside this
                    // string, so changing them means editing the text itself.
                    TextComposableKt.text("一、初觉：始于觉察，照见当下冲动 (0天)\n二、渐定：初步建立抗阻力，七日持戒 (7天)\n三、澄心：心绪如水，习惯深植体悟 (21天)\n四、安住：身心清明，泰然自若 (49天)\n五、通透：百日功圆，行住坐卧皆在定中 (108天)", null, ComposeDimens.colorScheme(composerImpl2).onSurfaceVariant, 0L, null, null, 0L, null, ComposeDimens.sp(22), 0, false, 0, 0, levelsBodyStyle, composerImpl2, 0, 6, 64506);
                    // Runs after the last child, so every heading, body and spacer above is
                    // emitted between startNode and this call, inside the column.
                    LayoutGroups.endLayoutGroups(composerImpl2, false, true, false, false);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer3).isSkipping()) {
                    // The static field is null only before the first build. After that, every
                    // invocation of this kind, from any instance, reuses the same ImageVector.
                    ImageVector outlinedInfo = UiCompatUtils.outlinedInfo;
                    if (outlinedInfo == null) {
                        // Lazily build and cache the outlined "info" icon
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Info");
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor fill = new SolidColor(ColorConstants.fillColor);
                        PathBuilder path = new PathBuilder(0);
                        // Coordinates span 2 to 22. Two 2-wide rectangles are drawn first: the dot
                        // covers x 11 to 13 and y 7 to 9, and the bar covers y 11 to 17. An outer
                        // circle of radius 10 and an inner one of radius 8 follow, both centred on
                        // (12, 12).
                        path.moveTo(11.0F, 7.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.close();
                        path.moveTo(11.0F, 11.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(6.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.close();
                        path.moveTo(12.0F, 2.0F);
                        // The first quarter arc of the outer circle, from (12, 2) to (2, 12), is
                        // appended as a ready-made node instead of through a builder call.
                        CurveToNode curve = new CurveToNode(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        // nodes is the builder's own list reached by field, not a copy, so nodes
                        // added directly and those added by builder calls stay in drawing order.
                        ArrayList nodes = path.nodes;
                        nodes.add(curve);
                        path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                        path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                        // An absolute reflective curve back to the start point (12, 2) completes
                        // the outer circle before it is closed.
                        nodes.add(new ReflectiveCurveToNode(17.52F, 2.0F, 12.0F, 2.0F));
                        path.close();
                        // The inner circle starts at its bottom point (12, 20) and uses only
                        // relative curves, each moving 8 units along both axes in total.
                        path.moveTo(12.0F, 20.0F);
                        path.curveToRelative(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                        path.reflectiveCurveToRelative(3.59F, -8.0F, 8.0F, -8.0F);
                        path.reflectiveCurveToRelative(8.0F, 3.59F, 8.0F, 8.0F);
                        path.reflectiveCurveToRelative(-3.59F, 8.0F, -8.0F, 8.0F);
                        path.close();
                        // The whole node list goes in as one path with a single solid fill, so
                        // both rectangles and both circles share that fill.
                        ImageVectorBuilder.addPath(builder, nodes, fill);
                        outlinedInfo = builder.build();
                        // Written to a static field, so the cache is shared by all instances, not
                        // held per object.
                        UiCompatUtils.outlinedInfo = outlinedInfo;
                    }
                    // Draws the cached vector tinted with onSurface, read from the color-scheme
                    // local on this run.
                    IconComposableKt.icon(outlinedInfo, "规则说明", null, ((ColorScheme) ((ComposerImpl) composer3).consume(ColorSchemeLocal.INSTANCE)).onSurface, composer3, 48, 4);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer4 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer4).isSkipping()) {
                    TextComposableKt.text("搜索应用名称或包名...", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) ((ComposerImpl) composer4).consume(TypographyLocal.INSTANCE)).bodyMedium, composer4, 6, 0, 65534);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer5).isSkipping()) {
                    // Same build-once pattern as the info icon, cached in AlignmentDefaults
                    // instead.
                    ImageVector filledClose = AlignmentDefaults.filledClose;
                    if (filledClose == null) {
                        // Lazily build and cache the filled "close" icon
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Close");
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor fill = new SolidColor(ColorConstants.fillColor);
                        PathBuilder path = new PathBuilder(0);
                        // Twelve edges, eleven lineTo calls plus the closing one, trace an X of
                        // two crossing bars. The bars meet at (12, 12), and each tip is cut by an
                        // edge 2 units long, for example from (19, 6.41) to (17.59, 5).
                        path.moveTo(19.0F, 6.41F);
                        path.lineTo(17.59F, 5.0F);
                        path.lineTo(12.0F, 10.59F);
                        path.lineTo(6.41F, 5.0F);
                        path.lineTo(5.0F, 6.41F);
                        path.lineTo(10.59F, 12.0F);
                        path.lineTo(5.0F, 17.59F);
                        path.lineTo(6.41F, 19.0F);
                        path.lineTo(12.0F, 13.41F);
                        path.lineTo(17.59F, 19.0F);
                        path.lineTo(19.0F, 17.59F);
                        path.lineTo(13.41F, 12.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        filledClose = builder.build();
                        AlignmentDefaults.filledClose = filledClose;
                    }
                    // Tinted with the scheme's error color rather than onSurface.
                    IconComposableKt.icon(filledClose, "清空", null, ((ColorScheme) ((ComposerImpl) composer5).consume(ColorSchemeLocal.INSTANCE)).error, composer5, 48, 4);
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer6 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer6).isSkipping()) {
                    // Reads the confirm title from string resources on each run. Cases 13 and 18
                    // emit the same text.
                    TextComposableKt.text(ComposeHelpersKt.stringResource(R.string.wechat_confirm_title, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer7 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer7).isSkipping()) {
                    // Body counterpart of case 6. Cases 14 and 19 emit the same text.
                    TextComposableKt.text(ComposeHelpersKt.stringResource(R.string.wechat_confirm_body, composer7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer8 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer8).isSkipping()) {
                    VerticalAlignment boxAlignment = EqualityPolicy.centerAlignment;
                    ComposerImpl composerImpl8 = (ComposerImpl) composer8;
                    composerImpl8.startReplaceableGroup(693286680);
                    // Measure policy from BoxMeasure.measureBox, using
                    // AlignmentDefaults.sizeMedium and the centre vertical alignment chosen above.
                    MeasurePolicy rowMp = BoxMeasure.measureBox(AlignmentDefaults.sizeMedium, boxAlignment, composerImpl8);
                    composerImpl8.startReplaceableGroup(-1323940314);
                    int currentCompoundKeyHash2 = composerImpl8.compoundKeyHash;
                    CompositionState cmp = composerImpl8.getHasProvidedCompositionLocals();
                    NodeConstructor nodeCtor = ComposeNodeDefaults.constructor;
                    // A bare modifier, so this node's own size and padding come only from the
                    // measure policy.
                    Modifier modifier = Modifier.Companion;
                    ComposableLambda content = ModifierExtensionsKt.wrapWithLayoutNode(modifier);
                    composerImpl8.startNode();
                    // Same create-or-reuse choice as the column in case 2.
                    if (composerImpl8.inserting) {
                        composerImpl8.createNode(nodeCtor);
                    } else {
                        composerImpl8.useNode();
                    }
                    UiCompatUtils.set(composerImpl8, ComposeNodeDefaults.setMeasurePolicy, rowMp);
                    UiCompatUtils.set(composerImpl8, ComposeNodeDefaults.setDensity, cmp);
                    KeyHashSetter compositeKey = ComposeNodeDefaults.compositeKey;
                    // Same key-hash guard as in case 2: a write only on insertion or when the hash
                    // has changed.
                    if (composerImpl8.inserting || !Intrinsics.areEqual(composerImpl8.rememberedValue(), currentCompoundKeyHash2)) {
                        LayoutGroups.updateCompositeKeyHash(currentCompoundKeyHash2, composerImpl8, currentCompoundKeyHash2, compositeKey);
                    }
                    LayoutGroups.invokeContent(0, content, new SkippableUpdater(composerImpl8), composerImpl8, 2058660585);
                    TextStyle headerStyle = ((Typography) composerImpl8.consume(TypographyLocal.INSTANCE)).labelLarge;
                    TextColors primary = TextColors.primary;
                    // The emoji header is this node's only child. It is emitted after the content
                    // call and before the groups end, with labelLarge style.
                    TextComposableKt.text("🌿 意见与建议反馈", null, ((ColorScheme) composerImpl8.consume(ColorSchemeLocal.INSTANCE)).background, 0L, primary, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composerImpl8, 196614, 0, 65498);
                    LayoutGroups.endLayoutGroups(composerImpl8, false, true, false, false);
                } else {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer10).isSkipping()) {
                    // Cases 9 to 12 each emit one fixed label or hint line for the feedback form,
                    // with no layout node of their own.
                    TextComposableKt.text("反馈内容（必填）", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer11).isSkipping()) {
                    // Hint cases 10 and 12 pass 13 sp in the slot where cases 16 and 17 pass their
                    // font size, while the label cases pass 0L there.
                    TextComposableKt.text("请写下您的使用感受、遇到的问题或期待的新功能...", null, 0L, ComposeDimens.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 3078, 0, 131062);
                } else {
                    ((ComposerImpl) composer11).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer12).isSkipping()) {
                    TextComposableKt.text("您的联系方式（选填）", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer12).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer13).isSkipping()) {
                    TextComposableKt.text("邮箱或微信号，方便我们向您回复", null, 0L, ComposeDimens.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 3078, 0, 131062);
                } else {
                    ((ComposerImpl) composer13).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer14).isSkipping()) {
                    TextComposableKt.text(ComposeHelpersKt.stringResource(R.string.wechat_confirm_title, composer14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer14).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer15).isSkipping()) {
                    TextComposableKt.text(ComposeHelpersKt.stringResource(R.string.wechat_confirm_body, composer15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer15).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer16).isSkipping()) {
                    BoxAlignment boxAlignment2 = EqualityPolicy.offsetCenter;
                    ComposerImpl composerImpl16 = (ComposerImpl) composer16;
                    composerImpl16.startReplaceableGroup(733328855);
                    // Box measure policy from rememberBox with EqualityPolicy.offsetCenter, so the
                    // single child is placed by that alignment.
                    MeasurePolicy boxMp = BoxDefaults.rememberBox(boxAlignment2, false, composerImpl16);
                    composerImpl16.startReplaceableGroup(-1323940314);
                    int currentCompoundKeyHash3 = composerImpl16.compoundKeyHash;
                    CompositionState hPLocals = composerImpl16.getHasProvidedCompositionLocals();
                    NodeConstructor ctor = ComposeNodeDefaults.constructor;
                    Modifier modifier2 = Modifier.Companion;
                    ComposableLambda setCk = ModifierExtensionsKt.wrapWithLayoutNode(modifier2);
                    composerImpl16.startNode();
                    if (composerImpl16.inserting) {
                        composerImpl16.createNode(ctor);
                    } else {
                        composerImpl16.useNode();
                    }
                    UiCompatUtils.set(composerImpl16, ComposeNodeDefaults.setMeasurePolicy, boxMp);
                    UiCompatUtils.set(composerImpl16, ComposeNodeDefaults.setDensity, hPLocals);
                    KeyHashSetter compositeKey = ComposeNodeDefaults.compositeKey;
                    if (composerImpl16.inserting || !Intrinsics.areEqual(composerImpl16.rememberedValue(), currentCompoundKeyHash3)) {
                        LayoutGroups.updateCompositeKeyHash(currentCompoundKeyHash3, composerImpl16, currentCompoundKeyHash3, compositeKey);
                    }
                    LayoutGroups.invokeContent(0, setCk, new SkippableUpdater(composerImpl16), composerImpl16, 2058660585);
                    TextStyle titleStyle = ((Typography) composerImpl16.consume(TypographyLocal.INSTANCE)).titleLarge;
                    TextColors primary = TextColors.primary;
                    // The color comes from a fixed literal rather than the color scheme, so this
                    // text keeps that color under any theme.
                    long color = TypographyKt.colorFromLong(4290791505L);
                    long lineHeight = ComposeDimens.sp(24);
                    TextLayoutOptions layoutOptions = new TextLayoutOptions(3);
                    // The newline splits the text into two lines, passed with a 24 sp lineHeight
                    // value and layout options built from 3.
                    TextComposableKt.text("从容\n自如", null, color, 0L, primary, TextDecorations.none, 0L, layoutOptions, lineHeight, 0, false, 0, 0, titleStyle, composerImpl16, 196998, 6, 63898);
                    LayoutGroups.endLayoutGroups(composerImpl16, false, true, false, false);
                } else {
                    ((ComposerImpl) composer16).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer17).isSkipping()) {
                    // The status label is 11 sp with another fixed literal color, so it also
                    // ignores the theme's colors.
                    long fontSize = ComposeDimens.sp(11);
                    TextColors primary = TextColors.primary;
                    long color = TypographyKt.colorFromLong(4283070062L);
                    // The padding modifier takes 8 and 4, giving the label room inside whatever
                    // container draws it.
                    TextComposableKt.text("✓ 已开启", androidx.compose.foundation.layout.a.h(Modifier.Companion, 8.0F, 4.0F), color, fontSize, primary, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 200118, 0, 131024);
                } else {
                    ((ComposerImpl) composer17).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer18).isSkipping()) {
                    BoxAlignment boxAlignment3 = EqualityPolicy.offsetCenter;
                    ComposerImpl composerImpl18 = (ComposerImpl) composer18;
                    composerImpl18.startReplaceableGroup(733328855);
                    // Same centred-box structure as case 15, here holding only a plus sign.
                    MeasurePolicy plusBoxMp = BoxDefaults.rememberBox(boxAlignment3, false, composerImpl18);
                    composerImpl18.startReplaceableGroup(-1323940314);
                    int currentCompoundKeyHash4 = composerImpl18.compoundKeyHash;
                    CompositionState plusSubHplocals = composerImpl18.getHasProvidedCompositionLocals();
                    NodeConstructor plusCtor = ComposeNodeDefaults.constructor;
                    Modifier modifier3 = Modifier.Companion;
                    ComposableLambda plusSetHpck = ModifierExtensionsKt.wrapWithLayoutNode(modifier3);
                    composerImpl18.startNode();
                    if (composerImpl18.inserting) {
                        composerImpl18.createNode(plusCtor);
                    } else {
                        composerImpl18.useNode();
                    }
                    UiCompatUtils.set(composerImpl18, ComposeNodeDefaults.setMeasurePolicy, plusBoxMp);
                    UiCompatUtils.set(composerImpl18, ComposeNodeDefaults.setDensity, plusSubHplocals);
                    KeyHashSetter plusK = ComposeNodeDefaults.compositeKey;
                    if (composerImpl18.inserting || !Intrinsics.areEqual(composerImpl18.rememberedValue(), currentCompoundKeyHash4)) {
                        LayoutGroups.updateCompositeKeyHash(currentCompoundKeyHash4, composerImpl18, currentCompoundKeyHash4, plusK);
                    }
                    LayoutGroups.invokeContent(0, plusSetHpck, new SkippableUpdater(composerImpl18), composerImpl18, 2058660585);
                    long fontSize = ComposeDimens.sp(20);
                    TextColors primary = TextColors.primary;
                    // The plus glyph is plain text at 20 sp, tinted onSurface from the
                    // color-scheme local.
                    TextComposableKt.text("+", null, ((ColorScheme) composerImpl18.consume(ColorSchemeLocal.INSTANCE)).onSurface, fontSize, primary, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl18, 199686, 0, 131026);
                    LayoutGroups.endLayoutGroups(composerImpl18, false, true, false, false);
                } else {
                    ((ComposerImpl) composer18).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer19).isSkipping()) {
                    TextComposableKt.text(ComposeHelpersKt.stringResource(R.string.wechat_confirm_title, composer19), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer19).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer20).isSkipping()) {
                    TextComposableKt.text(ComposeHelpersKt.stringResource(R.string.wechat_confirm_body, composer20), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer20).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer21).isSkipping()) {
                    // Title for the update dialog, read from string resources each run.
                    TextComposableKt.text(ComposeHelpersKt.stringResource(R.string.update_dialog_title, composer21), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer21).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                // Fold step that merges element2 into an accumulated context. Any element stored
                // under element2's key is removed first, so the new element replaces it instead of
                // sitting beside it.
                CoroutineContext context = (CoroutineContext) obj;
                CoroutineContextElement element2 = (CoroutineContextElement) obj2;
                CoroutineContext result = element2;
                CoroutineContext remaining = context.minusKey(element2.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // If nothing else remains, the result is element2 alone. For example, a context
                // holding only an element with element2's key becomes just element2.
                if (remaining != empty) {
                    // Keep the continuation interceptor as the outermost element
                    EqualityPolicy interceptorKey = EqualityPolicy.REFERENTIAL;
                    ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) remaining.get(interceptorKey);
                    // With no interceptor in what remains, element2 and the rest are combined with
                    // no reordering.
                    if (continuationInterceptor == null) {
                        result = new CombinedContext(element2, remaining);
                    } else {
                        CoroutineContext removed = remaining.minusKey(interceptorKey);
                        // Examples with interceptor I: for {A, I} plus B, removed is {A}, giving
                        // Combined(I, Combined(B, {A})). For {I} plus B, removed is empty, giving
                        // Combined(I, B).
                        if (removed == empty) {
                            result = new CombinedContext(continuationInterceptor, result);
                        } else {
                            result = new CombinedContext(continuationInterceptor, new CombinedContext(element2, removed));
                        }
                    }
                }
                return result;
            case 22:
                Composer composer22 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer22).isSkipping()) {
                    long fontSize = ComposeDimens.sp(11);
                    TextColors primary = TextColors.primary;
                    ComposerImpl composerImpl22 = (ComposerImpl) composer22;
                    // This group wraps only the color lookup and is closed at once by end(false),
                    // so the start and end calls must stay together.
                    composerImpl22.startReplaceableGroup(-70619492);
                    long color = ((ColorScheme) composerImpl22.consume(ColorSchemeLocal.INSTANCE)).onSurface;
                    composerImpl22.end(false);
                    // The version label is a fixed string in this code, with 11 sp text and
                    // padding modifier values of 6 and 2.
                    TextComposableKt.text("v1.0.7", androidx.compose.foundation.layout.a.h(Modifier.Companion, 6.0F, 2.0F), color, fontSize, primary, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 199728, 0, 131024);
                } else {
                    ((ComposerImpl) composer22).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer23 = (Composer) obj;
                // Reached by kind 23 from the one-argument constructor and by any other unlisted
                // value. It has no skip check: it calls LegendSection on every invocation with the
                // composer from obj and does not read obj2.
                UiCompatUtils.LegendSection(ComposeHelpersKt.interleaveBits(1), composer23);
                return Unit.INSTANCE;
        }
    }

    /**
     * Keeps i as kind. The byte only gives this overload a signature distinct from the single-int
     * constructor.
     */
    public SettingsUiRenderer(int i, byte flag) {
        this.kind = i;
    }
}
