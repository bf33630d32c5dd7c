/*
 * Supplies the near-by places pager with one PlaceTileView per place, in the order places are
 * added. The fragment creates it with the current place's external id and name, the tile count per
 * page and a click listener, then calls addPlace for each loaded item. Each page is a tile set up
 * from the item at its position, with its hero image loaded afterwards. The page width makes two
 * or three tiles visible at once.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.image.ImageLoader;
import uk.org.nt.android.app1.ui.widget.PlaceTileView;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

public class PlacesNearByPagerAdapter extends PagerAdapter {
    public static final float PAGE_WIDTH_PERCENT_TWO_TILES_PER_PAGE = 0.5F;
    /**
     * A third of the pager width, so three tiles fit side by side.
     */
    public static final float PAGE_WIDTH_PERCENT_THREE_TILES_PER_PAGE = 0.33333F;
    private final List<PlaceItem> mPlaceTileDataList;
    private final ImageLoader mImageLoader;
    private final int mNumberOfTilesPerPage;
    private final AdobeAnalytics adobeAnalytics;
    private final TextFormatter textFormatter;
    private final String initialPlaceId;
    private final String initialPlaceName;
    private final PlaceTileView.OnPlaceTileViewClickedListener mTileClickListener;

    public PlacesNearByPagerAdapter(final Fragment fragment, final String placeIdExternal, final String placeName, final int numberOfTilesPerPage, AdobeAnalytics adobeAnalytics, TextFormatter textFormatter, PlaceTileView.OnPlaceTileViewClickedListener tileClickListener) {
        super();
        mPlaceTileDataList = new ArrayList<>();
        mNumberOfTilesPerPage = numberOfTilesPerPage;
        initialPlaceName = placeName;
        initialPlaceId = placeIdExternal;
        mImageLoader = new ImageLoader(fragment);
        this.adobeAnalytics = adobeAnalytics;
        this.textFormatter = textFormatter;
        mTileClickListener = tileClickListener;
    }

    @Override
    public View instantiateItem(final ViewGroup container, final int position) {
        final LayoutInflater inflater = LayoutInflater.from(container.getContext());

        PlaceItem placeData = mPlaceTileDataList.get(position);
        // Inflated without a parent; the tile is attached to the pager by the addView call below.
        PlaceTileView tileView = (PlaceTileView) inflater.inflate(R.layout.a_p_fragment_places_tile, null);
        // The position also serves as the tile index passed to setUpView.
        tileView.setUpView(initialPlaceId, initialPlaceName, placeData, position, adobeAnalytics, textFormatter);
        tileView.setListener(mTileClickListener);

        // The returned tile is also the page key, which isViewFromObject compares by identity.
        container.addView(tileView, 0);
        // The image request starts after the tile is in the container.
        mImageLoader.loadImage(placeData.getHeroImage(), tileView.getImageView());
        return tileView;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object view) {
        // The key object is the tile itself, so it can be removed directly.
        container.removeView((PlaceTileView) view);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object other) {
        return view == other;
    }

    @Override
    public int getCount() {
        return mPlaceTileDataList.size();
    }

    @Override
    public int getItemPosition(final Object object) {
        // set -2 to force remove the View. -1 or none means to keep the view
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        // Any value other than 2 gives the three-per-page width; for example 3 gives 0.33333.
        return mNumberOfTilesPerPage == 2
                ? PAGE_WIDTH_PERCENT_TWO_TILES_PER_PAGE
                : PAGE_WIDTH_PERCENT_THREE_TILES_PER_PAGE;
    }

    /**
     * Appends at the end, so the new place takes the next position, and tells the pager that the
     * count changed; with POSITION_NONE the pager then rebuilds the tiles it shows.
     */
    public void addPlace(final PlaceItem data) {
        mPlaceTileDataList.add(data);
        notifyDataSetChanged();
    }

}
