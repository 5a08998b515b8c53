/*
 * A layout modifier that measures its content with the width limit lifted when the content is
 * wider than the box, then reports a width clamped to the incoming maximum. Placement goes through
 * a PlaceBlock built from the scope, this modifier, the placeable and that width. Equality and
 * hashing cover all four fields, which feeds the modifier's comparison between layouts.
 */
package unnamed;

public final class HorizontalScrollModifier implements MeasureModifier {
   public final ScrollerPosition scrollerPosition;
   public final int cursorOffset;
   public final DisplayedText transformedText;
   public final LayoutResultProvider textLayoutResultProvider;

   public HorizontalScrollModifier(ScrollerPosition scrollerPosition, int cursorOffset, DisplayedText transformedText, LayoutResultProvider textLayoutResultProvider) {
      this.scrollerPosition = scrollerPosition;
      this.cursorOffset = cursorOffset;
      this.transformedText = transformedText;
      this.textLayoutResultProvider = textLayoutResultProvider;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (other instanceof HorizontalScrollModifier) {
         HorizontalScrollModifier modifier = (HorizontalScrollModifier)other;
         // scrollerPosition goes through CoreUtils.areEqual and transformedText through its own
         // equals, but the provider must be the same object, so modifiers with distinct but
         // equivalent providers are unequal.
         if (CoreUtils.areEqual(this.scrollerPosition, modifier.scrollerPosition) && this.cursorOffset == modifier.cursorOffset && this.transformedText.equals(modifier.transformedText)) {
            return this.textLayoutResultProvider == modifier.textLayoutResultProvider;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Chains the four hashes with a multiplier of 31, with HashUtils.mix folding in the cursor
      // offset; scrollerPosition, transformedText and the provider must be non-null, or hashing
      // throws.
      int positionHash = this.scrollerPosition.hashCode() * 31;
      int combined = HashUtils.mix(this.cursorOffset, positionHash, 31);
      int textHash = (this.transformedText.hashCode() + combined) * 31;
      return this.textLayoutResultProvider.hashCode() + textHash;
   }

   @Override
   public final MeasureOutcome measure(MeasureContext scope, MeasurableItem measurable, long constraints) {
      long original;
      // lift the width limit unless the content already fits
      if (measurable.maxIntrinsicWidth(ConstraintsUtils.maxHeight(constraints)) < ConstraintsUtils.maxWidth(constraints)) {
         original = constraints;
      } else {
         // original keeps the incoming limits in both branches, so the reported width can still be
         // clamped after the limit is lifted.
         original = constraints;
         constraints = ConstraintsUtils.copy(original, 0, Integer.MAX_VALUE, 0, 0, 13);
      }

      PlaceableItem placeable = measurable.measure(constraints);
      // For example, content 900 wide in a box whose maximum is 300 is measured at 900 but
      // reported as 300 wide, while content 200 wide reports 200.
      int width = Math.min(placeable.width, ConstraintsUtils.maxWidth(original));
      int height = placeable.height;
      PlaceBlock placeBlock = new PlaceBlock(scope, this, placeable, width, 2);
      // No alignment lines are reported, so the empty map holder is passed.
      return scope.layout(width, height, EmptyMapHolder.INSTANCE, placeBlock);
   }

   @Override
   public final String toString() {
      return "HorizontalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText
            + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ")";
   }
}
