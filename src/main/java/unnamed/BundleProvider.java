/*
 * Declares one method through which an object hands over its saved state as an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
   Bundle getSavedState();
}
