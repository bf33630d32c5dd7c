/*
 * Connects SearchFragment to its inflated layout. The constructor sets the container and
 * SearchView fields through required lookups and wires the action button to onActionButtonClicked.
 * unbind clears both fields and detaches the click listener. A second unbind throws, because the
 * target reference is already null.
 */
package uk.org.nt.android.app1.ui.search;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * Kept so unbind can detach the listener set below.
     */
    private View actionButton;

    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;
        target.mSearchViewLayout = Utils.findRequiredView(source, R.id.search_view_container, "field 'mSearchViewLayout'");
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearchView'", SearchView.class);
        actionButton = Utils.findRequiredView(source, R.id.action_button, "method 'onActionButtonClicked'");
        // The debouncing listener ignores clicks that come in quick succession, so a double tap
        // does not call onActionButtonClicked twice.
        actionButton.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p) {
                target.onActionButtonClicked();
            }
        });
    }

    public void unbind() {
        SearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSearchViewLayout = null;
        target.mSearchView = null;
        actionButton.setOnClickListener(null);
        actionButton = null;
    }
}
