/*
 * Backs the What's On RecyclerView with one flat list, mItems, where each place item is followed
 * by the items that belong to it, up to the next place, with an optional intro first. setItems and
 * setPersistedItems merge an incoming list: they add the intro if it is absent, then place each
 * place block by stored distance, by distance computed from lastLocation, or by name. Before that,
 * shouldInsertPlace removes any stale copy whose events differ, and every change is reported with
 * fine-grained notify calls. The view type, from the base class, drives onCreateViewHolder and
 * onBindViewHolder, which pick layouts by type and mMultiPane. setDate must run before the intro
 * binds, because bindIntro calls equals on mDate.
 */
package uk.org.nt.android.app1.ui.whatson;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

import uk.org.nt.android.app1.NtApp;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.location.LocationUtils;
import uk.org.nt.android.app1.ui.animator.FadeInAnimator;
import uk.org.nt.android.app1.ui.base.BasePlacesAdapter;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.image.CircleImageLoader;
import uk.org.nt.android.app1.ui.image.ImageLoader;
import uk.org.nt.android.app1.ui.place.PlaceActivity;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.ui.widget.features.BorderFeature;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.TextFormatter;
import uk.org.nt.android.app1.util.Utils;

/**
 * Adapter for the What's On list: places with their events, plus an intro header,
 * suggestion cards, a loading row and footers.
 */
public class WhatsOnAdapter extends BasePlacesAdapter<WhatsOnFragment, WhatsOnItem> implements PlaceProvider {

    /**
     * Fixed ids that getItemId returns for non-place rows; SUGGESTION_ID is scaled by position, so
     * a suggestion at position 3 gets -600 and several suggestions stay distinct.
     */
    private static final int INTRO_ID = -100;
    private static final int SUGGESTION_ID = -200;
    private static final int LOADING_ID = -300;
    protected PreferenceManager preferenceManager;
    /**
     * When true, place, event and footer rows use card layouts, and setItems folds each place's
     * next item into the place.
     */
    private final boolean mMultiPane;
    /**
     * Date shown in the intro title; it is written by setDate and read by bindIntro.
     */
    private LocalDate mDate;
    /**
     * These colours are resolved once here so bindFooter does not look them up on every bind.
     */
    private final int mEventOutdoorBackground;
    private final int mEventsBuildingsBackground;
    private final int mCountrysideColor;
    private final int mHousesAndBuildingsColor;
    /**
     * A place is followed by its own items until the next place; insertPlace and shouldInsertPlace
     * both treat everything up to the next place as one block.
     */
    private final ArrayList<WhatsOnItem> mItems = new ArrayList<>();

    public WhatsOnAdapter(WhatsOnFragment fragment,
                          boolean multiPane,
                          int type,
                          TextFormatter formatter,
                          PreferenceManager preferenceManager) {
        // mContext, mFragment, mAlphaDuration and mImageLoader are not declared here, so the super
        // call must run first to supply them.
        super(fragment, type, formatter);
        mMultiPane = multiPane;
        this.preferenceManager = preferenceManager;
        final Resources resources = mContext.getResources();
        mAlphaDuration = resources.getInteger(android.R.integer.config_mediumAnimTime);
        mAlphaDelay = resources.getInteger(android.R.integer.config_shortAnimTime);
        mEventOutdoorBackground = ContextCompat.getColor(mContext, R.color.eventBackgroundOutdoor);
        mEventsBuildingsBackground = ContextCompat.getColor(mContext, R.color.eventBackgroundBuilding);
        mCountrysideColor = ContextCompat.getColor(mContext, R.color.colorCountryside);
        mHousesAndBuildingsColor = ContextCompat.getColor(mContext, R.color.colorHousesAndBuildings);
        mImageLoader = new CircleImageLoader(mFragment.getSelf());
    }

