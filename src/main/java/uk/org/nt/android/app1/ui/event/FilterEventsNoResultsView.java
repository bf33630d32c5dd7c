/*
 * A no-results view for event filtering that reuses FilterNoResultsView, supplying its own layout
 * and disabling one base adjustment hook.
 */
package uk.org.nt.android.app1.ui.event;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.filter.FilterNoResultsView;

/**
 * The view displayed when no results for filtering the events are returned.
 */
public class FilterEventsNoResultsView extends FilterNoResultsView {

    public FilterEventsNoResultsView(Context context) {
        super(context);
    }

    public FilterEventsNoResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterEventsNoResultsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public FilterEventsNoResultsView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Left empty, so whatever width adjustment the base class performs through this hook does not
     * happen for this view.
     */
    @Override
    protected void adjustTextViewsWidthWithPercentage() {
    }

    /**
     * Supplies the layout resource the base class asks for through this hook.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.view_filter_events_no_results;
    }
}
