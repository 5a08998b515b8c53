/*
 * Builds, once at class load, a 101-entry table of a parametric cubic curve sampled at evenly
 * spaced steps of its first coordinate. sample then interpolates linearly between entries to give
 * a position and its slope for a fraction.
 */
package unnamed;

public abstract class FlingSplineTable {
   public static final float[] positions = new float[101];

   // precomputes the spline at 100 evenly spaced steps by bisection
   static {
      // These bounds are not reset per step, because alpha only grows and the curve rises, so each
      // search starts from the previous root.
      float[] times = new float[101];
      float lowPosition = 0.0F;
      float lowTime = 0.0F;

      for(int step = 0; step < 100; ++step) {
         float alpha = step / 100.0F;
         float high = 1.0F;
         float x;
         float inverse;
         float coefficient;
         float cube;

         while(true) {
            // This is the bisection midpoint between the carried lower bound and 1; the loop stops
            // once the curve is within 1e-05 of alpha.
            x = (high - lowPosition) / 2.0F + lowPosition;
            inverse = 1.0F - x;
            coefficient = x * 3.0F * inverse;
            cube = x * x * x;
            float estimate = (x * 0.35000002F + inverse * 0.175F) * coefficient + cube;
            if (Math.abs(estimate - alpha) < 1e-05) {
               break;
            }

            if (estimate > alpha) {
               high = x;
               continue;
            }

            lowPosition = x;
         }

         // The parameter that was found is fed into a second cubic to give the table entry; for
         // example, step 0 has alpha 0, so x ends near 0 and the entry is near 0.
         positions[step] = (inverse * 0.5F + x) * coefficient + cube;
         float highTime = 1.0F;
         float y;
         float inverseY;
         float coefficientY;
         float cubeY;

         while(true) {
            y = (highTime - lowTime) / 2.0F + lowTime;
            inverseY = 1.0F - y;
            coefficientY = y * 3.0F * inverseY;
            cubeY = y * y * y;
            float estimate = (inverseY * 0.5F + y) * coefficientY + cubeY;
            if (Math.abs(estimate - alpha) < 1e-05) {
               break;
            }

            if (estimate > alpha) {
               highTime = y;
               continue;
            }

            lowTime = y;
         }

         times[step] = (y * 0.35000002F + inverseY * 0.175F) * coefficientY + cubeY;
      }

      // The loop covers only steps 0 to 99, so the final entries are pinned to 1.
      times[100] = 1.0F;
      positions[100] = 1.0F;
   }

   public static SplineSample sample(float fraction) {
      // Truncation picks the segment; for example, fraction 0.257 gives index 25, slope
      // (positions[26]-positions[25])/0.01 and position positions[25] plus 0.007 times that slope.
      int index = (int)(100.0F * fraction);
      float velocity;
      float position;
      // A fraction of 1 or more returns the end state with zero slope; a fraction at or below
      // -0.01 makes the index negative, and the array read throws.
      if (index < 100) {
         float start = index / 100.0F;
         int next = index + 1;
         float[] table = FlingSplineTable.positions;
         float startValue = table[index];
         velocity = (table[next] - startValue) / (next / 100.0F - start);
         position = (fraction - start) * velocity + startValue;
      } else {
         position = 1.0F;
         velocity = 0.0F;
      }

      return new SplineSample(position, velocity);
   }
}
