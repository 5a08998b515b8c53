/*
 * Input filter that sends newly entered text through the shared emoji service once the service has
 * loaded. While loading is pending, it registers a single reusable listener bound to the editor.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class EmojiInputFilter implements InputFilter {
    public final EditorView editText;
    public InitListener watcher;

    public EmojiInputFilter(final EditorView editText) {
        this.editText = editText;
    }

    @Override
    public final CharSequence filter(CharSequence subSequence, final int n, final int n2, final Spanned spanned, final int n3, final int n4) {
        // In edit mode the text passes through untouched, and nothing is registered.
        if (!this.editText.isInEditMode()) {
            final int b = EmojiService.get().loadState();
            // State 1 processes the text. States 0 and 3 fall through to registering the listener.
            // Any other state returns the text unchanged.
            if (b != 0) {
                if (b == 1) {
                    // An insertion at 0 into an empty destination whose source is the editor's own
                    // text is returned unprocessed.
                    if (n4 == 0 && n3 == 0 && spanned.length() == 0 && subSequence == this.editText.getText()) {
                        return subSequence;
                    }
                    if (subSequence == null) {
                        return subSequence;
                    }
                    // Only the inserted range n..n2 is processed. For example, n=2 and n2=5 cuts
                    // three characters before processing.
                    if (n != 0 || n2 != subSequence.length()) {
                        subSequence = subSequence.subSequence(n, n2);
                    }
                    subSequence = EmojiService.get().process(subSequence, 0, subSequence.length());
                    return subSequence;
                }
                if (b != 3) {
                    return subSequence;
                }
            }
            // Not ready yet: wait for loading to finish.
            final EmojiService service = EmojiService.get();
            InitListener listener;
            // The listener is created on first need and reused, so later filter calls register the
            // same object.
            if ((listener = this.watcher) == null) {
                listener = new InitListener(this.editText, this);
                this.watcher = listener;
            }
            service.register(listener);
        }
        return subSequence;
    }
}
