/*
 * Shows a calendar for one place where only days with event occurrences can be picked. onResume
 * starts WhatsOnEventsService for the place and registers the receiver, which calls
 * onEventsLoaded. onPause stops the service and unregisters the receiver. The days each occurrence
 * covers are gathered into a set that is handed to the day picker.
 */
package uk.org.nt.android.app1.ui.whatson;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import uk.org.nt.android.app1.data.receiver.WhatsOnEventsBroadcastReceiver;
import uk.org.nt.android.app1.data.service.WhatsOnEventsService;
import uk.org.nt.android.app1.ui.base.CalendarFragment;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceQueryParam;
import uk.org.nt.android.app1.util.NtServiceUtil;

public class EventsCalendarFragment extends CalendarFragment implements WhatsOnEventsBroadcastReceiver.OnWhatsOnItemsLoaded {
	private Set<Long> mEnabledDays;
	private ArrayList<WhatsOnItem> mList;
	private BroadcastReceiver mBroadcastReceiver;
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity passes its intent extras as arguments, so the launching intent must hold a
		// ContentValues under "place_item".
		ContentValues placeItem = getArguments().getParcelable("place_item");
		mList = new ArrayList<>();
		mList.add(new WhatsOnItem(placeItem));
		mEnabledDays = new HashSet<>();
		// The receiver calls back into this fragment, and it is registered only between onResume
		// and onPause.
		mBroadcastReceiver = new WhatsOnEventsBroadcastReceiver(EventsCalendarFragment.this);
	}

	@Override
	public void onEventsLoaded(List<WhatsOnItem> items) {
		// Only event items count. The set is not cleared here, so days from successive batches
		// build up, duplicates collapse, and the picker gets the whole set each time.
		for (PlaceItem item: items) {
			if (item.isEvent()) {
				for (ContentValues occurrence: ((WhatsOnItem)item).getOccurrences()) {
					long startDate = occurrence.getAsLong("start_date_time");
					long finishedDate = occurrence.getAsLong("finish_date_time");
					DateTime currentDateTime = new DateTime(startDate);
					// Moves the start back to the beginning of its local day; withTimeAtStartOfDay
					// supplies the hour, normally 0. For example, a 14:30 start gives 00:00 that
					// day.
					long currentTimeMillis = new DateTime(startDate)
							.withHourOfDay(currentDateTime.withTimeAtStartOfDay().getHourOfDay())
							.withMinuteOfHour(0)
							.withSecondOfMinute(0)
							.withMillisOfSecond(0)
							.toDateTime(DateTimeZone.getDefault())
							.getMillis();
					mEnabledDays.add(currentTimeMillis);
					// Enable every following day the occurrence spans, up to a year
					for (int i = 1;currentTimeMillis + TimeUnit.DAYS.toMillis(1) < finishedDate && i < 365;i++) {
						// Each pass moves to the next local midnight. For example, 10:00 on day 1
						// to 18:00 on day 3 enables days 1, 2 and 3, while a finish of exactly
						// 00:00 on day 3 stops after day 2.
						currentDateTime = new DateTime(currentTimeMillis).plusDays(1);
						currentTimeMillis = new DateTime(currentDateTime)
								.withHourOfDay(0)
								.withMinuteOfHour(0)
								.withSecondOfMinute(0)
								.withMillisOfSecond(0)
								.toDateTime(DateTimeZone.getDefault())
								.getMillis();
						mEnabledDays.add(currentTimeMillis);
					}
				}
			}
		}
		mDayPickerView.setEnabledDays(mEnabledDays);
	}

	@Override
	public void displayProgressBar(String message) {

	}

	@Override
	public void onEventsLoadingComplete(PlaceQueryParam queryParam) {

	}

	@Override
	public void onErrorDownloadingEvents(WhatsOnItem placeItem) {

	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onResume, so no loading or callbacks continue while the fragment is paused.
		getActivity().stopService(new Intent(getContext(), WhatsOnEventsService.class));
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		DateTime currentDate = DateTime.now()
								.withHourOfDay(0)
								.withMinuteOfHour(0)
								.withSecondOfMinute(0)
								.withMillisOfSecond(0);
		// Requests events for mList from today's local midnight, passing 365 with it.
		NtServiceUtil.startService(getContext(), 690, WhatsOnEventsService.class, WhatsOnEventsService.createIntent(getContext(), mList, currentDate.getMillis(), 365));
		IntentFilter filter = new IntentFilter("uk.org.nt.android.app1.data.broadcast.WhatsOnEventsUpdatter");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, filter);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// No day can be picked until the first batch of events arrives.
		mDayPickerView.setEnabledDays(new HashSet<>());
	}
}
