/*
 * Two-argument composable wrapper that places its content inside a box within a row. Mode 0 starts
 * from a plain modifier with RowScopeImpl.START, and any other mode starts from a weight of 1
 * without fill, with RowScopeImpl.END. Both modes skip when the change bits and the composer allow
 * it. Otherwise they open a box node, set its measure policy, local map and key hash, call the
 * wrapped content with a change value of 0, and close four groups in a fixed order.
 */
package unnamed;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

public final class RowContent extends IndexedValue implements SuspendFunction2 {
   /**
    * 0 selects the start variant, and every other value selects the weighted end variant.
    */
   public final int mode;
   public final SuspendFunction2 content;

   public RowContent(SuspendFunction2 content, int mode) {
      super(2);
      this.mode = mode;
      this.content = content;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      SuspendFunction2 content = this.content;
      switch (mode) {
         case 0: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            Integer zero = 0;
            // Mask 3 keeps the low two bits. Only a result of 2 (changed = 6 gives 6 & 3 = 2) lets
            // a skipping composer jump to the group end and return early.
            if ((changed & 3) == 2) {
               Composer2 impl = (Composer2) composer;
               if (impl.isSkipping()) {
                  impl.skipToGroupEnd();
                  return unit;
               }
            }

            Modifier padded = androidx.compose.foundation.layout.a.f(ModifierCompanion.INSTANCE, RowScopeImpl.START);
            Alignment alignment = EqualityPolicy.horizontalAlignment;
            // The horizontal alignment element is chained after the first modifier, so it applies
            // on top of it.
            Modifier modifier = padded.then(new HorizontalAlignElement(alignment));
            Composer2 impl = (Composer2) composer;
            impl.startGroup(733328855);
            MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(EqualityPolicy.boxAlignment, false, impl);
            impl.startGroup(-1323940314);
            int keyHash = impl.compoundKeyHash;
            CompositionState localMap = impl.currentLocalMap();
            ComposeFactory factory = ComposeNodeDefaults.nodeFactory;
            ComposeNode node = Materializers.forModifier(modifier);
            impl.startNode();
            // The node is created on first composition and reused afterwards; the setters below
            // run either way.
            if (impl.inserting) {
               impl.createNode(factory);
            } else {
               impl.useNode();
            }

            ComposeSetters.update(impl, ComposeNodeDefaults.setMeasurePolicy, boxPolicy);
            ComposeSetters.update(impl, ComposeNodeDefaults.setLocalMap, localMap);
            ComposeKey setKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
            // The key hash is written only while inserting or when the remembered value differs.
            if (impl.inserting || !ObjectEquality.areEqual(impl.rememberedValue(), keyHash)) {
               ComposeNodeHelper.updateCompoundKey(keyHash, impl, keyHash, setKeyHash);
            }

            ComposeNodeHelper.beginContent(impl, node, impl, zero, 2058660585);
            // The content gets this composer and a change value of 0, not the caller's flags.
            content.invoke(impl, zero);
            // These four closes must match, in count and order, the groups, node and content
            // opened above; the one passed true is the only different close.
            impl.endGroup(false);
            impl.endGroup(true);
            impl.endGroup(false);
            impl.endGroup(false);
            return unit;
         }
         // Same steps as mode 0 except for the starting modifier and the row-end value.
         default: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            Integer zero = 0;
            if ((changed & 3) == 2) {
               Composer2 impl = (Composer2) composer;
               if (impl.isSkipping()) {
                  impl.skipToGroupEnd();
                  return unit;
               }
            }

            // A weight of 1 without fill lets the box share leftover row width by weight while its
            // content is not forced to fill it.
            Modifier padded = androidx.compose.foundation.layout.a.f(new LayoutWeightElement(1.0F, false), RowScopeImpl.END);
            Alignment alignment = EqualityPolicy.horizontalAlignment;
            Modifier modifier = padded.then(new HorizontalAlignElement(alignment));
            Composer2 impl = (Composer2) composer;
            impl.startGroup(733328855);
            MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(EqualityPolicy.boxAlignment, false, impl);
            impl.startGroup(-1323940314);
            int keyHash = impl.compoundKeyHash;
            CompositionState localMap = impl.currentLocalMap();
            ComposeFactory factory = ComposeNodeDefaults.nodeFactory;
            ComposeNode node = Materializers.forModifier(modifier);
            impl.startNode();
            if (impl.inserting) {
               impl.createNode(factory);
            } else {
               impl.useNode();
            }

            ComposeSetters.update(impl, ComposeNodeDefaults.setMeasurePolicy, boxPolicy);
            ComposeSetters.update(impl, ComposeNodeDefaults.setLocalMap, localMap);
            ComposeKey setKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
            if (impl.inserting || !ObjectEquality.areEqual(impl.rememberedValue(), keyHash)) {
               ComposeNodeHelper.updateCompoundKey(keyHash, impl, keyHash, setKeyHash);
            }

            ComposeNodeHelper.beginContent(impl, node, impl, zero, 2058660585);
            content.invoke(impl, zero);
            impl.endGroup(false);
            impl.endGroup(true);
            impl.endGroup(false);
            impl.endGroup(false);
            return unit;
         }
      }
   }
}
