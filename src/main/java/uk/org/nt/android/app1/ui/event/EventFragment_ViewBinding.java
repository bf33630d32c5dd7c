/*
 * Connects an event fragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and attaches click handlers to four views that forward to
 * the fragment's methods. The four clickable views are also kept here so unbind can detach their
 * handlers. unbind must be called once, after binding: it clears the fragment's view fields and
 * the stored views so the layout can be released, and a second call throws.
 */
package uk.org.nt.android.app1.ui.event;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.ContactInfoLayout;
import uk.org.nt.android.app1.ui.widget.EventAdditionalInfoLayout;
import uk.org.nt.android.app1.ui.widget.EventPricesLayout;
import uk.org.nt.android.app1.ui.widget.EventStatusLayout;
import uk.org.nt.android.app1.ui.widget.LoadingLayout;

public class EventFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a repeated call is detected.
     */
    private EventFragment target;

    /**
     * The four view fields hold the clickable views only so that unbind can remove their
     * listeners.
     */
    private View view2131362582;

    private View view2131362583;

    private View view2131362579;

    private View view2131362431;

    @UiThread
    public EventFragment_ViewBinding(final EventFragment target, View source) {
        this.target = target;

        // A single local is reused for each clickable view before being copied into that view's
        // own field.
        View view;
        // Each lookup throws IllegalStateException when the id is missing, naming the field from
        // the description string. findRequiredViewAsType also throws when the view has the wrong
        // class. A failure part-way through leaves the earlier fields set and no listeners
        // attached.
        target.mEventGridLayout = Utils.findRequiredViewAsType(source, R.id.event_grid_layout, "field 'mEventGridLayout'", EventGridLayout.class);
        target.mPlaceImageView = Utils.findRequiredViewAsType(source, R.id.place_item_image, "field 'mPlaceImageView'", ImageView.class);
        target.mPlaceTitle = Utils.findRequiredViewAsType(source, R.id.place_title, "field 'mPlaceTitle'", TextView.class);
        target.mPlaceLocation = Utils.findRequiredViewAsType(source, R.id.place_location, "field 'mPlaceLocation'", TextView.class);
        target.mEventTitleView = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'mEventTitleView'", TextView.class);
        target.mEventSummaryView = Utils.findRequiredViewAsType(source, R.id.event_summary, "field 'mEventSummaryView'", TextView.class);
        target.mEventNextOnTitle = Utils.findRequiredViewAsType(source, R.id.event_location_title, "field 'mEventNextOnTitle'", TextView.class);
        target.mEventNextOn = Utils.findRequiredViewAsType(source, R.id.event_location_value, "field 'mEventNextOn'", TextView.class);
        target.mEventStatusLayout = Utils.findRequiredViewAsType(source, R.id.event_status_layout, "field 'mEventStatusLayout'", EventStatusLayout.class);
        // The plain lookup types these fields as View, so no class check is made for them.
        target.mSuitabilityTitle = Utils.findRequiredView(source, R.id.event_suitability_title, "field 'mSuitabilityTitle'");
        target.mSuitabilityLayout = Utils.findRequiredViewAsType(source, R.id.event_suitability_layout, "field 'mSuitabilityLayout'", ViewGroup.class);
        target.mBookingTitle = Utils.findRequiredView(source, R.id.event_booking_title, "field 'mBookingTitle'");
        target.mBookingLayout = Utils.findRequiredViewAsType(source, R.id.event_booking_layout, "field 'mBookingLayout'", ContactInfoLayout.class);
        target.mAdditionalInfoLayout = Utils.findRequiredViewAsType(source, R.id.event_schedule_info_layout, "field 'mAdditionalInfoLayout'", EventAdditionalInfoLayout.class);
        target.mMapTitleView = Utils.findRequiredView(source, R.id.mapTitle, "field 'mMapTitleView'");
        target.mMapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mMapLayout'", LinearLayout.class);
        target.mContactInfoTitle = Utils.findRequiredView(source, R.id.event_contact_info_title, "field 'mContactInfoTitle'");
        target.mContactInfoLayout = Utils.findRequiredViewAsType(source, R.id.event_contact_info_layout, "field 'mContactInfoLayout'", ContactInfoLayout.class);
        target.mWebsiteView = Utils.findRequiredViewAsType(source, R.id.event_booking_website, "field 'mWebsiteView'", TextView.class);
        target.mPricesLayout = Utils.findRequiredViewAsType(source, R.id.event_prices_values, "field 'mPricesLayout'", EventPricesLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingLayout.class);
        target.mSuggestionsLayout = Utils.findRequiredView(source, R.id.suggestions_layout, "field 'mSuggestionsLayout'");
        target.mOccurrencesTitle = Utils.findRequiredViewAsType(source, R.id.event_occurrences_title, "field 'mOccurrencesTitle'", TextView.class);
        target.mOccurrencesDatesTitle = Utils.findRequiredViewAsType(source, R.id.event_occurrences_dates_title, "field 'mOccurrencesDatesTitle'", TextView.class);
        target.mOccurrencesLayout = Utils.findRequiredViewAsType(source, R.id.event_occurrences_layout, "field 'mOccurrencesLayout'", ViewGroup.class);
        target.mInlineProgress = Utils.findRequiredViewAsType(source, R.id.inline_progress, "field 'mInlineProgress'", ProgressBar.class);
        // Listeners are wired only after every field lookup has succeeded.
        view = Utils.findRequiredView(source, R.id.filter_link, "method 'onFilterLinkClicked'");
        view2131362582 = view;
        // The debouncing listener drops further clicks until a re-enable it posts to the main
        // thread has run, so a quick double tap calls onFilterLinkClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterLinkClicked();
            }
        });
        // Each click handler ignores its view argument and calls a no-argument fragment method.
        view = Utils.findRequiredView(source, R.id.search_link, "method 'onSearchLinkClicked'");
        view2131362583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchLinkClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.all_events_link, "method 'onAllEventsLinkClicked'");
        view2131362579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllEventsLinkClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.place_item_panel, "method 'onPlaceSummaryClicked'");
        view2131362431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlaceSummaryClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before any view field is touched,
        // so a second call throws at once.
        EventFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field keeps the fragment from holding the destroyed layout; fragment
        // code that reads these fields afterwards gets null.
        target.mEventGridLayout = null;
        target.mPlaceImageView = null;
        target.mPlaceTitle = null;
        target.mPlaceLocation = null;
        target.mEventTitleView = null;
        target.mEventSummaryView = null;
        target.mEventNextOnTitle = null;
        target.mEventNextOn = null;
        target.mEventStatusLayout = null;
        target.mSuitabilityTitle = null;
        target.mSuitabilityLayout = null;
        target.mBookingTitle = null;
        target.mBookingLayout = null;
        target.mAdditionalInfoLayout = null;
        target.mMapTitleView = null;
        target.mMapLayout = null;
        target.mContactInfoTitle = null;
        target.mContactInfoLayout = null;
        target.mWebsiteView = null;
        target.mPricesLayout = null;
        target.mLoadingView = null;
        target.mSuggestionsLayout = null;
        target.mOccurrencesTitle = null;
        target.mOccurrencesDatesTitle = null;
        target.mOccurrencesLayout = null;
        target.mInlineProgress = null;

        // Removing each listener drops the anonymous handler's reference to the fragment before
        // the stored view is cleared.
        view2131362582.setOnClickListener(null);
        view2131362582 = null;
        view2131362583.setOnClickListener(null);
        view2131362583 = null;
        view2131362579.setOnClickListener(null);
        view2131362579 = null;
        view2131362431.setOnClickListener(null);
        view2131362431 = null;
    }
}
