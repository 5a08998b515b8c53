/*
 * Feeds pointer changes into a so1 tracker and fits low-degree polynomials to sample arrays.
 * Method a picks one of two paths by the flag held in a_2. Both paths call tracker.b() when o60.m
 * reports the change, then pass each historical sample and finally the change itself to tracker.a.
 * Method c builds a Gram-Schmidt QR factorisation, using b as its dot product, and writes the fit
 * coefficients into output by back substitution.
 */
package unnamed;

import java.util.List;

public abstract class vo1 {
    /**
     * Chooses the path in a. It starts false, so the branch that accumulates into tracker.c runs
     * unless the flag is changed.
     */
    public static final es0 a_2 = f70.R(Boolean.FALSE);

    // Feeds a pointer change, including its historical samples, into the tracker.
    public static final void a(so1 tracker, zu0 change) {
        boolean booleanValue = (Boolean) a_2.getValue();
        List list = fy.d;
        int i = 0;
        if (!booleanValue) {
            boolean isDown = o60.m(change);
            long j = change.c;
            // On this branch tracker.c is set to change.c before b() runs. Each sample then adds
            // its jn0.f difference from the previous value, starting at change.g, so tracker.c
            // advances step by step in sample order.
            if (isDown) {
                tracker.c = j;
                tracker.b();
            }
            long j2 = change.g;
            List points = change.k;
            if (points == null) {
                points = list;
            }
            int size = points.size();
            while (i < size) {
                k60 sample = (k60) points.get(i);
                long diff = jn0.f(sample.b, j2);
                long position = sample.b;
                long add = jn0.g(tracker.c, diff);
                tracker.c = add;
                tracker.a(sample.a, add);
                i++;
                j2 = position;
            }
            // The last step runs from the final sample value, or from change.g when there are no
            // samples, to change.c.
            long diff2 = jn0.f(j, j2);
            long add2 = jn0.g(tracker.c, diff2);
            tracker.c = add2;
            tracker.a(change.b, add2);
            return;
        }
        boolean isDown2 = o60.m(change);
        long j3 = change.b;
        if (isDown2) {
            tracker.b();
        }
        if (!o60.o(change)) {
            List points2 = change.k;
            if (points2 == null) {
                points2 = list;
            }
            int size2 = points2.size();
            while (i < size2) {
                k60 sample2 = (k60) points2.get(i);
                tracker.a(sample2.a, sample2.c);
                i++;
            }
            tracker.a(j3, change.l);
        }
        // When o60.o holds, a gap above 40 between tracker.d and change.b resets the tracker. For
        // example, d 100 and b 150 gives 50 and resets, while b 130 does not.
        if (o60.o(change) && j3 - tracker.d > 40L) {
            tracker.b();
        }
        tracker.d = j3;
    }

    /**
     * Loops over x.length only, so y must be at least as long; empty arrays give 0.
     */
    public static final float b(float[] x, float[] y) {
        int length = x.length;
        float f = 0.0f;
        for (int i = 0; i < length; i++) {
            f += x[i] * y[i];
        }
        return f;
    }

    // Least-squares polynomial fit of degree at most 2 via QR decomposition (Gram-Schmidt).
    public static final void c(float[] x, float[] y, int n, float[] output) {
        float[] subVector;
        if (n == 0) {
            a.g("At least one point must be provided");
            return;
        }
        // The degree is capped by the point count: n 1 gives a constant, n 2 a line, and 3 or more
        // a quadratic. output needs dim+1 slots.
        int dim = Math.min(2, n - 1);
        int rows = dim + 1;

        float[][] matrix = new float[rows][];
        for (int i = 0; i < rows; i++) {
            matrix[i] = new float[n];
        }

        // Row j holds x[i] to the power j, so each matrix row is one column of the design matrix.
        for (int i = 0; i < n; i++) {
            matrix[0][i] = 1.0f;
            for (int j = 1; j < rows; j++) {
                matrix[j][i] = matrix[j - 1][i] * x[i];
            }
        }

        float[][] basis = new float[rows][];
        for (int i = 0; i < rows; i++) {
            basis[i] = new float[n];
        }

        float[][] errorCorrection = new float[rows][];
        for (int i = 0; i < rows; i++) {
            errorCorrection[i] = new float[rows];
        }

        for (int i = 0; i < rows; i++) {
            subVector = basis[i];
            float[] colVector = matrix[i];
            for (int j = 0; j < n; j++) subVector[j] = colVector[j];

            for (int k = 0; k < i; k++) {
                float proj = b(subVector, basis[k]);
                for (int m = 0; m < n; m++) {
                    subVector[m] = subVector[m] - basis[k][m] * proj;
                }
            }

            float norm = (float) Math.sqrt(b(subVector, subVector));
            // A near-zero residual norm ends the fit after a.g, and output is left unwritten by
            // this call. This happens, for example, for a quadratic fit over three equal x values.
            if (norm < 1.0E-6f) {
                a.g("Vectors are linearly dependent or zero so no solution. TODO(jdoe), actually determine what this means");
                return;
            } else {
                float invNorm = 1.0f / norm;
                for (int m = 0; m < n; m++) {
                    subVector[m] = subVector[m] * invNorm;
                }

                float[] outRow = errorCorrection[i];
                for (int m = 0; m < rows; m++) {
                    // Entries below the diagonal stay zero, making errorCorrection upper
                    // triangular so back substitution can start from the top coefficient.
                    outRow[m] = (m < i) ? 0.0f : b(subVector, matrix[m]);
                }
            }
        }

        // Example: x {0,1,2} and y {1,3,5} gives output about {1, 2, 0}, the line y = 1 + 2x.
        for (int i = dim; -1 < i; i--) {
            output[i] = b(basis[i], y);

            if (i + 1 <= dim) {
                for (int j = dim; j >= i + 1; j--) {
                    output[i] -= errorCorrection[i][j] * output[j];
                }
            }

            output[i] /= errorCorrection[i][i];
        }
    }
}
