/*
 * Shows the user's saved places on a map, using the parent fragment as its data source. On resume
 * it registers with the parent as an observer and replays the latest non-empty data; on pause it
 * unregisters. Each delivery removes stale markers and adds new ones. If anything changed, it then
 * refreshes clusters and refits the visible bounds unless a saved map state exists. Finally it
 * shows or hides a persistent info message, depending on whether any items remain.
 */
package uk.org.nt.android.app1.ui.myplaces;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import uk.org.nt.android.app1.ui.discover.DiscoverMapFragment;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceQueryParam;
import uk.org.nt.android.app1.ui.widget.crouton.Crouton;
import uk.org.nt.android.app1.util.StringUtils;

public class MyPlacesMapFragment extends DiscoverMapFragment implements MyPlacesDataObserver {

    @BindView(android.R.id.message)
    protected TextView mMessageView;

    private MyPlacesDataProvider mMyPlacesDataProvider;
    private Crouton mCrouton;

    public MyPlacesMapFragment() {
    }

    public static MyPlacesMapFragment newInstance(Bundle args) {
        MyPlacesMapFragment fragment = new MyPlacesMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when no message is showing; nulling the field lets the next showInfoMessage
     * start fresh.
     */
    protected void dismissInfoMessage() {
        if (mCrouton != null) {
            mCrouton.cancel();
            mCrouton = null;
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Only stores the location in the query parameters, and only when no search location is in use
     * and no location is set yet; places themselves arrive through onDataReady.
     */
    @Override
    protected void loadPlacesForLocation(LatLng location) {
        if (mQueryParam.useSearchLocation || mQueryParam.hasLocation() || location == null) {
            return;
        }

        mQueryParam = new PlaceQueryParam.Builder(mQueryParam).latLng(location).build();
    }

    @Override
    public void onDataReady(List<PlaceItem> places, MyPlacesLoader.FavouriteType type) {
        // Data that arrives before the map is ready is dropped; the next onResume replays it, but
        // only if the list is non-empty.
        if (mMap == null) {
            return;
        }

        // Both calls are made as separate statements, so insertion still runs when removal already
        // reported a change.
        boolean cleared = removeOldItems(places);
        boolean changed = insertNewItems(places);


        if (cleared || changed) {
            refreshClusters();
            if (!mMapStateSaved) {
                updateVisibleBounds(places);
            }
        }

        // Tests the map's own item collection after the update, not the incoming list.
        if (mItems.isEmpty()) {
            showInfoMessage();
        } else {
            dismissInfoMessage();
        }
    }

    @Override
    public void onLocationUpdated(LatLng location) {
        mQueryParam = new PlaceQueryParam.Builder(mQueryParam).latLng(location).build();
        updateCurrentLocationMarker(location);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMyPlacesDataProvider.unregisterDataObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The parent fragment must implement MyPlacesDataProvider, or this cast throws
        // ClassCastException.
        mMyPlacesDataProvider = (MyPlacesDataProvider) getParentFragment();
        mMyPlacesDataProvider.registerDataObserver(this);

        // An empty or null latest list is not replayed, so the empty-state message is only shown
        // once the parent publishes new data.
        if (mMyPlacesDataProvider.getLatestData() != null && !mMyPlacesDataProvider.getLatestData().isEmpty()) {
            onDataReady(mMyPlacesDataProvider.getLatestData(), mMyPlacesDataProvider.getCurrentFavouriteType());
        }
    }

    protected void showInfoMessage() {

        // Returns early when the view binding is not in place.
        if (mMessageView == null) {
            return;
        }

        String message = mMyPlacesDataProvider.getEmptyMessage();

        if (!StringUtils.isBlank(message)) {
            // The previous message is cancelled first, so mCrouton only ever refers to one shown
            // message.
            dismissInfoMessage();
            mCrouton = Crouton.makeText(getActivity(), message, Crouton.STYLE_INFO, mMessageView);
            mCrouton.setFloating(false);
            mCrouton.setDuration(-1);
            mCrouton.show();
        }
    }

    @Override
    public Fragment getSelf() {
        return this;
    }

}