    /**
     * Colours a footer by the item's place type: 0 gets the outdoor background and countryside
     * text, and any other value gets the building pair. In single pane the button's border feature
     * is removed.
     */
    private void bindFooter(RecyclerView.ViewHolder holder, final WhatsOnItem item) {
        FeatureButton featureButton = (FeatureButton) holder.itemView.findViewById(R.id.feature_button);
        if (!mMultiPane) {
            featureButton.removeFeatureByClassType(BorderFeature.class);
        }
        if (item.getPlaceType() == 0) {
            holder.itemView.setBackgroundColor(mEventOutdoorBackground);
            featureButton.setTextColor(mCountrysideColor);
        } else {
            holder.itemView.setBackgroundColor(mEventsBuildingsBackground);
            featureButton.setTextColor(mHousesAndBuildingsColor);
        }
        // findPlaceForEvent runs at click time against the list as it is then, so it throws if the
        // item is gone or no place precedes it.
        featureButton.setOnClickListener(v -> {
            // Load all events for the Place of this event
            final PlaceItem placeViewModel = new PlaceItem(findPlaceForEvent(item));
            placeViewModel.setEvent(item.getEvent());
            mFragment.startAllEventsForPlace(placeViewModel);
        });
    }

    private void bindIntro(RecyclerView.ViewHolder holder) {
        IntroViewHolder introHolder = (IntroViewHolder) holder;
        // mAlphaAnimationDone is adapter-wide, so only the first bind fades; later rebinds, such
        // as after setDate, show the title at once.
        if (!mAlphaAnimationDone) {
            introHolder.exploreTitleView.setAlpha(0f);
            new FadeInAnimator(mAlphaDuration, mAlphaDelay, new AccelerateInterpolator())
                    .animateViews(introHolder.exploreTitleView);
            mAlphaAnimationDone = true;
        }
        // Today and tomorrow become lower-case labels; any other date is printed with
        // DISPLAY_DATE_DF.
        String dateStr;
        final LocalDate today = new LocalDate();
        if (mDate.equals(today)) {
            dateStr = mContext.getResources().getString(R.string.today_label).toLowerCase();
        } else if (mDate.equals(today.plusDays(1))) {
            dateStr = mContext.getResources().getString(R.string.tomorrow_label).toLowerCase();
        } else {
            dateStr = DateUtils.DISPLAY_DATE_DF.print(mDate);
        }
        // The underline starts at the first % of the unformatted template and spans the date's
        // length, which holds only while the date is the first placeholder. For example, a % at
        // index 12 with dateStr "today" underlines 12 to 17.
        int start = mContext.getResources().getString(R.string.whatson_intro_title).indexOf("%");
        int end = dateStr.length() + start;
        String formattedAddress = Utils.getFormattedAddress(mAddress);
        SpannableStringBuilder str = new SpannableStringBuilder(
                mContext.getResources().getString(R.string.whatson_intro_title, dateStr, formattedAddress));
        str.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        introHolder.exploreTitleView.setText(str, TextView.BufferType.SPANNABLE);
        introHolder.exploreTitleView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ((WhatsOnFragment) mFragment).onChangeDatePressed();
            }
        });
    }

    /**
     * Can the distance to this item from the last saved location be calculated?
     */
    private boolean canCalculateDistance(WhatsOnItem item) {
        // Every step is null-checked, so a missing coordinate or location makes insertPlace fall
        // back to name order.
        return item != null &&
                item.getPlace() != null &&
                item.getPlace().getAsDouble("latitude") != null &&
                item.getPlace().getAsDouble("longitude") != null &&
                lastLocation() != null;
    }

    /**
     * Counts the consecutive event items right after index and stops at the first non-event or the
     * list end. For example, [place, event, event, place] with index 0 gives 2, and the last index
     * gives 0.
     */
    private int countEvents(List<WhatsOnItem> items, int index) {
        int eventCount = 0;
        index++;
        while (index < items.size() && items.get(index).isEvent()) {
            eventCount++;
            index++;
        }
        return eventCount;
    }

    /**
     * Both positions point at the same place, one in the incoming list and one in mItems, so this
     * compares the sizes of their event blocks.
     */
    private boolean differentNumberOfEvents(List<WhatsOnItem> incomingItems,
                                            int position1,
                                            ArrayList<WhatsOnItem> items,
                                            int position2) {
        int eventCount1 = countEvents(incomingItems, position1);
        int eventCount2 = countEvents(items, position2);
        return (eventCount1 != eventCount2);
    }

    /**
     * Compares the events attached to two place items by "id": both null counts as equal and one
     * null as different. item1's id must be present, since equals is called on it.
     */
    private boolean eventDifferentForPlaces(WhatsOnItem item1, WhatsOnItem item2) {
        if (item1.getEvent() == null && item2.getEvent() == null) {
            return false;
        } else if (item1.getEvent() != null && item2.getEvent() != null) {
            return !item1.getEvent().getAsString("id").equals(item2.getEvent().getAsString("id"));
        } else {
            return true;
        }
    }

    /**
     * Finds where in the list to insert a «Place» to maintain alphabetical order for
     * the case where there is no distance info
     */
    private int findAlphabeticalPositionForPlace(String name) {
        int insertPosition;
        // Only place items are compared, so the result is a place index or the end of the list.
        // compareTo is case-sensitive, and an equal name goes after the existing place.
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).isPlace() && mItems.get(i).getPlace().getAsString("name").compareTo(name) > 0) {
                return i;
            }
        }
        insertPosition = mItems.size();
        return insertPosition;
    }

    /**
     * Finds where in the list to insert a «Place» to maintain distance order for
     * the case where the place already carries distance info
     */
    private int findInsertPositionForPlace(double distance) {
        int insertPosition;
        for (int i = 0; i < mItems.size(); i++) {
            // A strict > puts a new place after others at the same distance. For example, places
            // at 1.0 and 2.5 with a new 2.0 insert at the 2.5 place's index. Each place compared
            // must carry a distance, because the Double is unboxed.
            if (mItems.get(i).isPlace() && mItems.get(i).getPlace().getAsDouble("distance") > distance) {
                return i;
            }
        }
        insertPosition = mItems.size();
        return insertPosition;
    }

    /**
     * Finds where in the list to insert a «Place» to maintain distance order. Distance must be calculated here.
     */
    private int findInsertPositionForPlaceWithCalculation(double distance) {
        int insertPosition;
        for (int i = 0; i < mItems.size(); i++) {
            // getPosition and a distance are taken for every item, including non-places, but only
            // places decide the result.
            LatLng latLng = mItems.get(i).getPosition();
            double distanceFromThisItem = LocationUtils.distanceBetweenInKm(lastLocation(), latLng);
            if (mItems.get(i).isPlace() && distanceFromThisItem > distance) {
                return i;
            }
        }
        insertPosition = mItems.size();
        return insertPosition;
    }

    /**
     * Only places start an insertion. insertPlace gets its own copy of the index, so this loop
     * still visits the copied events and passes over them as non-places; an intro is never
     * inserted here.
     */
    private void insertNewItems(List<WhatsOnItem> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isPlace()) {
                insertPlace(items, i);
            }
        }
    }

    private void insertPlace(List<WhatsOnItem> items, int position) {
        WhatsOnItem whatsOnItem = items.get(position);
        // An uninitialised item is updated first, before any of its place values are read below.
        if (!whatsOnItem.isInitialised()) {
            whatsOnItem.update(mContext);
        }
        if (shouldInsertPlace(items, position)) {
            int insertPosition;
            // The order is chosen by a stored distance first, then a distance computed from
            // lastLocation, then the name.
            if (whatsOnItem.getPlace().containsKey("distance")) {
                insertPosition = findInsertPositionForPlace(whatsOnItem.getPlace().getAsDouble("distance"));
            } else {
                if (canCalculateDistance(whatsOnItem)) {
                    LatLng latLng = new LatLng(
                            whatsOnItem.getPlace().getAsDouble("latitude"),
                            whatsOnItem.getPlace().getAsDouble("longitude"));
                    insertPosition = findInsertPositionForPlaceWithCalculation(
                            LocationUtils.distanceBetweenInKm(lastLocation(), latLng));
                } else {
                    insertPosition = findAlphabeticalPositionForPlace(whatsOnItem.getPlace().getAsString("name"));
                }
            }
            // Insert the place together with the events that follow it
            int p = insertPosition;
            // Copies the place and each following item up to the next place or the end into
            // consecutive slots, then reports one range. For example, a place with two events
            // inserted at 5 fills 5 to 7 and notifies (5, 3).
            do {
                mItems.add(p++, items.get(position++));
            } while (items.size() > position && !items.get(position).isPlace());
            notifyItemRangeInserted(insertPosition, p - insertPosition);
        }
    }

    /**
     * If we have a Location from this session of the app, use that. Otherwise fall back
     * to the app's current location.
     */
    private LatLng lastLocation() {
        // The result can still be null; canCalculateDistance treats that as having no location.
        if (mFragment.getLastLocation() != null) {
            return mFragment.getLastLocation();
        } else {
            return LocationUtils.latLng(NtApp.getCurrentLocation());
        }
    }

    // Does this «Place» need to be added? An existing copy whose events changed is removed first.
    private boolean shouldInsertPlace(List<WhatsOnItem> items, int position) {
        WhatsOnItem wo1 = items.get(position);
        // indexOf matches through WhatsOnItem.equals, so an incoming place finds its existing copy
        // by whatever that method compares.
        int index = mItems.indexOf(wo1);
        if (index < 0) {
            return true; // Place not in the list yet, add it
        }
        WhatsOnItem wo2 = mItems.get(index);
        int i1 = index + 1;
        int i2 = position + 1;
        // A different attached event or a different block size marks the place as changed; |
        // evaluates both.
        boolean differentEvents = eventDifferentForPlaces(wo2, wo1);
        boolean differentNumberOfEvents = differentNumberOfEvents(items, position, mItems, index);
        boolean eventChanged = differentEvents | differentNumberOfEvents;

        /*
           With the same number of events, compare their ids in order. If any differ, the
           existing place and its events are removed so the place can be inserted again.
         */
        while (!eventChanged && i1 < mItems.size() && mItems.get(i1).isEvent()) {
            // i2 stays in range because this loop only runs when both blocks have the same number
            // of events.
            eventChanged = !mItems.get(i1).getEvent().getAsString("id")
                    .equals(items.get(i2).getEvent().getAsString("id"));
            i1++;
            i2++;
        }
        if (eventChanged) {
            // Removes the old place and its following items one at a time until the next place or
            // the end, so the caller can insert the incoming copy at its new slot.
            do {
                mItems.remove(index);
                notifyItemRemoved(index);
            } while (index < mItems.size() && !mItems.get(index).isPlace());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public ContentValues findPlaceForEvent(WhatsOnItem item) {
        // A place item owns itself; any other item belongs to the nearest place before it in
        // mItems.
        if (item.getPlace() != null) {
            return item.getPlace();
        }
        // Start searching backwards from item in mItems
        int index = mItems.indexOf(item) - 1;
        while (index >= 0) {
            if (mItems.get(index).isPlace()) {
                return mItems.get(index).getPlace();
            }
            index--;
        }
        throw new IllegalArgumentException("Can't find place for event " + item.getEvent());
    }

    @Override
    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    @Override
    public int getItemCount() {
        // The loading row has no entry in mItems; it is counted just past the end.
        if (mLoadingDisplayed) {
            return mItems.size() + 1;
        }
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Any position past mItems is the loading row.
        if (position >= mItems.size()) {
            return LOADING_ID;
        }
        switch (getItemViewType(position)) {
            case 0:
                // Places use their own "id", so a place item needs one for the Long to unbox.
                return mItems.get(position).getPlace().getAsLong("id");

            case 1:
                return INTRO_ID;

            case 2:
                return SUGGESTION_ID * (long) position;

            case 3:
                return LOADING_ID;

            default:
                return RecyclerView.NO_ID;
        }
    }

    @Override
    public List<WhatsOnItem> getItems(int type) {
        // The result is a new list, so callers may change it without touching mItems.
        ArrayList<WhatsOnItem> items = new ArrayList<>();
        for (WhatsOnItem item : mItems) {
            if (item.getType() == type) {
                items.add(item);
            }
        }
        return items;
    }

    ArrayList<WhatsOnItem> getPersistableItems() {
        // Keeps items of types 0, 4 and 5 in list order and drops every other type.
        ArrayList<WhatsOnItem> persistables = new ArrayList<>();
        for (WhatsOnItem item : mItems) {
            switch (item.getType()) {
                case 0:
                case 4:
                case 5:
                    persistables.add(item);
                    break;

                default:
                    break;
            }
        }
        return persistables;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WhatsOnItem item = mItems.get(position);

        // Types 0 and 4 share WhatsOnItemViewHolder, which gets the fragment's session location as
        // is, possibly null. Suggestion and loading rows need no binding here.
        switch (getItemViewType(position)) {
            case 0:
            case 4:
                ((WhatsOnItemViewHolder) holder).bindItem(item, mFragment.getLastLocation());
                break;

            case 1:
                bindIntro(holder);
                break;

            case 5:
                bindFooter(holder, item);
                break;

            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Types 0, 4 and 5 use a card layout in multi-pane and a row layout otherwise; any unknown
        // type throws.
        switch (viewType) {
            case 0:
                if (mMultiPane) {
                    view = mInflater.inflate(R.layout.whatson_place_card, parent, false);
                } else {
                    view = mInflater.inflate(R.layout.whatson_place_row, parent, false);
                }
                return new WhatsOnItemViewHolder(view, this, mContext, mFormatter);

            case 1:
                view = mInflater.inflate(R.layout.whatson_intro, parent, false);
                // The intro gets headerHeight as its top margin and keeps its other margins.
                ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                lp.setMargins(lp.leftMargin, headerHeight, lp.rightMargin, lp.bottomMargin);
                view.setLayoutParams(lp);
                return new IntroViewHolder(view);

            case 2:
                view = mInflater.inflate(R.layout.item_whatson_suggestion, parent, false);
                return new SuggestionViewHolder(view);

            case 3:
                view = mInflater.inflate(R.layout.item_whatson_loading, parent, false);
                return new LoadingViewHolder(view);

            case 4:
                if (mMultiPane) {
                    view = mInflater.inflate(R.layout.whatson_place_card, parent, false);
                } else {
                    view = mInflater.inflate(R.layout.whatson_event_item, parent, false);
                }
                return new WhatsOnItemViewHolder(view, this, mContext, mFormatter);

            case 5:
                if (mMultiPane) {
                    view = mInflater.inflate(R.layout.whatson_footer_card, parent, false);
                } else {
                    view = mInflater.inflate(R.layout.whatson_footer, parent, false);
                }
                // Footers reuse the plain LoadingViewHolder because bindFooter looks up its button
                // by id.
                return new LoadingViewHolder(view);

            default:
                throw new IllegalArgumentException("Unsupported item type " + viewType);
        }
    }

    @Override
    public void onPlaceClicked(ContentValues place) {
        PlaceItem placeViewModel = new PlaceItem(place);
        Intent intent = PlaceActivity.makeIntent(mFragment.getActivity(), placeViewModel);
        mFragment.startActivity(intent);
    }

    public void setDate(final LocalDate dateSelected) {
        mDate = dateSelected;
        // Only position 0 is rebound, where setPersistedItems puts the intro; an empty list has
        // nothing to refresh.
        if (mItems.size() > 0) {
            notifyItemChanged(0);
        }
    }

    @Override
    public void setItems(List<WhatsOnItem> items) {
        if (mMultiPane) {
            // Combine each place with the event that follows it into one list item
            for (int i = 0; i < items.size(); i++) {
                WhatsOnItem item = items.get(i);
                if (item.isPlace()) {
                    // This changes the caller's list: the item after a place is removed and its
                    // event and occurrences are copied into the place. For example, [A, a, B, b]
                    // becomes [A(a), B(b)].
                    if (i < items.size() - 1) {
                        WhatsOnItem event = items.remove(i + 1);
                        item.setEvent(event.getEvent());
                        item.setOccurrences(event.getOccurrences());
                    }
                }
            }
        }
        setPersistedItems(items);
        // Move the last suggestion card found before the final item to the end of the list
        int lastSuggestion = -1;
        // The loop stops before the last index, so a suggestion that is already last is not moved.
        for (int i = 0; i < mItems.size() - 1; i++) {
            if (mItems.get(i).isSuggestion()) {
                lastSuggestion = i;
            }
        }
        if (lastSuggestion > -1) {
            final WhatsOnItem lastItem = mItems.remove(lastSuggestion);
            notifyItemRemoved(lastSuggestion);
            // The removed suggestion is put back at the end only if the new last item is not a
            // suggestion; otherwise it is dropped. For example, [intro, S, place, event] becomes
            // [intro, place, event, S].
            if (!mItems.get(mItems.size() - 1).isSuggestion()) {
                int addSuggestion = mItems.size();
                mItems.add(addSuggestion, lastItem);
                notifyItemInserted(addSuggestion);
            }
        }
    }

    void setPersistedItems(List<WhatsOnItem> items) {
        // Add the intro at the top if it isn't there yet, then insert the places
        if (items.size() > 0
                && items.get(0).isIntro()
                && (mItems.size() == 0 || !mItems.get(0).isIntro())) {
            mItems.add(0, items.get(0));
            notifyItemInserted(0);
        }

        insertNewItems(items);
    }

    /**
     * Return the number of items of a specific type
     *
     * @param type the item type
     */
    @Override
    public int getItemCount(int type) {
        // This scans all of mItems on every call; the loading row is not counted since it is not
        // in mItems.
        int count = 0;
        for (PlaceItem item : mItems) {
            if (item.getType() == type) {
                count++;
            }
        }
        return count;
    }

    @Override
    public List<WhatsOnItem> getItems() {
        // This is the live list, not a copy, so changes made through it skip the notify calls.
        return mItems;
    }

    @Override
    public long getDateSelection() {
        return 0;
    }

    /**
     * View holder for the explore title.
     */
    public static class IntroViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.explore_title)
        protected TextView exploreTitleView;

        IntroViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A plain holder with no bound views
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A suggestion card offering to change the date, filters or location
     */
    class SuggestionViewHolder extends RecyclerView.ViewHolder {
        SuggestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The button's label is replaced only when saved filters are not blank; otherwise the
            // layout's text stays.
            changeFilterTextLabelIfNeeded();
        }

        private void changeFilterTextLabelIfNeeded() {
            if (!StringUtils.isBlank(preferenceManager.getSavedWhatsOnFilters())) {
                String changeFiltersLabel = mContext.getString(R.string.change_filters);
                TextView button = itemView.findViewById(R.id.suggestion_change_filters_button);
                if (button != null) {
                    button.setText(changeFiltersLabel);
                }
            }
        }

        @OnClick(R.id.suggestion_change_date_button)
        void onChangeDate() {
            ((WhatsOnFragment) mFragment).onChangeDatePressed();
        }

        @OnClick(R.id.suggestion_change_filters_button)
        void onChangeFilters() {
            ((WhatsOnFragment) mFragment).startFilterWhatsOnActivity(0);
        }

        @OnClick(R.id.suggestion_change_location_button)
        void onChangeLocation() {
            ((WhatsOnFragment) mFragment).startSearchWhatsOnActivity(0);
        }
    }


}
