/*
 * Hosts a RecyclerView laid out as a grid and decides whether the toolbar should show. The column
 * count comes from tablet resources, or from a layout manager that is already installed. It can
 * also build a Glide list preloader for its images. onCreate reads the auto-hide pixel thresholds
 * and the TalkBack state, and onViewCreated installs the GridLayoutManager. shouldShowToolbar
 * keeps the previous first visible position and a running scroll signal in fields, so each call
 * depends on the one before it.
 */
package uk.org.nt.android.app1.ui.base;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.util.ViewPreloadSizeProvider;

import uk.org.nt.android.app1.data.api.GlideApp;
import uk.org.nt.android.app1.ui.image.ImageLoader;
import uk.org.nt.android.app1.R;

public class BaseRecyclerViewFragment extends BaseFragment<BaseActivity> {

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    /**
     * The minimum Y and the sensitivity are pixel sizes read in onCreate. The signal and the
     * previous position persist between shouldShowToolbar calls.
     */
    private int mToolbarAutoHideMinY = 0;
    private int mToolbarAutoHideSensitivity = 0;
    private int mToolbarAutoHideSignal = 0;
    private int mFirstVisibleItemPrevious = 0;
    protected boolean mAccessibilityTalkBackEnabled;

    /**
     * Default item count, and first visible position, at or under which the toolbar stays shown;
     * subclasses change it through getHideItemsThreshold.
     */
    public static final int HIDE_TOOLBAR_ITEMS_THRESHOLD = 5;
    protected com.bumptech.glide.ListPreloader mImagePreloader;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Phones get one column and tablets the grid_columns integer. Once a layout manager is set,
     * its span count is returned instead; that manager must be a GridLayoutManager or the cast
     * throws ClassCastException. Example: on a tablet with grid_columns 3 and an existing span of
     * 2, the result is 2.
     */
    protected int getNumberOfColumns() {
        int numberOfColumns = 1;

        if (getResources().getBoolean(R.bool.is_tablet)) {
            numberOfColumns = getResources().getInteger(R.integer.grid_columns);
        }

        // An existing layout manager's span count takes precedence.
        if (mRecyclerView != null && (mRecyclerView.getLayoutManager() != null)) {
            final int spanCount =
                    ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount();
            if (numberOfColumns != spanCount) {
                return spanCount;
            }
        }
        return numberOfColumns;
    }

    @Override
    protected View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * Builds a preloader that takes image sizes from the measured item views and caps how many
     * images ahead it loads at ImageLoader's limit for the activity.
     */
    protected void initImagePreloader(com.bumptech.glide.ListPreloader.PreloadModelProvider modelProvider) {
        mImagePreloader =
                new com.bumptech.glide.ListPreloader(
                        GlideApp.with(this), modelProvider, new ViewPreloadSizeProvider(),
                        ImageLoader.getMaxImagesToPreload(mActivity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mToolbarAutoHideMinY = getResources().getDimensionPixelSize(R.dimen.trust_toolbar_autohide_min_y);
        mToolbarAutoHideSensitivity =
                getResources().getDimensionPixelSize(R.dimen.trust_toolbar_autohide_sensitivity);

        mAccessibilityTalkBackEnabled =
                AccessibilityActivityManager.checkAccessibilityTalkBackEnabled(mActivity);

        mLogger.addMarker("ACCESSIBILITY");
        timber.log.Timber.d(
                "[ACCESSIBILITY] TalkBack is %s.", mAccessibilityTalkBackEnabled ? "enabled" : "disabled");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // A new grid manager is made each time the view is created, sized by getNumberOfColumns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getNumberOfColumns()));
    }

    @Override
    protected boolean shouldShowToolbar() {

        // The toolbar always shows while nothing can scroll: no view, no manager, no adapter, or
        // no items.
        if (mRecyclerView == null
                || mRecyclerView.getLayoutManager() == null
                || mRecyclerView.getAdapter() == null
                || mRecyclerView.getAdapter().getItemCount() == 0) {
            return true;
        }

        // Items are not more than the threshold.
        if (mRecyclerView.getAdapter().getItemCount() <= getHideItemsThreshold()) {
            return true;
        }

        // Disable auto-hiding toolbar if TalkBack is enabled.
        if (mAccessibilityTalkBackEnabled) {
            return true;
        }

        // Scrolling is measured in item positions, not pixels. currentY is 0 near the top and
        // Integer.MAX_VALUE beyond the threshold. dY is a huge negative, zero, or huge positive
        // step for moving back, not moving, or moving forward.
        int firstVisibleItem = RecyclerViewUtil.findFirstVisibleItemPosition(mRecyclerView);

        int currentY =
                firstVisibleItem <= getHideItemsThreshold()
                        ? 0
                        : Integer.MAX_VALUE;

        int dY = Integer.MAX_VALUE;
        if (mFirstVisibleItemPrevious - firstVisibleItem > 0) {
            dY = Integer.MIN_VALUE;
        } else if (mFirstVisibleItemPrevious == firstVisibleItem) {
            dY = 0;
        }

        // Clamps the step to plus or minus the sensitivity, so one call moves the signal by at
        // most that amount.
        if (dY > mToolbarAutoHideSensitivity) {
            dY = mToolbarAutoHideSensitivity;
        } else if (dY < -mToolbarAutoHideSensitivity) {
            dY = -mToolbarAutoHideSensitivity;
        }

        // A change of direction restarts the signal from the new step, while the same direction
        // keeps adding to it. With a sensitivity of 10, three forward calls give 10, 20 and 30.
        // One backward call then resets the signal to -10, which reaches -sensitivity and shows
        // the toolbar.
        if (Math.signum(dY) * Math.signum(mToolbarAutoHideSignal) < 0) {
            // There's direction change
            mToolbarAutoHideSignal = dY;
        } else {
            mToolbarAutoHideSignal += dY;
        }

        // Stored before returning, so the next call compares against this position.
        mFirstVisibleItemPrevious = firstVisibleItem;
        // Shows while within the item threshold if the minimum Y is above zero, or once the
        // backward signal reaches the sensitivity.
        if (currentY < mToolbarAutoHideMinY
                || mToolbarAutoHideSignal <= -mToolbarAutoHideSensitivity) {
            return true;
        }

        return false;
    }

    protected int getHideItemsThreshold() {
        return HIDE_TOOLBAR_ITEMS_THRESHOLD;
    }
}
