/*
 * Drives the event page under Robolectric against the test server, which is started once for the
 * class. openWhatsOn is the common start: it installs providers, marks onboarding done, places the
 * device near the sample places, launches HomeActivity, runs the places sync and opens What's on
 * from the drawer. It then waits until an event is stored. openEvent builds on it by wrapping a
 * stored place and event in a PlaceItem and opening EventActivity with the intent makeIntent
 * builds, and loaded waits for the page's inline progress to hide. pager, page and dayCell reach
 * into the event fragment, its day pager and the occurrence calendar for the assertions.
 */
package uk.org.nt.android.app1.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.org.nt.android.app1.AppHost.texts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.jobs.ShadowJobSchedulerImpl;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.model.event.Event;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.base.CalendarActivity;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.place.PlaceActivity;
import uk.org.nt.android.app1.ui.place.PlaceInfoActivity;
import uk.org.nt.android.app1.ui.whatson.WhatsOnItemViewHolder;
import uk.org.nt.android.app1.util.DateUtils;

/**
 * The event page jobs, from the app's start: a tap on an event in What's on (drawer) or on the
 * place page opens its page; the other tests open an event with the intent those rows build.
 */
@RunWith(RobolectricTestRunner.class)
public class EventJobsTest {

    /**
     * Id of the sample place shown as Priestfield Hall; most tests open its event 7002.
     */
    private static final String PRIESTFIELD = "9001";

