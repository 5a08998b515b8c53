/*
 * Composable body that renders one state of an animated transition. It remembers the transition
 * content built by the content factory, an exit rule, a target flag modifier element and an exit
 * lambda, each cached across recompositions. It then builds a modifier from a size layout block
 * plus the flag element and passes everything, with a wrapped ContentBodyLambda for the actual
 * content, to the animation call. The captured visible value is the state this lambda draws, and
 * it is compared with the transition's segment target and current target state to decide exit
 * behaviour and the target flag.
 */
package unnamed;

public final class AnimatedContentLambda extends LambdaBase implements TwoArgFunction {
    public final StateTransition $transitionState;
    public final Object $visible;
    public final OneArgFunction $content;
    public final AnimatedScope $colorFactory;
    public final TransitionSpecs $transitionSpec;
    public final SizeAnimationSpec $sizeAnimationSpec;

    public AnimatedContentLambda(StateTransition stateTransition, Object obj, OneArgFunction content, AnimatedScope animatedScope, TransitionSpecs transitionSpecs, SizeAnimationSpec sizeAnimationSpec) {
        super(2);
        this.$transitionState = stateTransition;
        this.$visible = obj;
        this.$content = content;
        this.$colorFactory = animatedScope;
        this.$transitionSpec = transitionSpecs;
        this.$sizeAnimationSpec = sizeAnimationSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposerImpl composer2;
        UiComposer composer = (UiComposer) obj;
        // When the flag bits masked with 11 equal 2 and the composer reports it is skipping, the
        // whole group is skipped and nothing below is recomputed.
        if ((((Number) obj2).intValue() & 11) == 2 && (composer2 = (UiComposerImpl) composer).isSkipping()) {
            composer2.skipGroup();
        } else {
            composer2 = (UiComposerImpl) composer;
            composer2.startGroup(-492369756);
            // The content factory runs only on first composition; afterwards the cached
            // TransitionContent is reused.
            Object content = composer2.readCached();
            OneArgFunction contentFactory = this.$content;
            AnimatedScope scope = this.$colorFactory;
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (content == empty) {
                content = (TransitionContent) contentFactory.invoke(scope);
                composer2.writeCached(content);
            }
            composer2.endGroup(false);
            TransitionContent transitionContent = (TransitionContent) content;
            StateTransition stateTransition = this.$transitionState;
            TransitionSegment segment = stateTransition.segment();
            ObservableState targetState = stateTransition.targetState;
            Object segmentTarget = segment.target();
            Object visible = this.$visible;
            Boolean isSegmentTarget = Equality.areEqual(segmentTarget, visible);
            composer2.startGroup(1157296644);
            boolean changed = composer2.hasChanged(isSegmentTarget);
            Object exit = composer2.readCached();
            // The exit rule is recomputed only when the segment-target comparison changes or
            // nothing is cached: if this state is the segment target, the rule is NONE, otherwise
            // it is the exit from a freshly built TransitionContent.
            if (changed || exit == empty) {
                exit = Equality.areEqual(stateTransition.segment().target(), visible) ? ExitRule.NONE : ((TransitionContent) contentFactory.invoke(scope)).exit;
                composer2.writeCached(exit);
            }
            composer2.endGroup(false);
            ExitRule exitRule = (ExitRule) exit;
            composer2.startGroup(-492369756);
            Object flag = composer2.readCached();
            // The flag element is created once, but its isTarget value is reassigned on every
            // recomposition below, so it always tracks whether this state equals the current
            // target.
            if (flag == empty) {
                boolean isTarget = Equality.areEqual(visible, targetState.getValue());
                TargetFlagElement flagElement = new TargetFlagElement();
                flag = flagElement;
                flagElement.isTarget = isTarget;
                composer2.writeCached(flag);
            }
            composer2.endGroup(false);
            TargetFlagElement flagElement2 = (TargetFlagElement) flag;
            SizingRule sizing = transitionContent.sizing;
            SizeLayoutBlock layoutBlock = new SizeLayoutBlock(0, transitionContent);
            UiModifier modifier = androidx.compose.ui.layout.a.b(ModifierCompanion.INSTANCE, layoutBlock);
            flagElement2.isTarget = Equality.areEqual(visible, targetState.getValue());
            UiModifier modifier2 = modifier.then(flagElement2);
            KeyedLambda keyLambda = new KeyedLambda(4, visible);
            composer2.startGroup(841088387);
            boolean changed2 = composer2.hasChanged(exitRule);
            Object exitLambda = composer2.readCached();
            // A new exit lambda is built only when the exit rule changes, so the animation call
            // keeps the same instance while the rule is stable.
            if (changed2 || exitLambda == empty) {
                exitLambda = new SuspendLambdaSwitch(1, exitRule);
                composer2.writeCached(exitLambda);
            }
            TwoArgFunction exitFunction = (TwoArgFunction) exitLambda;
            composer2.endGroup(false);
            SizeAnimationSpec sizeAnimationSpec = this.$sizeAnimationSpec;
            TransitionSpecs transitionSpec = this.$transitionSpec;
            androidx.compose.animation.a.a(stateTransition, keyLambda, modifier2, sizing, exitRule, exitFunction, WithContext.wrapContent(composer2, -616195562, new ContentBodyLambda(scope, visible, transitionSpec, sizeAnimationSpec, 0)), composer2, 12582912);
        }
        return VoidResult.INSTANCE;
    }
}
