/*
 * Hosts the filter screen for either events or places. startForResult packs the tab, the event
 * flag, the selected date and the checked ids into the intent. onCreate then reads the event flag
 * to choose FilterEventsFragment or FilterFragment and hands it the same extras.
 */
package uk.org.nt.android.app1.ui.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseActivity;

public class FilterActivity extends BaseActivity {
    public static final String EVENTS = "arg_events";

    /**
     * The extra keys set here, such as FILTER_CHECKED_IDS_EXTRA, must match the keys the fragments
     * read back, and the caller receives the outcome in onActivityResult under requestCode.
     */
    public static void startForResult(Activity from, int requestCode, int defaultTab, boolean events, ArrayList<Integer> checkedFilters, String mSelectedDate) {
        Intent intent = new Intent(from, FilterActivity.class)
                .putExtra("selected_tab", defaultTab)
                .putExtra(EVENTS, events)
                .putExtra("FILTER_SELECTED_DATE_EXTRA", mSelectedDate)
                .putIntegerArrayListExtra("FILTER_CHECKED_IDS_EXTRA", checkedFilters);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish so the slide-down animation replaces the default closing
        // transition.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment;
        Bundle arguments = getIntent().getExtras();

        // Missing extras or a false flag both fall back to the places filter.
        if (arguments != null && arguments.getBoolean(EVENTS)) {
            fragment = FilterEventsFragment.newInstance(arguments);
            setTitle(getString(R.string.filter_events_title));
        } else {
            fragment = FilterFragment.newInstance(arguments);
            setTitle(getString(R.string.filter_places_title));
        }

        // On recreation the fragment manager restores the earlier fragment, so adding another here
        // would stack a second copy; in that case the fragment built above goes unused.
        if (savedInstanceState == null) {
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit();
        }

        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }
}
