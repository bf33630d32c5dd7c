/*
 * Connects a FilterFragment to the views inside a source view, and later disconnects it. The
 * constructor looks up the filter grid, the two calendar check boxes, the category, accessibility
 * and cost check boxes, and the confirm and cancel buttons. It stores them in the fragment's
 * fields and attaches debounced click listeners that call back into the fragment. unbind reverses
 * this by nulling every field it set and removing the listeners. It may run only once per binding,
 * because the target reference it clears is what guards against a second call.
 */
package uk.org.nt.android.app1.ui.filter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import uk.org.nt.android.app1.R;

public class FilterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private FilterFragment target;

  /**
   * These view fields keep each view that got a click listener so unbind can detach it; the two
   * calendar ones stay null when their view is absent.
   */
  private View view2131361934;

  private View view2131361933;

  private View view2131361853;

  private View view2131361852;

  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    // The grid is required, so a layout without it makes the lookup throw instead of leaving the
    // field null.
    target.mFilterGridLayout = Utils.findRequiredViewAsType(source, R.id.filter_grid_view, "field 'mFilterGridLayout'", GridLayout.class);
    // The calendar boxes are looked up with plain findViewById, so a layout without them is
    // tolerated; the listener and stored reference are set only when the view was found.
    view = source.findViewById(R.id.calendar_today_radio_button);
    target.calendarTodayRadioButton = Utils.castView(view, R.id.calendar_today_radio_button, "field 'calendarTodayRadioButton'", CheckBox.class);
    if (view != null) {
      view2131361934 = view;
      // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
      // reaches onRadioButtonClick once. Both calendar boxes share that handler, which receives
      // the tapped view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRadioButtonClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.calendar_date_radio_button);
    target.calendarDateRadioButton = Utils.castView(view, R.id.calendar_date_radio_button, "field 'calendarDateRadioButton'", CheckBox.class);
    if (view != null) {
      view2131361933 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRadioButtonClick(p0);
        }
      });
    }
    // These check boxes are optional: a missing one leaves its field null, so the fragment must
    // check before using it.
    target.housesBuildingsCheckBox = Utils.findOptionalViewAsType(source, R.id.houses_buildings_check_box, "field 'housesBuildingsCheckBox'", CheckBox.class);
    target.electricChargingCheckBox = Utils.findOptionalViewAsType(source, R.id.filter_electric_charging, "field 'electricChargingCheckBox'", CheckBox.class);
    target.coastCheckBox = Utils.findOptionalViewAsType(source, R.id.coast_check_box, "field 'coastCheckBox'", CheckBox.class);
    target.countrySideCheckBox = Utils.findOptionalViewAsType(source, R.id.countryside_check_box, "field 'countrySideCheckBox'", CheckBox.class);
    target.gardensParksCheckBox = Utils.findOptionalViewAsType(source, R.id.gardens_parks_check_box, "field 'gardensParksCheckBox'", CheckBox.class);
    target.sitesMonumentsCheckBox = Utils.findOptionalViewAsType(source, R.id.sites_monuments_check_box, "field 'sitesMonumentsCheckBox'", CheckBox.class);
    target.mDeafCheckBox = Utils.findOptionalViewAsType(source, R.id.deaf_check_box, "field 'mDeafCheckBox'", CheckBox.class);
    target.mDisableAccessCheckBox = Utils.findOptionalViewAsType(source, R.id.disable_access_check_box, "field 'mDisableAccessCheckBox'", CheckBox.class);
    target.mVisuallyImpairedCheckBox = Utils.findOptionalViewAsType(source, R.id.visually_impaired_check_box, "field 'mVisuallyImpairedCheckBox'", CheckBox.class);
    target.mFamilyFriendlyCheckBox = Utils.findOptionalViewAsType(source, R.id.family_friendly_check_box, "field 'mFamilyFriendlyCheckBox'", CheckBox.class);
    target.mDogWalkingCheckBox = Utils.findOptionalViewAsType(source, R.id.dog_walking_check_box, "field 'mDogWalkingCheckBox'", CheckBox.class);
    target.mCyclistsCheckBox = Utils.findOptionalViewAsType(source, R.id.cyclists_check_box, "field 'mCyclistsCheckBox'", CheckBox.class);
    target.mCostAllAccessCheckBox = Utils.findOptionalViewAsType(source, R.id.cost_all_access_check_box, "field 'mCostAllAccessCheckBox'", CheckBox.class);
    target.mCostAccessParklandCheckBox = Utils.findOptionalViewAsType(source, R.id.cost_access_parkland_check_box, "field 'mCostAccessParklandCheckBox'", CheckBox.class);
    target.mCostAccessEstateCheckBox = Utils.findOptionalViewAsType(source, R.id.cost_access_estate_check_box, "field 'mCostAccessEstateCheckBox'", CheckBox.class);
    target.mCostAccessHouseCheckBox = Utils.findOptionalViewAsType(source, R.id.cost_access_house_check_box, "field 'mCostAccessHouseCheckBox'", CheckBox.class);
    target.mCostAccessGardenCheckBox = Utils.findOptionalViewAsType(source, R.id.cost_access_garden_check_box, "field 'mCostAccessGardenCheckBox'", CheckBox.class);
    target.mCostFreeParkingCheckBox = Utils.findOptionalViewAsType(source, R.id.cost_free_parking_check_box, "field 'mCostFreeParkingCheckBox'", CheckBox.class);
    target.mCostParkingChargesCheckBox = Utils.findOptionalViewAsType(source, R.id.cost_parking_charges_check_box, "field 'mCostParkingChargesCheckBox'", CheckBox.class);
    // The confirm and cancel buttons are required, which is why unbind clears their listeners
    // without a null check.
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onConfirmClicked'");
    view2131361853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    view2131361852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  /**
   * A second call throws, because the first call set target to null; the local copy lets the
   * fragment's fields still be cleared after that.
   */
  @Override
  public void unbind() {
    FilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterGridLayout = null;
    target.calendarTodayRadioButton = null;
    target.calendarDateRadioButton = null;
    target.housesBuildingsCheckBox = null;
    target.electricChargingCheckBox = null;
    target.coastCheckBox = null;
    target.countrySideCheckBox = null;
    target.gardensParksCheckBox = null;
    target.sitesMonumentsCheckBox = null;
    target.mDeafCheckBox = null;
    target.mDisableAccessCheckBox = null;
    target.mVisuallyImpairedCheckBox = null;
    target.mFamilyFriendlyCheckBox = null;
    target.mDogWalkingCheckBox = null;
    target.mCyclistsCheckBox = null;
    target.mCostAllAccessCheckBox = null;
    target.mCostAccessParklandCheckBox = null;
    target.mCostAccessEstateCheckBox = null;
    target.mCostAccessHouseCheckBox = null;
    target.mCostAccessGardenCheckBox = null;
    target.mCostFreeParkingCheckBox = null;
    target.mCostParkingChargesCheckBox = null;

    // Only the calendar listeners need a null check, since those views may never have been found.
    if (view2131361934 != null) {
      view2131361934.setOnClickListener(null);
      view2131361934 = null;
    }
    if (view2131361933 != null) {
      view2131361933.setOnClickListener(null);
      view2131361933 = null;
    }
    view2131361853.setOnClickListener(null);
    view2131361853 = null;
    view2131361852.setOnClickListener(null);
    view2131361852 = null;
  }
}
