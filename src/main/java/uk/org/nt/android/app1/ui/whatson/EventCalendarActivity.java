/*
 * Calendar screen whose fragment is an EventsCalendarFragment given the launching intent's extras,
 * which must carry the place item.
 */
package uk.org.nt.android.app1.ui.whatson;

import androidx.fragment.app.Fragment;

import uk.org.nt.android.app1.ui.base.CalendarActivity;

public class EventCalendarActivity extends CalendarActivity {
	@Override
	protected Fragment getCalendarFragment() {
		EventsCalendarFragment calendarFragment = new EventsCalendarFragment();
		calendarFragment.setArguments(getIntent().getExtras());
		return calendarFragment;
	}
}
