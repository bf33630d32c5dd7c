/*
 * Shows a calendar on which only the days of given occurrences can be picked. onCreate reads the
 * OccurrenceDay list from the arguments. onViewCreated then turns each day's start instant into
 * epoch milliseconds for the day picker. The arguments must be present and hold that list, or the
 * loop fails.
 */
package uk.org.nt.android.app1.ui.event;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;

import uk.org.nt.android.app1.ui.base.CalendarFragment;

public class OccurrenceCalendarFragment extends CalendarFragment {

    private ArrayList<OccurrenceDay> mEnabledDates;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mEnabledDates = getArguments().getParcelableArrayList(OccurrenceCalendarActivity.ARG_ENABLED_DAYS);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HashSet<Long> enabledDates = new HashSet<>();

        for (OccurrenceDay day : mEnabledDates) {
            // Days are matched by exact millisecond instant, and duplicate start instants collapse
            // into one entry in the set.
            enabledDates.add(day.startDate.getMillis());
        }

        mDayPickerView.setEnabledDays(enabledDates);
    }
}
