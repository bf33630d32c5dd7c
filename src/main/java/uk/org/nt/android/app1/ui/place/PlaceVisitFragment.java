/*
 * Fragment for a single place in visit mode, showing today's opening times, today's events, prices
 * and facilities on top of PlaceFragment. onCreate rebuilds the place from the arguments and
 * limits events to one day. onCreateView sizes the intro to the full display height, adds the map
 * and fetches data. onActivityCreated then starts the opening-times, events, prices and facilities
 * loads. When events arrive, setupEvents adds one view per occurrence happening today and starts
 * one notes loader per distinct event. Each notes result finds that event's summary views by tag
 * and fills in suitability text. Scrolling fades the toolbar in.
 */
package uk.org.nt.android.app1.ui.place;

import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.loader.events.NotesLoader;
import uk.org.nt.android.app1.data.model.event.Event;
import uk.org.nt.android.app1.data.model.event.Notes;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemCreator;
import uk.org.nt.android.app1.ui.image.ImageLoader;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.ObservableScrollView;
import uk.org.nt.android.app1.ui.widget.PlaceVisitGridLayout;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.TextFormatter;
import uk.org.nt.android.app1.util.Utils;

public class PlaceVisitFragment extends PlaceFragment implements PlaceOpeningTimesLoader.OpeningTimesLoadedListener {

  /**
   * The root is joined with an event id to tag summary views, for example event 7 gives
   * "EVENT_DESCRIPTION_TAG7". The notes callback searches for that same tag.
   */
  private static final String EVENT_DESCRIPTION_TAG_ROOT = "EVENT_DESCRIPTION_TAG";
  /**
   * Base for per-event notes loader ids: the loader id is this value plus the event id, and the
   * callback subtracts it to recover the id.
   */
  private static final int LOADER_EVENT_NOTES = 200000;
  /**
   * Scroll offset in pixels that must be passed before the toolbar starts to fade in.
   */
  protected static final int SCROLL_THRESHOLD = 550;
  private static final int ONE_DAY = 1;

  @BindView(R.id.contents) protected PlaceVisitGridLayout mContents;
  @BindView(R.id.scroll_view) protected ObservableScrollView mScrollView;
  @BindView(R.id.place_image) protected ImageView mPlaceImage;
  @BindView(R.id.map_container) protected FrameLayout mMapContainer;
  @BindView(R.id.intro_background) protected RelativeLayout mIntroBackground;
  @BindView(R.id.name) protected TextView mNameView;
  @BindView(R.id.events_count) protected FeatureTextView mEventCount;
  @BindView(R.id.events_today) protected FeatureTextView mEventsToday;

  /**
   * Fixed once, when the fragment is constructed, to today's date in UTC. It supplies the date for
   * the opening-times load and the weekday passed to the day fragment.
   */
  private final LocalDate mSelectedDate = LocalDate.now(DateTimeZone.UTC);
  private ImageLoader mImageLoader;
  private PlaceItem mPlaceItem;
  /**
   * Full display height in pixels, measured in onCreateView. It sizes the intro area and sets how
   * far the scroll-down button scrolls.
   */
  private int mDisplayHeight;

