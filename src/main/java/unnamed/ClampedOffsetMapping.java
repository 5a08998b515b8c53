/*
 * Maps text offsets one to one between an original and a transformed text whose lengths are kept
 * in two mutable fields. Each direction returns the offset unchanged. It throws
 * IllegalStateException only when the offset lies inside the source text's range but past the end
 * of the target text.
 */
package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;

import kotlin.jvm.internal.Intrinsics;

public final class ClampedOffsetMapping implements OffsetMapping
{
    /**
     * Together with transformedLength, this bounds the range checks in both directions; both are
     * public and can change between calls.
     */
    public int originalLength;
    public int transformedLength;
    
    public ClampedOffsetMapping(final int originalLength, final int transformedLength) {
        this.originalLength = originalLength;
        this.transformedLength = transformedLength;
    }
    
    /**
     * Both lengths stay zero until they are set. In that state every offset passes: only 0 is
     * inside the source range, and 0 maps to itself.
     */
    public ClampedOffsetMapping() {
    }
    
    /**
     * Example: originalLength 3, transformedLength 5. Offset 4 is inside the transformed text but
     * past the original, so it throws. Offsets 2 and 7 come back unchanged, because 7 lies outside
     * the transformed text and is never checked.
     */
    @Override
    public int transformedToOriginal(final int offset) {
        final int originalLength = this.originalLength;
        final boolean inTransformedText = offset >= 0 && offset <= this.transformedLength;
        if (inTransformedText && (offset < 0 || offset > originalLength)) {
            final StringBuilder sb = new StringBuilder();
            sb.append("OffsetMapping.transformedToOriginal returned invalid mapping: ");
            // The mapping is the identity, so the offset appears on both sides of the arrow in the
            // message.
            sb.append(offset + " -> " + offset);
            sb.append(" is not in range of original text [0, ");
            sb.append(originalLength);
            sb.append(']');
            // throwIllegalState always throws, so the return below is never reached.
            Intrinsics.throwIllegalState(sb.toString());
            return 0;
        }
        return offset;
    }
    
    /**
     * Mirror of transformedToOriginal. With originalLength 5 and transformedLength 3, offset 4
     * throws and offset 9 passes through.
     */
    @Override
    public int originalToTransformed(final int offset) {
        final int transformedLength = this.transformedLength;
        final boolean inOriginalText = offset >= 0 && offset <= this.originalLength;
        if (inOriginalText && (offset < 0 || offset > transformedLength)) {
            final StringBuilder sb = new StringBuilder();
            sb.append("OffsetMapping.originalToTransformed returned invalid mapping: ");
            sb.append(offset + " -> " + offset);
            sb.append(" is not in range of transformed text [0, ");
            sb.append(transformedLength);
            sb.append(']');
            // throwIllegalState always throws, so the return below is never reached.
            Intrinsics.throwIllegalState(sb.toString());
            return 0;
        }
        return offset;
    }
}
