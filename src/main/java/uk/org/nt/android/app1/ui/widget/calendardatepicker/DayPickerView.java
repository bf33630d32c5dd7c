/*
 * Builds a vertical list of month grids, from the month of the range's start to the month of its
 * end, and rebuilds the whole list whenever the range, the selected day, the disabled weekdays or
 * the enabled days change. Each grid has a title, a row of weekday initials and rows of seven day
 * cells. The dialog supplies the typefaces and is called back with the year, the 0-based month and
 * the day when an enabled cell is tapped. Every date kept here is a copy moved to midnight, so
 * comparing it with a cell's day, which is also at midnight, compares whole days.
 */
package uk.org.nt.android.app1.ui.widget.calendardatepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import uk.org.nt.android.app1.util.DateUtils;

/**
 * The month grids of the picker. A day can be picked when it lies in the date range, its day of
 * the week is not disabled and, when enabled days are set, it is one of them.
 */
public class DayPickerView extends ScrollView {

    private static final int DAYS_IN_WEEK = 7;

    /**
     * Supplies the typefaces and receives each tapped day; it is set once in the constructor.
     */
    private final CalendarDatePickerDialog mController;
    /**
     * The only child of the scroll view; refresh empties it and fills it again.
     */
    private final LinearLayout mMonths;

    /**
     * Kept at midnight, so a day equal to either end is not before or after it and stays pickable.
     */
    private Calendar mMinDate;
    private Calendar mMaxDate;
    private Calendar mSelectedDay;
    private List<Integer> mDisabledDays;
    /**
     * Each cell's getTimeInMillis is looked up here, so an entry matches only if it is exactly
     * that local midnight.
     */
    private Set<Long> mEnabledDays;

    public DayPickerView(Context context, CalendarDatePickerDialog controller) {
        super(context);
        mController = controller;
        mMonths = new LinearLayout(context);
        mMonths.setOrientation(LinearLayout.VERTICAL);
        addView(mMonths);
    }

    /**
     * Days of the week, as Calendar.SUNDAY to Calendar.SATURDAY, that cannot be picked. Null
     * disables none.
     */
    public void setDisabledDays(List<Integer> disabledDays) {
        mDisabledDays = disabledDays;
        // Rebuilds at once; before a date range is set this only leaves the list empty.
        refresh();
    }

    /**
     * The start of day, in millis of the default time zone, of each day that can be picked. Null
     * enables every day.
     */
    public void setEnabledDays(Set<Long> enabledDays) {
        mEnabledDays = enabledDays;
        refresh();
    }

    void setDateRange(Calendar minDate, Calendar maxDate) {
        // startOfDay works on a clone, so later changes to the caller's Calendar objects do not
        // reach this view.
        mMinDate = startOfDay(minDate);
        mMaxDate = startOfDay(maxDate);
        refresh();
    }

    void setSelectedDay(Calendar selectedDay) {
        mSelectedDay = startOfDay(selectedDay);
        refresh();
    }

    boolean isDayEnabled(Calendar day) {
        // && binds tighter than ||, so each end is checked only when it is set.
        if (mMinDate != null && day.before(mMinDate) || mMaxDate != null && day.after(mMaxDate)) {
            return false;
        }
        if (mDisabledDays != null && mDisabledDays.contains(day.get(Calendar.DAY_OF_WEEK))) {
            return false;
        }
        // The long is boxed to a Long for the lookup.
        return mEnabledDays == null || mEnabledDays.contains(day.getTimeInMillis());
    }

    private void refresh() {
        mMonths.removeAllViews();
        if (mMinDate == null || mMaxDate == null) {
            return;
        }
        // Moving the copy to the 1st keeps later month steps on the 1st; from 31 January, adding a
        // month would land on 28 February and stay on the 28th after that.
        Calendar month = (Calendar) mMinDate.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        int months = DateUtils.getNumberOfMonthsInRange(mMinDate, mMaxDate);
        // The loop runs months + 1 times, one grid per step.
        for (int i = 0; i <= months; i++) {
            addMonth(month);
            month.add(Calendar.MONTH, 1);
        }
    }