  protected LoaderManager.LoaderCallbacks mNotesLoaderCallbacks = new LoaderCallbacksAdapter<Cursor>() {

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
      // The "_id" argument is the int that loadEventNotes puts in the bundle.
      final int eventId = args.getInt("_id");
      return new NotesLoader(getActivity(), eventId, mEventsUpdateTimestamp, mEventsFetcher);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
      // Recovers the event id from the loader id. For example, loader 200042 gives event 42.
      int eventId = loader.getId() - LOADER_EVENT_NOTES;
      // An empty notes cursor leaves the descriptions unchanged.
      if (data.moveToFirst()) {
        ContentValues notes = Notes.note(data);
        final PlaceItem placeItem = mPlaceEvents.get(eventId);
        if (placeItem != null) {
          placeItem.setNotes(notes);
          // The holder tags views using the event's long _id, and here the int id is used. Both
          // concatenate to the same digits, so the tags match.
          ArrayList<View> descriptions = getViewsByTag(mEventsLayout, EVENT_DESCRIPTION_TAG_ROOT + eventId);
          for (final View view : descriptions) {
            if (view instanceof TextView) {
              ((TextView) view).setText(getEventSuitability(placeItem));
            }
          }
        }
      }
    }
  };

  public PlaceVisitFragment() {
  }

  public static PlaceVisitFragment newInstance(final Bundle extras) {
    final PlaceVisitFragment fragment = new PlaceVisitFragment();
    fragment.setArguments(extras);
    return fragment;
  }

  @Override
  protected boolean isTablet() {
    // The layout's column count stands in for the device type, so this works only once mContents
    // has been bound in onCreateView.
    return mContents.getColumnCount() > 1;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mActivity.getToolbar().setNavigationIcon(R.drawable.icon_nav_15_noun_project_23786);
    final PlaceOpeningTimesLoader openingTimesLoader = new PlaceOpeningTimesLoader(getActivity(), LoaderManager.getInstance(this), this);
    // mPlaceItem was built in onCreate, so it is available by the time this runs.
    openingTimesLoader.load(mPlaceItem.getPlace().getAsLong("_id"), mSelectedDate);
    loadEvents();
    loadPrices();
    loadFacilities();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    mImageLoader = new ImageLoader(this);
    // mPlaceItem must be set here, because onActivityCreated, onViewCreated and the setup methods
    // all read it.
    mPlaceItem = PlaceItemCreator.fromBundle(getContext(), getArguments());
    mShowTransitions = false;
    // Restricts the events load to a single day.
    mEventsDayRange = ONE_DAY;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_place_visit, container, false);
    unbinder = ButterKnife.bind(this, view);

    final DisplayMetrics displayMetrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    mDisplayHeight = displayMetrics.heightPixels;

    ViewGroup.LayoutParams params = mIntroBackground.getLayoutParams();
    params.height = mDisplayHeight;
    mIntroBackground.setLayoutParams(params);

    params = mPlaceImage.getLayoutParams();
    params.height = mDisplayHeight;
    mPlaceImage.setLayoutParams(params);

    // Shows zero until onEventsAndOccurrencesLoaded supplies the real count.
    mEventCount.setText(String.valueOf(0));

    if (Utils.isNetworkConnected(getContext())) {
      mEventsToday.setText(getResources().getQuantityString(R.plurals.events_today, 0));
    } else {
      mLastUpdated.setVisibility(View.INVISIBLE);
      mEventsToday.setText(getString(R.string.events_today_no_network_value));
    }

    // Inserting at index 0 puts the map first in the container's child order, so the container's
    // other children draw over it.
    mMapContainer.addView(mMapView, 0);
    setupMap();
    fetchData();
    return view;
  }

  @Override
  protected void onEventsAndOccurrencesLoaded() {
    super.onEventsAndOccurrencesLoaded();

    if (Utils.isNetworkConnected(getContext())) {
      mEventCount.setText(String.valueOf(mNumberOfEventsDisplayed));
      mEventsToday.setText(getResources().getQuantityString(R.plurals.events_today, mNumberOfEventsDisplayed));
    } else {
      mLastUpdated.setVisibility(View.INVISIBLE);
      mEventsToday.setText(getString(R.string.events_today_no_network_value));
    }

    // With no events the background colour stays 0. The events title and list are only ever made
    // visible here.
    int color = 0;
    if (mNumberOfEventsDisplayed > 0) {
      color = mPlaceItem.getPlaceType() == 1 ? mEventsBuildingColor : mEventsOutdoorsColor;
      mEventsTitle.setVisibility(View.VISIBLE);
      mEventsLayout.setVisibility(View.VISIBLE);
    }
    mContents.setEventsBackground(color);
    mEventsLayout.invalidate();
  }

  @Override
  public void onOpeningTimesLoaded(final ArrayList<ContentValues> openingTimes) {
    final Bundle args = new Bundle();
    // Joda's day of week runs from 1 for Monday to 7 for Sunday.
    args.putInt("day_of_week", mSelectedDate.getDayOfWeek());
    args.putParcelableArrayList("opening_times", openingTimes);
    PlaceOpeningTimesDayFragment todaysOpeningTimes = PlaceOpeningTimesDayFragment.newInstance(args);
    // Each opening-times result replaces the day fragment in that container rather than adding
    // another one.
    getChildFragmentManager().beginTransaction().replace(R.id.dashboard_events_day, todaysOpeningTimes).commit();
  }

  @OnClick(R.id.scroll_down)
  public void onScrollDownClick() {
    final View actionBar = mActivity.getToolbar();
    final int actionBarHeight = actionBar.getHeight();
    // Scrolls past the intro but stops short by the toolbar height. For example, a 1920-pixel
    // display with a 168-pixel toolbar scrolls to 1752.
    final int requestedScrollAmount = mDisplayHeight - actionBarHeight;

    final ObjectAnimator animator = ObjectAnimator.ofInt(mScrollView, "scrollY", requestedScrollAmount);
    animator.start();
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mImageLoader.loadImageWithoutSignature(mPlaceItem.getHeroImage(), mPlaceImage);
  }

  @Override
  protected void setupBackgrounds() {
    mPlacesNearByContainer.setBackground(mTrapezeColorDrawable);
  }

  @Override
  protected void setupCarousel(Bundle savedInstanceState) {

  }

  @Override
  protected void setupEvents() {
    // An event with several occurrences today adds its id once per occurrence, so ids repeat here
    // until they are deduplicated below.
    List<Integer> eventIds = new ArrayList<>();
    for (Integer id : mPlaceEvents.keySet()) {
      PlaceItem event = mPlaceEvents.get(id);
      for (final ContentValues occurrence : event.getOccurrences()) {
        if (eventOccursToday(occurrence)) {
          View eventView = mLayoutInflater.inflate(R.layout.widget_place_event, mEventsLayout, false);
          final EventHolderInVisit holder = new EventHolderInVisit(eventView, event, occurrence);
          eventView.setTag(holder);
          mEventsLayout.addView(eventView);
          eventIds.add(id);
        }
      }
    }

    // Deduplicating makes the count reflect distinct events rather than views. For example, event
    // 5 with two occurrences today and event 9 with one give three views and a count of 2. The
    // HashSet does not keep order.
    final Set<Integer> uniqueEventIds = new HashSet<>(eventIds);
    eventIds = new ArrayList<>(uniqueEventIds);
    mNumberOfEventsDisplayed = eventIds.size();
    loadEventNotes(eventIds);
    setupEventsLayout();

    if (mNumberOfEventsDisplayed > 0) addViewAllEvents();
  }

  @Override
  protected void setupEventsBackground() {
    int color = mPlaceItem.getPlaceType() == 1 ? mEventsBuildingColor : mEventsOutdoorsColor;
    mContents.setEventsBackground(color);
    mEventsLayout.invalidate();
  }

  @Override
  protected void setupScrollView() {
    // Every scroll change recomputes the fade, and the direct call applies it for the current
    // position straight away.
    mScrollView.setScrollViewListener((scrollView, x, y, oldx, oldy) -> animateToolbar(y));
    animateToolbar(mScrollView.getScrollY());
  }

  @Override
  protected void setupTexts() {
    setupEmergencyNotice();
    mNameView.setText(mPlaceItem.getPlace().getAsString("name"));

    updateLastUpdatedView();

    String openingTimesNote = mPlaceItem.getPlace().getAsString("opening_times_note");
    if (openingTimesNote != null) {
      mOpeningTimesNote.setText(Html.fromHtml(openingTimesNote));
      mOpeningTimesNote.setVisibility(View.VISIBLE);
    } else {
      mOpeningTimesNote.setVisibility(View.GONE);
    }
  }

  @Override
  boolean isInVisitMode() {
    return true;
  }

  @Override
  protected void startImageLoader() {

  }

  private void animateToolbar(int y) {
    final View toolbar = mActivity.getToolbar();
    final int toolbarHeight = toolbar.getHeight();
    // The fade distance is clamped to 0..toolbar height. With a 168-pixel toolbar, y = 600 gives
    // distance 50 and alpha about 0.30, any y up to 550 gives 0, and any y from 718 on gives 1.
    final int distance = Math.min(Math.max(0, y - SCROLL_THRESHOLD), toolbarHeight);
    final float alpha = ((float) distance / toolbarHeight);
    mActivity.getTitleView().setAlpha(alpha);
    // mutate stops the alpha change from reaching other drawables that share this one's state.
    toolbar.getBackground().mutate().setAlpha((int) (255F * alpha));
  }

  /**
   * Only the time of day of the finish is compared with now, moved onto today's date. For example,
   * a finish stored as 16:30 on any date counts as finished today once it is after 16:30.
   */
  private boolean eventHasFinished(ContentValues occurrence) {
    final DateTime now = DateTime.now();
    final DateTime finish = new DateTime(occurrence.getAsLong("finish_date_time"));
    final DateTime time = now.withHourOfDay(finish.getHourOfDay()).withMinuteOfHour(finish.getMinuteOfHour());
    return now.isAfter(time);
  }

  /**
   * An occurrence counts for today in two cases: it started before today and ends after today's
   * start, or it starts within today's start and end with both bounds inclusive. For example, one
   * that ran from yesterday until 10:00 today counts.
   */
  private boolean eventOccursToday(ContentValues occurrence) {
    final long todayStart = DateUtils.todayStartOfDay();
    final long todayEnd = todayStart + TimeUnit.DAYS.toMillis(1);
    final long eventStart = occurrence.getAsLong("start_date_time");
    final long eventFinish = occurrence.getAsLong("finish_date_time");
    if (eventStart < todayStart && eventFinish > todayStart) return true;
    if (eventStart < todayStart || eventStart > todayEnd) return false;
    return true;
  }

  /**
   * Builds plain text with labelled lines for dogs, children, meeting point and accessibility,
   * leaving out blank values and separating entries with an empty line. It returns an empty string
   * when the event has no notes yet.
   */
  private String getEventSuitability(final PlaceItem event) {
    final SpannableStringBuilder builder = new SpannableStringBuilder();
    final ContentValues notes = event.getNotes();
    if (notes == null) return builder.toString();
    // The dog policy comes from the event itself, while the other three values come from the
    // loaded notes. An UNKNOWN policy is treated as blank.
    final Event.DogPolicy dogPolicy = Event.DogPolicy.fromOrdinal(event.getEvent().getAsInteger("dog_policy"));
    final String[] notesValues = {
      dogPolicy != Event.DogPolicy.UNKNOWN ? getString(dogPolicy.getTextId()) : null,
      notes.getAsString("children"),
      notes.getAsString("meeting_point"),
      notes.getAsString("accessibility")
    };
    final int[] notesLabels = {
      R.string.dogs,
      R.string.children,
      R.string.meeting_point,
      R.string.accessibility
    };
    for (int i = 0; i < notesValues.length; i++) {
      final String value = notesValues[i];
      if (StringUtils.isBlank(value)) continue;
      String label = getActivity().getResources().getString(notesLabels[i]);
      // Adds a colon to labels that lack one, giving for example "Dogs: value".
      if (!label.endsWith(":")) label += ":";
      if (builder.length() > 0) builder.append("\n\n");
      builder.append(label).append(" ").append(value);
    }
    return builder.toString();
  }

  /**
   * Searches depth first through every descendant. A ViewGroup's own tag is checked after the
   * views nested inside it.
   */
  private ArrayList<View> getViewsByTag(ViewGroup root, String tag) {
    ArrayList<View> views = new ArrayList<>();
    final int childCount = root.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = root.getChildAt(i);
      if (child instanceof ViewGroup) {
        views.addAll(getViewsByTag((ViewGroup) child, tag));
      }

      final Object tagObj = child.getTag();
      if (tagObj != null && tagObj.equals(tag)) {
        views.add(child);
      }
    }
    return views;
  }

  private void loadEventNotes(final List<Integer> eventIds) {
    LoaderManager loaderManager;
    for (final Integer id : eventIds) {
      // One loader per event id. restartLoader replaces any existing loader with that id, so the
      // notes are reloaded each time events are set up.
      final int loaderId = LOADER_EVENT_NOTES + id;
      final Bundle args = new Bundle();
      args.putInt("_id", id);
      loaderManager = LoaderManager.getInstance(this);
      loaderManager.restartLoader(loaderId, args, mNotesLoaderCallbacks);
    }
  }

  /**
   * Event row for visit mode that shows today's gate and last-entry times, dims the row once the
   * finish time has passed, and tags its summary so the notes result can fill it in.
   */
  public class EventHolderInVisit extends PlaceFragment.EventViewHolder {

    public EventHolderInVisit(View view, PlaceItem event, ContentValues occurrence) {
      super(view, event, occurrence);

      // This tag is the one the notes callback searches for. The large max-line count leaves room
      // for the multi-paragraph suitability text.
      mEventSummaryView.setTag(EVENT_DESCRIPTION_TAG_ROOT + mItem.getEvent().getAsLong("_id"));
      mEventSummaryView.setMaxLines(99);

      String gatesOpen = occurrence.getAsString("gates_open_time");
      if (!StringUtils.isBlank(gatesOpen)) {
        mGatesOpenTime.setText(DateUtils.formatTime(gatesOpen));
        mGatesOpenLayout.setVisibility(View.VISIBLE);
      } else {
        mGatesOpenLayout.setVisibility(View.GONE);
      }

      final String lastEntry = occurrence.getAsString("last_entry_time");
      if (!StringUtils.isBlank(lastEntry)) {
        mLastAdmissionTime.setText(DateUtils.formatTime(lastEntry));
        mLastAdmissionLayout.setVisibility(View.VISIBLE);
      } else {
        mLastAdmissionLayout.setVisibility(View.GONE);
      }

      // Dims the row once the occurrence's finish time of day has passed today.
      if (eventHasFinished(occurrence)) {
        view.setAlpha(0.4f);
      }
    }

    protected void displayDatesAndTime() {
      // Formats only this row's single occurrence, in the visit-mode style.
      final ArrayList<ContentValues> occurrences = new ArrayList<>(Collections.singletonList(mOccurence));
      final SpannableStringBuilder dateAndTime = mFormatter.getEventDateTime(occurrences, isTablet(), TextFormatter.EventDateType.IN_VISIT_MODE, 0);
      mEventDateView.setText(dateAndTime);
    }

    @Override
    protected void displayStatuses() {
      mEventStatusLayout.displayAvailabilityStatus(mItem, mOccurence);
      mEventStatusLayout.displayFreeStatus(mItem);
    }
  }
}
