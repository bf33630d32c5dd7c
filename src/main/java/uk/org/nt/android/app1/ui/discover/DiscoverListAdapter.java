/*
 * Feeds the discover screen's RecyclerView grid from one list that mixes place cards with an intro
 * header, row-filling blanks and periodic suggestion cards, and adds a loading row while
 * pagination runs. setItems is the single entry for new data: it either patches favoured flags in
 * place, or strips non-place entries, merges incoming places by equality, drops stale ones and
 * rebuilds intro, fillers and suggestions. Each insert, change and removal is notified at its
 * exact position. Binding dispatches on view type, and clicks open the place screen with
 * shared-element transitions, a directions prompt, or the parent fragment's filter and search
 * screens.
 */
package uk.org.nt.android.app1.ui.discover;

import androidx.core.util.Pair;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.graphql.dto.type.OpeningTimeStatus;
import uk.org.nt.android.app1.ui.animator.FadeInAnimator;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.base.BasePlacesAdapter;
import uk.org.nt.android.app1.ui.discover.holder.IntroViewHolder;
import uk.org.nt.android.app1.ui.discover.holder.ItemViewHolder;
import uk.org.nt.android.app1.ui.discover.holder.LoadingViewHolder;
import uk.org.nt.android.app1.ui.discover.holder.SuggestionListener;
import uk.org.nt.android.app1.ui.discover.holder.SuggestionViewHolder;
import uk.org.nt.android.app1.ui.discover.holder.listener.ItemViewHolderListener;
import uk.org.nt.android.app1.ui.place.PlaceActivity;
import uk.org.nt.android.app1.ui.place.PlaceInfoActivity;
import uk.org.nt.android.app1.ui.signin.NTAlertDialogFragment;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.TextFormatter;
import uk.org.nt.android.app1.util.Utils;

public class DiscoverListAdapter extends BasePlacesAdapter<DiscoverListFragment, PlaceItem> {

    /**
     * Number of places between suggestion cards; insertNonPlaceItems adds one to each value to
     * account for the intro item.
     */
    private static final int SUGGESTIONS_INTERVAL_TWO_COLS = 18;
    private static final int SUGGESTIONS_INTERVAL_THREE_COLS = 21;

    private final DiscoverListFragment mFragment;
    private final ArrayList<PlaceItem> mItems = new ArrayList<>();
    /**
     * Only setItems takes this lock, so list rebuilds are serialised against each other but not
     * against binding or getItems.
     */
    private final Object mLock = new Object();
    private final int mGridCols;
    private final String savedDiscoverFilters;
    /**
     * Java runs field initialisers after the super constructor, so mContext must already be set by
     * BasePlacesAdapter when this reads the card overlap dimension.
     */
    private final int mCardImageOverlap = mContext.getResources()
            .getDimensionPixelSize(R.dimen.discover_card_image_offset);

    /**
     * Replaced wholesale by setOpeningStatus and handed to each place holder on bind.
     */
    private Map<Long, OpeningTimeStatus> openingStatusMap = new HashMap<>();

    public DiscoverListAdapter(DiscoverListFragment fragment, int cols, TextFormatter textFormatter, String savedDiscoverFilters) {
        super(fragment, 0, textFormatter);
        this.mFragment = fragment;
        this.mGridCols = cols;
        this.savedDiscoverFilters = savedDiscoverFilters;
    }

    /**
     * The fade-in runs only on the first intro bind in this adapter's life; the flag stops rebinds
     * from replaying it. With no address the title falls back to the no-location text.
     */
    private void bindIntro(RecyclerView.ViewHolder holder) {
        IntroViewHolder ivh = (IntroViewHolder) holder;
        if (!mAlphaAnimationDone) {
            ivh.animate(new FadeInAnimator(mAlphaDuration, mAlphaDelay, new AccelerateInterpolator()));
            mAlphaAnimationDone = true;
        }
        if (StringUtils.isBlank(mAddress)) {
            ivh.setText(mFragment.getNoLocationPlacesTitle());
        } else {
            ivh.setText(mFragment.getTotalPlacesTitle(mAddress));
        }
    }

