/*
 * A text span that applies either a font feature settings string or a typeface to the paint,
 * chosen by kind, and does so in the same way for both drawing and measuring.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
   // kind 0 carries font feature settings, any other kind a typeface
   public final int kind;
   /**
    * Must be a String when kind is 0 and a Typeface otherwise, or the cast throws
    * ClassCastException when the span is applied.
    */
   public final Object value;

   public FontSpan(int kind, Object value) {
      super();
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      switch(this.kind) {
      case 0:
         paint.setFontFeatureSettings((String)this.value);
         break;
      default:
         paint.setTypeface((Typeface)this.value);
      }

   }

   /**
    * Measuring makes the same paint change as drawing, so the measured metrics match the drawn
    * text.
    */
   @Override
   public final void updateMeasureState(TextPaint paint) {
      switch(this.kind) {
      case 0:
         paint.setFontFeatureSettings((String)this.value);
         break;
      default:
         paint.setTypeface((Typeface)this.value);
      }

   }
}
