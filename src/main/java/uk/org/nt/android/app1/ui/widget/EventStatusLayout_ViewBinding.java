/*
 * Connects the three status labels of EventStatusLayout to their views by id and later releases
 * them. The one-argument constructor uses the layout itself as the root to search.
 */
package uk.org.nt.android.app1.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class EventStatusLayout_ViewBinding implements Unbinder {
  private EventStatusLayout target;

  public EventStatusLayout_ViewBinding(EventStatusLayout target) {
    this(target, target);
  }

  public EventStatusLayout_ViewBinding(EventStatusLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, naming the field in
    // the message.
    target.mEventFreeStatus = Utils.findRequiredViewAsType(source, R.id.event_free_status, "field 'mEventFreeStatus'", TextView.class);
    target.mEventAvailableStatus = Utils.findRequiredViewAsType(source, R.id.event_available_status, "field 'mEventAvailableStatus'", TextView.class);
    target.mEventBookingStatus = Utils.findRequiredViewAsType(source, R.id.event_booking_status, "field 'mEventBookingStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    EventStatusLayout target = this.target;
    // Clearing the target first makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventFreeStatus = null;
    target.mEventAvailableStatus = null;
    target.mEventBookingStatus = null;
  }
}
