package uk.org.nt.android.app1.ui.event;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.ui.widget.OccurrencePricesLayout;

/**
 * Fills every bound view field from the inflated layout and nulls them all again on unbind.
 */
public class OccurrenceFragment_ViewBinding implements Unbinder {
  private OccurrenceFragment target;

  /**
   * All eleven view fields are assigned here, so any one of them missing from the layout shows up
   * when binding, not later.
   */
  public OccurrenceFragment_ViewBinding(OccurrenceFragment target, View source) {
    this.target = target;

    target.mSelectTimeView = Utils.findRequiredView(source, 2131362514, "field 'mSelectTimeView'");
    target.mOccurrenceTimeSpinner = Utils.findRequiredViewAsType(source, 2131362365, "field 'mOccurrenceTimeSpinner'", Spinner.class);
    target.mAvailability = Utils.findRequiredViewAsType(source, 2131361906, "field 'mAvailability'", TextView.class);
    target.mGatesOpenLayout = Utils.findRequiredView(source, 2131362153, "field 'mGatesOpenLayout'");
    target.mGatesOpenView = Utils.findRequiredViewAsType(source, 2131362154, "field 'mGatesOpenView'", TextView.class);
    target.mLastAdmissionLayout = Utils.findRequiredView(source, 2131362216, "field 'mLastAdmissionLayout'");
    target.mLastAdmissionView = Utils.findRequiredViewAsType(source, 2131362217, "field 'mLastAdmissionView'", TextView.class);
    target.mPricesTitleView = Utils.findRequiredView(source, 2131362456, "field 'mPricesTitleView'");
    target.mPricesLayout = Utils.findRequiredViewAsType(source, 2131362452, "field 'mPricesLayout'", OccurrencePricesLayout.class);
    target.mOfflineTitle = Utils.findRequiredViewAsType(source, 2131362368, "field 'mOfflineTitle'", TextView.class);
    target.mAddToCalendarView = Utils.findRequiredView(source, 2131361868, "field 'mAddToCalendarView'");
  }

  @Override
  public void unbind() {
    OccurrenceFragment target = this.target;
    // Target is cleared before the fields, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From this point on, fragment code must not touch these fields: they are null until the next
    // bind.
    target.mSelectTimeView = null;
    target.mOccurrenceTimeSpinner = null;
    target.mAvailability = null;
    target.mGatesOpenLayout = null;
    target.mGatesOpenView = null;
    target.mLastAdmissionLayout = null;
    target.mLastAdmissionView = null;
    target.mPricesTitleView = null;
    target.mPricesLayout = null;
    target.mOfflineTitle = null;
    target.mAddToCalendarView = null;
  }
}
