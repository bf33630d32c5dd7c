/*
 * Hosts an OccurrenceCalendarFragment and forwards the launching intent's extras as its arguments,
 * so callers put the enabled days under ARG_ENABLED_DAYS.
 */
package uk.org.nt.android.app1.ui.event;

import androidx.fragment.app.Fragment;

import uk.org.nt.android.app1.ui.base.CalendarActivity;

public class OccurrenceCalendarActivity extends CalendarActivity {

    public static final String ARG_ENABLED_DAYS = "enabled_days";

    @Override
    protected Fragment getCalendarFragment() {
        Fragment fragment = new OccurrenceCalendarFragment();
        fragment.setArguments(getIntent().getExtras());

        return fragment;
    }
}
