package uk.org.nt.android.app1.ui.place;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseActivity;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.widget.TwoTextsOneLineLayout;
import uk.org.nt.android.app1.util.DateUtils;

/**
 * The opening times of one day: a row per amenity with its label and that day's times. The
 * arguments hold "day_of_week" (1 Monday to 7 Sunday) and "opening_times", the week rows of
 * PlaceOpeningTimesLoader.
 */
public class PlaceOpeningTimesDayFragment extends BaseFragment<BaseActivity> {

    static final String ARG_DAY_OF_WEEK = "day_of_week";
    static final String ARG_OPENING_TIMES = "opening_times";

    /**
     * Column prefixes of the week rows, by day of week.
     */
    private static final String[] DAY_PREFIXES = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};

    private ViewGroup mOpeningTimesList;

    public static PlaceOpeningTimesDayFragment newInstance(Bundle args) {
        PlaceOpeningTimesDayFragment fragment = new PlaceOpeningTimesDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True when an amenity opens on that day.
     */
    static boolean hasOpeningTimes(int dayOfWeek, ArrayList<ContentValues> openingTimes) {
        if (openingTimes == null) {
            return false;
        }
        for (ContentValues amenity : openingTimes) {
            if (getStart(dayOfWeek, amenity) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The start of the day's opening, or null when the amenity is closed that day.
     */
    private static String getStart(int dayOfWeek, ContentValues amenity) {
        if (Boolean.TRUE.equals(amenity.getAsBoolean("closed"))) {
            return null;
        }
        return amenity.getAsString(DAY_PREFIXES[dayOfWeek - 1] + "_start");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_place_opening_times_day, container, false);
        mOpeningTimesList = view.findViewById(R.id.opening_times_list);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<ContentValues> openingTimes = getArguments().getParcelableArrayList(ARG_OPENING_TIMES);
        if (openingTimes != null) {
            setOpeningTimes(getArguments().getInt(ARG_DAY_OF_WEEK), openingTimes);
        }
    }

    /**
     * Shows these times instead of the ones shown so far; they are kept in the arguments.
     */
    public void setOpeningTimes(int dayOfWeek, ArrayList<ContentValues> openingTimes) {
        getArguments().putInt(ARG_DAY_OF_WEEK, dayOfWeek);
        getArguments().putParcelableArrayList(ARG_OPENING_TIMES, openingTimes);
        if (mOpeningTimesList == null) {
            return;
        }
        mOpeningTimesList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        String prefix = DAY_PREFIXES[dayOfWeek - 1];
        for (ContentValues amenity : openingTimes) {
            TwoTextsOneLineLayout row = (TwoTextsOneLineLayout) inflater.inflate(R.layout.item_place_opening_times, mOpeningTimesList, false);
            row.setLeftText(amenity.getAsString("label"));
            String start = getStart(dayOfWeek, amenity);
            if (start != null) {
                String end = amenity.getAsString(prefix + "_end");
                row.setRightText(end != null
                        ? DateUtils.formatTime(start) + " - " + DateUtils.formatTime(end)
                        : DateUtils.formatTime(start));
            } else {
                // a day without times may still be named, e.g. "By appointment"
                String name = amenity.getAsString(prefix + "_name");
                row.setRightText(name != null ? name : getString(R.string.opening_times_closed));
            }
            mOpeningTimesList.addView(row);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mOpeningTimesList = null;
    }
}
