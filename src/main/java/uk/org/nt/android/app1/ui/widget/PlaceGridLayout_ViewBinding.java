/*
 * Fills PlaceGridLayout's annotated view fields with views found by id, and clears them again. The
 * two-argument constructor looks up each id under source, or under the layout itself in the
 * one-argument form, and casts the result to the field's type. unbind nulls the same fields and
 * may run only once. mStraplineView is not handled here, because PlaceGridLayout takes it from a
 * ViewStub itself.
 */
package uk.org.nt.android.app1.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;

public class PlaceGridLayout_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the binding as already cleared.
   */
  private PlaceGridLayout target;

  public PlaceGridLayout_ViewBinding(PlaceGridLayout target) {
    // Uses the layout as both the object to fill and the root to search.
    this(target, target);
  }

  public PlaceGridLayout_ViewBinding(PlaceGridLayout target, View source) {
    this.target = target;

    // Required lookups throw an exception naming the quoted field when the id is missing under
    // source or the view has another type, so a layout without these ids fails at bind time.
    target.mDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.description_layout, "field 'mDescriptionLayout'", ViewGroup.class);
    target.mOpeningTimesTitleView = Utils.findRequiredViewAsType(source, R.id.opening_times_title, "field 'mOpeningTimesTitleView'", FeatureTextView.class);
    target.mOpeningTimesLayout = Utils.findRequiredViewAsType(source, R.id.opening_times, "field 'mOpeningTimesLayout'", FeatureLinearLayout.class);
    target.mTheBasicsTitle = Utils.findRequiredViewAsType(source, R.id.facilities_title, "field 'mTheBasicsTitle'", FeatureTextView.class);
    target.mTheBasicsLayout = Utils.findRequiredViewAsType(source, R.id.facilities_list, "field 'mTheBasicsLayout'", FeatureLinearLayout.class);
    // The maps title and list use optional lookups. They stay null when the layout has no such
    // ids, and any code that uses them must allow for null.
    target.mapsTrailsTitle = Utils.findOptionalViewAsType(source, R.id.maps_title, "field 'mapsTrailsTitle'", FeatureTextView.class);
    target.mapsTrailsLayout = Utils.findOptionalViewAsType(source, R.id.maps_list, "field 'mapsTrailsLayout'", FeatureLinearLayout.class);
    target.mContactInfoTitle = Utils.findRequiredViewAsType(source, R.id.contact_info_title, "field 'mContactInfoTitle'", FeatureTextView.class);
    target.mContactInfoLayout = Utils.findRequiredViewAsType(source, R.id.contact_info, "field 'mContactInfoLayout'", FeatureLinearLayout.class);
    target.mAlreadyHereTitle = Utils.findRequiredViewAsType(source, R.id.already_here_title, "field 'mAlreadyHereTitle'", FeatureTextView.class);
    target.mAlreadyHereLayout = Utils.findRequiredViewAsType(source, R.id.already_here, "field 'mAlreadyHereLayout'", FeatureLinearLayout.class);
    target.mEventsTitleView = Utils.findRequiredViewAsType(source, R.id.events_title, "field 'mEventsTitleView'", FeatureTextView.class);
    target.mEventsLayout = Utils.findRequiredViewAsType(source, R.id.events, "field 'mEventsLayout'", FeatureLinearLayout.class);
  }

  @Override
  public void unbind() {
    PlaceGridLayout target = this.target;
    // A second call to unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so after unbinding the layout holds no references to these
    // child views and any later use of them sees null.
    target.mDescriptionLayout = null;
    target.mOpeningTimesTitleView = null;
    target.mOpeningTimesLayout = null;
    target.mTheBasicsTitle = null;
    target.mTheBasicsLayout = null;
    target.mapsTrailsTitle = null;
    target.mapsTrailsLayout = null;
    target.mContactInfoTitle = null;
    target.mContactInfoLayout = null;
    target.mAlreadyHereTitle = null;
    target.mAlreadyHereLayout = null;
    target.mEventsTitleView = null;
    target.mEventsLayout = null;
  }
}
