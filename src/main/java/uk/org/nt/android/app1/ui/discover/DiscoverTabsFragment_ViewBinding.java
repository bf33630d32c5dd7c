/*
 * The constructor finds each required view in source, stores it in a field of target, and attaches
 * debounced click listeners that call target's handlers. unbind undoes all of it, clearing
 * target's fields and the listeners, and may run only once.
 */
package uk.org.nt.android.app1.ui.discover;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.filter.FilterNoResultsView;
import uk.org.nt.android.app1.ui.widget.FeatureButton;

/**
 * ButterKnife binding of the Discover tabs: the pager, the no-results view and its buttons.
 */
public class DiscoverTabsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private DiscoverTabsFragment target;
    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View view2131361957;
    private View view2131362497;
    private View view2131362378;

    public DiscoverTabsFragment_ViewBinding(final DiscoverTabsFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the view is missing or of another type, with the quoted
        // text naming the field in the message.
        target.mViewPager = (ViewPager)Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mNoResultsView = (FilterNoResultsView)Utils.findRequiredViewAsType(source, R.id.no_results_view, "field 'mNoResultsView'", FilterNoResultsView.class);
        // This view backs both a field and a click handler, so it is looked up once and then cast
        // to FeatureButton.
        View view = Utils.findRequiredView(source, R.id.chgflt_btn, "field 'mChangeFilterButton' and method 'onReduceFilterButtonClicked'");
        target.mChangeFilterButton = (FeatureButton)Utils.castView(view, R.id.chgflt_btn, "field 'mChangeFilterButton'", FeatureButton.class);
        this.view2131361957 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so the handler does not run twice
        // for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onReduceFilterButtonClicked();
            }
        });
        // This button only needs a click handler; no field of target is set for it.
        view = Utils.findRequiredView(source, R.id.search_different_location, "method 'onSearchForDifferentLocationButtonClicked'");
        this.view2131362497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSearchForDifferentLocationButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_events, "method 'onSearchEventsButtonClicked'");
        this.view2131362378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSearchEventsButtonClicked();
            }
        });
    }

    public void unbind() {
        DiscoverTabsFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mViewPager = null;
            target.mNoResultsView = null;
            target.mChangeFilterButton = null;
            // The listeners are removed because each one holds target, so the views no longer keep
            // the fragment reachable.
            this.view2131361957.setOnClickListener(null);
            this.view2131361957 = null;
            this.view2131362497.setOnClickListener(null);
            this.view2131362497 = null;
            this.view2131362378.setOnClickListener(null);
            this.view2131362378 = null;
        }
    }
}
