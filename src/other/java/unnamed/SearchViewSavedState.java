/*
 * Saved view state for a search view that adds an iconified flag to the parent state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchViewSavedState extends SavedStateBase {
    public static final Parcelable.Creator<SearchViewSavedState> CREATOR = new SavedStateCreator(2);
    public boolean isIconified;

    public SearchViewSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Must be read in the same order writeToParcel writes: parent state first, then the boxed
        // boolean.
        this.isIconified = ((Boolean) parcel.readValue(null)).booleanValue();
    }

    @Override
    public final String toString() {
        return "SearchView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " isIconified=" + this.isIconified + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Written after the parent state so the parcel constructor can read it back in the same
        // order.
        parcel.writeValue(Boolean.valueOf(this.isIconified));
    }

    public SearchViewSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
