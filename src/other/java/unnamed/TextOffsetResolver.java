/*
 * Computes text ranges that move about one view height forward or backward from a given offset,
 * using the stored layoutResult and node. Both range methods take the node's rounded bounds height
 * as the step size, find the line at the current offset, then look for the line whose top lies one
 * step away. They end at a line boundary from getLineBoundaryOffset, whose choice depends on the
 * paragraph direction. An unset layoutResult makes any of them throw, while an
 * IllegalStateException from reading the node's bounds makes the range methods return null.
 */
package unnamed;

public final class TextOffsetResolver extends TextLayoutBase {
    public static TextOffsetResolver instance;
    public TextLayoutResult layoutResult;
    public TextNode node;

    @Override
    public final int[] getRangeOfWord(int i) {
        if (getText().length() > 0 && i < getText().length()) {
            int height;
            try {
                TextNode textNode = this.node;
                if (textNode == null) {
                    Objects2.throwUninitialized("node");
                    throw null;
                }
                height = FlowKt.roundToInt(textNode.getBounds().getHeight());
            } catch (IllegalStateException e) {
                return null;
            }
            // Negative offsets pass the length check and are clamped to 0 here.
            if (i <= 0) {
                i = 0;
            }
            TextLayoutResult textLayoutResult = this.layoutResult;
            if (textLayoutResult == null) {
                Objects2.throwUninitialized("layoutResult");
                throw null;
            }
            int line = textLayoutResult.getLineForOffset(i);
            TextLayoutResult textLayoutResult2 = this.layoutResult;
            if (textLayoutResult2 == null) {
                Objects2.throwUninitialized("layoutResult");
                throw null;
            }
            // One node height further down from the top of the current line
            float targetTop = textLayoutResult2.getLineTop(line) + height;
            TextLayoutResult textLayoutResult3 = this.layoutResult;
            if (textLayoutResult3 == null) {
                Objects2.throwUninitialized("layoutResult");
                throw null;
            }
            float lastLineTop = textLayoutResult3.getLineTop(textLayoutResult3.paragraphs.lineCount - 1);
            TextLayoutResult textLayoutResult4 = this.layoutResult;
            int targetLine;
            if (targetTop < lastLineTop) {
                if (textLayoutResult4 == null) {
                    Objects2.throwUninitialized("layoutResult");
                    throw null;
                }
                targetLine = textLayoutResult4.getLineForVerticalPosition(targetTop);
            } else {
                if (textLayoutResult4 == null) {
                    Objects2.throwUninitialized("layoutResult");
                    throw null;
                }
                // Past the last line's top, lineCount is used so that targetLine - 1 is the final
                // line.
                targetLine = textLayoutResult4.paragraphs.lineCount;
            }
            // The +1 turns the boundary's last offset into an exclusive end.
            return getRange(i, getLineBoundaryOffset(targetLine - 1, ResolvedDirection.Ltr) + 1);
        }
        return null;
    }

    @Override
    public final int[] getRangeOfLine(int i) {
        if (getText().length() <= 0 || i <= 0) {
            return null;
        }
        int height;
        try {
            TextNode textNode = this.node;
            if (textNode == null) {
                Objects2.throwUninitialized("node");
                throw null;
            }
            height = FlowKt.roundToInt(textNode.getBounds().getHeight());
        } catch (IllegalStateException e) {
            return null;
        }
        int length = getText().length();
        if (length <= i) {
            i = length;
        }
        TextLayoutResult textLayoutResult = this.layoutResult;
        if (textLayoutResult == null) {
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }
        int line = textLayoutResult.getLineForOffset(i);
        TextLayoutResult textLayoutResult2 = this.layoutResult;
        if (textLayoutResult2 == null) {
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }
        // One node height further up from the top of the current line
        float targetTop = textLayoutResult2.getLineTop(line) - height;
        int targetLine;
        if (targetTop > 0.0f) {
            TextLayoutResult textLayoutResult3 = this.layoutResult;
            if (textLayoutResult3 == null) {
                Objects2.throwUninitialized("layoutResult");
                throw null;
            }
            targetLine = textLayoutResult3.getLineForVerticalPosition(targetTop);
        } else {
            targetLine = 0;
        }
        // At the very end of the text, a start line above the current one is moved one line down.
        if (i == getText().length() && targetLine < line) {
            targetLine++;
        }
        ResolvedDirection resolvedDirection = ResolvedDirection.Rtl;
        return getRange(getLineBoundaryOffset(targetLine, resolvedDirection), i);
    }

    // Start of the line when its paragraph runs against the given direction, otherwise the line's last offset
    public final int getLineBoundaryOffset(int i, ResolvedDirection resolvedDirection) {
        TextLayoutResult textLayoutResult = this.layoutResult;
        if (textLayoutResult == null) {
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }
        int lineStart = textLayoutResult.getLineStart(i);
        TextLayoutResult textLayoutResult2 = this.layoutResult;
        if (textLayoutResult2 == null) {
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }
        ResolvedDirection lineDirection = textLayoutResult2.getParagraphDirection(lineStart);
        TextLayoutResult textLayoutResult3 = this.layoutResult;
        // For an Ltr paragraph line covering offsets 10 to 19 with getLineEnd 20, asking with Ltr
        // gives 19, while asking with Rtl gives 10.
        if (resolvedDirection != lineDirection) {
            if (textLayoutResult3 != null) {
                return textLayoutResult3.getLineStart(i);
            }
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }
        if (textLayoutResult3 != null) {
            return textLayoutResult3.getLineEnd(i, false) - 1;
        }
        Objects2.throwUninitialized("layoutResult");
        throw null;
    }
}
