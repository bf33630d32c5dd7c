/*
 * Builds the price section for an event from a pricing-schemes result, stacking text rows and
 * price entries vertically inside the inherited prices layout. setData stores the formatter, the
 * place item and the result, then calls setupLayout. setupLayout clears all children and either
 * shows the error view or runs the display steps in a fixed order, so their order on screen
 * follows that call order. Each step reads the same shared state: mData for scheme counts and
 * prices, and the event values from mPlaceItem for the admission and booking-fee flags.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.ContentValues;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.List;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.NtApp;
import uk.org.nt.android.app1.data.loader.events.EventPricingSchemesResult;
import uk.org.nt.android.app1.data.model.event.PricingSchemes;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.place.PlaceInfoActivity;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.TextFormatter;

public class EventPricesLayout extends OccurrencePricesLayout {

    /**
     * Result from the most recent setData call; every display step reads it, so it must be set
     * before setupLayout runs.
     */
    private EventPricingSchemesResult mData;

    public EventPricesLayout(Context context) {
        super(context);
    }

    public EventPricesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventPricesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a single note row when the event's booking_fee_applied value is positive; zero or
     * negative adds nothing.
     */
    private void displayAdditionalBookingFee() {
        ContentValues event = mPlaceItem.getEvent();
        if (event.getAsInteger("booking_fee_applied") > 0) {
            FeatureTextView textView = inflateSingleTextView();
            textView.setText(R.string.event_booking_fee_applies);
        }
    }

    /**
     * Adds a heading row and then one price entry per additional price, but only when at least one
     * additional scheme exists.
     */
    private void displayAdditionalPrices() {
        int count = mData.countAdditionalPricingSchemes();
        if (count > 0) {
            FeatureTextView singleTextView = inflateSingleTextView();
            singleTextView.setText(R.string.event_additional_prices);
            List<PricingSchemes.Price> prices = mData.getAdditionalPrices();
            for (PricingSchemes.Price price : prices) {
                addAdditionalPriceView(price);
            }
        }
    }

    /**
     * Exactly one admission scheme lists its prices as rows. With zero or several schemes the
     * free-event row may appear instead; for example, with two schemes no price rows are added
     * here and displayPricesMayVary adds its note later.
     */
    private void displayAdmissionPrices() {
        int i = mData.countAdmissionPricingSchemes();
        if (i == 1) {
            List<PricingSchemes.Price> prices = mData.getAdmissionPrices();
            for (PricingSchemes.Price price : prices) {
                addAdmissionPriceView(price);
            }
        } else if (mData.isFreeEvent()) {
            ContentValues event = mPlaceItem.getEvent();
            // The free row's wording depends on whether admission_required is positive, so a free
            // event that still needs admission says so.
            addFreeEventView(event.getAsInteger("admission_required") > 0);
        }
    }

    /**
     * Shares its condition with displayPropertyAdmissionCharges: admission must be required and
     * the place must have admission prices. When both hold, this note and the link that follows
     * both appear.
     */
    private void displayNormalAdmission() {
        ContentValues event = mPlaceItem.getEvent();
        if (event.getAsInteger("admission_required") > 0) {
            if (mData.hasPlaceAdmissionPrices()) {
                FeatureTextView singleTextView = inflateSingleTextView();
                String text = getContext().getString(R.string.event_normal_admission_applies);
                singleTextView.setText(text);
            }
        }
    }

    /**
     * Covers the several-schemes case that displayAdmissionPrices leaves without price rows; one
     * or zero schemes add nothing.
     */
    private void displayPricesMayVary() {
        int count = mData.countAdmissionPricingSchemes();
        if (count > 1) {
            FeatureTextView singleTextView = inflateSingleTextView();
            String text = getContext().getString(R.string.event_prices_may_vary);
            singleTextView.setText(text);
        }
    }

    private void displayPropertyAdmissionCharges() {
        ContentValues event = mPlaceItem.getEvent();
        if (event.getAsInteger("admission_required") > 0) {
            if (mData.hasPlaceAdmissionPrices()) {
                // createLink inflates without attaching, so the view still has to be added with
                // addView below.
                FeatureTextView view = createLink(this);
                // Tracking is switched off on the link because the click handler below records its
                // own action.
                view.setIsTrackable(false);

                view.setOnClickListener(v -> {
                    AdobeAnalytics analytics = ((NtApp) getContext().getApplicationContext()).getAdobeAnalytics();
                    trackPlaceLinksScreen(analytics, "Prices clicked");
                    // Opens the place info screen for this place item, passing the fixed value 2
                    // to getIntent.
                    getContext().startActivity(PlaceInfoActivity.getIntent(getContext(), mPlaceItem, 2));
                });

                view.setText(R.string.event_see_admission_prices);

                // The cast holds because inflating with this layout as parent gives the view
                // LinearLayout params even though it is not attached.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.trust_space_base), 0, getResources().getDimensionPixelSize(R.dimen.trust_space_double));
                view.setLayoutParams(layoutParams);
                addView(view);
            }
        }
    }

    private void trackPlaceLinksScreen(AdobeAnalytics analytics, String action) {
        // Screen name joins three parts with " | ", e.g. place "Hall" and event "Tour" give "Event
        // | Hall | Tour".
        String screenName = String.format("%s | %s | %s", "Event", mPlaceItem.getPlace().getAsString("name"), mPlaceItem.getEvent().getAsString("title"));
        String placeId = mPlaceItem.getPlace().getAsString("id");

        analytics.trackAction(action, new HashMap<String,Object>(){{
            put("nt.screenName", screenName);
            put("nt.section", "Events");
            put("nt.appPropertyId", placeId);
            // The prices-clicked flag is sent as the string "true", not as a Boolean object.
            put("nt.appPricesClicked", Boolean.TRUE.toString());
        }});
    }

    /**
     * Inflates the shared event text item with the given parent for layout params only; the caller
     * adds it.
     */
    FeatureTextView createLink(ViewGroup parent) {
        return (FeatureTextView)mInflater.inflate(R.layout.item_event_prices_text, parent, false);
    }

    void addAdditionalPriceView(PricingSchemes.Price price) {
        EventPriceEntryLayout view = inflatePriceEntry();
        String label = price.label;
        // A blank label falls back to the default label string, so each entry always has a
        // left-hand text.
        if (StringUtils.isBlank(label)) {
            label = getContext().getString(R.string.event_price_default_label);
        }
        view.setLeftText(label);
        // Amount and currency are formatted together by the formatter passed to setData.
        String text = mFormatter.price(price.amount, price.currency);
        view.setRightText(text);
    }

    void addFreeEventView(boolean required) {
        FeatureTextView textView = inflateSingleTextView();
        String text = getContext().getString(required ? R.string.event_free_admission_required : R.string.event_free);
        textView.setText(text);
    }

    /**
     * Must be called before the layout can render, since setupLayout relies on all three values.
     */
    public void setData(TextFormatter formatter, PlaceItem item, EventPricingSchemesResult data) {
        mFormatter = formatter;
        mPlaceItem = item;
        mData = data;
        setupLayout();
    }

    @Override
    protected void setupLayout() {
        // Clearing first stops repeated setData calls from stacking duplicate rows.
        removeAllViews();
        // A fetch failure shows only the error view; no prices or notes are drawn from a failed
        // result.
        if (mData.fetchException != null) {
            addPricesErrorView();
        } else {
            displayAdmissionPrices();
            displayAdditionalPrices();
            displayAdditionalBookingFee();
            displayPricesMayVary();
            displayNormalAdmission();
            displayPropertyAdmissionCharges();
        }
    }
}
