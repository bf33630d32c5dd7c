package uk.org.nt.android.app1.ui.widget.calendardatepicker;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * A calendar picker: the months of the selectable range one under the other, and a tap on an
 * enabled day reports that date to the listener. Added into a container it is shown as a plain
 * fragment, otherwise as a dialog.
 */
public class CalendarDatePickerDialog extends DialogFragment {

    /**
     * Months are 0-based, as in Calendar.
     */
    public interface OnDateSetListener {
        void onDateSet(CalendarDatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    protected DayPickerView mDayPickerView;

    private OnDateSetListener mCallBack;
    private final Calendar mSelectedDay = Calendar.getInstance();
    private Calendar mMinDate;
    private Calendar mMaxDate;

    public void initialize(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        mCallBack = callBack;
        mSelectedDay.set(year, monthOfYear, dayOfMonth);
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        mCallBack = listener;
    }

    /**
     * Only days from start to end, both included, can be picked.
     */
    public void setDatesRange(Calendar start, Calendar end) {
        mMinDate = start;
        mMaxDate = end;
        if (mDayPickerView != null) {
            mDayPickerView.setDateRange(start, end);
        }
    }

    public Typeface getDayTypeface() {
        return Typeface.DEFAULT;
    }

    public Typeface getNumberTypeface() {
        return Typeface.DEFAULT;
    }

    public Typeface getTitleTypeface() {
        return Typeface.DEFAULT_BOLD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mMinDate == null) {
            // until a range is set: from today for a year
            mMinDate = Calendar.getInstance();
            mMaxDate = Calendar.getInstance();
            mMaxDate.add(Calendar.YEAR, 1);
        }
        mDayPickerView = new DayPickerView(inflater.getContext(), this);
        mDayPickerView.setSelectedDay(mSelectedDay);
        mDayPickerView.setDateRange(mMinDate, mMaxDate);
        return mDayPickerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDayPickerView = null;
    }

    void onDayOfMonthSelected(int year, int month, int day) {
        mSelectedDay.set(year, month, day);
        if (mDayPickerView != null) {
            mDayPickerView.setSelectedDay(mSelectedDay);
        }
        if (mCallBack != null) {
            mCallBack.onDateSet(this, year, month, day);
        }
        if (getShowsDialog()) {
            dismiss();
        }
    }
}