    /**
     * Rows are bound from mItems by adapter position, so the list and the notifications sent by
     * setItems must stay in step.
     */
    private void bindPlace(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder ivh = (ItemViewHolder) holder;

        ivh.bindPlace(mItems.get(position), mCardImageOverlap, openingStatusMap, new ItemViewHolderListener() {
            @Override
            public void onItemClick(View icon, View cardView, PlaceItem item) {
                final Pair imagePair = new Pair(icon, "IMAGE_TRANSITION");
                final Pair cardPair = new Pair(cardView, "CARD_VIEW_TRANSITION");

                // Make the navigation transition explicit.
                final Pair navPair;
                // When the navigation bar background view exists it joins the transition as a
                // third shared element; otherwise only the image and card are shared.
                final View navigationBar = mFragment.getActivity().findViewById(android.R.id.navigationBarBackground);
                if (navigationBar != null) {
                    navPair = Pair.create(navigationBar, "android:navigation:background");
                } else {
                    navPair = null;
                }

                final ActivityOptionsCompat activityOptions;
                if (navPair != null) {
                    activityOptions = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(mFragment.getActivity(), imagePair, cardPair, navPair);
                } else {
                    activityOptions = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(mFragment.getActivity(), imagePair, cardPair);
                }

                // The position is read at click time, not bind time, so it reflects any inserts or
                // removals made after the row was bound.
                Intent intent = PlaceActivity.makeIntent(mFragment.getActivity(), item, getContextData(holder.getAdapterPosition()));
                mFragment.startActivityForResult(intent, 5901, activityOptions.toBundle());
            }

            @Override
            public void onDistanceViewClick(PlaceItem item) {
                // Showing the dialog needs an attached fragment and its manager, so the click is
                // ignored when either is unavailable.
                if (mFragment == null || !mFragment.isAdded()) {
                    return;
                }
                FragmentManager fm = mFragment.getFragmentManager();
                if (fm == null) {
                    return;
                }
                NTAlertDialogFragment diagFrag = NTAlertDialogFragment.newInstance(
                        R.string.directions_info_list_title,
                        R.string.directions_info_list_body,
                        R.string.directions_info_list_positive_button,
                        R.string.directions_info_list_negative_button);
                diagFrag.setListener(new NTAlertDialogFragment.OnNTAlertDialogClickListener() {
                    @Override
                    public void onPositiveClick(Bundle args) {
                        // Confirming the prompt opens the place info screen for this item;
                        // declining just dismisses the dialog.
                        Intent intent = PlaceInfoActivity.getIntent(mFragment.getContext(), item, 0);
                        mFragment.startActivity(intent);
                    }

                    @Override
                    public void onNegativeClick(Bundle args) {
                    }
                });
                diagFrag.show(fm, "directions-prompt");
            }
        });
    }

    /**
     * Suggestion buttons act only when the parent fragment is a BaseFragment; otherwise all three
     * clicks do nothing.
     */
    private void bindSuggestion(RecyclerView.ViewHolder holder) {
        SuggestionViewHolder svh = (SuggestionViewHolder) holder;
        BaseFragment baseFragment = null;
        if (mParentFragment instanceof BaseFragment) {
            baseFragment = (BaseFragment) mParentFragment;
        }
        // Copied into a final local so the anonymous listener can capture it.
        final BaseFragment mBaseFragment = baseFragment;
        svh.registerListener(savedDiscoverFilters, new SuggestionListener() {
            @Override
            public void onFilterClick() {
                if (mBaseFragment != null) {
                    mBaseFragment.startFilterDiscoverActivity(0);
                }
            }

            @Override
            public void onSearchClick() {
                if (mBaseFragment != null) {
                    mBaseFragment.startSearchDiscoverActivity(0);
                }
            }

            @Override
            public void onEventClick() {
                if (mBaseFragment != null) {
                    mBaseFragment.startSearchWhatsOnActivity(0);
                }
            }
        });
    }

    /**
     * Returns a one-entry map holding the clicked adapter position under the
     * streamPropertiesViewed key.
     */
    private HashMap<String, Object> getContextData(final int position) {
        StringUtils.isBlank(savedDiscoverFilters);
        return new HashMap<String, Object>() {
            {
                put("nt.streamPropertiesViewed", position);
            };
        };
    }

    /**
     * Counts every type-0 entry, including any row fillers, and setItems compares this count with
     * the incoming list size.
     */
    private int getPlaceItemsNumber() {
        int nPlaces = 0;
        for (PlaceItem item : mItems) {
            if (item.getType() == 0) {
                nPlaces++;
            }
        }
        return nPlaces;
    }

    /**
     * Walks newPlaces in order and puts each unseen item right after the last known one. For
     * mItems [A, C] and newPlaces [A, B, C]: A is found at 0 so pos=0, B is missing so it goes in
     * at 1, C is found at 2. Relies on PlaceItem equality for matching; with an empty list the
     * first new item lands at 0.
     */
    private void insertNewPlaceItems(List<PlaceItem> newPlaces) {
        int pos = -1;
        for (PlaceItem item : newPlaces) {
            // Insert new items only
            int idx = mItems.indexOf(item);
            if (idx >= 0) {
                // Record last place position for further diff
                pos = idx;
            } else {
                ++pos;
                mItems.add(pos, item);
                Timber.v("[RV] Inserting place %s at position %d",
                        item.getPlaceId(), pos);
                notifyItemInserted(pos);
            }
        }
    }

