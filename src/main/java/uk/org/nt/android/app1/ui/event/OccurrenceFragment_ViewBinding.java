/*
 * ButterKnife binding for OccurrenceFragment. The constructor looks up each view by id in source
 * and assigns it to the matching fragment field, and unbind sets every one of those fields back to
 * null. The findRequired lookups throw IllegalStateException when an id is not found. The AsType
 * variants also throw when the view cannot be cast to the requested class.
 */
package uk.org.nt.android.app1.ui.event;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.OccurrencePricesLayout;

public class OccurrenceFragment_ViewBinding implements Unbinder {
  private OccurrenceFragment target;

  public OccurrenceFragment_ViewBinding(OccurrenceFragment target, View source) {
    // The target is kept only so that unbind can clear its fields.
    this.target = target;

    target.mSelectTimeView = Utils.findRequiredView(source, R.id.select_time, "field 'mSelectTimeView'");
    target.mOccurrenceTimeSpinner = Utils.findRequiredViewAsType(source, R.id.occurrence_time_spinner, "field 'mOccurrenceTimeSpinner'", Spinner.class);
    target.mAvailability = Utils.findRequiredViewAsType(source, R.id.availability, "field 'mAvailability'", TextView.class);
    target.mGatesOpenLayout = Utils.findRequiredView(source, R.id.gates_open_layout, "field 'mGatesOpenLayout'");
    target.mGatesOpenView = Utils.findRequiredViewAsType(source, R.id.gates_open_time, "field 'mGatesOpenView'", TextView.class);
    target.mLastAdmissionLayout = Utils.findRequiredView(source, R.id.last_admission_layout, "field 'mLastAdmissionLayout'");
    target.mLastAdmissionView = Utils.findRequiredViewAsType(source, R.id.last_admission_time, "field 'mLastAdmissionView'", TextView.class);
    target.mPricesTitleView = Utils.findRequiredView(source, R.id.prices_title, "field 'mPricesTitleView'");
    target.mPricesLayout = Utils.findRequiredViewAsType(source, R.id.prices_layout, "field 'mPricesLayout'", OccurrencePricesLayout.class);
    target.mOfflineTitle = Utils.findRequiredViewAsType(source, R.id.offline_title, "field 'mOfflineTitle'", TextView.class);
    target.mAddToCalendarView = Utils.findRequiredView(source, R.id.add_to_calendar, "field 'mAddToCalendarView'");
  }

  @Override
  public void unbind() {
    OccurrenceFragment target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned, so the fragment holds no views after
    // unbinding.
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
