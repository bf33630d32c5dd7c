/*
 * Specialises the date picker dialog. Arguments may set the starting date and the disabled days. A
 * view model holds those days and an end date twelve months from now, and the view observes both
 * to update the day grid and the selectable range. The chosen date goes to the parent fragment if
 * there is one, otherwise to the host activity. All three typefaces use the same font.
 */
package uk.org.nt.android.app1.ui.base;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.viewmodel.CalendarFragmentViewModel;
import uk.org.nt.android.app1.ui.widget.calendardatepicker.CalendarDatePickerDialog;

import androidx.core.content.res.ResourcesCompat;

public class CalendarFragment extends CalendarDatePickerDialog {

    public static final String TAG = "CalendarFragment";

    public static final String ARG_DISABLED_DAYS = "DISABLED_DAYS";

    private CalendarFragmentViewModel viewModel;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the view model and its values outlive configuration changes.
        viewModel =
                new ViewModelProvider(this).get(CalendarFragmentViewModel.class);

        // Without arguments the picker keeps its own initial date. With arguments but no
        // ARG_SELECTED_DATE, or with 0 there, the current time is used.
        if (getArguments() != null) {
            // getIntegerArrayList gives null when the key is absent.
            viewModel.setDisabledDays(getArguments().getIntegerArrayList(ARG_DISABLED_DAYS));
            long selectedMillis = getArguments().getLong(CalendarActivity.ARG_SELECTED_DATE);
            AbstractDateTime selectedDate = new DateTime(selectedMillis != 0 ? selectedMillis : System.currentTimeMillis());
            // The picker takes zero-based months, so Joda's month 1 is passed as 0.
            initialize(null, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
        }

        // Example: opened in March, the last selectable day falls in March of the following year.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.MONTH, 12);

        viewModel.setEndDate(date);

        // The chosen receiver must implement OnDateSetListener or the cast throws
        // ClassCastException; CalendarActivity implements it.
        if (getParentFragment() != null) {
            setOnDateSetListener((CalendarDatePickerDialog.OnDateSetListener) getParentFragment());
        } else {
            setOnDateSetListener((CalendarDatePickerDialog.OnDateSetListener) getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observing with the view's lifecycle drops these observers when the view is destroyed,
        // while the view model keeps the values for the next view.
        viewModel
                .getDisabledDaysData()
                .observe(
                        getViewLifecycleOwner(),
                        value -> {
                            if (mDayPickerView != null) {
                                mDayPickerView.setDisabledDays(value);
                            }
                        });

        // Each time the end date is delivered, the range runs from the current moment to that end
        // date.
        viewModel
                .getEndDateData()
                .observe(
                        getViewLifecycleOwner(),
                        value -> setDatesRange(Calendar.getInstance(), value));

        // Applies the disabled days at once, since LiveData notifies observers only after the view
        // lifecycle has started.
        mDayPickerView.setDisabledDays(viewModel.getDisabledDaysData().getValue());
    }

    @Override
    public Typeface getDayTypeface() {
        return ResourcesCompat.getFont(requireContext(), R.font.roboto_medium);
    }

    @Override
    public Typeface getNumberTypeface() {
        return ResourcesCompat.getFont(requireContext(), R.font.roboto_medium);
    }

    @Override
    public Typeface getTitleTypeface() {
        return ResourcesCompat.getFont(requireContext(), R.font.roboto_medium);
    }
}
