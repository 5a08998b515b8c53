/*
 * A two-argument function that captures render arguments and, when invoked with a composer, passes
 * them to SharedKt.render, so the same content can be rerun later from the stored values.
 */
package unnamed;

public final class ComposableLambdaState extends ArityLambda implements TwoArgFunction {
   public final TextState state;
   public final boolean primaryFlag;
   public final ResolvedDirection direction;
   public final boolean secondaryFlag;
   public final UiModifier modifier;
   public final int changedFlags;

   public ComposableLambdaState(TextState state, boolean primaryFlag, ResolvedDirection direction, boolean secondaryFlag, UiModifier modifier, int changedFlags) {
      super(2);
      this.state = state;
      this.primaryFlag = primaryFlag;
      this.direction = direction;
      this.secondaryFlag = secondaryFlag;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      UiComposer composer = (UiComposer)composerArg;
      ((Number)changedArg).intValue();
      // The flags come from the captured changedFlags with bit 1 forced on and passed through
      // UiToolbar.updateChangedFlags, not from the changed argument of this call.
      int flags = UiToolbar.updateChangedFlags(this.changedFlags | 1);
      SharedKt.render(this.state, this.primaryFlag, this.direction, this.secondaryFlag, this.modifier, composer, flags);
      // Returns the unit singleton as the function result.
      return UnitValue.INSTANCE;
   }
}
