/*
 * Looks up the eight child views of one event row inside a given root view, stores them on an
 * EventViewHolder, and clears those references again on unbind. The constructor must run before
 * the holder's view fields are read, and the binding can be unbound only once.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.EventStatusLayout;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;

public class PlaceFragment$EventViewHolder_ViewBinding implements Unbinder {
  private PlaceFragment.EventViewHolder target;

  @UiThread
  public PlaceFragment$EventViewHolder_ViewBinding(PlaceFragment.EventViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the requested class,
    // so a layout missing any of these ids fails here instead of leaving a null field to fail
    // later.
    target.mEventTitleView = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'mEventTitleView'", FeatureTextView.class);
    target.mEventDateView = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'mEventDateView'", TextView.class);
    target.mEventSummaryView = Utils.findRequiredViewAsType(source, R.id.event_summary, "field 'mEventSummaryView'", TextView.class);
    target.mEventStatusLayout = Utils.findRequiredViewAsType(source, R.id.event_status_layout, "field 'mEventStatusLayout'", EventStatusLayout.class);
    // The two layout containers are fetched without a type check and stored as plain View.
    target.mGatesOpenLayout = Utils.findRequiredView(source, R.id.gates_open_layout, "field 'mGatesOpenLayout'");
    target.mGatesOpenTime = Utils.findRequiredViewAsType(source, R.id.gates_open_time, "field 'mGatesOpenTime'", TextView.class);
    target.mLastAdmissionLayout = Utils.findRequiredView(source, R.id.last_admission_layout, "field 'mLastAdmissionLayout'");
    target.mLastAdmissionTime = Utils.findRequiredViewAsType(source, R.id.last_admission_time, "field 'mLastAdmissionTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceFragment.EventViewHolder target = this.target;
    // Clearing the stored target before nulling the fields makes a second unbind call throw
    // instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventTitleView = null;
    target.mEventDateView = null;
    target.mEventSummaryView = null;
    target.mEventStatusLayout = null;
    target.mGatesOpenLayout = null;
    target.mGatesOpenTime = null;
    target.mLastAdmissionLayout = null;
    target.mLastAdmissionTime = null;
  }
}
