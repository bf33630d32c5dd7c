/*
 * Shows one place as a clickable tile. setUpView fills the name, address and distance text from
 * the item's ContentValues and tints the tile with the item's colour. A click goes to the listener
 * set through setListener, or opens PlaceActivity for the stored item when no listener is set.
 * Child views are inflated into the tile in init and bound in onFinishInflate after XML inflation,
 * or in the one-argument constructor directly, so setUpView depends on that binding. When the
 * relative-width attribute is set, the tile resizes itself once on its first layout so that two
 * tiles and the outer margins fill the screen width.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemResource;
import uk.org.nt.android.app1.ui.place.PlaceActivity;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

public class PlaceTileView extends RelativeLayout
{
    /**
     * Number of tiles sharing a screen row; it divides the usable width in
     * getTileWidthOnRelativeLayout.
     */
    private static final int TILES_PER_ROW = 2;

    @BindView(R.id.icon)
    protected ImageView mImageView;
    @BindView(R.id.name)
    protected FeatureTextView mName;
    @BindView(R.id.location)
    protected FeatureTextView mLocation;
    @BindView(R.id.distance)
    protected FeatureTextView mDistance;
    @BindView(R.id.bgWrapper)
    protected LinearLayout mBgWrapper;
    AdobeAnalytics mAdobeAnalytics;
    protected TextFormatter mFormatter;
    private String mInitialPlaceName;
    private String mInitialPlaceId;
    private PlaceItem mPlaceItem;
    private int mPositionInList;
    /**
     * Read from the first PlaceTileView styleable attribute; it switches both the one-off width
     * resize and the distance formatting in setUpView.
     */
    private boolean mHasRelativeWidth;
    /**
     * When null, clicks fall back to displayPlace.
     */
    private OnPlaceTileViewClickedListener listener;

    public PlaceTileView(Context context)
    {
        super(context);
        init(null, context);
        // Bound here because a view built in code never receives onFinishInflate, which is where
        // the XML constructors get their binding.
        ButterKnife.bind(this);
    }

    public PlaceTileView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, context);
    }

    public PlaceTileView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs, context);
    }

    private void init(AttributeSet attrs, Context context)
    {
        View.inflate(getContext(), R.layout.listitem_place, this);
        // Layout editor previews stop after inflation, skipping the styled attribute and the click
        // handler.
        if (isInEditMode())
        {
            return;
        }
        if (attrs != null)
        {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PlaceTileView);
            mHasRelativeWidth = a.getBoolean(0, false);
            a.recycle();
        }

        // The debouncing listener drops further clicks that arrive before it re-enables itself on
        // a later main-thread pass, so a quick double tap does not act twice.
        setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if(listener != null) { listener.onTileClick(PlaceTileView.this); }
                else { displayPlace();  }
            }
        });
    }

    public void displayPlace()
    {
        // Uses the item stored by setUpView, so a click before setUpView passes a null item to
        // makeIntent.
        getContext().startActivity(PlaceActivity.makeIntent(getContext(), mPlaceItem));
    }

    public ImageView getImageView()
    {
        return mImageView;
    }

    public CharSequence getPlaceName()
    {
        return mName.getText();
    }

    public int getPositionInList()
    {
        return mPositionInList;
    }

    public int getTileWidthOnRelativeLayout()
    {
        int padding = getResources().getDimensionPixelSize(R.dimen.grid_spacing);
        int outerMargin = getResources().getDimensionPixelSize(R.dimen.two_line_padding);
        // Screen width minus both outer margins, halved, minus half the grid spacing, all in
        // integer pixels: with a 1080 px screen, 32 px margins and 16 px spacing, (1080 - 64) / 2
        // - 16 / 2 = 508 - 8 = 500.
        int width = (getResources().getDisplayMetrics().widthPixels - outerMargin * 2) / TILES_PER_ROW - (padding / TILES_PER_ROW);
        return width;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        ButterKnife.bind(this);

        if (mHasRelativeWidth)
        {
            // Runs on the first global layout only. The cast assumes the parent supplies
            // RelativeLayout params, and the listener removes itself because setLayoutParams
            // requests another layout that would otherwise call it again.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LayoutParams params = (LayoutParams) getLayoutParams();
                    params.width = getTileWidthOnRelativeLayout();
                    setLayoutParams(params);
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    public void setListener(OnPlaceTileViewClickedListener listener) {
        this.listener = listener;
    }

    @FunctionalInterface
    public interface OnPlaceTileViewClickedListener {
        void onTileClick(PlaceTileView v);
    }

    public void setUpView(String initialPlaceId, String initialPlaceName, PlaceItem item, int positionInList, AdobeAnalytics aAnalytics, TextFormatter formatter)
    {
        // isShown also checks ancestors, but setVisibility changes only this view, so a hidden
        // ancestor still keeps the tile off screen.
        if (!isShown())
        {
            setVisibility(VISIBLE);
        }

        mAdobeAnalytics = aAnalytics;
        mFormatter = formatter;
        mInitialPlaceName = initialPlaceName;
        mInitialPlaceId = initialPlaceId;
        mPlaceItem = item;
        mPositionInList = positionInList;

        ContentValues place = item.getPlace();
        mName.setText(place.getAsString("name"));
        mLocation.setText(mFormatter.address(place));

        // The not-available text stays when the place has no distance key; otherwise the distance
        // is formatted in miles.
        String distance = getResources().getString(R.string.not_available);
        if (place.containsKey("distance"))
        {
            distance = mFormatter.distanceInMiles(place.getAsDouble("distance"));
        }
        // Relative-width tiles wrap the distance in brackets, so a formatted value X is shown as
        // (X).
        if (mHasRelativeWidth)
        {
            mDistance.setText("(" + distance + ")");
        }
        else
        {
            mDistance.setText(distance);
        }
        int color = PlaceItemResource.getColor(getContext(), item);
        // Only fixed-width tiles colour the distance background; the wrapper is coloured in both
        // cases.
        if (!mHasRelativeWidth)
        {
            mDistance.setBackgroundColor(color);
        }
        mBgWrapper.setBackgroundColor(color);
    }
}
