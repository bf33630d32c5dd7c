/*
 * Builds and drives a filter screen of check boxes for place categories, access features, cost and
 * access options, and a pair of today-or-chosen-date buttons, then returns the chosen filters to
 * the hosting activity. onCreateView restores the checked ids and the date from the arguments and
 * the saved state, and gives each button an icon glyph and title. onActivityCreated then decides
 * whether to fade out or hide the overlay images. The two date buttons, the calendar activity
 * result and the saved state all read or write the shared selectedDate field. On confirm, each
 * checked view becomes a prefixed string entry, and the joined entries are sent back with an
 * analytics map in the result intent.
 */
package uk.org.nt.android.app1.ui.filter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.base.CalendarActivity;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.TextFormatter;

/**
 * Responsible for initialising the UI for filter activities with the filter activity flow
 * it occurs in.
 * <p/>
 * It also manages the click and selection states of these filter views.
 */

public class FilterFragment extends BaseFragment<FilterActivity>
{
	public static final int FILTER_DISCOVER_REQUEST_CODE = 101;
	public static final int FILTER_WHATSON_REQUEST_CODE = 104;
	/**
	 * Prefixes placed before a view id (tag, feature) or a date value when building the filter
	 * string; getCheckBoxIds and getTrackedFilterNames strip them again.
	 */
	public static final String FILTER_FEATURE = "feature:";
	public static final String FILTER_TAG = "tag:";
	public static final String FILTER_DATE = "date:";
	/**
	 * Result extra that holds the joined filter string.
	 */
	public static final String SELECTED_FILTERS = "FILTER_LIST";
	/**
	 * Argument key for the list of view ids to pre-check in onCreateView.
	 */
	public static final String FILTER_CHECKED_IDS_EXTRA = "FILTER_CHECKED_IDS_EXTRA";
	/**
	 * Matches the date prefix followed by eight digits and an optional comma, so a date entry and
	 * the separator after it are removed together.
	 */
	public static final String FILTER_DATE_REGEX = FILTER_DATE + "(\\d{8}(,)?)";
	/**
	 * Key used both in the arguments and in the saved state for the selected date, stored as a
	 * string that new LocalDate(String) can parse.
	 */
	public static final String FILTER_SELECTED_DATE_EXTRA = "FILTER_SELECTED_DATE_EXTRA";
	/**
	 * Request code for the calendar activity; onActivityResult handles it and passes any other
	 * code to the superclass.
	 */
	private static final int REQUEST_SELECT_FILTER_DATE = 218;

	/**
	 * The two date buttons; when checked, either one adds a date entry built from selectedDate
	 * instead of its own id.
	 */
	private static final ArrayList<Integer> CALENDAR_TAG_IDS = new ArrayList<Integer>()
	{{
		add(R.id.calendar_today_radio_button);
		add(R.id.calendar_date_radio_button);
	}};

	/**
	 * Maps a check box id to its title string; being a key marks a box as a tag filter, and the
	 * value is its name in analytics.
	 */
	private static final HashMap<Integer, Integer> TAG_IDS = new HashMap<Integer, Integer>()
	{{
		put(R.id.houses_buildings_check_box, R.string.filter_featuretag_houses_and_buildings);
		put(R.id.coast_check_box, R.string.filter_featuretag_coast);
		put(R.id.gardens_parks_check_box, R.string.filter_featuretag_gardens);
		put(R.id.countryside_check_box, R.string.filter_featuretag_countryside);
		put(R.id.sites_monuments_check_box, R.string.filter_featuretag_sites_and_monuments);
		put(R.id.filter_electric_charging, R.string.filter_featuretag_electric_charging);
		put(R.id.cost_all_access_check_box, R.string.filter_cost_access_feature_tag_all_areas);
		put(R.id.cost_access_parkland_check_box, R.string.filter_cost_access_feature_tag_parkland);
		put(R.id.cost_access_estate_check_box, R.string.filter_cost_access_feature_tag_land_property);
		put(R.id.cost_access_house_check_box, R.string.filter_cost_access_feature_tag_house);
		put(R.id.cost_access_garden_check_box, R.string.filter_cost_access_feature_tag_garden);
		put(R.id.cost_free_parking_check_box, R.string.filter_cost_access_feature_tag_free_parking);
		put(R.id.cost_parking_charges_check_box, R.string.filter_cost_access_feature_tag_parking_charges);
	}};

