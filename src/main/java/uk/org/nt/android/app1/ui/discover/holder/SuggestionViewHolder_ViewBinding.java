/*
 * Binds SuggestionViewHolder's three suggestion text views by id and releases them on unbind,
 * which may run only once.
 */
package uk.org.nt.android.app1.ui.discover.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class SuggestionViewHolder_ViewBinding implements Unbinder {

    private SuggestionViewHolder target;

    public SuggestionViewHolder_ViewBinding(final SuggestionViewHolder target, View source) {
        this.target = target;

        // Throws with a message naming the field if the id is missing from the row or the view is
        // not a TextView, so a bad layout fails when the holder is built.
        target.mSuggestFilterView =
                Utils.findRequiredViewAsType(source, R.id.item_suggestion_filter_textview, "field 'mSuggestFilterView'", TextView.class);
        target.mSuggestSearchView =
                Utils.findRequiredViewAsType(source, R.id.item_suggestion_search_textview, "field 'mSuggestSearchView'", TextView.class);
        target.mSuggestEventView =
                Utils.findRequiredViewAsType(source, R.id.item_suggestion_event_textview, "field 'mSuggestEventView'", TextView.class);
    }

    @Override
    public void unbind() {
        SuggestionViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the holder's references to the views.
        target.mSuggestFilterView = null;
        target.mSuggestSearchView = null;
        target.mSuggestEventView = null;
    }
}
