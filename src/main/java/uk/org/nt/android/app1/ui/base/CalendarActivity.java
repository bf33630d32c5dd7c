/*
 * Shows a date picker for a result, sliding in from the bottom. The intent's extras become the
 * picker's arguments. The back button returns RESULT_CANCELED, and picking a date returns
 * RESULT_OK with that day's local midnight in milliseconds under DATE_RESPONSE. onResume and
 * onDateSet both send analytics with a place id, a screen name, and a section derived from the
 * calling activity.
 */
package uk.org.nt.android.app1.ui.base;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import org.joda.time.DateTime;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.event.EventActivity;
import uk.org.nt.android.app1.ui.place.PlaceActivity;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.ui.widget.calendardatepicker.CalendarDatePickerDialog;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public class CalendarActivity extends BaseActivity
        implements CalendarDatePickerDialog.OnDateSetListener {

    public static String PLACE_ID_ARGS = "args+place_id";
    public static String PLACE_SCREEN_NAME_ARGS = "args+place_screen_name";
    public static String ARG_SELECTED_DATE = "SELECTED_DATE";

    public static String DATE_RESPONSE = "DATERESPONSE";

    @Inject
    AdobeAnalytics mAdobeAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_calendar);

        // After recreation the fragment manager restores the fragment under this tag, so a new one
        // is added only on first creation.
        if (getSupportFragmentManager().findFragmentByTag(CalendarFragment.TAG) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, getCalendarFragment(), CalendarFragment.TAG)
                    .commit();
        }

        findViewById(R.id.backbutton)
                .setOnClickListener(new OnDebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });

        // Pairs with the slide-out animation set in finish.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);

        setTitle(getResources().getString(R.string.calendar_title));
    }

    protected Fragment getCalendarFragment() {
        Fragment fragment = new CalendarFragment();
        // All extras pass through, including ARG_SELECTED_DATE and the disabled days that the
        // fragment reads.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        final String section = getSectionByCallingActivity();
        String placeId = getIntent().getStringExtra(PLACE_ID_ARGS);
        String screenName = getIntent().getStringExtra(PLACE_SCREEN_NAME_ARGS);
        // Falls back to "Calendar" when the caller gives no screen name; onDateSet does the same.
        if (screenName == null) {
            screenName = "Calendar";
        }

        mAdobeAnalytics.trackCalendarOpen(placeId, section, screenName);
    }

    private String getSectionByCallingActivity() {
        // getCallingActivity is null unless the activity was started for a result, which gives an
        // empty section. Callers other than the three listed also get an empty section.
        ComponentName calling = getCallingActivity();
        String section = "";
        if (calling == null) {
            return "";
        }
        if (HomeActivity.class.getCanonicalName().equals(calling.getClassName())) {
            section = "What's On";
        } else if (EventActivity.class.getCanonicalName().equals(calling.getClassName())) {
            section = "Events";
        } else if (PlaceActivity.class.getCanonicalName().equals(calling.getClassName())) {
            section = "Properties";
        }
        return section;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the slide-out replaces the default exit animation.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    @Override
    public void onDateSet(
            CalendarDatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based and Joda's is one-based, so monthOfYear 5 is set as
        // month 6. The time is zeroed in the default time zone, giving the local start of the
        // chosen day.
        final long selectedDateInMillis =
                DateTime.now()
                        .withYear(year)
                        .withMonthOfYear(monthOfYear + 1)
                        .withDayOfMonth(dayOfMonth)
                        .withHourOfDay(0)
                        .withMinuteOfHour(0)
                        .withSecondOfMinute(0)
                        .withMillisOfSecond(0)
                        .getMillis();

        DateTime selectedDate = new DateTime(selectedDateInMillis);

        String placeId = getIntent().getStringExtra(PLACE_ID_ARGS);
        String section = getSectionByCallingActivity();
        String screenName = getIntent().getStringExtra(PLACE_SCREEN_NAME_ARGS);
        if (screenName == null) {
            screenName = "Calendar";
        }

        mAdobeAnalytics.trackOpeningTimes(selectedDate.toLocalDate(), placeId, screenName, section);

        Intent intent = new Intent();
        // Callers read the result as a long under DATE_RESPONSE.
        intent.putExtra(DATE_RESPONSE, selectedDateInMillis);
        setResult(RESULT_OK, intent);
        finish();
    }
}
