/*
 * Binds one saved place to a row of the My Places list, showing its name, address, status icon,
 * hero image, selection marker and upcoming events count. If the place's PlaceItem has no events
 * loaded yet, bindData asks EventsListLoaderCallbacks for them. The result arrives in
 * onEventsLoaded, which stores the loaded flag and the count back on that PlaceItem, so a later
 * bind shows the count without loading again. A tap goes through PlaceHolderListener: while
 * editing it toggles selection, otherwise it opens the place screen. bindData must run before any
 * tap or load result, because both read mItem.
 */
package uk.org.nt.android.app1.ui.myplaces.adapter.holder;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.joda.time.DateTime;

import timber.log.Timber;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.data.loader.events.EventsListLoaderCallbacks;
import uk.org.nt.android.app1.data.model.personalisation.UserPlaceStatus;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.image.ImageLoader;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesListFragment;
import uk.org.nt.android.app1.ui.myplaces.adapter.data.SelectablePlaceItem;
import uk.org.nt.android.app1.ui.myplaces.adapter.listener.PlaceHolderListener;
import uk.org.nt.android.app1.ui.place.PlaceActivity;
import uk.org.nt.android.app1.ui.place.PlaceAllEventsActivity;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.TextFormatter;

/**
 * View holder for place items in the My Places list
 * <p>
 * Uses the PlaceHolderListener to communicate selected locations
 * and the current EditMode state
 * (deleting / moving places)
 */
