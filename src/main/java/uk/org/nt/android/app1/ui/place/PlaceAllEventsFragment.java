/*
 * Lists all events for one place across a date range chosen from a toolbar spinner, with
 * PlaceAllEventsAdapter showing the rows. Choosing a range stops any running fetch, empties the
 * list, shows the progress bar and starts WhatsOnEventsService. Results come back through a local
 * broadcast receiver registered between onStart and onStop; onEventsLoaded holds them and
 * onEventsLoadingComplete applies them to the adapter. Picking a date opens a calendar screen, and
 * its result adds the chosen day as an extra spinner entry. The spinner index and chosen day are
 * saved with the instance state, and each resume sends a screen view to analytics.
 */
package uk.org.nt.android.app1.ui.place;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.receiver.WhatsOnEventsBroadcastReceiver;
import uk.org.nt.android.app1.data.service.WhatsOnEventsService;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.base.CalendarActivity;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemCreator;
import uk.org.nt.android.app1.ui.discover.PlaceQueryParam;
import uk.org.nt.android.app1.ui.whatson.EventCalendarActivity;
import uk.org.nt.android.app1.ui.whatson.WhatsOnItem;
import uk.org.nt.android.app1.ui.widget.crouton.Crouton;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.NtServiceUtil;
import uk.org.nt.android.app1.util.TextFormatter;

