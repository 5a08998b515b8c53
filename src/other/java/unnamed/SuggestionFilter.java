/*
 * Filter that runs a suggestions query during the filtering pass and, when results are published,
 * swaps the resulting cursor into the adapter. Android's Filter runs performFiltering on a worker
 * thread and publishResults on the UI thread.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionFilter extends Filter {
    public CursorAdapterBase adapter;

    @Override
    public final CharSequence convertResultToString(final Object o) {
        return this.adapter.convertToString((Cursor)o);
    }

    @Override
    public final FilterResults performFiltering(final CharSequence sequence) {
        // The adapter must also be a SuggestionSource; its anchor view decides whether a query
        // runs at all.
        final SuggestionSource suggestions = (SuggestionSource)this.adapter;
        final View k = suggestions.anchorView;
        // A null constraint is queried as an empty string.
        final String s = sequence == null ? "" : sequence.toString();
        Cursor cursor;
        // Only query while the view is actually shown.
        if (k.getVisibility() == 0 && k.getWindowVisibility() == 0) {
            // A RuntimeException from the query is logged and treated as no cursor.
            try {
                cursor = suggestions.querySuggestions(suggestions.searchInfo, s);
                if (cursor != null) {
                    // getCount runs here on the filtering thread, before the results reach
                    // publishResults.
                    cursor.getCount();
                }
            }
            catch (final RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        }
        else {
            cursor = null;
        }
        final FilterResults filterResults = new FilterResults();
        // count mirrors the cursor's row count. No cursor gives count 0 and null values.
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        }
        else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(final CharSequence charSequence, final FilterResults filterResults) {
        final CursorAdapterBase adapter = this.adapter;
        final Cursor c = adapter.cursor;
        final Object values = filterResults.values;
        // Only a non-null cursor that differs from the current one replaces it. Null results leave
        // the adapter's cursor in place.
        if (values != null && values != c) {
            adapter.changeCursor((Cursor)values);
        }
    }
}
