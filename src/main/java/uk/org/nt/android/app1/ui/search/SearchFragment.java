/*
 * Runs the search screen: a SearchView above a child container that shows either a recents list or
 * a results list. onQueryTextChange shows recents when the text is cleared. For any other new text
 * it either adds a results fragment seeded with the query or passes the query to the existing one
 * through SearchCallback. A global focus listener tracks whether the text field has focus; that
 * flag is saved on recreation and reapplied after the next layout pass. On split layouts the
 * search bar width is a fraction of the screen width, and onResume reports the screen to analytics
 * as Places or Events.
 */
package uk.org.nt.android.app1.ui.search;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.util.AdobeAnalytics;

/**
 * This class uses a {@link androidx.appcompat.widget.SearchView} and switches between the recent
 * searches and the search results as the query text changes.
 */

public class SearchFragment extends BaseFragment<SearchActivity> implements SearchView.OnQueryTextListener, SearchView.OnCloseListener{

    public static final String ARG_LAT_LNG = "args_lat_lon";
    public static final String ARG_ADDRESS = "args_location_name";

    /**
     * Set only when a results fragment is added or found, so it stays null while only recents have
     * been shown.
     */
    private SearchCallback mSearchCallback;
    /**
     * For scaling search view width
     */
    public static float PORTRAIT_WIDTH = 0.92F;
    /**
     * Used only when mMultiPane is true; see adjustSearchViewWidthWithPercentage.
     */
    public static float LANDSCAPE_WIDTH = 0.62F;
    /**
     * Read once in onCreate from the split_layout boolean resource.
     */
    private boolean mMultiPane;
    @BindView(R.id.search)
    SearchView mSearchView;
    @BindView(R.id.search_view_container)
    View mSearchViewLayout;
    private static final String SEARCH_VIEW_STATE = "search_view_state";
    /**
     * Updated by the global focus listener, saved in onSaveInstanceState, and read back in
     * onActivityCreated.
     */
    private boolean mIsSearchViewFocused;
    @Inject
    AdobeAnalytics mAdobeAnalytics;
    /**
     * trackScreen checks only SEARCH_DISCOVER_REQUEST_CODE, so every other code, these included,
     * is tracked as Events.
     */
    public static final int REQUEST_CODE_NOT_DEFINED = -1;
    public static final int SEARCH_DISCOVER_REQUEST_CODE = 102;
    public static final int SEARCH_WHATSON_REQUEST_CODE = 105;
    /**
     * The last query passed on. It is reset to null when the text is cleared, so typing the same
     * text again counts as new.
     */
    private String mCurrentFilter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMultiPane = getResources().getBoolean(R.bool.split_layout);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Keeps the text field always expanded instead of collapsed to an icon.
        mSearchView.setIconifiedByDefault(false);

