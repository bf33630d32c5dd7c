/*
 * Message view shown when filtering finds no places. It reuses SearchBackgroundMessageView,
 * supplies its own layout, and turns the parent's text-width adjustment into a no-op.
 */
package uk.org.nt.android.app1.ui.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.search.SearchBackgroundMessageView;

public class FilterNoResultsView extends SearchBackgroundMessageView {

    public FilterNoResultsView(final Context context) {
        super(context);
    }

    public FilterNoResultsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterNoResultsView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument view constructor exists only from API 21, hence the annotation; every
     * constructor just delegates to the parent.
     */
    @TargetApi(21)
    public FilterNoResultsView(final Context context, final AttributeSet attrs,
            final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.view_filter_no_results;
    }

    @Override
    protected void adjustTextViewsWidthWithPercentage() {
        // Empty method intentional
    }
}
