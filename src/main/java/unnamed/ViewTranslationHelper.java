/*
 * A shared stateless instance that forwards setting and clearing a view's translation callback to
 * the View methods.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

public final class ViewTranslationHelper {
   public static final ViewTranslationHelper instance = new ViewTranslationHelper();

   public final void clearCallback(View view) {
      view.clearViewTranslationCallback();
   }

   public final void setCallback(View view, ViewTranslationCallback callback) {
      view.setViewTranslationCallback(callback);
   }
}