        // search_src_text is the SearchView's inner text field. The flags stop the full-screen
        // extract editor in landscape and show a search action key.
        SearchView.SearchAutoComplete searchAutoComplete = mSearchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEARCH);
        searchAutoComplete.setHint(R.string.search_hint);

        hideSearchHintIcon(view);
        return view;
    }


    /**
     * Shrinks the magnifier icon to zero width rather than removing it; a layout without the icon
     * is left alone.
     */
    private void hideSearchHintIcon(View rootView) {
        ImageView searchMagIcon = rootView.findViewById(R.id.search_mag_icon);
        if (searchMagIcon != null) {
            ViewGroup.LayoutParams params = searchMagIcon.getLayoutParams();
            params.width = 0;
            searchMagIcon.setLayoutParams(params);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only on first creation. After recreation the child fragment manager restores its own
        // fragments, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            SearchRecentsFragment recentsFragment = SearchRecentsFragment.newInstance(getArguments());
            getChildFragmentManager().beginTransaction().add(R.id.container, recentsFragment, SearchRecentsFragment.TAG).commit();
        }
    }

    /**
     * Returns empty extras, so view models created through this fragment get no default arguments
     * or application from it.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    public boolean isSearchViewFocused() {
        return mIsSearchViewFocused;
    }

    public void setSearchCallback(SearchCallback callback) {
        this.mSearchCallback = callback;
    }

    /**
     * Replaces whatever child is shown with a new recents fragment, unless one is already attached
     * under its tag. Returns whether a transaction was committed.
     */
    public boolean addSearchRecentsFragmentIfNeeded() {
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(SearchRecentsFragment.TAG);
        if (fragment == null) {
            fragment = SearchRecentsFragment.newInstance(getArguments());
            getChildFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.container, fragment, SearchRecentsFragment.TAG).commit();
            return true;
        } else {
            return false;
        }
    }

    /**
     * When no results fragment is attached, it creates one carrying the query and flag and returns
     * true. Otherwise it only points mSearchCallback at the existing one and returns false,
     * leaving the caller to send the query.
     */
    public boolean addSearchResultsFragmentIfNeeded(String query, boolean placesSearchOnly) {
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(SearchResultsFragment.TAG);
        if (fragment == null) {
            Bundle b;
            // These keys are written into this fragment's own arguments bundle when one exists.
            if (getArguments() != null) {
                b = getArguments();
            } else {
                b = new Bundle();
            }
            b.putString("arg_search", query);
            b.putBoolean("arg_is_places_search_only", placesSearchOnly);

            fragment = SearchResultsFragment.newInstance(b);
            getChildFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.container, fragment, SearchResultsFragment.TAG).commit();
            // The cast requires the fragment under this tag to be a SearchResultsFragment that
            // implements SearchCallback.
            setSearchCallback(((SearchResultsFragment) fragment));
            return true;
        } else {

            setSearchCallback(((SearchResultsFragment) getChildFragmentManager().findFragmentByTag(SearchResultsFragment.TAG)));
            return false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);

        // On first creation the flag keeps its default of false.
        if (savedInstanceState != null) {
            mIsSearchViewFocused = savedInstanceState.getBoolean(SEARCH_VIEW_STATE);
        }


        if (mMultiPane) {
            adjustSearchViewWidthWithPercentage();
        }
        // Called after the flag is restored above, because the layout callback reads it.
        searchViewObtainFocusIfNeeded();
        observeFocusStates();
    }

    @OnClick(R.id.action_button)
    void onActionButtonClicked() {
        // The action button leaves search, telling the caller that nothing was chosen.
        mActivity.setResult(Activity.RESULT_CANCELED);
        mActivity.finish();
    }

    /**
     * Example: 1080 px in portrait gives round(1080 × 0.92) = round(993.6) = 994 px. The
     * container's layout params must be LinearLayout ones, or the cast fails.
     */
    private void adjustSearchViewWidthWithPercentage() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = 0;
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            width = Math.round(metrics.widthPixels * PORTRAIT_WIDTH);
        } else {
            width = Math.round(metrics.widthPixels * LANDSCAPE_WIDTH);
        }
        LinearLayout.LayoutParams toolBarContainerLayoutParams = (LinearLayout.LayoutParams) mSearchViewLayout.getLayoutParams();
        toolBarContainerLayoutParams.width = width;
        mSearchViewLayout.setLayoutParams(toolBarContainerLayoutParams);
    }

    private void observeFocusStates() {
        mSearchView.getViewTreeObserver().addOnGlobalFocusChangeListener((oldFocus, newFocus) -> {
            // True only when focus moves onto the SearchView's text field; moving anywhere else,
            // or clearing focus, sets it false.
            mIsSearchViewFocused = newFocus != null && newFocus instanceof SearchView.SearchAutoComplete;
        });
    }

    /**
     * Focus search view after parent layout is ready, if it had focus before.
     */
    private void searchViewObtainFocusIfNeeded() {
        // The listener removes itself on the first layout pass, so focus is requested once, after
        // views have their sizes.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mIsSearchViewFocused) {
                    mSearchView.requestFocus();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(SEARCH_VIEW_STATE, mIsSearchViewFocused);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String searchItem) {
        // Clearing the text brings back recents and forgets the filter, so the next non-empty text
        // is always treated as new.
        if ((TextUtils.isEmpty(searchItem)) || (searchItem.length() < 1)) {

             addSearchRecentsFragmentIfNeeded();
            mCurrentFilter = null;
            return true;
        }

        // A repeat of the same text is ignored; only a changed query goes on.
        if ((TextUtils.isEmpty(mCurrentFilter)) || (!mCurrentFilter.equals(searchItem))) {
            mCurrentFilter = searchItem;

            // Queries under three characters search places only: "ab" gives true, "abc" gives
            // false.
            boolean placesSearchOnly =  mCurrentFilter.length() < 3 ;

            // A freshly added results fragment already has the query in its arguments. The
            // callback is used only when the fragment existed before.
            if (addSearchResultsFragmentIfNeeded(mCurrentFilter, placesSearchOnly)) {
                return true;
            } else {
                if (mSearchCallback != null) {
                    mSearchCallback.searchWith(mCurrentFilter, placesSearchOnly);
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Submitting does nothing; results follow the query text as it changes.
     */
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    /**
     * Called when the search close icon is tapped
     */
    public boolean onClose() {
        // Clearing with setQuery fires onQueryTextChange with empty text, which shows recents
        // again. Returning true stops the SearchView's own close handling.
        if (!TextUtils.isEmpty(mSearchView.getQuery())) {
            mSearchView.setQuery(null, true);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen();
    }

    private void trackScreen() {
        // The search screen is reached from Places or from Events, so it is tracked under the matching section
        int requestCode = requireActivity().getIntent().getIntExtra("arg_request_code", 0);
        if (requestCode == SEARCH_DISCOVER_REQUEST_CODE) {
            mAdobeAnalytics.trackSearchScreen("Places");
        } else {
            mAdobeAnalytics.trackSearchScreen("Events");
        }
    }
}
