package uk.org.nt.android.app1.ui.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.model.PlaceImage;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.event.EventsUpdaterFragment;
import uk.org.nt.android.app1.ui.image.ImageLoader;
import uk.org.nt.android.app1.util.TextFormatter;

/**
 * A {@link RecyclerView.Adapter} that uses place items of type {@link T}.
 */
public abstract class BasePlacesAdapter<F extends EventsUpdaterFragment, T extends PlaceItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListPreloader.PreloadModelProvider<PlaceImage> {

    // ----------------------------------------------------------------------------------------
    // Protected Constants

    protected static final int INTRO_ID = -100;
    protected static final int SUGGESTION_ID = -200;
    protected static final int LOADING_ID = -300;
    protected static final int EMPTY_ID = -400;

    // ----------------------------------------------------------------------------------------
    // Protected Member Variables

    protected final int headerHeight;

    protected final Context mContext;

    protected String mAddress;

    protected final Fragment mParentFragment;
    protected final F mFragment;

    protected final LayoutInflater mInflater;

    protected TextFormatter mFormatter;

    protected ImageLoader mImageLoader;

    protected final LoaderManager mLoaderManager;

    protected int mAlphaDelay;
    protected int mAlphaDuration;

    protected boolean mAlphaAnimationDone;
    protected boolean mLoadingDisplayed;

    // ----------------------------------------------------------------------------------------
    // Public Constructor

    /**
     * Creates a {@link BasePlacesAdapter} with an empty location.
     */
    public BasePlacesAdapter(F fragment, int headerHeight, TextFormatter formatter) {
        mFormatter = formatter;

        // The fragment must be attached. With no activity, mContext is null and getResources()
        // throws.
        mLoaderManager = fragment.getLoaderManager();
        mContext = fragment.getActivity();
        mInflater = LayoutInflater.from(mContext);
        mFragment = fragment;
        mParentFragment = fragment.getParentFragment();

        Resources res = mContext.getResources();

        // Fade timings come from the platform's medium and short animation durations.
        mAlphaDuration = res.getInteger(android.R.integer.config_mediumAnimTime);
        mAlphaDelay = res.getInteger(android.R.integer.config_shortAnimTime);

        mImageLoader = new ImageLoader(mFragment.getSelf());

        // A height of 0 falls back to twice the default image height. For example, 200 px gives
        // 400.
        if (headerHeight != 0) {
            this.headerHeight = headerHeight;
        } else {
            timber.log.Timber.w("[ADAPTER] Header height for adapter was 0 - using fallback value");
            this.headerHeight = res.getDimensionPixelSize(R.dimen.default_image_height) * 2;
        }
    }

    /**
     * Sets the items of the adapter.
     */
    public abstract void setItems(List<T> items);

    /**
     * @return The number of items to show for a given state.
     */
    public abstract int getItemCount(int state);

    /**
     * @return A list of {@link T}s for the adapter.
     */
    public abstract List<T> getItems();

    /**
     * @return A list of {@link T}s for the given state.
     */
    public List<T> getItems(int state) {
        return Collections.emptyList();
    }

    // ----------------------------------------------------------------------------------------
    // Public Methods

    /**
     * A progress bar to represents the loading of more items.
     */
    public void addLoadingIndicator() {
        // The loading row sits at index getItems().size(), just after the last item. The flag
        // stops a second insert.
        if (!mLoadingDisplayed) {
            mLoadingDisplayed = true;
            notifyItemInserted(getItems().size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        // The row just past the last item is type 3 while loading is shown and type 1 otherwise.
        if (position == getItems().size()) {
            return mLoadingDisplayed ? 3 : 1;
        }

        return ((PlaceItem) getItems().get(position)).getType();
    }

    /**
     * @return The hero images of the places from position onwards,
     * up to the maximum number of images to preload.
     */
    @Override public List<PlaceImage> getPreloadItems(int position) {
        List<PlaceImage> items = new ArrayList<>();

        int count = 0;
        // The loop scans every remaining item even after the cap is reached. Only places count
        // toward the cap: with a cap of 3 and places at 5, 7, 9 and 12, a call from 5 returns the
        // images of 5, 7 and 9.
        for (int i = position; i < getItems().size(); i++) {
            PlaceItem item = (PlaceItem) getItems().get(i);

            if (item.isPlace() && count < ImageLoader.getMaxImagesToPreload(mContext)) {
                items.add(item.getHeroImage());
                count++;
            }
        }

        return items;
    }

    /**
     * @return TRUE if the adapter is not empty; FALSE otherwise.
     */
    public boolean hasPlaces() {
        // Counts the items for state 0 only.
        return getItemCount(0) > 0;
    }

    /**
     * @return TRUE if the loading is displayed; FALSE otherwise.
     */
    public boolean isLoadingDisplayed() {
        return mLoadingDisplayed;
    }

    /**
     * Should be called any time that the loading indicator
     * is no longer required.
     */
    public void removeLoadingIndicator() {
        if (mLoadingDisplayed) {
            mLoadingDisplayed = false;
            // Removes at the current item count. If items were added or removed while loading was
            // shown, this index no longer matches where the row was inserted.
            notifyItemRemoved(getItems().size());
        }
    }

    /**
     * Clears the items from the adapter.
     */
    public void resetItems() {
        // The size is taken before clearing, because it reads 0 afterwards. getItems() must return
        // the adapter's mutable list. The loading flag is left unchanged.
        final int size = getItems().size();
        getItems().clear();

        // Tell the adapter that it is empty now
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Sets the {@link #mAddress} for the adapter and notifies it.
     *
     * @param address The address to set.
     */
    public void setAddress(String address) {
        mAddress = address;
        // The address is shown in the row at position 0, so only that row is refreshed.
        notifyItemChanged(0);
    }

    // ----------------------------------------------------------------------------------------
    // ListPreloader.PreloadModelProvider<PlaceImage> Methods

    @Override public RequestBuilder getPreloadRequestBuilder(PlaceImage place) {
        return mImageLoader.getPreloadRequest(place);
    }

}