	/**
	 * Ids that produce feature entries; their analytics names come from FEATURE_DISPLAY_VALUES,
	 * which has the same keys.
	 */
	private static final ArrayList<Integer> FEATURE_IDS = new ArrayList<Integer>()
	{{
		add(R.id.deaf_check_box);
		add(R.id.disable_access_check_box);
		add(R.id.visually_impaired_check_box);
		add(R.id.family_friendly_check_box);
		add(R.id.dog_walking_check_box);
		add(R.id.cyclists_check_box);
	}};

	private static final HashMap<Integer, Integer> FEATURE_DISPLAY_VALUES = new HashMap<Integer, Integer>()
	{{
		put(R.id.deaf_check_box, R.string.filter_featuretag_deaf);
		put(R.id.disable_access_check_box, R.string.filter_featuretag_disabled_access);
		put(R.id.visually_impaired_check_box, R.string.filter_featuretag_visually_impaired);
		put(R.id.family_friendly_check_box, R.string.filter_featuretag_family_friendly_2017);
		put(R.id.dog_walking_check_box, R.string.filter_featuretag_dog_walking);
		put(R.id.cyclists_check_box, R.string.filter_featuretag_cycling);
	}};

	@BindView(R.id.houses_buildings_check_box) CheckBox housesBuildingsCheckBox;
	@BindView(R.id.coast_check_box) CheckBox coastCheckBox;
	@BindView(R.id.countryside_check_box) CheckBox countrySideCheckBox;
	@BindView(R.id.filter_electric_charging) CheckBox electricChargingCheckBox;
	@BindView(R.id.gardens_parks_check_box) CheckBox gardensParksCheckBox;
	@BindView(R.id.sites_monuments_check_box) CheckBox sitesMonumentsCheckBox;
	@BindView(R.id.deaf_check_box) CheckBox mDeafCheckBox;
	@BindView(R.id.disable_access_check_box) CheckBox mDisableAccessCheckBox;
	@BindView(R.id.visually_impaired_check_box) CheckBox mVisuallyImpairedCheckBox;
	@BindView(R.id.family_friendly_check_box) CheckBox mFamilyFriendlyCheckBox;
	@BindView(R.id.dog_walking_check_box) CheckBox mDogWalkingCheckBox;
	@BindView(R.id.cyclists_check_box) CheckBox mCyclistsCheckBox;
	@BindView(R.id.calendar_date_radio_button) CheckBox calendarDateRadioButton;
	@BindView(R.id.calendar_today_radio_button) CheckBox calendarTodayRadioButton;
	@BindView(R.id.cost_all_access_check_box) CheckBox mCostAllAccessCheckBox;
	@BindView(R.id.cost_access_parkland_check_box) CheckBox mCostAccessParklandCheckBox;
	@BindView(R.id.cost_access_estate_check_box) CheckBox mCostAccessEstateCheckBox;
	@BindView(R.id.cost_access_house_check_box) CheckBox mCostAccessHouseCheckBox;
	@BindView(R.id.cost_access_garden_check_box) CheckBox mCostAccessGardenCheckBox;
	@BindView(R.id.cost_free_parking_check_box) CheckBox mCostFreeParkingCheckBox;
	@BindView(R.id.cost_parking_charges_check_box) CheckBox mCostParkingChargesCheckBox;
	@BindView(R.id.filter_grid_view) GridLayout mFilterGridLayout;