public class PlaceAllEventsFragment extends BaseFragment<PlaceAllEventsActivity> implements
    WhatsOnEventsBroadcastReceiver.OnWhatsOnItemsLoaded {

    public static final String TAG = "PlaceAllEventsFragment";
    public static final int ALL_EVENTS = 0;
    public static final String ARG_DATE_SELECTION = "date_selection";
    public static final String ARG_PLACE_ITEM = "place_item";
    public static final String ARG_SPINNER_SELECTION = "spinner_selection";
    /**
     * Spinner position of the chosen-day entry that spinnerList appends after the resource array;
     * the entry lands here only when that array holds two entries.
     */
    private static final int CUSTOM_DATE = 2;
    /**
     * Value an argument may carry to mean no range was chosen; getSelectionFromArgs turns it into
     * ALL_EVENTS.
     */
    private static final int NO_SELECTION = -1;
    /**
     * Spinner position that opens the calendar. Its value 1 is also passed to the service as the
     * period when one chosen day is loaded.
     */
    private static final int PICK_DATE = 1;
    private static final int REQUEST_PICK_DATE = 0;
    @BindView(R.id.events_empty_view)
    protected View mEventsEmptyView;
    @Inject
    protected TextFormatter mFormatter;
    @BindView(R.id.progress_bar)
    protected View mProgressBar;
    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    private PlaceAllEventsAdapter mAdapter;

    private BroadcastReceiver mBroadcastReceiver;
    private long mDate;
    private Handler mHandler;
    private WhatsOnItem mItem;
    private List<WhatsOnItem> mLoadedItems;
    private String mPlaceId;
    /**
     * Last spinner position that loaded events. It never holds PICK_DATE, so a cancelled date pick
     * can restore it.
     */
    private int mSelectedDateRangeIndex;
    /**
     * Day chosen in the calendar; 0 means none, and that keeps the extra spinner entry out.
     */
    private long mSelectedDate;
    private Spinner mSpinner;
    /**
     * Starts true, so the first cancelCurrentTask also stops the service; it is set false once
     * loading completes.
     */
    private boolean isServiceStarted = true;

    @Inject
    AdobeAnalytics mAdobeAnalytics;

    public PlaceAllEventsFragment() {
    }

    /**
     * Stops the service only while a load is marked as running, but empties the list every time,
     * so each new range starts from a blank list.
     */
    private void cancelCurrentTask() {
        if (isServiceStarted) {
            final Context context = getActivity();
            final Intent serviceIntent = new Intent(getContext(), WhatsOnEventsService.class);
            context.stopService(serviceIntent);
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
        }
        mAdapter.clear();
    }

    /**
     * Loads the chosen day by passing mSelectedDate, with PICK_DATE's value 1 in the slot that
     * loadEventsForPeriod fills with a day count.
     */
    private void getEventsForDate() {
        cancelCurrentTask();

        final ArrayList<WhatsOnItem> items = new ArrayList<>();
        items.add(mItem);
        mProgressBar.setVisibility(View.VISIBLE);
        isServiceStarted = true;
        NtServiceUtil.startService(getContext(), 690, WhatsOnEventsService.class,
            WhatsOnEventsService.createIntent(getContext(), items, mSelectedDate, PICK_DATE));
    }

    /**
     * Missing arguments or a missing key give ALL_EVENTS, and NO_SELECTION (-1) also becomes
     * ALL_EVENTS; any other stored value passes through unchecked.
     */
    private int getSelectionFromArgs() {
        int spinnerPosition = ALL_EVENTS;

        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_SPINNER_SELECTION)) {
                spinnerPosition = getArguments().getInt(ARG_SPINNER_SELECTION);
            }
        }

        if (spinnerPosition == NO_SELECTION) {
            spinnerPosition = ALL_EVENTS;
        }

        return spinnerPosition;
    }

    /**
     * Creates the spinner adapter for the given items.
     *
     * @param list list of items to show in spinner
     * @return adapter to be displayed in spinner
     */
    private ArrayAdapter<String> getSpinnerAdapter(final List<String> list) {
        final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(),
            R.layout.toolbar_spinner_item, list);
        spinnerAdapter.setDropDownViewResource(R.layout.toolbar_spinner_dropdown_item);

        return spinnerAdapter;
    }

    /**
     * Hides the toolbar title and adds the range spinner in its place. If the activity already
     * holds a spinner with that id, it is kept as found, with no new adapter, selection or
     * listener.
     */
    private void initSpinner(int selection) {
        final ViewGroup toolbar = mActivity.getToolbar();
        View titleView = toolbar.findViewById(R.id.toolbar_title);
        titleView.setVisibility(View.GONE);
        mSpinner = (Spinner) mActivity.findViewById(R.id.spinner_nav);
        if (mSpinner == null) {
            LayoutInflater inflater = mActivity.getLayoutInflater();

            mSpinner = (Spinner) inflater.inflate(R.layout.toolbar_spinner,
                mActivity.getToolbar(), false);

            mSpinner.setAdapter(getSpinnerAdapter(spinnerList()));

            mSpinner.setSelection(selection);
            mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    // Going back to all events drops the chosen day. If a day was showing, the
                    // adapter is rebuilt without its entry and position 0 is selected again.
                    if (position == ALL_EVENTS) {
                        mSelectedDate = 0;
                        if (mSelectedDateRangeIndex == CUSTOM_DATE) {
                            mSpinner.setAdapter(getSpinnerAdapter(spinnerList()));
                            mSpinner.setSelection(position);
                        }
                    }
                    // PICK_DATE is not stored, so a cancelled pick can go back to the range used
                    // before.
                    if (position != PICK_DATE) {
                        mSelectedDateRangeIndex = position;
                    }
                    setRanges(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            toolbar.addView(mSpinner);
        }
    }

    /**
     * Fetches events from the start of today for the given number of days; ALL_EVENTS asks for
     * 365.
     */
    private void loadEventsForPeriod(int days) {
        cancelCurrentTask();

        final ArrayList<WhatsOnItem> items = new ArrayList<>();
        items.add(mItem);
        mProgressBar.setVisibility(View.VISIBLE);
        isServiceStarted = true;
        NtServiceUtil.startService(getContext(), 690, WhatsOnEventsService.class,
            WhatsOnEventsService.createIntent(getContext(), items, mDate, days));
    }

    public static Fragment newInstance(final Bundle bundle) {
        final Fragment fragment = new PlaceAllEventsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Empties the current list before opening the calendar, and passes the current chosen day and
     * the place so the calendar can start from them.
     */
    private void pickDate() {
        cancelCurrentTask();

        final Intent eventCalendarIntent = new Intent(getActivity(), EventCalendarActivity.class);
        eventCalendarIntent.putExtra(CalendarActivity.ARG_SELECTED_DATE, mSelectedDate);
        eventCalendarIntent.putExtra(ARG_PLACE_ITEM, mItem.getPlace());
        startActivityForResult(eventCalendarIntent, REQUEST_PICK_DATE);
    }

    /**
     * Called only from the spinner listener and from a cancelled date pick; any position past
     * CUSTOM_DATE does nothing.
     */
    private void setRanges(int selectionIndex) {
        switch (selectionIndex) {
            case ALL_EVENTS:
                loadEventsForPeriod(365);
                break;
            case PICK_DATE:
                pickDate();
                break;
            case CUSTOM_DATE:
                getEventsForDate();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the resource ranges, plus the chosen day formatted for display when one is set. With
     * no day set it returns the fixed-size Arrays.asList view of the array.
     */
    private List<String> spinnerList() {
        String[] strings = getResources().getStringArray(R.array.place_events_date_ranges);
        List<String> spinnerItems = new ArrayList<>();
        if (getSelectedDate() != 0) {
            Collections.addAll(spinnerItems, strings);
            spinnerItems
                .add(DateUtils.DISPLAY_DAY_DF.print(getSelectedDate()));
        } else {
            spinnerItems = Arrays.asList(strings);
        }
        return spinnerItems;
    }

    /**
     * Merges any extra analytics map from the arguments, then deletes it so later resumes send
     * only the fixed keys. The fixed keys are put after the merge, so they override entries with
     * the same name.
     */
    private void trackPlaceAllEventsScreen() {
        Map<String, Object> data = new HashMap<>();
        if (getArguments() != null && getArguments().containsKey("ARG_ANALYTICS")) {
            HashMap serializableData = (HashMap) getArguments()
                .getSerializable("ARG_ANALYTICS");
            if (serializableData != null) {
                data.putAll(serializableData);
            }
            getArguments().remove("ARG_ANALYTICS");
        }

        data.put("nt.screenName", "All Events");
        data.put("nt.section", "Properties");
        data.put("nt.appPropertyId", mPlaceId);
        mAdobeAnalytics.trackScreenWithMap("All Events Screen", data);
    }

    /**
     * Returns the empty extras instance, so view-model factories reached through this fragment get
     * no creation extras.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    public long getSelectedDate() {
        return mSelectedDate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate has restored or derived the index; a restored custom-day index finds
        // its entry because mSelectedDate was restored as well.
        initSpinner(mSelectedDateRangeIndex);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_DATE) {
            // On cancel, reruns the previous range and moves the spinner off the pick-date entry
            // back to that range.
            if (resultCode == Activity.RESULT_CANCELED) {
                setRanges(mSelectedDateRangeIndex);
                mSpinner.setSelection(mSelectedDateRangeIndex);
            } else if (resultCode == Activity.RESULT_OK) {
                // A missing extra gives 0, which spinnerList treats as no chosen day.
                mSelectedDate = data
                    .getLongExtra(CalendarActivity.DATE_RESPONSE, 0L);
                // Rebuilds the spinner so the chosen day appears as an entry, then selects that
                // entry and loads the day.
                mSpinner.setAdapter(getSpinnerAdapter(spinnerList()));
                mSpinner.setSelection(CUSTOM_DATE);
                mSelectedDateRangeIndex = CUSTOM_DATE;
                getEventsForDate();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setManagesToolbar(true);

        final PlaceItem placeItem = PlaceItemCreator
            .fromBundle(getContext(), getArguments());
        // The adapter's constructor needs the attached fragment, so it is built here rather than
        // where the field is declared.
        mAdapter = new PlaceAllEventsAdapter(placeItem, this);
        mItem = new WhatsOnItem(placeItem.getPlace());
        mPlaceId = placeItem.getPlaceId();
        // Start of today, used as the starting point for every period load.
        mDate = DateUtils.todayStartOfDay();
        mSelectedDate = 0L;
        mHandler = new Handler();
        setManagesToolbar(true);
        // Saved state takes priority over arguments, so rotating the screen keeps the user's range
        // and day.
        if (savedInstanceState != null) {
            mSelectedDateRangeIndex = savedInstanceState.getInt(ARG_SPINNER_SELECTION);
            mSelectedDate = savedInstanceState.getLong(ARG_DATE_SELECTION);
        } else {
            mSelectedDateRangeIndex = getSelectionFromArgs();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_place_all_events, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Setup the recycler view
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        return view;
    }

    @Override
    public void onDestroy() {
        // Stops any running load and empties the list as the fragment goes away.
        cancelCurrentTask();
        super.onDestroy();
    }

    @Override
    public void onErrorDownloadingEvents(WhatsOnItem item) {
        // Posts to the handler made in onCreate, so the message is shown on that handler's thread
        // whichever thread reported the error.
        mHandler.post(() -> {
            // don't allow toast to stack
            Crouton.cancelAll(getActivity());
            Crouton.makeText(getActivity(),
                R.string.place_events_error,
                Crouton.STYLE_INFO).show();
        });
    }

    @Override
    public void onEventsLoaded(List<WhatsOnItem> items) {
        // Only stores the items; they are applied once the service reports completion.
        mLoadedItems = items;
    }

    @Override
    public void onEventsLoadingComplete(PlaceQueryParam placeQueryParam) {
        // An empty or missing result leaves the list as it is, which cancelCurrentTask has already
        // emptied. The empty view then shows because only the header row remains.
        isServiceStarted = false;
        if (mLoadedItems != null && !mLoadedItems.isEmpty()) {
            mAdapter.setItems(mLoadedItems);
        }
        mProgressBar.setVisibility(View.GONE);
        if (mAdapter.hasNoEvents()) {
            mEventsEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEventsEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPlaceAllEventsScreen();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARG_SPINNER_SELECTION, mSelectedDateRangeIndex);
        outState.putLong(ARG_DATE_SELECTION, mSelectedDate);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The receiver is created once and registered again on every start.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new WhatsOnEventsBroadcastReceiver(this);
        }

        final IntentFilter intentFilter = new IntentFilter("uk.org.nt.android.app1.data.broadcast.WhatsOnEventsUpdatter");
        LocalBroadcastManager.getInstance(getActivity())
            .registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Because the receiver is unregistered here, results that arrive while the fragment is
        // stopped are not delivered to it.
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public void displayProgressBar(String message) {
        // noop
    }
}
