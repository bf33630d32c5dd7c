/*
 * Binds the eight title and content TextViews of an EventAdditionalInfoLayout by id from a source
 * view, and clears them on unbind. Every lookup is required and type-checked, so the layout must
 * supply all eight ids as TextViews, or binding throws an error naming the first field that
 * failed.
 */
package uk.org.nt.android.app1.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public final class EventAdditionalInfoLayout_ViewBinding implements Unbinder {
  private EventAdditionalInfoLayout target;

  public EventAdditionalInfoLayout_ViewBinding(EventAdditionalInfoLayout target) {
    // The layout serves as its own view source, so only its inflated children are searched.
    this(target, target);
  }

  public EventAdditionalInfoLayout_ViewBinding(EventAdditionalInfoLayout target, View source) {
    this.target = target;

    // Lookups run pair by pair, title then content; the order only decides which missing id is
    // reported first.
    target.mMeetingPointTitle = Utils.findRequiredViewAsType(source, R.id.event_additional_meeting_point_title, "field 'mMeetingPointTitle'", TextView.class);
    target.mMeetingPointContent = Utils.findRequiredViewAsType(source, R.id.event_additional_meeting_point_content, "field 'mMeetingPointContent'", TextView.class);
    target.mAccessibilityTitle = Utils.findRequiredViewAsType(source, R.id.event_additional_accessibility_title, "field 'mAccessibilityTitle'", TextView.class);
    target.mAccessibilityContent = Utils.findRequiredViewAsType(source, R.id.event_additional_accessibility_content, "field 'mAccessibilityContent'", TextView.class);
    target.mWhatToWearTitle = Utils.findRequiredViewAsType(source, R.id.event_additional_what_to_wear_title, "field 'mWhatToWearTitle'", TextView.class);
    target.mWhatToWearContent = Utils.findRequiredViewAsType(source, R.id.event_additional_what_to_wear_content, "field 'mWhatToWearContent'", TextView.class);
    target.mOtherTitle = Utils.findRequiredViewAsType(source, R.id.event_additional_other_title, "field 'mOtherTitle'", TextView.class);
    target.mOtherContent = Utils.findRequiredViewAsType(source, R.id.event_additional_other_content, "field 'mOtherContent'", TextView.class);
  }

  @Override
  public void unbind() {
    EventAdditionalInfoLayout target = this.target;
    // target was nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, a setNotesData call with any non-blank value would dereference a null field, so
    // unbind belongs at the end of the view's use.
    target.mMeetingPointTitle = null;
    target.mMeetingPointContent = null;
    target.mAccessibilityTitle = null;
    target.mAccessibilityContent = null;
    target.mWhatToWearTitle = null;
    target.mWhatToWearContent = null;
    target.mOtherTitle = null;
    target.mOtherContent = null;
  }
}
