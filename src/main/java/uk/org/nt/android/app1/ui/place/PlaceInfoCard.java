/*
 * A map info-window card that shows one place's name, address, strapline, hero image, event count
 * and partially-open notice, and keeps the marker's rendered window in step as data arrives.
 * bindItem fills the views, then either reuses the stored event count or starts an events load
 * when online. onEventsLoaded and both image-target callbacks end in forceRedrawInfoWindow, which
 * hides and reshows the marker's window so the map re-renders the card. updateCurrentItem restarts
 * a cursor loader on the places table, and onLoadFinished swaps in the fresh row only when its
 * favoured flag changed. onFinishInflate must have bound the views and built the image target
 * before bindItem runs.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.data.loader.events.EventsListLoaderCallbacks;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemResource;
import uk.org.nt.android.app1.ui.drawable.PlaceholderDrawable;
import uk.org.nt.android.app1.ui.image.ImageLoader;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;
import uk.org.nt.android.app1.ui.widget.viewgroup.features.BorderFeature;
import uk.org.nt.android.app1.util.TextFormatter;
import uk.org.nt.android.app1.util.Utils;

import com.google.android.gms.maps.model.Marker;

public class PlaceInfoCard extends LinearLayout
        implements EventsListLoaderCallbacks.OnEventsLoadedCallbacks,
        LoaderManager.LoaderCallbacks<Cursor> {
    @BindView(R.id.card_layout)
    protected FeatureLinearLayout mInnerLayout;

    @BindView(R.id.image)
    protected ImageView mImageView;

    @BindView(R.id.title)
    protected TextView mTitleView;

    @BindView(R.id.address)
    protected TextView mAddressView;

    @BindView(R.id.description)
    protected TextView mDescriptionView;

    @BindView(R.id.partially_open_layout)
    protected ViewGroup mPartiallyOpenLayout;

    @BindView(R.id.events_label)
    protected TextView mEventsLayout;

    /**
     * Marker whose info window displays this card, set by bindItem; while it is null,
     * forceRedrawInfoWindow does nothing.
     */
    private Marker mMarker;

    /**
     * Loader id used by updateCurrentItem; restartLoader with the same id replaces any earlier
     * query under that id in the given LoaderManager.
     */
    private static final int LOAD_FAVOURITES = 50_000;

    private PlaceItem mPlaceItem;
    /**
     * Built in onFinishInflate, so it is null if bindItem is reached before inflation finishes.
     */
    private DrawableImageViewTarget mImageTarget;

    /**
     * Set by cancel and never cleared, so a replaced card's late image or events callbacks no
     * longer touch the marker's window.
     */
    private boolean mIsCancelled = false;

    public PlaceInfoCard(Context context) {
        super(context);
    }

    public PlaceInfoCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceInfoCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindItem(PlaceItem placeItem, LoaderManager loaderManager,
                         EventsUpdater eventsUpdater, ImageLoader imageLoader, long timestamp, long maxEventsCacheTimestamp,
                         Marker marker, boolean shouldShowPartiallyOpen, TextFormatter textFormatter) {
        mImageView.setImageDrawable(new PlaceholderDrawable(getContext(), true));

        EventsListLoaderCallbacks eventsLoaderCallbacks = new EventsListLoaderCallbacks(
                getContext(), loaderManager, eventsUpdater, this);

        mPlaceItem = placeItem;
        mImageView.setImageDrawable(null);
        mTitleView.setText(mPlaceItem.getPlace().getAsString("name"));
        mAddressView.setText(textFormatter.address(mPlaceItem.getPlace()));
        mDescriptionView.setText(mPlaceItem.getPlace().getAsString("description_strapline"));
        mInnerLayout.getFeature(BorderFeature.class)
                .setBorderColor(PlaceItemResource.getColor(getContext(), mPlaceItem));
        // The label stays hidden until a count is known, and showEvents reveals it only for a
        // count above zero.
        mEventsLayout.setVisibility(View.GONE);

        mMarker = marker;

        // A PlaceItem whose events were already loaded shows its stored count without any request;
        // otherwise a load starts only when a network is connected, so offline cards keep the
        // label hidden.
        if (mPlaceItem.isEventsLoaded()) {
            onPostEventsLoaded();
        } else {
            if (Utils.isNetworkConnected(getContext())) {
                eventsLoaderCallbacks.load(mPlaceItem.getPlace().getAsInteger("_id"), timestamp,
                        7, maxEventsCacheTimestamp);
            }
        }

        // The target redraws the marker's window on both success and failure, because the map
        // shows the card as it looked when the window opened.
        imageLoader.loadImage(mPlaceItem.getHeroImage(), mImageTarget);

        showPartiallyOpen(shouldShowPartiallyOpen);
    }

    public void cancel() {
        mIsCancelled = true;
    }

    public Marker getMarker() {
        return mMarker;
    }

    public PlaceItem getPlaceItem() {
        return mPlaceItem;
    }

    private int countEvents() {
        return mPlaceItem.getEventsCount();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        return new CursorLoader(getContext(),
                PlacesTables.PlacesTable.URI,
                null,
                "id=?",
                new String[] { mPlaceItem.getPlaceId() },
                null);
    }

    /**
     * The item is marked loaded even when nothing changes; the label and window are refreshed only
     * when the count differs. For example, a stored count of 0 and 3 returned events store 3, show
     * the label and redraw, while a second delivery of 3 events does nothing.
     */
    @Override
    public void onEventsLoaded(int totalEvents, List<ContentValues> events) {
        mPlaceItem.setEventsLoaded(true);
        if (events.size() != mPlaceItem.getEventsCount()) {
            mPlaceItem.setEventsCount(events.size());
            onPostEventsLoaded();
            forceRedrawInfoWindow();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    private void onPostEventsLoaded() {
        showEvents(countEvents());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because the image target below wraps mImageView.
        ButterKnife.bind(this);

        mImageTarget = new DrawableImageViewTarget(mImageView) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                forceRedrawInfoWindow();
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                forceRedrawInfoWindow();
            }
        };

        mImageView.setImageDrawable(new PlaceholderDrawable(getContext(), true));
    }

    /**
     * The text is the count followed by a space and the plural form chosen for that count, so 2
     * gives "2 " plus the form for 2; at 0 the text is still set but the label is hidden.
     */
    private void showEvents(int eventCount) {
        mEventsLayout.setVisibility(eventCount > 0 ? VISIBLE : GONE);
        mEventsLayout.setText(eventCount + " " + getContext().getResources()
                .getQuantityString(R.plurals.events_label, eventCount, eventCount));
    }

    public void showPartiallyOpen(boolean partiallyOpen) {
        if (mPartiallyOpenLayout != null) {
            mPartiallyOpenLayout.setVisibility(partiallyOpen ?
                    View.VISIBLE : View.GONE);
        }
    }

    private void forceRedrawInfoWindow()  {
        // The redraw happens only while the window is currently shown, so a window the user has
        // closed is not reopened, and a cancelled card never redraws.
        if (mMarker != null && !mIsCancelled && mMarker.isInfoWindowShown()) {
            // hiding and showing the info window forces a redraw
            mMarker.hideInfoWindow();
            mMarker.showInfoWindow();
        }
    }

    /**
     * Does nothing before bindItem has set an item, because the loader's selection is built from
     * the current place id.
     */
    public void updateCurrentItem(LoaderManager loaderManager) {
        if (mPlaceItem != null) {
            loaderManager.restartLoader(LOAD_FAVOURITES, null, this);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // An unbound card or an empty cursor leaves the card unchanged.
        if (mPlaceItem == null) {
            return;
        }

        if (!data.moveToFirst()) {
            return;
        }

        ContentValues testItem = PlaceUtil.place(data);

        // Only a row for the current place is applied; the border colour is recomputed after
        // setPlace because it is derived from the PlaceItem.
        if (mPlaceItem.getPlaceId().equals(testItem.getAsString("id"))) {
            if (!sameFavored(mPlaceItem.getPlace(), testItem)) {
                mPlaceItem.setPlace(testItem);
                mInnerLayout.getFeature(BorderFeature.class)
                        .setBorderColor(PlaceItemResource.getColor(
                                getContext(), mPlaceItem));
                forceRedrawInfoWindow();
            }
        }
    }

    /**
     * Both rows must carry a "favoured" value, since getAsInteger gives null for a missing key and
     * intValue would then throw a NullPointerException.
     */
    private boolean sameFavored(ContentValues a, ContentValues b) {
        return a.getAsInteger("favoured").intValue()
                == b.getAsInteger("favoured").intValue();
    }
}
