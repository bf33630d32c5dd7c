/*
 * Base class for search fragments hosted in SearchActivity; it chooses texts, a background image
 * and a target screen from the ARG_REQUEST_CODE in its arguments. Request code 105 selects the
 * what's-on no-results texts and image, and a place tap then opens PlaceAllEventsActivity. Any
 * other code uses the default texts and image and opens PlaceActivity with the search result's
 * analytics map. Subclasses pass their message view to setUpNoSearchResultsView.
 */
package uk.org.nt.android.app1.ui.search;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.place.PlaceActivity;
import uk.org.nt.android.app1.ui.place.PlaceAllEventsActivity;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.analytics.SearchResult;

public abstract class SearchChildFragment extends BaseFragment<SearchActivity> {

    @Inject AdobeAnalytics mAdobeAnalytics;

    protected void setUpNoSearchResultsView(SearchBackgroundMessageView noResultSearchMessageView) {
        // A null view is ignored, so subclasses whose layout has no message view need no check of
        // their own.
        if (noResultSearchMessageView != null) {
            noResultSearchMessageView.setBgImageView(getSearchBgImage());
            noResultSearchMessageView.setHeading(getSearchNoResultsViewHeading());
            noResultSearchMessageView.setDescription(getSearchNoResultsViewDescription());
        }
    }

    protected String getSearchNoResultsViewDescription() {
        Bundle arguments = getArguments();
        String heading = getString(R.string.search_no_results_description);
        // getInt returns 0 when the key is missing, so arguments without a request code take the
        // default texts.
        if(arguments != null && arguments.getInt(SearchActivity.ARG_REQUEST_CODE) == 105) {
            heading = getString(R.string.search_whatson_no_results_description);
        }
        return heading;
    }

    protected String getSearchNoResultsViewHeading() {
        Bundle arguments = getArguments();
        String heading = getString(R.string.search_no_results_heading);
        if(arguments != null && arguments.getInt(SearchActivity.ARG_REQUEST_CODE) == 105) {
            heading = getString(R.string.search_whatson_no_results_heading);
        }
        return heading;
    }

    protected int getSearchBgImage() {
        Bundle arguments = getArguments();
        int resId = R.drawable.discover_search_background;
        if(arguments != null && arguments.getInt(SearchActivity.ARG_REQUEST_CODE) == 105) {
            resId = R.drawable.whats_on_search_background;
        }
        return resId;
    }

    protected boolean isDiscoverSearch() {
        Bundle arguments = getArguments();
        // True only for request code 102, and false when there are no arguments.
        return (arguments != null && arguments.getInt(SearchActivity.ARG_REQUEST_CODE) == 102);
    }

    protected int getRequestCode() {
        Bundle arguments = getArguments();
        // Returns -1 when there are no arguments, but 0 when arguments exist without the key.
        return (arguments == null ? -1 : arguments.getInt(SearchActivity.ARG_REQUEST_CODE));
    }

    protected void startTargetActivity(PlaceItem place, final SearchResult searchResult) {
        Bundle arguments = getArguments();
        if(arguments != null && arguments.getInt(SearchActivity.ARG_REQUEST_CODE) ==  105) {
            Intent intent = PlaceAllEventsActivity.createIntent(getActivity(), place, searchResult);
            startActivity(intent);
        } else {
            // Copies the search result's map into a HashMap of String to Object for
            // PlaceActivity.makeIntent; searchResult is dereferenced only on this branch.
            HashMap<String, Object> map = new HashMap<String, Object>(){{
                putAll(searchResult.toMap());
            }};
            startActivity(PlaceActivity.makeIntent(getActivity(), place, map));
        }
    }
}
