/*
 * A two-argument function that provides the captured mapping through LocalProviders.mappingLocal
 * and runs the captured content under it. Both variant branches do identical work, so variant does
 * not change the outcome.
 */
package unnamed;

public final class ContentLambda3 extends ArityLambda implements TwoArgFunction {
   public final int variant;
   public final ClampedOffsetMapping mapping;
   public final ContentBlock content;

   public ContentLambda3(ClampedOffsetMapping mapping, ContentBlock content, int variant) {
      super(2);
      this.variant = variant;
      this.mapping = mapping;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      UnitValue unit = UnitValue.INSTANCE;
      switch(this.variant) {
      case 0: {
         UiComposer composer = (UiComposer)composerArg;
         // skip when nothing changed and the composer allows it
         if ((((Number)changedArg).intValue() & 3) == 2) {
            UiComposerImpl composerImpl = (UiComposerImpl)composer;
            if (composerImpl.canSkip()) {
               composerImpl.skipGroup();
               return unit;
            }
         }

         // Launcher.provide receives the single provided value, the content and zero as its
         // changed flags, so the content composes with the mapping in scope.
         Launcher.provide(LocalProviders.mappingLocal.provides(this.mapping), this.content, composer, 0);
         return unit;
      }
      default: {
         UiComposer composer = (UiComposer)composerArg;
         // This is the same test as in the first branch; for example, a changed value of 6 has low
         // bits 2 and may skip, while 7 has low bits 3 and always provides.
         if ((((Number)changedArg).intValue() & 3) == 2) {
            UiComposerImpl composerImpl = (UiComposerImpl)composer;
            if (composerImpl.canSkip()) {
               composerImpl.skipGroup();
               return unit;
            }
         }

         Launcher.provide(LocalProviders.mappingLocal.provides(this.mapping), this.content, composer, 0);
         return unit;
      }
      }
   }
}
