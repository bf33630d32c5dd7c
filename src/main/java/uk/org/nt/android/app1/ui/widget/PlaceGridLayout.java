/*
 * Lays out a place detail screen as a grid of titled sections, in one column or several depending
 * on the grid's column count, and paints backgrounds behind them. After inflation, the
 * information-columns stub is inflated only when there is more than one column, which supplies the
 * strapline view. setupLayout then passes the description and six title/content pairs to the base
 * class's one-column or two-column helpers. onDraw paints a white band, attaches the
 * TrapezeColorDrawable to the strapline and can paint a coloured band behind the events section.
 * setDrawEventsBackground and setPlaceColor change that drawing state and invalidate, so the next
 * draw picks it up.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.BindView;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.drawable.TrapezeColorDrawable;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;

public class PlaceGridLayout extends BaseDetailGridLayout {

    @BindView(R.id.description_layout) protected ViewGroup mDescriptionLayout;

    @BindView(R.id.opening_times_title) protected FeatureTextView mOpeningTimesTitleView;
    @BindView(R.id.opening_times) protected FeatureLinearLayout mOpeningTimesLayout;

    @BindView(R.id.facilities_title) protected FeatureTextView mTheBasicsTitle;
    @BindView(R.id.facilities_list) protected FeatureLinearLayout mTheBasicsLayout;

    @BindView(R.id.maps_title) protected FeatureTextView mapsTrailsTitle;
    @BindView(R.id.maps_list) protected FeatureLinearLayout mapsTrailsLayout;

    @BindView(R.id.contact_info_title) protected FeatureTextView mContactInfoTitle;
    @BindView(R.id.contact_info) protected FeatureLinearLayout mContactInfoLayout;

    @BindView(R.id.already_here_title) protected FeatureTextView mAlreadyHereTitle;
    @BindView(R.id.already_here) protected FeatureLinearLayout mAlreadyHereLayout;

    @BindView(R.id.events_title) protected FeatureTextView mEventsTitleView;
    @BindView(R.id.events) protected FeatureLinearLayout mEventsLayout;

    /**
     * Not bound by id: onFinishInflate sets it only when the column count is above 1, so in one
     * column it stays null and getStrapLineView returns null.
     */
    protected FeatureTextView mStraplineView;

    /**
     * Created in init, recoloured by setPlaceColor and attached as the strapline's background on
     * every draw.
     */
    private TrapezeColorDrawable mStraplineBackground;

    /**
     * Turned on only by a nonzero colour passed to setDrawEventsBackground.
     */
    private boolean mDrawEventsBackground = false;
    private int mEventsBackgroundColor;
    /**
     * Pixels that the white background extends past the left and right padding.
     */
    private int mBackgroundPadding;

    @Override
    protected void init() {
        super.init();

        // Built from the application context, so the drawable does not keep a reference to this
        // view's context.
        mStraplineBackground = new TrapezeColorDrawable(getContext().getApplicationContext());
        mBackgroundPadding = getResources().getDimensionPixelSize(R.dimen.trust_space_half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(Color.WHITE);
        // The white band runs from the left padding minus mBackgroundPadding to the right padding
        // plus it, over the full height; with 32 px padding and 8 px extra on a 1000 px view, x
        // runs from 24 to 976. It is drawn before super.onDraw, so anything the base class draws
        // lands on top of it.
        canvas.drawRect(getPaddingLeft() - mBackgroundPadding, 
                        0, 
                        getMeasuredWidth() - getPaddingRight() + mBackgroundPadding, 
                        getMeasuredHeight(), 
                        mPaint);

        super.onDraw(canvas);

        // In the layout editor, drawing stops before the strapline drawable and the events band
        // are touched.
        if (isInEditMode()) {
            return;
        }

        if (mStraplineView != null) {
            // Null in one-column mode, so the strapline background is only set when the stub was
            // inflated.
            mStraplineView.setBackground(mStraplineBackground);
        }

        // The band covers whichever of the title and the list reaches highest and lowest; a title
        // at 400–460 and a list at 460–900 give a band from 400 to 900 across the full width. A
        // ViewGroup draws its children after onDraw, so the band sits behind them, and it is
        // skipped when the events list is INVISIBLE or GONE.
        if (mDrawEventsBackground && mEventsLayout.getVisibility() == VISIBLE) {
            mPaint.setColor(mEventsBackgroundColor);
            final int top = Math.min(mEventsTitleView.getTop(), mEventsLayout.getTop());
            final int bottom = Math.max(mEventsTitleView.getBottom(), mEventsLayout.getBottom());

            canvas.drawRect(0, top, getWidth(), bottom, mPaint);
        }
    }

    public PlaceGridLayout(Context context) {
        super(context);
        // Each constructor runs init only after the superclass constructor has finished.
        init();
    }

    public PlaceGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlaceGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The stub must be in the inflated XML. inflate() swaps it for its layout and returns that
        // layout's root, which must be a FeatureTextView. With one column, the stub is never
        // inflated.
        final ViewStub infoColumnsStub = (ViewStub) findViewById(R.id.viewstub_information_columns);
        if (getColumnCount() > 1) {
            mStraplineView = (FeatureTextView) infoColumnsStub.inflate();
        }
    }

    @Override
    protected void setupLayout() {
        // This test must agree with onFinishInflate: the two-column branch passes mStraplineView,
        // which exists only when the count is above 1.
        if (getColumnCount() == 1) {
            // One-column layout.
            layoutFullSpan(mDescriptionLayout);
            layoutOneColumnComponent(mOpeningTimesTitleView, mOpeningTimesLayout);
            layoutOneColumnComponent(mTheBasicsTitle, mTheBasicsLayout);
            layoutOneColumnComponent(mEventsTitleView, mEventsLayout);
            layoutOneColumnComponent(mContactInfoTitle, mContactInfoLayout);
            layoutOneColumnComponent(mAlreadyHereTitle, mAlreadyHereLayout);
            layoutOneColumnComponent(mapsTrailsTitle, mapsTrailsLayout);
        } else {
            // Two-column layout.
            layoutTwoColumnComponent(mStraplineView, mDescriptionLayout);
            layoutTwoColumnComponent(mOpeningTimesTitleView, mOpeningTimesLayout);
            layoutTwoColumnComponent(mTheBasicsTitle, mTheBasicsLayout);
            layoutTwoColumnComponent(mEventsTitleView, mEventsLayout);
            layoutTwoColumnComponent(mContactInfoTitle, mContactInfoLayout);
            layoutTwoColumnComponent(mAlreadyHereTitle, mAlreadyHereLayout);
            layoutTwoColumnComponent(mapsTrailsTitle, mapsTrailsLayout);
        }
    }

    public FeatureTextView getStrapLineView() {
        return  mStraplineView;
    }

    /**
     * A colour of 0, such as Color.TRANSPARENT, turns the events band off. Any other value turns
     * it on and is stored as its colour.
     */
    public void setDrawEventsBackground(int color) {
        mDrawEventsBackground = color != 0;
        mEventsBackgroundColor = color;
        invalidate();
    }

    /**
     * Only the drawable is recoloured. The strapline shows the change once onDraw has attached the
     * drawable as its background.
     */
    public void setPlaceColor(int color) {
        mStraplineBackground.setColor(color);
        invalidate();
    }
}
