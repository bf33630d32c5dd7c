/*
 * Looks up the left and right price TextViews by id in a source view, stores them on an
 * EventPriceEntryLayout, and clears both fields on unbind.
 */
package uk.org.nt.android.app1.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class EventPriceEntryLayout_ViewBinding implements Unbinder {
  private EventPriceEntryLayout target;

  public EventPriceEntryLayout_ViewBinding(EventPriceEntryLayout target) {
    // The layout acts as its own source, so the ids must be among its own children.
    this(target, target);
  }

  public EventPriceEntryLayout_ViewBinding(EventPriceEntryLayout target, View source) {
    this.target = target;

    target.mLeftTextView = Utils.findRequiredViewAsType(source, R.id.price_left_text, "field 'mLeftTextView'", TextView.class);
    target.mRightTextView = Utils.findRequiredViewAsType(source, R.id.price_right_text, "field 'mRightTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    EventPriceEntryLayout target = this.target;
    // A repeated unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftTextView = null;
    target.mRightTextView = null;
  }
}
