package uk.org.nt.android.app1.ui.event;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.d_2;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;

/**
 * Fills the EventGridLayout fields from views found under a source view, and clears them again on
 * unbind.
 */
public class EventGridLayout_ViewBinding implements Unbinder {
  private EventGridLayout target;

  /**
   * The layout is itself the source view, so its ids are looked up among its own descendants.
   */
  public EventGridLayout_ViewBinding(EventGridLayout target) {
    this(target, target);
  }

  public EventGridLayout_ViewBinding(EventGridLayout target, View source) {
    this.target = target;

    // Each line pairs a view id with the field it fills. The quoted field name and the expected
    // class are passed along with the id.
    target.mEventTitleView = d_2.e(source, R.id.event_title, "field 'mEventTitleView'", FeatureTextView.class);
    target.mDescriptionLayout = d_2.e(source, R.id.description_layout, "field 'mDescriptionLayout'", ViewGroup.class);
    target.mPricesTitleView = d_2.e(source, R.id.prices_title, "field 'mPricesTitleView'", FeatureTextView.class);
    target.mPricesLayout = d_2.e(source, R.id.prices_layout, "field 'mPricesLayout'", ViewGroup.class);
    target.mSuitabilityTitleView = d_2.e(source, R.id.suitability_title, "field 'mSuitabilityTitleView'", FeatureTextView.class);
    target.mSuitabilityLayout = d_2.e(source, R.id.suitability_layout, "field 'mSuitabilityLayout'", ViewGroup.class);
    target.mAdditionalInfoTitleView = d_2.e(source, R.id.additional_info_title, "field 'mAdditionalInfoTitleView'", FeatureTextView.class);
    target.mAdditionalInfoLayout = d_2.e(source, R.id.additional_info_layout, "field 'mAdditionalInfoLayout'", ViewGroup.class);
    // The map views are bound without a class argument because their fields are declared as plain
    // View.
    target.mMapTitle = d_2.d(source, R.id.map_title, "field 'mMapTitle'");
    target.mMapLayout = d_2.d(source, R.id.map_layout, "field 'mMapLayout'");
    target.mBookingTitleView = d_2.e(source, R.id.booking_title, "field 'mBookingTitleView'", FeatureTextView.class);
    target.mBookingLayout = d_2.e(source, R.id.booking_layout, "field 'mBookingLayout'", ViewGroup.class);
    target.mContactInfoTitleView = d_2.e(source, R.id.contact_info_title, "field 'mContactInfoTitleView'", FeatureTextView.class);
    target.mContactInfoLayout = d_2.e(source, R.id.contact_info_layout, "field 'mContactInfoLayout'", ViewGroup.class);
    target.mOccurrencesTitleView = d_2.e(source, R.id.occurrences_title, "field 'mOccurrencesTitleView'", FeatureTextView.class);
    target.mOccurrencesLayout = d_2.e(source, R.id.occurrences_layout, "field 'mOccurrencesLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    EventGridLayout target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fields are null, so a later onDraw on this layout would throw when it reads
    // the occurrences views.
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
