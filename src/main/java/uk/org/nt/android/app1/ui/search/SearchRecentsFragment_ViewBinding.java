/*
 * Binds SearchRecentsFragment's two recent-item containers and wires its current-location and
 * clear-history buttons to debounced click listeners. The fragment creates it through
 * ButterKnife.bind in onCreateView and keeps the returned Unbinder for unbind.
 */
package uk.org.nt.android.app1.ui.search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class SearchRecentsFragment_ViewBinding implements Unbinder {
  private SearchRecentsFragment target;

  private View view7f0a02c0;

  private View view7f0a00ab;

  public SearchRecentsFragment_ViewBinding(final SearchRecentsFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the layout lacks an id or a view has another type, so
    // the layout must supply all four views.
    target.mRecentLocationsContainer = Utils.findRequiredViewAsType(source, R.id.search_location_recent_items_grid, "field 'mRecentLocationsContainer'", LinearLayout.class);
    target.mRecentPlacesContainer = Utils.findRequiredViewAsType(source, R.id.search_places_recent_items_grid, "field 'mRecentPlacesContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_current_location_button, "method 'onSearchForCurrentLocation'");
    view7f0a02c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchForCurrentLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_search_clear_recent, "method 'onClearHistory'");
    view7f0a00ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearHistory();
      }
    });
  }

  @Override
  public void unbind() {
    SearchRecentsFragment target = this.target;
    // A second unbind throws, and target is nulled right after the check so that rule holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecentLocationsContainer = null;
    target.mRecentPlacesContainer = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer hold
    // on to it.
    view7f0a02c0.setOnClickListener(null);
    view7f0a02c0 = null;
    view7f0a00ab.setOnClickListener(null);
    view7f0a00ab = null;
  }
}
