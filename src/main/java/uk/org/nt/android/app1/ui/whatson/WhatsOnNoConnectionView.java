/*
 * A no-connection message view for What's On that keeps all behavior of FilterNoResultsView and
 * differs only in the layout resource it reports.
 */
package uk.org.nt.android.app1.ui.whatson;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.filter.FilterNoResultsView;

public class WhatsOnNoConnectionView extends FilterNoResultsView {
    public WhatsOnNoConnectionView(Context context) {
        super(context);
    }

    public WhatsOnNoConnectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhatsOnNoConnectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists only from API 21, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WhatsOnNoConnectionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.whatson_no_internet_view;
    }
}
