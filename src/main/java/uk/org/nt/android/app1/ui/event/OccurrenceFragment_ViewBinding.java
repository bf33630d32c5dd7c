package uk.org.nt.android.app1.ui.event;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.d_2;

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

    target.mSelectTimeView = d_2.d(source, 2131362514, "field 'mSelectTimeView'");
    target.mOccurrenceTimeSpinner = d_2.e(source, 2131362365, "field 'mOccurrenceTimeSpinner'", Spinner.class);
    target.mAvailability = d_2.e(source, 2131361906, "field 'mAvailability'", TextView.class);
    target.mGatesOpenLayout = d_2.d(source, 2131362153, "field 'mGatesOpenLayout'");
    target.mGatesOpenView = d_2.e(source, 2131362154, "field 'mGatesOpenView'", TextView.class);
    target.mLastAdmissionLayout = d_2.d(source, 2131362216, "field 'mLastAdmissionLayout'");
    target.mLastAdmissionView = d_2.e(source, 2131362217, "field 'mLastAdmissionView'", TextView.class);
    target.mPricesTitleView = d_2.d(source, 2131362456, "field 'mPricesTitleView'");
    target.mPricesLayout = d_2.e(source, 2131362452, "field 'mPricesLayout'", OccurrencePricesLayout.class);
    target.mOfflineTitle = d_2.e(source, 2131362368, "field 'mOfflineTitle'", TextView.class);
    target.mAddToCalendarView = d_2.d(source, 2131361868, "field 'mAddToCalendarView'");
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
