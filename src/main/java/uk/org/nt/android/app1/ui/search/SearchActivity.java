/*
 * Hosts a SearchFragment full-screen and returns the chosen location to the caller as an activity
 * result. startForResult stores the request code and selected tab in the extras. Those extras
 * become the fragment's arguments and are copied back into the result intent. Both opening and
 * closing use slide-from-bottom transitions.
 */
package uk.org.nt.android.app1.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseActivity;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.analytics.SearchResult;

public class SearchActivity extends BaseActivity {

    public static final String ARG_REQUEST_CODE = "arg_request_code";
    @Inject PreferenceManager mPreferenceManager;

    public static void startForResult(Activity activity, int requestCode, int selectedTabId) {
        activity.startActivityForResult(new Intent(activity, SearchActivity.class).putExtra(ARG_REQUEST_CODE, requestCode).putExtra("selected_tab", selectedTabId), requestCode);
    }

    @Override public void finish() {
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only runs on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second one.
        if (savedInstanceState == null) {
            Fragment searchFragment = new SearchFragment();
            // The fragment receives the same extras, including ARG_REQUEST_CODE and selected_tab.
            searchFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, searchFragment).commit();
        }

        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        setTitle(getResources().getString(R.string.accessibility_search_title));
    }

    public void startResultIntentForLocationChange(LatLng location, String areaName, SearchResult pSearchResult) {
        // Request code 102 also clears the saved what's-on filters before returning; a missing
        // extra reads as 0 and skips this step.
        if (getIntent().getIntExtra(ARG_REQUEST_CODE, 0) == 102) {
            mPreferenceManager.clearSavedWhatsOnFilters();
        }
        // The caller's own extras are echoed back along with the location and area name, both of
        // which are null on a reset.
        Intent data = new Intent().putExtras(getIntent().getExtras()).putExtra("args_lat_lon", location).putExtra("args_location_name", areaName);
        if (pSearchResult != null) {
            // The analytics map travels as a Serializable HashMap under ARG_ANALYTICS and is left
            // out when there is no search result.
            data.putExtra("ARG_ANALYTICS", (HashMap) pSearchResult.toMap());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    public void startResultIntentForResetLocation(SearchResult pSearchResult) {
        // A reset is a location change with a null location and name, so the result carries null
        // for both.
        startResultIntentForLocationChange(null, null, pSearchResult);
    }
}