	/**
	 * Set by FilterFragment_MembersInjector; mTextFormatter supplies the icon glyph for every
	 * button title built in onCreateView.
	 */
	@Inject
	protected AdobeAnalytics mAdobeAnalytics;
	@Inject PreferenceManager mPreferenceManager;
	@Inject TextFormatter mTextFormatter;
	/**
	 * True only when the fragment starts without saved state, and cleared by
	 * traverseLayoutForCheckBoxes if any box is already checked; it chooses between fading and
	 * hiding the overlay images.
	 */
	private boolean mAnimate;

	/**
	 * Date chosen through the date buttons, or null when none is chosen; read by the button label,
	 * the calendar launch, the analytics map and the date filter entry.
	 */
	private LocalDate selectedDate = null;
	/**
	 * Views that are faded out on a first show, or hidden at once otherwise.
	 */
	List<View> mImagesToAnimate = new ArrayList<>();
	/**
	 * Filter entries gathered on confirm; the list is cleared before each collection.
	 */
	private final List<String> mSelectedFilters = new ArrayList<>();

	/**
	 * Updates the check box with the font icon and the given string resource as title, at normal size.
	 *
	 * @param checkBox     the check box to update
	 * @param drawableIcon the asset icon name
	 * @param titleRes     the string resource of the text to appear next to the icon
	 */
	private void addFontIconToFilterButton(CheckBox checkBox, String drawableIcon, int titleRes)
	{
		// Looks up the string resource and uses the NORMAL icon size, which every category,
		// feature and cost box gets.
		addFontIconToFilterButton(checkBox, drawableIcon, getResources().getString(titleRes), FilterIconSize.NORMAL);
	}

