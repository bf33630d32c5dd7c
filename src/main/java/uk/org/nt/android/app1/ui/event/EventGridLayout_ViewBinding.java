/*
 * Connects EventGridLayout's annotated fields to views in the inflated hierarchy and later
 * disconnects them. Construction looks up every required view by id and assigns it straight into
 * the target's protected fields, cast to each field's declared type. unbind nulls the same fields
 * so the layout no longer holds its children. Calls must come in that order, and unbind works only
 * once, because the stored target is cleared on the first call.
 */
package uk.org.nt.android.app1.ui.event;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;

public class EventGridLayout_ViewBinding implements Unbinder {
  private EventGridLayout target;

  public EventGridLayout_ViewBinding(EventGridLayout target) {
    // Uses the layout itself as the root to search, for when its children are already inflated
    // inside it.
    this(target, target);
  }

  public EventGridLayout_ViewBinding(EventGridLayout target, View source) {
    this.target = target;

    // Each lookup fails at construction if the id is missing from source or the view is not of the
    // requested class; the error names the field.
    target.mEventTitleView = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'mEventTitleView'", FeatureTextView.class);
    target.mDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.description_layout, "field 'mDescriptionLayout'", ViewGroup.class);
    target.mPricesTitleView = Utils.findRequiredViewAsType(source, R.id.prices_title, "field 'mPricesTitleView'", FeatureTextView.class);
    target.mPricesLayout = Utils.findRequiredViewAsType(source, R.id.prices_layout, "field 'mPricesLayout'", ViewGroup.class);
    target.mSuitabilityTitleView = Utils.findRequiredViewAsType(source, R.id.suitability_title, "field 'mSuitabilityTitleView'", FeatureTextView.class);
    target.mSuitabilityLayout = Utils.findRequiredViewAsType(source, R.id.suitability_layout, "field 'mSuitabilityLayout'", ViewGroup.class);
    target.mAdditionalInfoTitleView = Utils.findRequiredViewAsType(source, R.id.additional_info_title, "field 'mAdditionalInfoTitleView'", FeatureTextView.class);
    target.mAdditionalInfoLayout = Utils.findRequiredViewAsType(source, R.id.additional_info_layout, "field 'mAdditionalInfoLayout'", ViewGroup.class);
    // The map fields are declared as plain View, so no type check is requested.
    target.mMapTitle = Utils.findRequiredView(source, R.id.map_title, "field 'mMapTitle'");
    target.mMapLayout = Utils.findRequiredView(source, R.id.map_layout, "field 'mMapLayout'");
    target.mBookingTitleView = Utils.findRequiredViewAsType(source, R.id.booking_title, "field 'mBookingTitleView'", FeatureTextView.class);
    target.mBookingLayout = Utils.findRequiredViewAsType(source, R.id.booking_layout, "field 'mBookingLayout'", ViewGroup.class);
    target.mContactInfoTitleView = Utils.findRequiredViewAsType(source, R.id.contact_info_title, "field 'mContactInfoTitleView'", FeatureTextView.class);
    target.mContactInfoLayout = Utils.findRequiredViewAsType(source, R.id.contact_info_layout, "field 'mContactInfoLayout'", ViewGroup.class);
    target.mOccurrencesTitleView = Utils.findRequiredViewAsType(source, R.id.occurrences_title, "field 'mOccurrencesTitleView'", FeatureTextView.class);
    target.mOccurrencesLayout = Utils.findRequiredViewAsType(source, R.id.occurrences_layout, "field 'mOccurrencesLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    EventGridLayout target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventTitleView = null;
    target.mDescriptionLayout = null;
    target.mPricesTitleView = null;
    target.mPricesLayout = null;
    target.mSuitabilityTitleView = null;
    target.mSuitabilityLayout = null;
    target.mAdditionalInfoTitleView = null;
    target.mAdditionalInfoLayout = null;
    target.mMapTitle = null;
    target.mMapLayout = null;
    target.mBookingTitleView = null;
    target.mBookingLayout = null;
    target.mContactInfoTitleView = null;
    target.mContactInfoLayout = null;
    target.mOccurrencesTitleView = null;
    target.mOccurrencesLayout = null;
  }
}
