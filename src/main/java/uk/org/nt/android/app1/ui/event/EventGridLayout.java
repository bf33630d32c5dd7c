/*
 * Lays out an event's detail sections in a grid of one or two columns and paints a coloured band
 * behind the dates-and-times section. Child views are bound by ButterKnife through
 * EventGridLayout_ViewBinding. setupLayout overrides the base class hook and places each
 * title/content pair either stacked or side by side, depending on getColumnCount. The band colour
 * is loaded from resources in init and can be replaced later through setEventBackgroundColor,
 * which triggers a redraw. onDraw reads the bound occurrence views' positions, so the band is only
 * right once layout has run.
 */
package uk.org.nt.android.app1.ui.event;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import uk.org.nt.android.app1.ui.widget.BaseDetailGridLayout;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.R;

public class EventGridLayout extends BaseDetailGridLayout {

    @BindView(R.id.event_title)
    protected FeatureTextView mEventTitleView;
    @BindView(R.id.description_layout)
    protected ViewGroup mDescriptionLayout;
    @BindView(R.id.prices_title)
    protected FeatureTextView mPricesTitleView;
    @BindView(R.id.prices_layout)
    protected ViewGroup mPricesLayout;
    @BindView(R.id.suitability_title)
    protected FeatureTextView mSuitabilityTitleView;
    @BindView(R.id.suitability_layout)
    protected ViewGroup mSuitabilityLayout;
    @BindView(R.id.additional_info_title)
    protected FeatureTextView mAdditionalInfoTitleView;
    @BindView(R.id.additional_info_layout)
    protected ViewGroup mAdditionalInfoLayout;
    @BindView(R.id.map_title)
    protected View mMapTitle;
    @BindView(R.id.map_layout)
    protected View mMapLayout;
    @BindView(R.id.booking_title)
    protected FeatureTextView mBookingTitleView;
    @BindView(R.id.booking_layout)
    protected ViewGroup mBookingLayout;
    @BindView(R.id.contact_info_title)
    protected FeatureTextView mContactInfoTitleView;
    @BindView(R.id.contact_info_layout)
    protected ViewGroup mContactInfoLayout;
    @BindView(R.id.occurrences_title)
    protected FeatureTextView mOccurrencesTitleView;
    @BindView(R.id.occurrences_layout)
    protected ViewGroup mOccurrencesLayout;
    /**
     * Colour of the band drawn behind the occurrences section. It starts as the
     * event_dates_background resource and is replaced by setEventBackgroundColor.
     */
    private int mDatesTimesBackgroundColor;

    public EventGridLayout(Context context) {
        super(context);
        init();
    }

    public EventGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EventGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from each constructor after the superclass constructor has finished, so the colour
     * field is set before any draw.
     */
    @Override
    protected void init() {
        super.init();
        mDatesTimesBackgroundColor = ContextCompat.getColor(getContext(), R.color.event_dates_background);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skipped in the layout editor preview, where only the base class drawing is done.
        if (isInEditMode()) {
            return;
        }

        // Draw the background of the dates & times section
        mPaint.setColor(mDatesTimesBackgroundColor);
        // The band spans the full width, from one base spacing unit above the higher of the title
        // and content tops down to the lower of their bottoms. For example, tops 400 and 440,
        // bottoms 430 and 900, and padding 16 give a rectangle from 384 to 900. A ViewGroup draws
        // its children after onDraw, so the band sits behind them.
        int padding = getResources().getDimensionPixelSize(R.dimen.trust_space_base);
        int top = Math.min(mOccurrencesTitleView.getTop(), mOccurrencesLayout.getTop());
        int bottom = Math.max(mOccurrencesTitleView.getBottom(), mOccurrencesLayout.getBottom());
        canvas.drawRect(0, top - padding, getWidth(), bottom, mPaint);
    }

    /**
     * Replaces the band colour; invalidate schedules onDraw so the new colour shows without a
     * relayout.
     */
    public void setEventBackgroundColor(int color) {
        mDatesTimesBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void setupLayout() {
        // In one column, the title and description each take the full width and every other
        // section is a stacked pair; the map views get no placement call in this branch. In two
        // columns, each title sits beside its content, and the map title and map, declared as
        // plain Views, are placed by separate single-view calls.
        if (getColumnCount() == 1) {
            layoutFullSpan(mEventTitleView);
            layoutFullSpan(mDescriptionLayout);
            layoutOneColumnComponent(mPricesTitleView, mPricesLayout);
            layoutOneColumnComponent(mSuitabilityTitleView, mSuitabilityLayout);
            layoutOneColumnComponent(mAdditionalInfoTitleView, mAdditionalInfoLayout);
            layoutOneColumnComponent(mOccurrencesTitleView, mOccurrencesLayout);
            layoutOneColumnComponent(mBookingTitleView, mBookingLayout);
            layoutOneColumnComponent(mContactInfoTitleView, mContactInfoLayout);
        } else {
            layoutTwoColumnComponent(mEventTitleView, mDescriptionLayout);
            layoutTwoColumnComponent(mPricesTitleView, mPricesLayout);
            layoutTwoColumnComponent(mSuitabilityTitleView, mSuitabilityLayout);
            layoutTwoColumnComponent(mAdditionalInfoTitleView, mAdditionalInfoLayout);
            layoutTwoColumnComponent(mOccurrencesTitleView, mOccurrencesLayout);
            layoutTwoColumnComponent(mBookingTitleView, mBookingLayout);
            layoutTwoColumnComponent(mContactInfoTitleView, mContactInfoLayout);

            layoutOneColumn(mMapTitle);
            layoutTwoColumn(mMapLayout);
        }
    }
}
