/*
 * Shows one place's events in a list, with a place header at position 0 and one event row for each
 * item after it. The fragment builds the adapter, fills it through setItems and clear, and
 * supplies the selected date and text formatter. Row view holders call back into the adapter as
 * their PlaceProvider to get the place, the date and the image loader. Clicking the header opens
 * the place's page, and clicking a row opens that event's page.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.event.EventActivity;
import uk.org.nt.android.app1.ui.image.CircleImageLoader;
import uk.org.nt.android.app1.ui.image.ImageLoader;
import uk.org.nt.android.app1.ui.whatson.PlaceAllEventsViewHolder;
import uk.org.nt.android.app1.ui.whatson.PlaceProvider;
import uk.org.nt.android.app1.ui.whatson.WhatsOnItem;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;

public class PlaceAllEventsAdapter extends RecyclerView.Adapter implements PlaceProvider {
    private static final int HEADER_VIEW_TYPE = 0;
    private static final int ROW_VIEW_TYPE = 1;
    private final LayoutInflater mInflater;
    private final PlaceAllEventsFragment mFragment;
    /**
     * Holds event rows only, since the header is not stored here, so list index i is adapter
     * position i + 1.
     */
    private final List<WhatsOnItem> mItems = new ArrayList<>();
    private final PlaceItem mPlaceItem;
    private final int mWindowBackground;
    private final ImageLoader mImageLoader;

    /**
     * Reads the activity and context from the fragment, so the fragment must already be attached,
     * as it is in the fragment's onCreate where this is built.
     */
    public PlaceAllEventsAdapter(PlaceItem placeItem, PlaceAllEventsFragment fragment) {
        mPlaceItem = placeItem;
        mFragment = fragment;
        mInflater = LayoutInflater.from(fragment.getActivity());
        mWindowBackground = ContextCompat.getColor(fragment.getContext(), R.color.window_background);

        mImageLoader = new CircleImageLoader(fragment);
    }

    /**
     * Announces that positions 1 to size are removed before emptying the list; the header at
     * position 0 stays.
     */
    public void clear() {
        notifyItemRangeRemoved(1, mItems.size());
        mItems.clear();
    }

    @Override
    public ContentValues findPlaceForEvent(WhatsOnItem event) {
        return mPlaceItem.getPlace();
    }

    @Override
    public long getDateSelection() {
        return mFragment.getSelectedDate();
    }

    @Override
    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    // one extra row for the place header
    @Override
    public int getItemCount() {
        return mItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_VIEW_TYPE;
        } else {
            return ROW_VIEW_TYPE;
        }
    }

    /**
     * True when only the header row is left, that is, when mItems is empty.
     */
    public boolean hasNoEvents() {
        return getItemCount() == 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (position == 0) {
            final PlaceAllEventsViewHolder.HeaderViewHolder eventHolder = (PlaceAllEventsViewHolder.HeaderViewHolder) viewHolder;

            // The header shows the whole place's summary and hero image, and a tap reopens the
            // place through onPlaceClicked.
            eventHolder.mPlaceSummary.showPlaceSummary(mPlaceItem.getPlace(), mFragment.mFormatter);
            eventHolder.mPlaceSummary.setBackgroundColor(mWindowBackground);
            eventHolder.mPlaceSummary.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    onPlaceClicked(mPlaceItem.getPlace());
                }
            });

            mImageLoader.loadImage(mPlaceItem.getHeroImage(), eventHolder.mPlaceSummary.getImageView());
        } else {
            final PlaceAllEventsViewHolder eventHolder = (PlaceAllEventsViewHolder) viewHolder;
            // Shifts by one for the header, so position 3 reads mItems.get(2).
            final WhatsOnItem whatsOnItem = mItems.get(position - 1);

            eventHolder.bindItem(whatsOnItem, null);
            eventHolder.mEventLayout.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    Context context = eventHolder.mEventLayout.getContext();

                    // Builds a fresh PlaceItem instead of changing mPlaceItem, so the item shared
                    // with the header never carries an event.
                    final PlaceItem placeItem = new PlaceItem(mPlaceItem.getPlace());
                    placeItem.setEvent(whatsOnItem.getEvent());
                    context.startActivity(EventActivity.makeIntent(context, placeItem));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            return new PlaceAllEventsViewHolder.HeaderViewHolder(mInflater.inflate(R.layout.item_place_all_events_header, parent, false));
        } else {
            // Row holders get this adapter as their PlaceProvider, which is how they reach the
            // date selection and the image loader.
            return new PlaceAllEventsViewHolder(mInflater.inflate(R.layout.whatson_event_item, parent, false), this, mFragment.getContext(), mFragment.mFormatter);
        }
    }

    @Override
    public void onPlaceClicked(ContentValues place) {
        mFragment.startActivity(PlaceActivity.makeIntentSingleTop(mFragment.getActivity(), new PlaceItem(place)));
    }

    /**
     * Removes every non-event item from the passed list itself, so the caller's list shrinks too.
     * It then replaces all rows, announcing removal of the old range and insertion of the new one,
     * both starting after the header.
     */
    public void setItems(List<WhatsOnItem> items) {
        for (Iterator<WhatsOnItem> iter = items.iterator(); iter.hasNext(); ) {
            if (!iter.next().isEvent()) {
                iter.remove();
            }
        }

        notifyItemRangeRemoved(1, mItems.size());
        mItems.clear();
        mItems.addAll(items);
        notifyItemRangeInserted(1, mItems.size());
    }
}