    /**
     * Add non-place list items (intro, row fillers, suggestions) to the list if needed.
     */
    private void insertNonPlaceItems() {
        int itemCount = mItems.size();

        // itemCount is the size before any additions, so with 3 columns and 1 place, fillers go in
        // at positions 1 and 2 to complete the first row; a full or empty list gets none.
        if (itemCount > 0 && itemCount < mGridCols) {
            // Add space item to fill incomplete row
            for (int i = itemCount; i < mGridCols; i++) {
                // Insert at the current end of the list
                int pos = mItems.size();
                mItems.add(pos, new PlaceItem(0));
                Timber.w("[RV] insertNonPlaceItems()[171]: Inserted fake place item at position %d", pos);
                notifyItemInserted(pos);
            }
        }


        // Add an intro item if needed

        if (itemCount > 0 && !mItems.get(0).isIntro()) {
            mItems.add(0, new PlaceItem(1));
            Timber.w("[RV] insertNonPlaceItems()[178]: Inserted intro item at position %d", 0);
            notifyItemInserted(0);
        }

        // Add suggestion items every X places

        int interval = mGridCols == 3 ? SUGGESTIONS_INTERVAL_THREE_COLS : SUGGESTIONS_INTERVAL_TWO_COLS;
        // Add +1 for the intro item.
        interval += 1;

        // Size is re-read on every pass because each insert grows the list. With 2 columns the
        // interval is 19: intro at 0, places 1–18, suggestion at 19, then the next one at 38 after
        // another 18 places.
        for (int i = interval; i < mItems.size(); i += interval) {
            mItems.add(i, new PlaceItem(2));
            Timber.w("[RV] insertNonPlaceItems()[187]: Inserted suggestion item at position %d", i);
            notifyItemInserted(i);
        }

        // Add suggestion item at the end if needed

        int i = mItems.size();
        // Ends the list with a suggestion unless the last entry already is one; an empty list is
        // skipped by the i - 1 >= 0 test.
        if (i - 1 >= 0 && !mItems.get(i - 1).isSuggestion()) {
            mItems.add(new PlaceItem(2));
            Timber.w("[RV] insertNonPlaceItems()[194]: Inserted suggestion item at position %d", i);
            notifyItemInserted(i);
        }
    }

    /**
     * Remove intro and suggestion items (everything but places)
     *
     * Also remove invalid places
     */
    private void removeNonPlaceItems() {
        // Removing through the iterator keeps the loop valid. The index is taken before removal,
        // so each notification uses the current position after the earlier removals have shifted
        // the list.
        for (java.util.Iterator<PlaceItem> iterator = mItems.iterator(); iterator.hasNext(); ) {
            PlaceItem item = iterator.next();
            if (item.isIntro() || item.isSuggestion() ||
                    (item.isPlace() && item.getPlace() == null)) {
                int pos = mItems.indexOf(item);
                iterator.remove();
                Timber.w("[RV] removeNonPlaceItems()[127]: Removing item of type %d at position %d",
                        item.getType(), pos);
                notifyItemRemoved(pos);
            }
        }
    }

    /**
     * Drops any entry with no equal item in newPlaces and refreshes the rest in place. It runs
     * after insertNewPlaceItems, so the notified positions already account for the inserted items.
     */
    private void removeOrUpdatePlaceItems(List<PlaceItem> newPlaces) {
        for (java.util.Iterator<PlaceItem> iterator = mItems.iterator(); iterator.hasNext(); ) {
            PlaceItem item = iterator.next();
            int idx = newPlaces.indexOf(item);
            int pos = mItems.indexOf(item);
            if (idx < 0) { // Not found
                iterator.remove();
                Timber.w("[RV] removeOrUpdatePlaceItems()[155]: Removing item %s at position %d",
                        item, pos);
                notifyItemRemoved(pos);
            } else if (item.isPlace() &&
                    updateItem(item, newPlaces.get(idx))) {
                Timber.w("[RV] removeOrUpdatePlaceItems()[158]: Updating place %s at position %d",
                        item.getPlaceId(), pos);
                notifyItemChanged(pos);
            }

        }
    }

    /**
     * Copies the new favoured value into the existing item's place rather than swapping the item,
     * so list identity is kept and only a change notification is needed. Returns whether the value
     * differed.
     */
    private boolean updateItem(PlaceItem item, PlaceItem newItem) {
        // The only thing we may want to update in the list is 'favoured' value
        int oldFavoured, newFavoured;

        oldFavoured = item.getPlace().getAsInteger("favoured");
        newFavoured = newItem.getPlace().getAsInteger("favoured");

        if (oldFavoured != newFavoured) {
            item.getPlace().put("favoured", newFavoured);
            return true;
        } else {
            return false;
        }
    }

