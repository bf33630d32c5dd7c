/*
 * Shared base for fragments that show filtered places. It removes the tab strip from the header
 * bar when destroyed, builds the search menu, and titles the filter item with the number of saved
 * filters. It shows an info crouton about active filters once per fragment instance. Subclasses
 * provide the saved filter string, the crouton text, and the no-connection and no-results views.
 */
package uk.org.nt.android.app1.ui.filter;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.List;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.base.BaseActivity;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.widget.crouton.Crouton;
import uk.org.nt.android.app1.util.StringUtils;

public abstract class TabsFragment extends BaseFragment<HomeActivity> {
    /**
     * Tab indexes, with list first and map second.
     */
    public static final int TAB_LIST = 0;
    public static final int TAB_MAP = 1;

    public static final String ARG_SELECTED_TAB = "selected_tab";
    public static final String ARG_QUERY_PARAM = "query_param";

    /**
     * Set once the filter crouton has appeared; nothing shown here resets it, so each instance
     * shows the crouton at most once.
     */
    private boolean mFilterCroutonIsShown;

    @Override
    public void onDestroy() {
        super.onDestroy();

        removeTabLayoutFromHeaderBar();
    }

    /**
     * The tab layout lives in the activity's header bar, not in this fragment's view, so it has to
     * be removed explicitly; the method does nothing when there is no activity or no tab view.
     */
    private void removeTabLayoutFromHeaderBar() {
        if (mActivity == null) {
            return;
        }
        View tabLayout = mActivity.findViewById(R.id.tabs);
        if (tabLayout != null) {
            mActivity.getHeaderBar().removeView(tabLayout);
        }
    }

    /**
     * Tabs go in the toolbar only on a tablet held in landscape.
     */
    protected boolean displayTabsInToolbar() {
        return mActivity.isTablet() && (
                getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE);
    }

    public abstract void showNoConnectionView();

    public abstract void showNoResultsView();

    public abstract void hideNoResultsView();

    public abstract String getSavedFilters();

    public abstract String getFilterCroutonMessage();

    /**
     * Changes the label only when filters are non-blank, and otherwise leaves the existing text
     * unchanged.
     */
    public void changeFilterTextLabelIfNeeded(final String filters, final TextView appliedFilters) {
        if (!StringUtils.isBlank(filters)) {
            appliedFilters.setText(getString(R.string.filters));
        }
    }

    /**
     * Any activity that is not a BaseActivity counts as not returning from the location permission
     * prompt.
     */
    protected boolean isReturningFromLocationPermission() {
        return getActivity() instanceof BaseActivity
                ? ((BaseActivity) getActivity()).isResumingFromLocation()
                : false;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        MenuItemCompat.setTooltipText(menu.findItem(R.id.filter), getString(R.string.main_menu_filter_title));
        MenuItemCompat.setTooltipText(menu.findItem(R.id.show_map), getString(R.string.search_menu_show_map_item_text));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The title becomes the filter count only when saved filters exist and the menu actually
        // has a filter item.
        if (!StringUtils.isBlank(getSavedFilters()) && menu.findItem(R.id.filter) != null) {
            menu.findItem(R.id.filter).setTitle(getString(R.string.filters_amount, getAppliedFilterNumber()));
        }
    }

    protected int getAppliedFilterNumber() {
        String savedFilters = getSavedFilters();

        if (TextUtils.isEmpty(savedFilters)) {
            return 0;
        } else {
            // The count is the number of comma-separated parts: "a,b,c" gives 3. A lone "," splits
            // into zero parts, and the floor of 1 keeps any non-empty string counting as at least
            // one filter.
            return Math.max(1, savedFilters.split(",").length);
        }
    }

    /**
     * The crouton needs active filters, at least one result and no earlier showing; it sits at the
     * bottom of the screen without an icon.
     */
    public void showFilterCroutonIfNeeded(List<PlaceItem> places) {
        if (!StringUtils.isBlank(getSavedFilters())
                && places != null
                && places.size() > 0
                && !mFilterCroutonIsShown) {
            Crouton crouton = Crouton.makeText(getActivity(),
                    getFilterCroutonMessage(),
                    Crouton.STYLE_INFO);
            crouton.setLayoutGravity(Gravity.BOTTOM);
            crouton.hideIcon();
            crouton.show();
            mFilterCroutonIsShown = true;
        }
    }
}
