/*
 * Supplies the map with a custom info window: a PlaceInfoCard for the place last passed to
 * setItem. getInfoWindow reuses the existing card when it already shows that item, refreshing only
 * its partially-open notice. Otherwise it cancels the old card, restores the previous marker's
 * icon, highlights the new marker, and inflates and binds a fresh card. Context, loader manager,
 * events updater and timestamps are captured from the fragment once, at construction. setItem must
 * be called before the map asks for a window, because getInfoWindow reads mPlaceItem without a
 * null check.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.loader.app.LoaderManager;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.Map;

import com.google.android.gms.maps.GoogleMap;

import timber.log.Timber;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.data.graphql.dto.type.OpeningTimeStatus;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemResource;
import uk.org.nt.android.app1.ui.event.EventsUpdaterFragment;
import uk.org.nt.android.app1.ui.image.MapCircleImageLoader;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.TextFormatter;

import com.google.android.gms.maps.model.Marker;

public class PlaceMapInfoWindow implements GoogleMap.InfoWindowAdapter {

  private final Context mContext;

  private final LoaderManager mLoaderManager;

  private final EventsUpdater mEventsUpdater;

  private PlaceInfoCard mPlaceInfoCard;

  private Marker mCurrentMarker;
  private Map<Long, OpeningTimeStatus> openingTimeStatusMap;
  /**
   * The item set before the current one, whose marker gets its normal icon back when a different
   * window opens.
   */
  private PlaceItem mPreviousItem;
  private PlaceItem mPlaceItem;
  /**
   * When false, setCurrentMarker and unsetCurrentMarker leave marker icons untouched.
   */
  private final boolean mChangePinMarkerOnTouch;

  private final MapCircleImageLoader mImageLoader;

  private final long mTimestamp;
  private final long mEventsLastUpdated;
  private final TextFormatter textFormatter;

  public PlaceMapInfoWindow(EventsUpdaterFragment fragment, TextFormatter textFormatter) {
    this(fragment, true, textFormatter);
  }

  PlaceMapInfoWindow(EventsUpdaterFragment fragment, boolean changePinMarkerOnTouch, TextFormatter textFormatter) {
    mContext = fragment.getActivity();
    mLoaderManager = fragment.getLoaderManager();
    mEventsUpdater = fragment.getEventsUpdater();
    mChangePinMarkerOnTouch = changePinMarkerOnTouch;
    mImageLoader = new MapCircleImageLoader(fragment.getSelf());
    // Fixed at construction, so an instance kept past midnight still passes the previous day's
    // start to the events load.
    mTimestamp = DateUtils.todayStartOfDay();
    mEventsLastUpdated = fragment.getEventsLastUpdated();
    this.textFormatter = textFormatter;
  }

  public void updateCurrentItem() {
    if (mPlaceInfoCard != null) {
      mPlaceInfoCard.updateCurrentItem(mLoaderManager);
    }
  }

  @Override
  public View getInfoWindow(Marker marker) {
    long placeId = mPlaceItem.getPlace().getAsLong("id");

    // Same item as the existing card (by PlaceItem.equals): only the partially-open state is
    // refreshed, and the card keeps its loaded image and events.
    if (mPlaceInfoCard != null && mPlaceInfoCard.getPlaceItem().equals(mPlaceItem)) {
      final boolean partiallyOpen = shouldShowPartiallyOpen(placeId);
      mPlaceInfoCard.showPartiallyOpen(partiallyOpen);
      return mPlaceInfoCard;
    }

    if (mPlaceInfoCard != null) {
      // Cancelling stops the old card's pending callbacks from redrawing a marker window that no
      // longer belongs to it.
      mPlaceInfoCard.cancel();
    }

    if (mCurrentMarker != null && mPreviousItem != null) {
      unsetCurrentMarker(mCurrentMarker, mPreviousItem);
    }

    mCurrentMarker = marker;
    setCurrentMarker(marker, mPlaceItem);

    final boolean partiallyOpen = shouldShowPartiallyOpen(placeId);

    mPlaceInfoCard = (PlaceInfoCard) LayoutInflater.from(mContext).inflate(R.layout.fragment_discover_map_card, null);
    mPlaceInfoCard.bindItem(mPlaceItem, mLoaderManager, mEventsUpdater,
        mImageLoader, mTimestamp, mEventsLastUpdated, marker, partiallyOpen, textFormatter);

    return mPlaceInfoCard;
  }

  public PlaceItem getPlace() {
    return mPlaceItem;
  }

  @Override
  public View getInfoContents(Marker marker) {
    return null;
  }

  public boolean isShowingWindow() {
    return mCurrentMarker != null && mCurrentMarker.isInfoWindowShown();
  }

  private void setCurrentMarker(Marker marker, PlaceItem item) {
    if (!mChangePinMarkerOnTouch) {
      return;
    }

    // Icon failures are logged and swallowed, so the window still opens.
    try {
      marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_place));
    } catch (Exception e) {
      Timber.w(e, "Failed to update current marker icon.");
    }
  }

  private void unsetCurrentMarker(Marker marker, PlaceItem item) {
    if (!mChangePinMarkerOnTouch) {
      return;
    }

    try {
      marker.setIcon(BitmapDescriptorFactory.fromResource(PlaceItemResource.getMarkerIconRes(item)));
    } catch (Exception e) {
      Timber.w(e, "Failed to update marker icon.");
    }
  }
  public void setOpeningTimeStatusMap(Map<Long, OpeningTimeStatus> openingTimeStatusMap) {
    this.openingTimeStatusMap = openingTimeStatusMap;
  }

  private boolean shouldShowPartiallyOpen(long placeId) {
    // True only when a status map has been set, contains this id and maps it to PARTIALLY_OPEN; a
    // missing map or id hides the notice.
    return openingTimeStatusMap != null && openingTimeStatusMap.containsKey(placeId)
            && openingTimeStatusMap.get(placeId) == OpeningTimeStatus.PARTIALLY_OPEN;
  }

  public void setItem(PlaceItem placeItem) {
    // The outgoing item is kept so getInfoWindow can restore its marker icon.
    mPreviousItem = mPlaceItem;
    mPlaceItem = placeItem;
  }
}