    /**
     * List of recyclable types:
     * 0) PlaceItem id (positive), or -400 when the item has no place
     * 1) Intro view (-100)
     * 2) Suggestion item (position-dependent -200*pos)
     * 3) Pagination loading indicator (-300)
     */
    @Override
    public long getItemId(int position) {
        // Positions beyond the list can only be the extra loading row that getItemCount adds.
        if (position >= mItems.size()) {
            // Paginator item
            return -300;
        }
        switch (getItemViewType(position)) {
            case 0:
                return (mItems.get(position).getPlace() != null)
                        ? mItems.get(position).getPlace().getAsLong("id")
                        : -400;
            case 2:
                // Scaling by position gives each suggestion its own stable id, for example -3800
                // at position 19, so several suggestions never share one; all of these ids are
                // negative.
                return -200L * position;
            case 3:
                return -300;
            case 1:
                return -100;
            default:
                Timber.e("[RV] getItemId()[224]: returning -1 for position %d", position);
                return -1;
        }
    }

    @Override
    public List<PlaceItem> getItems(int type) {
        ArrayList<PlaceItem> items = new ArrayList<>();
        for (PlaceItem item : mItems) {
            if (item.getType() == type) {
                // Type-0 entries without a place are left out, so only real places are returned
                // for that type.
                if (item.getType() == 0 &&
                        item.getPlace() == null) {
                    continue;
                }
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                bindPlace(holder, position);
                break;
            case 1:
                bindIntro(holder);
                break;
            case 2:
                bindSuggestion(holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        View v;
        switch (itemType) {
            case 0:
                v = mInflater.inflate(R.layout.list_item_place, parent, false);
                return new ItemViewHolder(v, mImageLoader, mFormatter);
            case 1:
                v = mInflater.inflate(R.layout.view_item_intro, parent, false);
                // Add the header height as top margin to the item view
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) v.getLayoutParams();
                params.setMargins(params.leftMargin, headerHeight, params.rightMargin, params.bottomMargin);
                v.setLayoutParams(params);
                return new IntroViewHolder(v);
            case 3:
                v = mInflater.inflate(R.layout.list_item_loading, parent, false);
                return new LoadingViewHolder(v);
            case 2:
                v = mInflater.inflate(R.layout.list_item_suggestion, parent, false);
                return new SuggestionViewHolder(v);
            default:
                // Any view type without a layout here fails fast instead of returning a null
                // holder.
                throw new IllegalArgumentException("Unsupported item type " + itemType);
        }
    }

    @Override
    public void setItems(List<PlaceItem> newPlaces) {
        // Held for the whole rebuild so two updates cannot interleave their list edits and
        // notifications.
        synchronized (mLock) {

            Timber.i("[ADAPTER] Loading place items with count: %s ",
                    (Utils.isCollectionEmpty(newPlaces)
                            ? "NULL/EMPTY"
                            : Integer.toString(newPlaces.size())));

            // Enable precise refresh update in case number of items is identical.
            if (newPlaces.size() == getPlaceItemsNumber() && mItems.containsAll(newPlaces)) {
                for (PlaceItem item : mItems) {
                    int idx = newPlaces.indexOf(item);
                    if (idx >= 0) {
                        if (updateItem(item, newPlaces.get(idx))) {
                            Timber.w("[RV] setItems()[98]: Updating place %s at position %d",
                                    item.getPlaceId(), idx);
                            notifyItemChanged(mItems.indexOf(item));
                        }
                    }
                }
            } else {
                // Order matters: non-place entries are stripped first so merging sees only places;
                // new ones are inserted before stale ones go, so relative order follows newPlaces;
                // intro, fillers and suggestions are rebuilt last from the final place count.
                removeNonPlaceItems();
                insertNewPlaceItems(newPlaces);
                removeOrUpdatePlaceItems(newPlaces);
                insertNonPlaceItems();
            }
        }
    }

    /**
     * Only the reference is swapped and nothing is notified, so visible rows show new statuses
     * only when they are next bound.
     */
    public void setOpeningStatus(Map<Long, OpeningTimeStatus> openingStatuses){
        openingStatusMap = openingStatuses;
    }

    @Override
    public int getItemCount() {
        // One extra row for the pagination loading indicator, which sits past the end of mItems.
        return mLoadingDisplayed
                ? mItems.size() + 1
                : mItems.size();
    }

    /**
     *
     * @param viewType count items of this type
     * @return number of items in the list for given view type
     */
    @Override
    public int getItemCount(int viewType) {
        // Counts every entry of the type, so unlike getItems(type) it includes type-0 entries
        // whose place is null.
        int count = 0;
        for (PlaceItem item : mItems) {
            if (item.getType() == viewType) {
                count++;
            }
        }
        return count;
    }

    @Override
    public List<PlaceItem> getItems() {
        // Returns the backing list itself, so callers see later updates and any change they make
        // to it bypasses adapter notifications.
        return mItems;
    }
}