public class MyPlacesHolder extends RecyclerView.ViewHolder
        implements EventsListLoaderCallbacks.OnEventsLoadedCallbacks {
    @BindView(R.id.place_image) protected ImageView mPlaceImage;
    @BindView(R.id.icon) protected ImageView mIcon;
    @BindView(R.id.place_name) protected TextView mPlaceName;
    @BindView(R.id.place_address) protected TextView mPlaceAddress;
    @BindView(R.id.button) protected View mButton;
    @BindView(R.id.selection) protected ImageView mSelection;
    @BindView(R.id.events_count) protected TextView mEventsCount;
    @BindView(R.id.events_text) protected TextView mEventsText;
    @BindView(R.id.separator) protected View separator;

    /**
     * Created once per holder with this holder as the result callback, so every load this row
     * starts reports back to onEventsLoaded.
     */
    private final EventsListLoaderCallbacks mEventsLoaderCallbacks;
    /**
     * Captured once when the holder is built, so each load from this holder passes the same
     * timestamp however often the row is rebound.
     */
    private final long mGlobalUpdateTimestamp = DateUtils.now();
    /**
     * Midnight at the start of the day the holder was built, in the default Joda time zone, passed
     * as the start point of every events load.
     */
    private final long mEventsUpdated;
    /**
     * The item last passed to bindData; it is null until the first bind, and the click handler and
     * load callback both dereference it.
     */
    private SelectablePlaceItem mItem;
    private final PlaceHolderListener listener;


    public MyPlacesHolder(View itemView,
                          LoaderManager loaderManager, EventsUpdater eventsUpdater,
                          PlaceHolderListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mEventsLoaderCallbacks = new EventsListLoaderCallbacks(
                itemView.getContext(),
                loaderManager,
                eventsUpdater,
                this);
        mEventsUpdated = DateTime.now().withTimeAtStartOfDay().getMillis();
        this.listener = listener;
    }

    /**
     * Called for each row the adapter binds; a recycled holder gets a new item here, and every
     * view is set again so nothing from the previous place is left showing.
     */
    public void bindData(SelectablePlaceItem item,
                         ImageLoader imageLoader,
                         TextFormatter textFormatter) {
        mItem = item;
        ContentValues place = mItem.getPlaceItem().getPlace();
        // Only true when a load has finished with at least one event. A finished load with zero
        // events goes to the last branch, so the place is not queried again.
        boolean isEventCountExists = mItem.getPlaceItem().isEventsLoaded() &&
                mItem.getPlaceItem().getEventsCount() > 0;
        if (isEventCountExists) {
            updateEventsCount(mItem.getPlaceItem());
        } else if (!mItem.getPlaceItem().isEventsLoaded()) {
            // In this branch the events views are hidden until onEventsLoaded reports a count
            // above zero.
            mEventsCount.setVisibility(View.INVISIBLE);
            mEventsText.setVisibility(View.INVISIBLE);
            separator.setVisibility(View.INVISIBLE);
            // The result comes back asynchronously in onEventsLoaded, keyed by this place's "_id".
            mEventsLoaderCallbacks.load(place.getAsInteger("_id"),
                    mEventsUpdated, 7, mGlobalUpdateTimestamp);
        } else {
            // No events: hide the events views but keep their space
            mEventsCount.setVisibility(View.INVISIBLE);
            mEventsText.setVisibility(View.INVISIBLE);
            separator.setVisibility(View.INVISIBLE);
        }
        updateSelection(mItem.isSelected());
        // Every bound place must have a "favoured" value that UserPlaceStatus recognises;
        // otherwise binding fails with an exception instead of showing a row with no icon.
        UserPlaceStatus placeStatus = UserPlaceStatus.fromValue(place.getAsInteger("favoured"));
        if (placeStatus == null) {
            Timber.e("[MY PLACES] No user place status found");
            throw new RuntimeException("UserPlaceStatus was null");
        }
        // HAVE_VISITED gets the visited icon, and any other status falls to the want-to-go icon.
        switch (placeStatus) {
            case HAVE_VISITED:
                mIcon.setImageResource(R.drawable.ic_my_places_visited);
                break;
            default:
                mIcon.setImageResource(R.drawable.ic_my_places_want_to_go);
                break;
        }

        mPlaceName.setText(place.getAsString("name"));
        String address = textFormatter.address(place);
        // A blank address makes the view INVISIBLE, not GONE, so the row keeps the same height
        // whether or not there is an address.
        if (!StringUtils.isBlank(address)) {
            mPlaceAddress.setText(address);
            mPlaceAddress.setVisibility(View.VISIBLE);
        } else {
            mPlaceAddress.setVisibility(View.INVISIBLE);
        }

        // show place hero image
        imageLoader.loadImage(mItem.getPlaceItem().getHeroImage(), mPlaceImage);
    }

    /**
     * The place id is compared because the holder may have been rebound to another place before
     * this load finished. A result for a place the row no longer shows is dropped and its
     * PlaceItem is left untouched.
     */
    @Override
    public void onEventsLoaded(int placeId, List<ContentValues> events) {
        int eventsCount = events.size();
        if (mItem.getPlaceItem().getPlace().getAsInteger("_id") == placeId) {
            mItem.getPlaceItem().setEventsLoaded(true);
            mItem.getPlaceItem().setEventsCount(eventsCount);

            // A zero count is stored but leaves the events views hidden as set in bindData.
            if (eventsCount > 0) {
                updateEventsCount(mItem.getPlaceItem());
            }
        }
    }

    /**
     * The binding class attaches this method to the R.id.button view through a debouncing click
     * listener.
     */
    @OnClick void startPlaceDetailsActivity() {
        // In edit mode a tap toggles selection and announces the new state. The new state is
        // taken from mItem.isSelected() before the toggle. Outside edit mode the tap opens the
        // place screen.
        if (listener.isEditing()) {
            boolean nowSelected = !mItem.isSelected();
            listener.toogleSelection(mItem);
            if (nowSelected) {
                itemView.announceForAccessibility(itemView.getResources().getString(R.string.accessibility_my_places_place_selected, mPlaceName.getText()));
            } else {
                itemView.announceForAccessibility(itemView.getResources().getString(R.string.accessibility_my_places_place_deselected, mPlaceName.getText()));
            }
        } else {
            // Outside edit mode the tap opens the place screen for the bound PlaceItem.
            itemView.getContext().startActivity(PlaceActivity.makeIntent(
                    itemView.getContext(),
                    mItem.getPlaceItem(),
                    null)
            );
        }
    }

    /**
     * Shows the events views, sets the number, and picks the plural label by that number, so a
     * count of 1 and a count of 3 can use different wording. Each call replaces the click
     * listeners on both views.
     */
    private void updateEventsCount(final PlaceItem placeItem) {
        mEventsCount.setVisibility(View.VISIBLE);
        mEventsText.setVisibility(View.VISIBLE);
        separator.setVisibility(View.VISIBLE);
        mEventsCount.setText(String.valueOf(placeItem.getEventsCount()));
        mEventsText.setText(itemView.getResources().getQuantityString(
                R.plurals.events_label,
                placeItem.getEventsCount()));

        // Both the count and the label share this one listener, so a tap on either opens the
        // all-events screen for this place.
        OnDebouncedClickListener gotoPlaceAllEventsClickListener = new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Context context = v.getContext();
                context.startActivity(PlaceAllEventsActivity.createIntent(context, placeItem, 0));
            }
        };
        mEventsCount.setOnClickListener(gotoPlaceAllEventsClickListener);
        mEventsText.setOnClickListener(gotoPlaceAllEventsClickListener);
    }

    /**
     * An unselected row uses GONE for the marker, so it takes no space. A selected row shows an
     * icon that depends on the current edit mode.
     */
    private void updateSelection(boolean selected) {
        if (selected) {
            setItemIconSelection(listener.getEditMode(), mSelection);
            mSelection.setVisibility(View.VISIBLE);
        } else {
            mSelection.setVisibility(View.GONE);
        }
    }

    /**
     * A null edit mode, or a mode with no case below, returns or falls through without setting an
     * image. The icon view then keeps whatever image it last had.
     */
    private void setItemIconSelection(MyPlacesListFragment.EditMode value, ImageView iconView) {
        if (value == null) {
            return;
        }
        switch (value) {
            case DELETE:
                iconView.setImageResource(R.drawable.ic_delete_selection);
                break;
            case MOVE_TO_WANT_TO_GO:
                iconView.setImageResource(R.drawable.ic_my_places_want_to_go);
                break;
            case MOVE_TO_HAVE_BEEN:
                iconView.setImageResource(R.drawable.ic_my_places_visited);
                break;
        }
    }
}
