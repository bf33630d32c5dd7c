/*
 * Vertical list of ticket prices for one event occurrence, rebuilt from scratch each time data is
 * set. setData stores a formatter, a place item and a pricing scheme, then setupLayout clears the
 * children and inflates one label-and-amount row per price. When the event has a booking fee, a
 * notice line follows the rows. Every child after the first gets a top margin of one spacing unit
 * read from resources.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.model.event.PricingSchemes;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;
import uk.org.nt.android.app1.util.TextFormatter;

public class OccurrencePricesLayout extends FeatureLinearLayout {

    protected LayoutInflater mInflater;
    protected TextFormatter mFormatter;
    protected PlaceItem      mPlaceItem;
    protected int mSpacing;
    private PricingSchemes.PricingScheme mData;

    public OccurrencePricesLayout(Context context) {
        super(context);
        init(context);
    }

    public OccurrencePricesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OccurrencePricesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mInflater = LayoutInflater.from(context);
        // The spacing is read once at construction, as a whole number of pixels.
        mSpacing = getResources().getDimensionPixelSize(R.dimen.trust_space_single);
    }

    protected void addAdmissionPriceView(PricingSchemes.Price price) {
        EventPriceEntryLayout priceEntry = inflatePriceEntry();
        // The left text is the formatted ticket type and label, and the right text is the amount
        // in its currency. mFormatter must already be set, which setData does before it calls
        // setupLayout.
        priceEntry.setLeftText(mFormatter.priceLabel(price.ticketType, price.label));

        priceEntry.setRightText(mFormatter.price(price.amount, price.currency));
    }

    protected void addChildView(View view, int atIndex) {
        // atIndex is the child count before adding, so the first child keeps its inflated params
        // and each later child gets full-width, wrap-content params with a top margin. Example:
        // three prices give rows 0, 1 and 2, and rows 1 and 2 get mSpacing above them.
        if (atIndex > 0) {
            LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = mSpacing;
            view.setLayoutParams(params);
            addView(view, params);
        } else {
            addView(view);
        }
    }

    protected void addPricesErrorView() {
        // The error view is inflated unattached and then added with its XML layout params, without
        // the spacing that addChildView applies.
        TextView errorView = (TextView) mInflater.inflate(R.layout.fragment_occurrence_prices_error, this, false);
        errorView.setText(getContext().getString(R.string.event_prices_error));
        addView(errorView);
    }

    protected EventPriceEntryLayout inflatePriceEntry() {
        // Inflating against this layout without attaching resolves the XML layout params, and
        // addChildView then decides the spacing.
        EventPriceEntryLayout priceEntry = (EventPriceEntryLayout) mInflater.inflate(R.layout.fragment_occurrence_price_entry, this, false);
        addChildView(priceEntry, getChildCount());
        return priceEntry;
    }

    protected FeatureTextView inflateSingleTextView() {
        FeatureTextView textView = (FeatureTextView) mInflater.inflate(R.layout.fragment_occurrence_prices_text, this, false);
        addChildView(textView, getChildCount());
        return textView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setData(TextFormatter formatter, PlaceItem placeItem, PricingSchemes.PricingScheme priceScheme) {
        mFormatter = formatter;
        mPlaceItem = placeItem;
        mData = priceScheme;
        setupLayout();
    }

    protected void setupLayout() {
        // Clearing first stops repeated setData calls from piling up rows; missing data or a
        // missing price list leaves the layout empty.
        removeAllViews();

        if (mData == null || mData.prices == null) {
            return;
        }
        for (PricingSchemes.Price price : mData.prices) {
            addAdmissionPriceView(price);
        }

        // Reached only when a price list exists, and mPlaceItem must be non-null then. The notice
        // goes after every price row and gets the same top spacing.
        if (mPlaceItem.getEvent().getAsInteger("booking_fee_applied") > 0) {
            TextView sc = inflateSingleTextView();
            sc.setText(R.string.event_booking_fee_applies);
        }
    }
}
