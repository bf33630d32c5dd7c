/*
 * Fills one row of the What's On list from a WhatsOnItem, which combines a place with an optional
 * event and its occurrences. bindItem is the entry point: it records the item and the last known
 * location, tints the row by place type, then hands off to bindPlace for name, address, distance
 * and hero image. It then either hands off to bindEvent for title, summary, dates and status, or
 * shows a no-events state. The PlaceProvider supplies the image loader, the date selection, place
 * lookups for events and the place-click callback. Views are looked up as optional, and several
 * steps check for null before touching them.
 */
package uk.org.nt.android.app1.ui.whatson;

import android.content.ContentValues;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import uk.org.nt.android.app1.NtApp;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.location.LocationUtils;
import uk.org.nt.android.app1.ui.discover.OccurrenceChecker;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.event.EventActivity;
import uk.org.nt.android.app1.ui.image.ImageLoader;
import uk.org.nt.android.app1.ui.widget.EventStatusLayout;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.ui.widget.features.BorderFeature;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureRelativeLayout;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.TextFormatter;

public class WhatsOnItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Callbacks into the adapter, also read later inside click handlers.
     */
    private final PlaceProvider mAdapter;

    /**
     * True when the tab count resource is above 1; passed on to the date formatter.
     */
    private final boolean mMultiTab;
    private final int mOutdoorsColor;
    private final int mBuildingColor;
    private final int mEventOutdoorBackground;
    private final int mEventsBuildingsBackground;

    @BindView(R.id.place_address) protected TextView mAddressView;
    @BindView(R.id.place_title) protected TextView mTitleView;
    @BindView(R.id.item_title) protected FeatureTextView mEventTitleView;

    @BindView(R.id.place_hero_image) protected ImageView mImageView;

    @BindView(R.id.event_layout)
    public View mEventLayout;
    @BindView(R.id.event_description) protected TextView mEventSummary;
    @BindView(R.id.event_date_time) protected TextView mEventDate;
    @BindView(R.id.place_layout) protected FeatureRelativeLayout mPlaceLayout;

    @BindView(R.id.no_events_found) protected TextView mNoEventsView;
    @BindView(R.id.whatson_status_layout) protected EventStatusLayout mEventStatusLayout;

    protected Context context;
    protected TextFormatter textFormatter;

    /**
     * Item and location from the latest bindItem call. Click handlers read these fields at click
     * time, so they follow the holder's current binding, not the one in force when the listener
     * was set.
     */
    private WhatsOnItem mItem;
    private LatLng mLastLocation;


    WhatsOnItemViewHolder(View v,
                          PlaceProvider adapter,
                          Context context,
                          TextFormatter textFormatter) {
        super(v);
        this.context = context;
        this.textFormatter = textFormatter;
        // Fills the @BindView fields, so it must run before any of them is touched.
        ButterKnife.bind(this, v);

        mAdapter = adapter;

        mMultiTab = v.getResources().getInteger(R.integer.discownaround_tabs_count) > 1;
        mOutdoorsColor = ContextCompat.getColor(v.getContext(), R.color.colorEventOutdoors);
        mBuildingColor = ContextCompat.getColor(v.getContext(), R.color.colorEventBuildings);
        mEventOutdoorBackground = ContextCompat.getColor(v.getContext(), R.color.eventBackgroundOutdoor);
        mEventsBuildingsBackground = ContextCompat.getColor(v.getContext(), R.color.eventBackgroundBuilding);
    }

    private void bindEvent(final WhatsOnItem whatsOnItem) {
        final ContentValues event = whatsOnItem.getEvent();
        final ArrayList<ContentValues> occurrences = whatsOnItem.getOccurrences();

        // Cleared first so a recycled row never keeps a previous item's date when this item has no
        // occurrences.
        mEventDate.setText("");

        // Rows are reused, so this undoes the state bindItem sets for items without an event:
        // event layout hidden and message maybe shown.
        if (mNoEventsView != null) {
            mEventLayout.setVisibility(View.VISIBLE);
            mNoEventsView.setVisibility(View.INVISIBLE);
        }

        mEventStatusLayout.displayAvailabilityStatus(mItem);
        mEventStatusLayout.displayFreeStatus(mItem);

        if (occurrences != null) {
            SpannableStringBuilder builder = getDatesAndTimesString(occurrences, mMultiTab, mAdapter.getDateSelection());
            mEventDate.setText(builder);
        }

        mEventTitleView.setText(event.getAsString("title"));
        mEventSummary.setText(event.getAsString("summary"));

        mEventLayout.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Request the place data for this event from the adapter
                final ContentValues values = mAdapter.findPlaceForEvent(mItem);

                // Create new PlaceItem with event data
                final PlaceItem placeItem = new PlaceItem(values);
                // The place is looked up from the adapter at click time using mItem, and the event
                // captured at bind time is attached before EventActivity is opened with it.
                placeItem.setEvent(event);
                v.getContext().startActivity(EventActivity.makeIntent(v.getContext(), placeItem));
            }
        });
    }

    private void bindPlace(PlaceItem placeItem, ImageLoader mImageLoader) {
        final ContentValues place = placeItem.getPlace();

        mTitleView.setText(place.getAsString("name"));

        String address = textFormatter.address(place);

        // Uses the location passed to bindItem, falling back to the app-wide current location; if
        // both are null the computed-distance case is skipped.
        LatLng currentLocation = mLastLocation;
        if (currentLocation == null) {
            currentLocation = LocationUtils.latLng(NtApp.getCurrentLocation());
        }
        // Made visible up front because the last branch may have set this recycled row to GONE.
        mAddressView.setVisibility(View.VISIBLE);
        // A stored distance wins and goes on the same line, as address + " (" + formatted distance
        // + ")". Otherwise a distance is computed from the place coordinates when there is an
        // address and a location, and shown on a new line. Otherwise the address appears alone,
        // and a blank address hides the view.
        if (place.containsKey("distance")) {
            SpannableStringBuilder addressAndDistance = new SpannableStringBuilder();
            addressAndDistance
                    .append(address).append(" (")
                    .append(textFormatter.distanceInMiles(place.getAsDouble("distance"))).append(")");
            mAddressView.setText(addressAndDistance);
        } else if (!StringUtils.isBlank(address) && currentLocation != null) {
            // Needs both latitude and longitude in the place values, since the boxed getAsDouble
            // results are unboxed into the LatLng constructor.
            LatLng coordinates = new LatLng(
                    place.getAsDouble("latitude"), place.getAsDouble("longitude"));

            double distanceInKm = LocationUtils.distanceBetweenInKm(currentLocation, coordinates);
            String distanceInMiles = textFormatter.distanceInMiles(distanceInKm);

            mAddressView.setText(address + "\n(" + distanceInMiles + ")");
        } else if (!StringUtils.isBlank(address)) {
            mAddressView.setText(address);
            mAddressView.setVisibility(View.VISIBLE);
        } else {
            mAddressView.setVisibility(View.GONE);
        }

        mImageLoader.loadImage(placeItem.getHeroImage(), mImageView);
    }


    public void bindItem(WhatsOnItem item, final LatLng lastLocation) {
        mItem = item;
        mLastLocation = lastLocation;

        int eventBackground, eventTextColor;

        // Type 0 gives the outdoor tint and 1 the buildings tint. Any other value uses -1, which
        // as an ARGB int is opaque white for both background and text.
        switch (mItem.getPlaceType()) {
            case 0: // Event outdoor
                eventBackground = mEventOutdoorBackground;
                eventTextColor = mOutdoorsColor;
                break;
            case 1: // Event buildings
                eventBackground = mEventsBuildingsBackground;
                eventTextColor = mBuildingColor;
                break;
            default:
                eventBackground = -1;
                eventTextColor = -1;
                break;
        }

        // Only layouts with an event title view get their row background recolored.
        if (mEventTitleView != null) {
            itemView.setBackgroundColor(eventBackground);
            mEventTitleView.getFeature(BorderFeature.class).setBorderColor(eventTextColor);
            mEventTitleView.setTextColor(eventTextColor);
        }
        if (mPlaceLayout != null) {
            mPlaceLayout.getFeature(uk.org.nt.android.app1.ui.widget.viewgroup.features.BorderFeature.class).setBorderColor(eventTextColor);
        }

        // mItem itself is passed as the PlaceItem, so place values and hero image come from the
        // same object.
        if (mItem.getPlace() != null) {
            ImageLoader imageLoader = mAdapter.getImageLoader();
            bindPlace(mItem, imageLoader);
        }

        if (mItem.getEvent() != null) {
            bindEvent(mItem);
        } else if (mEventLayout != null && mNoEventsView != null) {
            mEventLayout.setVisibility(View.INVISIBLE);
            if (item.isEventsLoaded()) {
                mNoEventsView.setVisibility(View.VISIBLE);
            } else {
                mNoEventsView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * @param occurrences All occurrences for selected event
     * @param isMultiTab  Condition if we have multitab app or how many tabs we have
     * @return prepared string with times and dates
     */

    protected SpannableStringBuilder getDatesAndTimesString(
            ArrayList<ContentValues> occurrences, boolean isMultiTab, long dateSelection) {

        // Finds the first occurrence, checks whether all occurrences fall on the same day and
        // whether they run on following days, and lets the formatter pick the wording from those
        // flags.
        ContentValues cv = OccurrenceChecker.findFirstOccurrence(mItem.getOccurrences());
        boolean isSingle = OccurrenceChecker.checkIfOccurrencesOnTheSameDay(cv, mItem.getOccurrences());
        boolean isCommon = OccurrenceChecker.checkIfOccurrencesOnFollowingDays(cv, mItem.getOccurrences());

        return textFormatter.eventTimeWithMultipleOccurrences(cv, isSingle, isCommon, mMultiTab);
    }

    @SuppressWarnings("unused")
    @Optional
    @OnClick(R.id.address_layout)
    void startPlace() {
        // Reached only when the layout has an address_layout; a null place makes the click do
        // nothing.
        if (mItem.getPlace() != null) {
            mAdapter.onPlaceClicked(mItem.getPlace());
        }
    }
}
