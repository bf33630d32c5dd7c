/*
 * Connects the fragment's annotated fields and click handlers to views in its inflated layout, and
 * undoes this in unbind. The constructor finds each required view in source, casts it to the
 * field's type and stores it on the target. The four clickable views are also kept here so unbind
 * can detach their listeners, and that must happen only once.
 */
package uk.org.nt.android.app1.ui.whatson;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.event.FilterEventsNoResultsView;
import uk.org.nt.android.app1.ui.widget.FeatureButton;

public class WhatsOnTabsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the bindings as already released.
     */
    private WhatsOnTabsFragment target;
    /**
     * Holds the chgflt_btn view, which is both a bound field and a click target; the next three
     * hold search_different_location, change_date and btn_explore_discover.
     */
    private View view2131361957;
    private View view2131362497;
    private View view2131361956;
    private View view2131362047;

    /**
     * Utils.findRequiredView fails with the given description when an id is missing from source,
     * so every id bound here must exist in the inflated layout.
     */
    public WhatsOnTabsFragment_ViewBinding(final WhatsOnTabsFragment target, View source) {
        this.target = target;
        target.mNoResultsView = (FilterEventsNoResultsView)Utils.findRequiredViewAsType(source, R.id.no_results_view, "field 'mNoResultsView'", FilterEventsNoResultsView.class);
        View view = Utils.findRequiredView(source, R.id.chgflt_btn, "field 'mChangeFilterButton' and method 'onReduceFilterButtonClicked'");
        target.mChangeFilterButton = (FeatureButton)Utils.castView(view, R.id.chgflt_btn, "field 'mChangeFilterButton'", FeatureButton.class);
        this.view2131361957 = view;
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding to the
        // fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onReduceFilterButtonClicked();
            }
        });
        target.mNoConnectionView = (WhatsOnNoConnectionView)Utils.findRequiredViewAsType(source, R.id.nw_nocon_view, "field 'mNoConnectionView'", WhatsOnNoConnectionView.class);
        target.mNoLocationView = (WhatsOnNoLocationView)Utils.findRequiredViewAsType(source, R.id.nw_nl_view, "field 'mNoLocationView'", WhatsOnNoLocationView.class);
        target.mViewPager = (ViewPager)Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mNoResultsTitle = (TextView)Utils.findRequiredViewAsType(source, R.id.no_results_title, "field 'mNoResultsTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_different_location, "method 'onSearchForDifferentLocationButtonClicked'");
        this.view2131362497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSearchForDifferentLocationButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.change_date, "method 'noEventsChangeDate'");
        this.view2131361956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.noEventsChangeDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_explore_discover, "method 'onDiscoverButtonClicked'");
        this.view2131362047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onDiscoverButtonClicked();
            }
        });
    }

    /**
     * A second call throws IllegalStateException. Otherwise the target's fields are nulled and
     * each stored view's listener is detached, so the views stop referencing the fragment.
     */
    public void unbind() {
        WhatsOnTabsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mNoResultsView = null;
            target.mChangeFilterButton = null;
            target.mNoConnectionView = null;
            target.mNoLocationView = null;
            target.mViewPager = null;
            target.mNoResultsTitle = null;
            this.view2131361957.setOnClickListener(null);
            this.view2131361957 = null;
            this.view2131362497.setOnClickListener(null);
            this.view2131362497 = null;
            this.view2131361956.setOnClickListener(null);
            this.view2131361956 = null;
            this.view2131362047.setOnClickListener(null);
            this.view2131362047 = null;
        }
    }
}