    /**
     * Started once before any test launches the app, so every request the app makes goes to this
     * server and its request log.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void whatsOnRowOpensTheEventWithItsNotesContactPricesAndMap() throws Exception {
        HomeActivity home = openWhatsOn();
        RecyclerView list = (RecyclerView) findShown(home.getWindow().getDecorView(), R.id.recycler_view);
        // Steps through adapter positions until the first row whose view type is 4; the holder
        // there is cast to WhatsOnItemViewHolder to reach its event layout.
        int position = 0;
        while (list.getAdapter().getItemViewType(position) != 4) {
            position++;
        }
        // findViewHolderForAdapterPosition finds only holders that are laid out, so the row is
        // scrolled into view and given a short pause first.
        list.scrollToPosition(position);
        AppHost.waitFor(() -> false, 100);
        ((WhatsOnItemViewHolder) list.findViewHolderForAdapterPosition(position)).mEventLayout.performClick();
        // The intent the tap fired is reused to build EventActivity, so the page gets the same
        // extras a real tap would pass.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), intent.getComponent().getClassName());

        EventActivity activity = loaded(Robolectric.buildActivity(EventActivity.class, intent).setup().get());
        String screen = AppHost.describe(activity);
        // Each entry carries the quotes that describe puts around each shown text, so whole texts
        // are matched; the dates entry has no closing quote and matches any text that begins that
        // way.
        for (String shown : new String[]{"\"Priestfield Hall\"", "\"Hexham, Northumberland\"", "\"Family nature trail\"",
                "\"Pick up a trail pack at the stable yard and hunt for the garden creatures.\"",
                "\"Families and children Suitable for ages 4 to 11.\"", "\"Stable yard\"", "\"Wellies if it has rained.\"",
                "\"Visitor welcome team\"", "\"Standard Trail pack\"", "\"£3.00\"", "\"7 dates"}) {
            assertTrue(shown + " in\n" + screen, screen.contains(shown));
        }
        // no booking fields, no accessibility note: those sections stay hidden
        assertFalse(screen, screen.contains("\"Accessibility\"") || screen.contains("\"Book online\""));
        // The log records each path with its status; the page must have fetched the event's notes,
        // contact and pricing, each answered with 200.
        String requests = AppHost.server().requestLog().toString();
        for (String path : new String[]{"/eventsapi/events/7001/notes -> 200", "/eventsapi/events/7001/contact -> 200",
                "/eventsapi/events/7001/ticket-pricing-schemes -> 200"}) {
            assertTrue(path, requests.contains(path));
        }

        // a tap on the map opens the place's map
        EventFragment fragment = (EventFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        ((ViewGroup) fragment.mMapLayout.getChildAt(0)).getChildAt(0).performClick();
        // The tap goes two levels into mMapLayout, to the view that carries the map's click, and
        // must start PlaceInfoActivity.
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceInfoActivity.class.getName(), map.getComponent().getClassName());
    }

    @Test
    public void placePageEventRowOpensTheEvent() throws Exception {
        openWhatsOn();
        Context context = RuntimeEnvironment.getApplication();
        PlaceActivity place = Robolectric.buildActivity(PlaceActivity.class,
                PlaceActivity.makeIntent(context, new PlaceItem(PlaceUtil.fromId(context, PRIESTFIELD)))).setup().get();
        // The place page gets its events through scheduled jobs, so each poll runs pending work
        // before looking for the tour row, for up to 10 seconds.
        assertTrue(AppHost.waitFor(() -> {
            ShadowJobSchedulerImpl.runPendingWork();
            return texts(place.findViewById(R.id.event_wrapper)).contains("Guided house tour");
        }, 10000));
        ViewGroup events = place.findViewById(R.id.event_wrapper);
        View row = null;
        // Keeps the last child whose texts include the tour title; that row is the one tapped.
        for (int i = 0; i < events.getChildCount(); i++) {
            if (texts(events.getChildAt(i)).contains("Guided house tour")) {
                row = events.getChildAt(i);
            }
        }
        row.performClick();
        Intent intent = shadowOf(place).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), intent.getComponent().getClassName());
        EventActivity activity = loaded(Robolectric.buildActivity(EventActivity.class, intent).setup().get());
        String screen = AppHost.describe(activity);
        assertTrue(screen, screen.contains("\"Guided house tour\"") && screen.contains("\"Front hall\"")
                && screen.contains("\"House team\""));
    }

    @Test
    public void dayPagerShowsEachDaysTimesAndPricesAndTheCalendarOffersOnlyThoseDays() throws Exception {
        EventActivity activity = openEvent(PRIESTFIELD, "7002");
        OccurrencesPagerFragment pager = pager(activity);
        // Days are counted from local midnight: the pager opens on tomorrow, its next page is
        // three days from today, and the last page comes after that.
        DateTime today = DateTime.now().withTimeAtStartOfDay();

        assertEquals("Tomorrow", pager.mCurrentDateView.getText().toString());
        // On the first page there is no earlier day, so only the next button is enabled.
        assertFalse(pager.mPreviousDayButton.isEnabled());
        assertTrue(pager.mNextDayButton.isEnabled());
        // the right arrow is turned round for "previous" only
        assertEquals(180f, pager.mPreviousDayButton.getRotation(), 0f);
        assertEquals(0f, pager.mNextDayButton.getRotation(), 0f);
        OccurrenceFragment day = page(pager);
        // Tomorrow offers two times in the spinner and shows an £8.00 price.
        assertEquals(2, day.mOccurrenceTimeSpinner.getCount());
        assertTrue(texts(day.mPricesLayout), texts(day.mPricesLayout).contains("£8.00"));

        pager.mNextDayButton.performClick();
        AppHost.waitFor(() -> false, 100);
        assertEquals(DateUtils.DISPLAY_DATE_DF.print(today.plusDays(3)), pager.mCurrentDateView.getText().toString());
        day = page(pager);
        // Picking the second time on that day shows its availability text, which reads sold out.
        day.mOccurrenceTimeSpinner.setSelection(1);
        AppHost.waitFor(() -> false, 100);
        assertEquals(View.VISIBLE, day.mAvailability.getVisibility());
        assertEquals("Sold out", day.mAvailability.getText().toString());

        AppHost.waitFor(() -> false, 600);
        pager.mNextDayButton.performClick();
        AppHost.waitFor(() -> false, 100);
        day = page(pager);
        assertTrue(texts(day.mPricesLayout), texts(day.mPricesLayout).contains("£10.00"));
        // On the last page the buttons swap, next disabled and previous enabled, and previous
        // keeps its 180 degree turn.
        assertFalse(pager.mNextDayButton.isEnabled());
        assertTrue(pager.mPreviousDayButton.isEnabled());
        assertEquals(180f, pager.mPreviousDayButton.getRotation(), 0f);

        // the calendar: only the three days with occurrences can be picked
        pager.mDaySelectionLayout.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(OccurrenceCalendarActivity.class.getName(), pick.getComponent().getClassName());
        // Built from the intent the pager started, so the calendar gets the extras the pager put
        // in it.
        OccurrenceCalendarActivity calendar = Robolectric.buildActivity(OccurrenceCalendarActivity.class, pick).setup().get();
        // Two days from today has no occurrence and must be disabled; three days from today is one
        // of the three event days.
        assertFalse(dayCell(calendar, today.plusDays(2)).isEnabled());
        View third = dayCell(calendar, today.plusDays(3));
        assertTrue(third.isEnabled());
        third.performClick();
        // A pick finishes the calendar with RESULT_OK and puts the picked day's midnight millis
        // under DATE_RESPONSE.
        assertTrue(calendar.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        Intent result = shadowOf(calendar).getResultIntent();
        assertEquals(today.plusDays(3).getMillis(), result.getLongExtra(CalendarActivity.DATE_RESPONSE, 0));
        // The result is handed back by hand; the pager then moves to item 1, the second event day,
        // and its header shows that date.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals(1, pager.mPager.getCurrentItem());
        assertEquals(DateUtils.DISPLAY_DATE_DF.print(today.plusDays(3)), pager.mCurrentDateView.getText().toString());
    }

    @Test
    public void addToCalendarInsertsTheChosenTimeWithBookingDetails() throws Exception {
        EventActivity activity = openEvent(PRIESTFIELD, "7002");
        OccurrenceFragment day = page(pager(activity));
        // The second time on tomorrow runs from 14:00 to 15:00, which the begin and end extras
        // below must match.
        day.mOccurrenceTimeSpinner.setSelection(1);
        AppHost.waitFor(() -> false, 100);
        day.mAddToCalendarView.performClick();

        // The tap must start an ACTION_INSERT on the calendar events URI, with the times, title,
        // description and location taken from the chosen occurrence and its event.
        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        DateTime tomorrow = DateTime.now().withTimeAtStartOfDay().plusDays(1);
        assertEquals(tomorrow.withHourOfDay(14).getMillis(), insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(tomorrow.withHourOfDay(15).getMillis(), insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        assertEquals("Guided house tour", insert.getStringExtra(CalendarContract.Events.TITLE));
        // The description is the event summary, a blank line, then the event's web page.
        assertEquals("An hour with a guide through the upper rooms.\n\nhttps://www.example.org/events/7002",
                insert.getStringExtra(CalendarContract.Events.DESCRIPTION));
        assertTrue(insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION).startsWith("Priestfield Hall"));
        assertEquals(CalendarContract.Events.AVAILABILITY_BUSY, insert.getIntExtra(CalendarContract.Events.AVAILABILITY, -1));
        // booking is essential: the booking e-mail and phone go along
        assertEquals("priestfield@example.org", insert.getStringExtra(Intent.EXTRA_EMAIL));
        assertEquals("01434 600101", insert.getStringExtra(Intent.EXTRA_PHONE_NUMBER));
    }

    @Test
    public void bookCallEmailAndWebsiteStartTheirIntents() throws Exception {
        // Telephony is declared before the page is built, so the page is set up on a device that
        // reports a phone.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        EventActivity activity = openEvent(PRIESTFIELD, "7002");
        EventFragment fragment = (EventFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);

        assertEquals(View.VISIBLE, fragment.mWebsiteView.getVisibility());
        fragment.mWebsiteView.performClick();
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, book.getAction());
        // The booking link is the event's book page with a query string that must carry the place
        // id 9001.
        assertTrue(book.getDataString(), book.getDataString().startsWith("https://www.example.org/events/7002/book?"));
        assertTrue(book.getDataString(), book.getDataString().contains("9001"));

        // Both the booking and the contact layouts hold a contact_phone_button, so each lookup
        // goes through its own layout; the two dial different numbers.
        fragment.mBookingLayout.findViewById(R.id.contact_phone_button).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:01434 600101", call.getDataString());

        fragment.mBookingLayout.findViewById(R.id.contact_mail_button).performClick();
        // E-mail goes through a chooser; the wrapped ACTION_SENDTO carries a mailto URI whose
        // scheme-specific part is the booking address.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("priestfield@example.org", email.getData().getSchemeSpecificPart());

        // the contact section: the house team's number and the event's web page
        fragment.mContactInfoLayout.findViewById(R.id.contact_phone_button).performClick();
        assertEquals("tel:01434 600111", shadowOf(activity).getNextStartedActivity().getDataString());
        fragment.mContactInfoLayout.findViewById(R.id.contact_website_link).performClick();
        Intent website = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertTrue(website.getDataString(), website.getDataString().startsWith("https://www.example.org/events/7002?"));
    }

    @Test
    public void shareSendsTheEventAndItsWebPage() throws Exception {
        EventActivity activity = openEvent(PRIESTFIELD, "7002");
        // The options menu must hold the share item before it is clicked.
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.action_share));
        shadowOf(activity).clickMenuItem(R.id.action_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a plain text ACTION_SEND whose subject names the event and whose body
        // adds the place and the event's web page.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT), send.getStringExtra(Intent.EXTRA_SUBJECT).contains("Guided house tour"));
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Guided house tour") && body.contains("Priestfield Hall")
                && body.contains("https://www.example.org/events/7002"));
    }

    @Test
    public void eventWithoutNotesOrContactShowsItsOwnBookingOnly() throws Exception {
        // Event 7004 at place 9004 has no notes or contact, so the page must not request them;
        // those sections hide while booking and the website link stay visible.
        EventActivity activity = openEvent("9004", "7004");
        EventFragment fragment = (EventFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        String requests = AppHost.server().requestLog().toString();
        assertFalse(requests, requests.contains("/7004/notes") || requests.contains("/7004/contact"));
        assertEquals(View.GONE, fragment.mContactInfoTitle.getVisibility());
        assertEquals(View.GONE, fragment.mContactInfoLayout.getVisibility());
        assertEquals(View.GONE, fragment.mSuitabilityLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.mBookingLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.mWebsiteView.getVisibility());

        OccurrenceFragment day = page(pager(activity));
        // Its first day shows gates opening at 12:45 and hides the last admission row.
        assertEquals("12:45", day.mGatesOpenView.getText().toString());
        assertEquals(View.GONE, day.mLastAdmissionLayout.getVisibility());
        // booking is essential but the event gives no booking e-mail or phone
        day.mAddToCalendarView.performClick();
        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertFalse(insert.hasExtra(Intent.EXTRA_EMAIL) || insert.hasExtra(Intent.EXTRA_PHONE_NUMBER));
    }

    @Test
    public void oneDayEventOffersNoPagingOrPicker() throws Exception {
        // Event 7003 has a single day, two days from today, so previous, next and the day picker
        // are all disabled and the next-on text offers no more dates.
        EventActivity activity = openEvent("9002", "7003");
        EventFragment fragment = (EventFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        OccurrencesPagerFragment pager = pager(activity);
        DateTime inTwoDays = DateTime.now().withTimeAtStartOfDay().plusDays(2);
        assertEquals(DateUtils.DISPLAY_DATE_DF.print(inTwoDays), pager.mCurrentDateView.getText().toString());
        assertFalse(pager.mPreviousDayButton.isEnabled() || pager.mNextDayButton.isEnabled() || pager.mDaySelectionLayout.isEnabled());
        assertFalse(fragment.mEventNextOn.getText().toString(), fragment.mEventNextOn.getText().toString().contains("more dates"));
        assertTrue(texts(fragment.mSuitabilityLayout), texts(fragment.mSuitabilityLayout).contains("Dogs"));
        // booking by e-mail only: no "Book online"
        assertEquals(View.VISIBLE, fragment.mBookingLayout.getVisibility());
        assertEquals(View.GONE, fragment.mWebsiteView.getVisibility());

        // booking is only advisable: the calendar entry carries no booking e-mail
        page(pager).mAddToCalendarView.performClick();
        Intent insert = shadowOf(activity).getNextStartedActivity();
        // The calendar entry starts at 10:00 on that one day.
        assertEquals(inTwoDays.withHourOfDay(10).getMillis(), insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertFalse(insert.hasExtra(Intent.EXTRA_EMAIL));
    }

    /**
     * The app from its start with the device near the sample places: places synced, then the
     * drawer's What's on with today's events.
     */
    private static HomeActivity openWhatsOn() throws Exception {
        AppHost.installProviders();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("onboarding_shown", true).commit();
        // Set before launch, so the first location the app reads is near the sample places.
        AppHost.setDeviceLocation(54.9706, -2.1007);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup().get();
        ShadowJobSchedulerImpl.runPendingWork();
        // Waits up to 10 seconds until places 9001 and 9004 are stored; openEvent later reads
        // both.
        assertTrue(AppHost.waitFor(() -> PlaceUtil.fromId(context, "9001") != null && PlaceUtil.fromId(context, "9004") != null, 10000));
        RecyclerView drawer = home.findViewById(R.id.navdrawer);
        // The drawer is measured and laid out by hand at 1000 by 2000 so its holders exist;
        // position 2 is the What's on entry.
        drawer.measure(0, 0);
        drawer.layout(0, 0, 1000, 2000);
        drawer.findViewHolderForAdapterPosition(2).itemView.performClick();
        // What's on loads events through the scheduler, so each poll runs pending work, until
        // event 7002 is stored or 10 seconds pass.
        assertTrue(AppHost.waitFor(() -> {
            ShadowJobSchedulerImpl.runPendingWork();
            return Event.fromId(context, "7002") != null;
        }, 10000));
        AppHost.waitFor(() -> false, 200);
        return home;
    }

