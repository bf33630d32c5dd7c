/*
 * Arranges a place's visit details, an emergency notice, opening times and events, in a one- or
 * two-column grid, and can paint a coloured band behind the events section. setupLayout picks the
 * arrangement from the base class's column count. setEventsBackground stores a colour and requests
 * a redraw, and onDraw then paints the band with the paint object inherited from the base class.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import butterknife.BindView;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;

public class PlaceVisitGridLayout extends BaseDetailGridLayout
{
    @BindView(R.id.emergencyNotice)
    protected FeatureTextView mEmergencyNotice;
    @BindView(R.id.opening_times_title)
    protected FeatureTextView mOpeningTimesTitleView;
    @BindView(R.id.opening_times_layout)
    protected FeatureLinearLayout mOpeningTimesLayout;
    @BindView(R.id.events_title)
    protected FeatureTextView mEventsTitleView;
    @BindView(R.id.events_layout)
    protected FeatureLinearLayout mEventsLayout;
    /**
     * Zero disables the band, so the fully transparent colour value is treated as no colour.
     */
    private int mEventsBackgroundColor = 0;

    public PlaceVisitGridLayout(Context context)
    {
        super(context);
        init();
    }

    public PlaceVisitGridLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public PlaceVisitGridLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (isInEditMode())
        {
            return;
        }
        if (mEventsBackgroundColor != 0)
        {
            mPaint.setColor(mEventsBackgroundColor);

            // The band spans whichever of title and events list reaches highest and lowest, across
            // the full width: a title from 100 to 140 and a list from 140 to 400 give a band from
            // 100 to 400.
            int top = Math.min(mEventsTitleView.getTop(), mEventsLayout.getTop());
            int bottom = Math.max(mEventsTitleView.getBottom(), mEventsLayout.getBottom());

            canvas.drawRect(0, top, getWidth(), bottom, mPaint);
        }
    }

    public void setEventsBackground(int eventsBackgroundColor)
    {
        mEventsBackgroundColor = eventsBackgroundColor;
        // Makes onDraw run again with the new colour.
        invalidate();
    }

    @Override
    protected void setupLayout()
    {
        // The emergency notice spans all columns in both arrangements.
        layoutFullSpan(mEmergencyNotice);
        if (getColumnCount() == 1)
        {
            layoutOneColumnComponent(mOpeningTimesTitleView, mOpeningTimesLayout);
            layoutOneColumnComponent(mEventsTitleView, mEventsLayout);
        }
        else
        {
            layoutTwoColumnComponent(mOpeningTimesTitleView, mOpeningTimesLayout);
            layoutTwoColumnComponent(mEventsTitleView, mEventsLayout);
            // In two columns the events list gets top spacing equal to the grid spacing, truncated
            // to whole pixels, and its other three paddings are set to zero.
            int padding = (int) getResources().getDimension(R.dimen.grid_spacing);
            mEventsLayout.setPadding(0, padding, 0, 0);
        }
    }
}
