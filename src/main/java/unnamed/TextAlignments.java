/*
 * Resolves two Layout.Alignment values once, when the class loads, by scanning every enum constant
 * and comparing names. StartAlignment gets the constant named ALIGN_LEFT and EndAlignment the one
 * named ALIGN_RIGHT. Because only names are compared, neither constant is referenced directly in
 * the code.
 */
package unnamed;

import android.text.Layout;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextAlignments {
    public static final Layout.Alignment StartAlignment;
    public static final Layout.Alignment EndAlignment;

    static {
        Layout.Alignment[] values = Layout.Alignment.values();
        Layout.Alignment normal = Layout.Alignment.ALIGN_NORMAL;
        Layout.Alignment left = normal;
        Layout.Alignment right = left;
        // Hidden enum constants are looked up by name, falling back to ALIGN_NORMAL
        for (Layout.Alignment candidate : values) {
            if (Intrinsics.areEqual(candidate.name(), "ALIGN_LEFT")) {
                left = candidate;
            } else if (Intrinsics.areEqual(candidate.name(), "ALIGN_RIGHT")) {
                right = candidate;
            }
        }
        StartAlignment = left;
        EndAlignment = right;
    }
}