    /**
     * The event page with the intent the What's on and place rows build for an event.
     */
    private static EventActivity openEvent(String placeId, String eventId) throws Exception {
        openWhatsOn();
        Context context = RuntimeEnvironment.getApplication();
        // Both the place and the event are read from what the sync stored, so openWhatsOn has to
        // run first.
        PlaceItem item = new PlaceItem(PlaceUtil.fromId(context, placeId));
        item.setEvent(Event.fromId(context, eventId));
        return loaded(Robolectric.buildActivity(EventActivity.class, EventActivity.makeIntent(context, item)).setup().get());
    }

    /** Waits until the page's loads (notes, contact, occurrences, prices) are done. */
    private static EventActivity loaded(EventActivity activity) throws Exception {
        View progress = activity.findViewById(R.id.inline_progress);
        // Up to 10 seconds for the inline progress to hide, then a short pause for views bound
        // after it.
        assertTrue(AppHost.waitFor(() -> progress.getVisibility() == View.GONE, 10000));
        AppHost.waitFor(() -> false, 300);
        return activity;
    }

    private static OccurrencesPagerFragment pager(EventActivity activity) {
        EventFragment fragment = (EventFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The pager is a child fragment of EventFragment in R.id.container, so it is looked up in
        // the child manager, not the activity's.
        return (OccurrencesPagerFragment) fragment.getChildFragmentManager().findFragmentById(R.id.container);
    }

    private static OccurrenceFragment page(OccurrencesPagerFragment pager) {
        OccurrencesPagerFragment.OccurrencesPagerAdapter adapter = (OccurrencesPagerFragment.OccurrencesPagerAdapter) pager.mPager.getAdapter();
        // Returns the occurrence page for the pager's current item, so a test reads the day that
        // is on screen.
        return (OccurrenceFragment) adapter.getRegisteredFragment(pager.mPager.getCurrentItem());
    }

    private static View dayCell(Activity calendar, DateTime day) {
        // Cells are matched by content description, the formatted day, month and year; exactly one
        // must match, and a failed check reports the string.
        String cell = DateUtils.getFormattedCalendarCellDate(day.getDayOfMonth(), day.getMonthOfYear(), day.getYear());
        ArrayList<View> found = new ArrayList<>();
        calendar.getWindow().getDecorView().findViewsWithText(found, cell, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(cell, 1, found.size());
        return found.get(0);
    }

    private static View findShown(View view, int id) {
        // Takes the first view with the id that is also shown, so a hidden view with the same id
        // is passed over.
        return AppHost.first(view, found -> found.getId() == id && found.isShown());
    }
}
