/*
 * Connects SearchResultsFragment's list and empty-message fields to views found by id in the
 * inflated layout, and clears them again on unbind.
 */
package uk.org.nt.android.app1.ui.search;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class SearchResultsFragment_ViewBinding implements Unbinder {
  private SearchResultsFragment target;

  @UiThread
  public SearchResultsFragment_ViewBinding(SearchResultsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the layout or the view has a
    // different type.
    target.mResultsList = Utils.findRequiredViewAsType(source, R.id.list_results, "field 'mResultsList'", ListView.class);
    target.mNoResultsView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mNoResultsView'", SearchBackgroundMessageView.class);
  }

  @Override
  public void unbind() {
    SearchResultsFragment target = this.target;
    // Clearing the target makes a second unbind call fail rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultsList = null;
    target.mNoResultsView = null;
  }
}
