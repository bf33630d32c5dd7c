/*
 * Shows a place's name and address beside a thumbnail inside a RelativeLayout. onFinishInflate
 * binds the three views. After that, showPlaceSummary fills the text from a ContentValues row, and
 * callers load the thumbnail through getImageView.
 */
package uk.org.nt.android.app1.ui.widget;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.util.TextFormatter;

public class PlaceSummary extends RelativeLayout {

    @BindView(R.id.place_car_logo) protected ImageView mPlaceThumbnail;
    @BindView(R.id.place_car_listing) protected TextView mNameView;
    @BindView(R.id.place_car_postcode) protected TextView mLocationView;

    public PlaceSummary(Context context) {
        super(context);
        init();
    }

    public PlaceSummary(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlaceSummary(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The four-argument RelativeLayout constructor exists only from Lollipop, hence the API
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlaceSummary(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The view fields stay null until this runs, so showPlaceSummary and getImageView are only
        // usable after inflation.
        ButterKnife.bind(this);
    }

    /**
     * The name comes from the "name" key. The address is built by TextFormatter.address from the
     * whole row.
     */
    public void showPlaceSummary(ContentValues place, TextFormatter textFormatter) {
        mNameView.setText(place.getAsString("name"));
        mLocationView.setText(textFormatter.address(place));
    }

    /**
     * Exposes the thumbnail so callers can load an image into it, since this class never sets one.
     */
    public ImageView getImageView() {
        return mPlaceThumbnail;
    }
}