	/**
	 * Updates the button with the correct font icon based on the icon name and title.
	 *
	 * @param button        the button to update
	 * @param drawableIcon  the asset icon name
	 * @param title         the text to appear next to the icon
	 * @param iconAlignment the icon size and the separator placed after the icon
	 */
	private void addFontIconToFilterButton(
		Button button,
		String drawableIcon,
		String title,
		FilterIconSize iconAlignment
	)
	{
		// The size span covers only the glyph, so the separator and the title keep the button's
		// own text size.
		SpannableStringBuilder builder = new SpannableStringBuilder();

		// Add the icon to the beginning of the button title
		builder.append(mTextFormatter.featureIcon(drawableIcon));

		// Always define the icon size in pixels
		builder.setSpan(
			new AbsoluteSizeSpan(getResources().getDimensionPixelSize(iconAlignment.getFontSizeDimension())),
			0, // span start
			builder.length(), // span end - covers the length of the icon glyph
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // span flags

		// Adds the spacing, then the text for the button
		builder.append(iconAlignment.getSeparator());
		builder.append(title);

		// The content description is the title alone, so accessibility services read the text and
		// not the icon glyph.
		button.setText(builder);
		button.setContentDescription(title);
	}

	/**
	 * Builds the analytics payload: the filter type, the days ahead when a date is set, the
	 * readable filter names when there are any, and whether any filter was applied. For example, a
	 * date three days after today gives nt.appFilterDaysAhead 3. An empty or null filter string
	 * gives nt.appFilterApplied as the string "false", not a boolean.
	 */
	@NonNull private HashMap<String, Object> getAnalyticsHashMap(String filterValues)
	{
		HashMap<String, Object> dataAnalytics = new HashMap<>();
		dataAnalytics.put("nt.appFilterType", getAppFilterType());

		if (selectedDate != null)
		{
			int daysAheadNumber = Days.daysBetween(LocalDate.now(), selectedDate).getDays();
			dataAnalytics.put("nt.appFilterDaysAhead", daysAheadNumber);
		}

		String trackedFilterNames = getTrackedFilterNames(filterValues);

		if (trackedFilterNames != null)
		{
			dataAnalytics.put("nt.appFilterName", trackedFilterNames);
		}

		dataAnalytics.put("nt.appFilterApplied",
			Boolean.toString(!TextUtils.isEmpty(filterValues)));
		return dataAnalytics;
	}

	/**
	 * Parses a comma-separated filter string back into view ids and skips date entries. An entry
	 * with the tag prefix loses that prefix; any other entry has the feature prefix removed if
	 * present, so "tag:12,feature:34,56" gives [12, 34, 56]. Blank input gives an empty list, and
	 * a non-numeric entry makes Integer.valueOf throw.
	 */
	public static ArrayList<Integer> getCheckBoxIds(String currentFilters)
	{
		ArrayList<Integer> checkboxIds = new ArrayList<>();

		if (!StringUtils.isBlank(currentFilters))
		{
			String[] filters = currentFilters.split(",");
			for (String filter : filters)
			{
				if (!filter.contains(FilterFragment.FILTER_DATE))
				{
					if (filter.contains(FilterFragment.FILTER_TAG))
					{
						checkboxIds.add(Integer.valueOf(filter.replace(FilterFragment.FILTER_TAG, "")));
					}
					else
					{
						checkboxIds.add(Integer.valueOf(filter.replace(FilterFragment.FILTER_FEATURE, "")));
					}
				}
			}
		}

		return checkboxIds;
	}

	/**
	 * Returns the analytics label of the checked date button, with today winning if both are
	 * checked, or null when neither is checked or the views are not bound.
	 */
	@Nullable private String getSelectedDateFilter()
	{
		String filterStr = null;
		if (calendarTodayRadioButton != null && calendarDateRadioButton != null)
		{
			if (calendarTodayRadioButton.isChecked())
			{
				filterStr = getString(R.string.filter_tracking_today);
			}
			else if (calendarDateRadioButton.isChecked())
			{
				filterStr = getString(R.string.filter_tracking_date);
			}
		}
		return filterStr;
	}

	/**
	 * The arguments may carry the checked ids and the selected date read in onCreateView, and they
	 * are copied into the result intent.
	 */
	public static FilterFragment newInstance(Bundle extras)
	{
		FilterFragment fragment = new FilterFragment();
		fragment.setArguments(extras);
		return fragment;
	}

	/**
	 * Opens the calendar at the start of the selected date, or at the current time when none is
	 * set; the answer comes back in onActivityResult.
	 */
	private void showCalendar()
	{
		long selectedDateMillis =
			(null == selectedDate ? DateTime.now() : selectedDate.toDateTimeAtStartOfDay()).getMillis();
		Intent intent = new Intent(this.getActivity(), CalendarActivity.class);
		intent.putExtra(CalendarActivity.ARG_SELECTED_DATE, selectedDateMillis);
		startActivityForResult(intent, REQUEST_SELECT_FILTER_DATE);
	}

	/**
	 * Initializes the text displayed in the filter tab "Other specific date" button with today's date or a different
	 * selected date. It also contains feature icon.
	 */
	private void updateSelectedDateButton()
	{
		DateTime today = DateTime.now().withTimeAtStartOfDay();
		// No date, or today, gives the generic specific-date title; tomorrow gives the tomorrow
		// title; any other date is printed with DateUtils.DISPLAY_DATE_DF.
		if (null != selectedDate && !selectedDate.toDateTimeAtStartOfDay().equals(today))
		{
			DateTime tomorrow = today.plusDays(1).withTimeAtStartOfDay();
			if (selectedDate.toDateTimeAtStartOfDay().equals(tomorrow))
			{
				addFontIconToFilterButton(calendarDateRadioButton, "calendarDate", getString(R.string.filter_tomorrow),
					FilterIconSize.SMALL);
			}
			else
			{
				String date = DateUtils.DISPLAY_DATE_DF.print(selectedDate);
				addFontIconToFilterButton(calendarDateRadioButton, "calendarDate", date, FilterIconSize.SMALL);
			}
		}
		else
		{
			addFontIconToFilterButton(calendarDateRadioButton, "calendarDate", getString(R.string.filter_specificDate),
				FilterIconSize.SMALL);
		}
	}

	protected void animateCheckBoxes()
	{
		// Each animator has its own start delay, so starting them all together still staggers the
		// fades.
		List<Animator> animatorsToAnimate = getListOfAnimationsForAnimateIn(mImagesToAnimate);
		for (Animator animator : animatorsToAnimate)
		{
			animator.start();
		}
	}

	/**
	 * Walks the layout depth first and appends one entry per checked compound button, in layout
	 * order. Tag ids get the tag prefix, feature ids get the feature prefix, a date button gets a
	 * date entry built from selectedDate, and any other checked button adds its bare id. Callers
	 * clear mSelectedFilters first, because this method only appends.
	 */
	protected void applyFiltersRecursively(ViewGroup viewGroup)
	{
		for (int i = 0; i < viewGroup.getChildCount(); i++)
		{
			View view = viewGroup.getChildAt(i);

			if (view instanceof ViewGroup)
			{
				applyFiltersRecursively(((ViewGroup) view));
			}
			else if (view instanceof CompoundButton)
			{
				if (((CompoundButton) view).isChecked())
				{
					if (TAG_IDS.containsKey(view.getId()))
					{
						mSelectedFilters.add(FILTER_TAG + view.getId());
					}
					else if (FEATURE_IDS.contains(view.getId()))
					{
						mSelectedFilters.add(FILTER_FEATURE + view.getId());
					}
					else if (CALENDAR_TAG_IDS.contains(view.getId()))
					{
						mSelectedFilters.add(FILTER_DATE + DateUtils.toLocalDate(selectedDate.toDateTimeAtStartOfDay()));
					}
					else
					{
						mSelectedFilters.add(String.valueOf(view.getId()));
					}
				}
			}
		}
	}

	/**
	 * Value for nt.appFilterType in the analytics map; subclasses may return their own.
	 */
	protected String getAppFilterType()
	{
		return "Filter Places";
	}

	/**
	 * Fades each view's alpha to 0 over 500 ms, starting after 500 ms plus 125 ms per position, so
	 * the third view (i = 2) starts after 750 ms. The animators are returned unstarted.
	 */
	protected List<Animator> getListOfAnimationsForAnimateIn(List<View> imagesToAnimate)
	{
		List<Animator> animators = new ArrayList<>();
		for (int i = 0; i < imagesToAnimate.size(); i++)
		{
			ObjectAnimator animator = ObjectAnimator.ofFloat(imagesToAnimate.get(i), "Alpha", 0f);
			animator.setDuration(500);
			animator.setStartDelay(500 + i * 125);
			animators.add(animator);
		}
		return animators;
	}

	/**
	 * Turns the filter string into a comma-separated list of readable names for analytics, led by
	 * the date label when a date button is checked. Returns null for a blank string or when the
	 * fragment has no view.
	 */
	protected String getTrackedFilterNames(String filterValues)
	{
		if (!StringUtils.isBlank(filterValues) && getView() != null)
		{
			/* Remove tag:, feature: and date: parts, leaving the comma separated button Ids */
			filterValues = filterValues.replaceAll(FILTER_TAG, "");
			filterValues = filterValues.replaceAll(FILTER_FEATURE, "");
			filterValues = filterValues.replaceAll(FILTER_DATE_REGEX, "");

			// Only date entries were present, so the date label alone is reported.
			if (StringUtils.isBlank(filterValues))
			{
				return getSelectedDateFilter();
			}

			String[] filterIds = filterValues.split(",");
			StringBuilder trackedNames = new StringBuilder();

			// Track if selected a custom date or today's date
			String selectedDateFilterName = getSelectedDateFilter();
			if (selectedDateFilterName != null)
			{
				trackedNames.append(selectedDateFilterName);
				trackedNames.append(",");
			}

			// A name comes from the feature map first, then the tag map, and otherwise from the
			// button's own text; newlines are dropped so each name stays on one line. With
			// "tag:12,feature:34" and today checked, the result is the today label, the tag title
			// and the feature title joined by commas.
			for (int i = 0; i < filterIds.length; i++)
			{
				int id = Integer.parseInt(filterIds[i]);
				CompoundButton view = (CompoundButton) getView().findViewById(id);
				String filterName;
				if (FEATURE_DISPLAY_VALUES.containsKey(id))
				{
					filterName = getString(FEATURE_DISPLAY_VALUES.get(id));
				}
				else if (TAG_IDS.containsKey(id))
				{
					filterName = getString(TAG_IDS.get(id));
				}
				else
				{
					filterName = view.getText().toString();
				}
				filterName = filterName.replace("\n", "");
				trackedNames.append(filterName);

				// A comma follows every name except the last.
				if (filterIds.length > 1 && i != filterIds.length - 1)
				{
					trackedNames.append(",");
				}
			}
			return trackedNames.toString();
		}
		return null;
	}

	/**
	 * Used instead of the fade when not animating, so the overlays vanish at once.
	 */
	protected void hideOverlayImages()
	{
		for (View imageView : mImagesToAnimate)
		{
			imageView.setVisibility(View.GONE);
		}
	}

	/**
	 * Treats null as an empty string and compares it with the saved discover filters, which are
	 * also treated as empty when null; returns true when the two differ.
	 */
	protected boolean isFilteringNeeded(String filterGenerated)
	{
		if (filterGenerated == null)
		{
			filterGenerated = "";
		}
		String currentSavedFilter = mPreferenceManager.getSavedDiscoverFilters() != null ? mPreferenceManager.getSavedDiscoverFilters() : "";

		return (!filterGenerated.equals(currentSavedFilter));
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Boxes checked from the arguments in onCreateView are seen here, so a pre-filled screen
		// skips the fade.
		traverseLayoutForCheckBoxes(mFilterGridLayout);

		if (mAnimate)
		{
			animateCheckBoxes();
		}
		else
		{
			hideOverlayImages();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
			case REQUEST_SELECT_FILTER_DATE:
				if (resultCode == Activity.RESULT_OK)
				{
					// A missing extra gives 0 millis; new LocalDate(long) reads the millis in the
					// default time zone.
					long dateMillis = data.getLongExtra(CalendarActivity.DATE_RESPONSE, 0);
					selectedDate = new LocalDate(dateMillis);
					// If today is picked, the check moves to the today button so the pair matches
					// the label.
					if (selectedDate.equals(LocalDate.now()))
					{
						calendarTodayRadioButton.setChecked(true);
						calendarDateRadioButton.setChecked(false);
					}
					updateSelectedDateButton();
				}
				else // Didn't select a date on calendar, undo radio button select
				{
					// Cancelling the calendar keeps selectedDate as it was but unchecks the date
					// button; the today button was already unchecked by the click, so confirm adds
					// no date entry.
					calendarDateRadioButton.setChecked(false);
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@OnClick(R.id.cancel_button)
	protected void onCancelClicked()
	{
		// Finishes with RESULT_CANCELED and no result intent.
		mActivity.setResult(Activity.RESULT_CANCELED);
		mActivity.finish();
	}

	@OnClick(R.id.confirm_button)
	protected void onConfirmClicked()
	{
		// The list is cleared first because applyFiltersRecursively only appends; without this, a
		// second confirm would repeat entries.
		mSelectedFilters.clear();
		applyFiltersRecursively(mFilterGridLayout);
		startResultIntent(StringUtils.join(mSelectedFilters));
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Animate only on a fresh start; after recreation the overlays are hidden instead.
		mAnimate = savedInstanceState == null;
	}

	@Override
	public View onCreateView(
		LayoutInflater inflater,
		@Nullable ViewGroup container,
		@Nullable Bundle savedInstanceState
	)
	{
		View rootView = inflater.inflate(R.layout.fragment_filter, container, false);
		// Binding must come before any of the views below are touched; unbinder is a field of the
		// base class.
		unbinder = ButterKnife.bind(this, rootView);

		Bundle extras = getArguments();
		// Boxes are pre-checked only when the id list is present and non-empty.
		if (extras != null && extras.getIntegerArrayList(FILTER_CHECKED_IDS_EXTRA) != null && extras
			.getIntegerArrayList(FILTER_CHECKED_IDS_EXTRA).size() > 0)
		{
			setCheckBoxes(getArguments().getIntegerArrayList(FILTER_CHECKED_IDS_EXTRA));
		}
		if (extras != null && extras.containsKey(FILTER_SELECTED_DATE_EXTRA))
		{
			String selectedDateStr = extras.getString(FILTER_SELECTED_DATE_EXTRA);
			if (!TextUtils.isEmpty(selectedDateStr))
			{
				LocalDate savedDate = new LocalDate(selectedDateStr);
				LocalDate today = LocalDate.now();
				// A saved date of today or earlier becomes today with the today button checked; a
				// future date is kept with the date button checked.
				if (savedDate.equals(today) || savedDate.isBefore(today))
				{
					selectedDate = today;
					calendarTodayRadioButton.setChecked(true);
					calendarDateRadioButton.setChecked(false);
				}
				else
				{
					selectedDate = savedDate;
					calendarTodayRadioButton.setChecked(false);
					calendarDateRadioButton.setChecked(true);
				}
			}
		}
		else
		{
			// Without a date argument, no date is selected.
			selectedDate = null;
		}
		if (savedInstanceState != null)
		{
			// Checked states come back through view state restoration, so the chosen date does too.
			String savedDateStr = savedInstanceState.getString(FILTER_SELECTED_DATE_EXTRA);
			// Saved state overrides the argument date, and a missing saved string means no date.
			selectedDate = TextUtils.isEmpty(savedDateStr) ? null : new LocalDate(savedDateStr);
		}
		// The labels are set only after selectedDate is settled, because updateSelectedDateButton
		// reads it.
		addFontIconToFilterButton(calendarTodayRadioButton, "calendarToday", getString(R.string.filter_tab_today),
			FilterIconSize.SMALL);
		updateSelectedDateButton();
		addFontIconToFilterButton(housesBuildingsCheckBox, "houses", R.string.filter_featuretag_houses_and_buildings);
		addFontIconToFilterButton(coastCheckBox, "coast", R.string.filter_featuretag_coast);
		addFontIconToFilterButton(countrySideCheckBox, "countryside", R.string.filter_featuretag_countryside);
		addFontIconToFilterButton(gardensParksCheckBox, "gardens", R.string.filter_featuretag_gardens);
		addFontIconToFilterButton(sitesMonumentsCheckBox, "monuments",
			R.string.filter_featuretag_sites_and_monuments);
		addFontIconToFilterButton(mDeafCheckBox, "inductionLoop", R.string.filter_featuretag_deaf);
		addFontIconToFilterButton(electricChargingCheckBox, "electricCharging",
			R.string.filter_featuretag_electric_charging);
		addFontIconToFilterButton(mDisableAccessCheckBox, "disabledAccess",
			R.string.filter_featuretag_disabled_access);
		addFontIconToFilterButton(mVisuallyImpairedCheckBox, "brailleGuideOrLargerPrintGuideOrAudioGuide",
			R.string.filter_featuretag_visually_impaired);
		addFontIconToFilterButton(mFamilyFriendlyCheckBox, "familyFriendly",
			R.string.filter_featuretag_family_friendly_2017);
		addFontIconToFilterButton(mDogWalkingCheckBox, "dogWalking", R.string.filter_featuretag_dog_walking);
		addFontIconToFilterButton(mCyclistsCheckBox, "filterCycling", R.string.filter_featuretag_cycling);
		addFontIconToFilterButton(mCostAllAccessCheckBox, "allAccess",
			R.string.filter_cost_access_feature_tag_all_areas);
		addFontIconToFilterButton(mCostAccessParklandCheckBox, "parklandAccess",
			R.string.filter_cost_access_feature_tag_parkland);
		addFontIconToFilterButton(mCostAccessEstateCheckBox, "estateAccess",
			R.string.filter_cost_access_feature_tag_land_property);
		addFontIconToFilterButton(mCostAccessHouseCheckBox, "houseAndBuildingAccess",
			R.string.filter_cost_access_feature_tag_house);
		addFontIconToFilterButton(mCostAccessGardenCheckBox, "gardenAccess",
			R.string.filter_cost_access_feature_tag_garden);
		addFontIconToFilterButton(mCostFreeParkingCheckBox, "freeParking",
			R.string.filter_cost_access_feature_tag_free_parking);
		addFontIconToFilterButton(mCostParkingChargesCheckBox, "parkingCharges",
			R.string.filter_cost_access_feature_tag_parking_charges);

		return rootView;
	}

	@Optional
	@OnClick({R.id.calendar_today_radio_button, R.id.calendar_date_radio_button})
	void onRadioButtonClick(View radioButton)
	{
		boolean checked = ((CompoundButton) radioButton).isChecked();
		if (!checked)
		{
			selectedDate = null;
			updateSelectedDateButton();
		}
		else
		{
			switch (radioButton.getId())
			{
				case R.id.calendar_today_radio_button:
					calendarDateRadioButton.setChecked(false);
					selectedDate = LocalDate.now();
					updateSelectedDateButton();
					break;
				case R.id.calendar_date_radio_button:
					calendarTodayRadioButton.setChecked(false);
					showCalendar();
					break;
			}
		}
	}

	@Override public void onResume()
	{
		super.onResume();
		// Reports the screen each time the fragment resumes, not only on the first show.
		trackScreen();
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Stored as LocalDate.toString(), which onCreateView parses back with new
		// LocalDate(String); nothing is stored when no date is set.
		if (selectedDate != null)
		{
			outState.putString(FILTER_SELECTED_DATE_EXTRA, selectedDate.toString());
		}
	}

	@Override
	protected boolean shouldShowToolbar()
	{
		return false;
	}

	/**
	 * Ids not found in the grid, or found on views that are not compound buttons, are skipped;
	 * this only checks boxes and never unchecks them.
	 */
	protected void setCheckBoxes(List<Integer> buttonsToBeChecked)
	{
		for (Integer buttonId : buttonsToBeChecked)
		{
			View foundCheckBox = mFilterGridLayout.findViewById(buttonId);
			if (foundCheckBox instanceof CompoundButton)
			{
				((CompoundButton) foundCheckBox).setChecked(true);
			}
		}
	}

	protected void startResultIntent(String filters)
	{
		// The analytics map is built before finishing, while the date buttons still hold their
		// checked state for getSelectedDateFilter.
		HashMap<String, Object> dataAnalytics = getAnalyticsHashMap(filters);

		// The result carries the original arguments plus the filter string and the analytics map.
		Intent intent = new Intent()
			.putExtras(getArguments())
			.putExtra(SELECTED_FILTERS, filters)
			.putExtra("ARG_ANALYTICS", dataAnalytics);

		mActivity.setResult(Activity.RESULT_OK, intent);
		mActivity.finish();
	}

	protected void trackScreen()
	{
		// The screen name passed here differs from the filter type that getAppFilterType reports.
		mAdobeAnalytics.trackFilterScreen("Places Filter");
	}

	/**
	 * Traverse a ViewGroup (e.g. LinearLayout or ListView) and update mAnimate field depending
	 * if any of its views that are a CheckBox are checked or not.
	 * <p>
	 * This method call itself recursively whenever the traversal is within another ViewGroup thus
	 * iterating all views in this layout
	 *
	 * @param viewGroup parent layout that will be traversed
	 */
	public void traverseLayoutForCheckBoxes(ViewGroup viewGroup)
	{
		int count = viewGroup.getChildCount();
		View child;
		for (int i = 0; i < count; i++)
		{
			child = viewGroup.getChildAt(i);
			if (child instanceof ViewGroup)
			{
				traverseLayoutForCheckBoxes((ViewGroup) child);
			}
			else if (child instanceof CheckBox)
			{
				// Only clears the flag, so a single checked box anywhere in the tree is enough to
				// stop the fade.
				if (((CheckBox) child).isChecked())
				{
					mAnimate = false;
				}
			}
		}
	}
}