    private void addMonth(Calendar firstOfMonth) {
        Context context = getContext();
        int year = firstOfMonth.get(Calendar.YEAR);
        int monthOfYear = firstOfMonth.get(Calendar.MONTH);

        TextView title = new TextView(context);
        title.setText(String.format(Locale.getDefault(), "%s %d",
                firstOfMonth.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()), year));
        title.setTypeface(mController.getTitleTypeface());
        title.setGravity(Gravity.CENTER);
        mMonths.addView(title);

        // weekday initials, the week starting on the locale's first day
        int firstDayOfWeek = firstOfMonth.getFirstDayOfWeek();
        String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        LinearLayout header = newRow(context);
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            // Maps column i to a Calendar weekday from the locale's first day; with Monday (2)
            // first, i = 0 gives 2 and i = 6 gives (1 + 6) % 7 + 1 = 1, Sunday. getShortWeekdays
            // is indexed by these values, from 1 to 7.
            int dayOfWeek = (firstDayOfWeek - 1 + i) % DAYS_IN_WEEK + 1;
            header.addView(newCell(context, weekdays[dayOfWeek], mController.getDayTypeface()));
        }
        mMonths.addView(header);

        Calendar day = (Calendar) firstOfMonth.clone();
        // Blank cells before the 1st: a month starting on Wednesday (4) with Monday (2) first
        // gives (4 - 2 + 7) % 7 = 2, and one starting on Sunday (1) gives 6.
        int leading = (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        LinearLayout row = newRow(context);
        for (int i = 0; i < leading; i++) {
            row.addView(newCell(context, "", null));
        }
        int daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int dayOfMonth = 1; dayOfMonth <= daysInMonth; dayOfMonth++) {
            day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            TextView cell = newCell(context, String.valueOf(dayOfMonth), mController.getNumberTypeface());
            cell.setContentDescription(DateUtils.getFormattedCalendarCellDate(dayOfMonth, monthOfYear + 1, year));
            // Calendar.equals compares the time and the calendar settings, and both sides are at
            // midnight, so only the same day is marked; a null selection marks none.
            cell.setSelected(day.equals(mSelectedDay));
            if (isDayEnabled(day)) {
                // The lambda needs an effectively final copy because dayOfMonth changes every
                // pass.
                final int selected = dayOfMonth;
                cell.setOnClickListener(v -> mController.onDayOfMonthSelected(year, monthOfYear, selected));
            } else {
                cell.setEnabled(false);
                // The cell stays in the grid to keep the columns aligned and is only greyed and
                // made untappable.
                cell.setAlpha(0.3f);
            }
            row.addView(cell);
            // A full week goes into the list and a new row starts.
            if (row.getChildCount() == DAYS_IN_WEEK) {
                mMonths.addView(row);
                row = newRow(context);
            }
        }
        if (row.getChildCount() > 0) {
            // The last week is padded with blank cells; each cell has width 0 and weight 1, so
            // without the padding the remaining days would stretch wider than the columns above.
            while (row.getChildCount() < DAYS_IN_WEEK) {
                row.addView(newCell(context, "", null));
            }
            mMonths.addView(row);
        }
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private static TextView newCell(Context context, String text, Typeface typeface) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTypeface(typeface);
        // 8 dp of vertical padding, converted to pixels with the screen density.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        if (text.isEmpty()) {
            // INVISIBLE still takes up its share of the row, which keeps the blank cells holding
            // their place.
            cell.setVisibility(View.INVISIBLE);
        }
        return cell;
    }

    private static Calendar startOfDay(Calendar calendar) {
        // The clone leaves the caller's Calendar unchanged.
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }
}
