/*
 * Hosts PlaceAllEventsFragment for one place, passing the extras built by createIntent to the
 * fragment as its arguments. The fragment is added only on first creation, while both titles are
 * set on every creation.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseActivity;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.util.analytics.SearchResult;

public class PlaceAllEventsActivity extends BaseActivity {

    /**
     * Same as the three-argument form with no analytics data.
     */
    public static Intent createIntent(Context context, PlaceItem placeItem) {
        return createIntent(context, placeItem, null);
    }

    public static Intent createIntent(Context context, PlaceItem placeItem, SearchResult analyticsData) {
        final Intent in = new Intent(context, PlaceAllEventsActivity.class);
        in.putExtras(placeItem.toBundle());
        // The analytics map is added only when given. The cast requires toMap to return a HashMap;
        // any other Map type throws ClassCastException.
        if (analyticsData != null) {
            final Map<String, Object> analyticsMap = analyticsData.toMap();
            in.putExtra("ARG_ANALYTICS", (HashMap<String, Object>) analyticsMap);
        }
        return in;
    }

    /**
     * Adds the "spinner_selection" int with no analytics data.
     */
    public static Intent createIntent(Context context, PlaceItem placeItem, int filterSelectedPosition) {
        final Intent in = createIntent(context, placeItem, null);
        in.putExtra("spinner_selection", filterSelectedPosition);
        return in;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateLayout(R.layout.activity_place_search);
        ButterKnife.bind(this);

        // After recreation the FragmentManager restores the fragment by
        // PlaceAllEventsFragment.TAG, so it is added only here.
        if(savedInstanceState==null) {
            // Add the  fragment
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.view_fragment_container,
                            PlaceAllEventsFragment.newInstance(getIntent().getExtras()),
                            PlaceAllEventsFragment.TAG)
                    .commit();
        }
        setActionBarTitle(getResources().getString(R.string.events_title));
        setTitle(getResources().getString(R.string.place_events_and_exhibitions_file_title));
    }
}
