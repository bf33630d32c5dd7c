/*
 * Looks up the emergency notice, opening-times and events views of a PlaceVisitGridLayout by id,
 * checks their types and stores them in its fields, and unbind clears those fields again. One
 * binding serves one target, and unbind may run only once.
 */
package uk.org.nt.android.app1.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;

public class PlaceVisitGridLayout_ViewBinding implements Unbinder {
  private PlaceVisitGridLayout target;

  public PlaceVisitGridLayout_ViewBinding(PlaceVisitGridLayout target) {
    // Searches the grid layout's own children.
    this(target, target);
  }

  public PlaceVisitGridLayout_ViewBinding(PlaceVisitGridLayout target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail, citing the quoted field, so
    // setupLayout and onDraw can rely on non-null fields after binding.
    target.mEmergencyNotice = Utils.findRequiredViewAsType(source, R.id.emergencyNotice, "field 'mEmergencyNotice'", FeatureTextView.class);
    target.mOpeningTimesTitleView = Utils.findRequiredViewAsType(source, R.id.opening_times_title, "field 'mOpeningTimesTitleView'", FeatureTextView.class);
    target.mOpeningTimesLayout = Utils.findRequiredViewAsType(source, R.id.opening_times_layout, "field 'mOpeningTimesLayout'", FeatureLinearLayout.class);
    target.mEventsTitleView = Utils.findRequiredViewAsType(source, R.id.events_title, "field 'mEventsTitleView'", FeatureTextView.class);
    target.mEventsLayout = Utils.findRequiredViewAsType(source, R.id.events_layout, "field 'mEventsLayout'", FeatureLinearLayout.class);
  }

  @Override
  public void unbind() {
    PlaceVisitGridLayout target = this.target;
    // Clearing this.target first makes a repeated unbind throw instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmergencyNotice = null;
    target.mOpeningTimesTitleView = null;
    target.mOpeningTimesLayout = null;
    target.mEventsTitleView = null;
    target.mEventsLayout = null;
  }
}
