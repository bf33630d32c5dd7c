/*
 * Connects WhatsOnItemViewHolder to its row views. The constructor looks up each field's view in
 * the source view and wires address_layout clicks to startPlace, and unbind reverses both steps.
 * Every lookup is optional, so a missing view leaves its field null instead of failing.
 */
package uk.org.nt.android.app1.ui.whatson;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.EventStatusLayout;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureRelativeLayout;

public class WhatsOnItemViewHolder_ViewBinding implements Unbinder {
  private WhatsOnItemViewHolder target;

  private View startPlaceView;

  public WhatsOnItemViewHolder_ViewBinding(final WhatsOnItemViewHolder target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType gives null for an absent id and casts a present view to the named
    // type.
    target.mTitleView = Utils.findOptionalViewAsType(source, R.id.place_title, "field 'mTitleView'", TextView.class);
    target.mAddressView = Utils.findOptionalViewAsType(source, R.id.place_address, "field 'mAddressView'", TextView.class);
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.place_hero_image, "field 'mImageView'", ImageView.class);
    target.mPlaceLayout = Utils.findOptionalViewAsType(source, R.id.place_layout, "field 'mPlaceLayout'", FeatureRelativeLayout.class);
    target.mEventTitleView = Utils.findOptionalViewAsType(source, R.id.item_title, "field 'mEventTitleView'", FeatureTextView.class);
    target.mEventStatusLayout = Utils.findOptionalViewAsType(source, R.id.whatson_status_layout, "field 'mEventStatusLayout'", EventStatusLayout.class);
    target.mEventSummary = Utils.findOptionalViewAsType(source, R.id.event_description, "field 'mEventSummary'", TextView.class);
    target.mEventDate = Utils.findOptionalViewAsType(source, R.id.event_date_time, "field 'mEventDate'", TextView.class);
    // Plain findViewById is enough here because the field is typed View, so no cast is needed.
    target.mEventLayout = source.findViewById(R.id.event_layout);
    target.mNoEventsView = Utils.findOptionalViewAsType(source, R.id.no_events_found, "field 'mNoEventsView'", TextView.class);
    view = source.findViewById(R.id.address_layout);
    // Clicks are wired only when the layout has address_layout; startPlaceView keeps that view so
    // unbind can detach the listener.
    if (view != null) {
      startPlaceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.startPlace();
        }
      });
    }
  }

  @Override
  public void unbind() {
    WhatsOnItemViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mAddressView = null;
    target.mImageView = null;
    target.mPlaceLayout = null;
    target.mEventTitleView = null;
    target.mEventStatusLayout = null;
    target.mEventSummary = null;
    target.mEventDate = null;
    target.mEventLayout = null;
    target.mNoEventsView = null;

    // Guarded because the listener was attached only when address_layout existed.
    if (startPlaceView != null) {
      startPlaceView.setOnClickListener(null);
      startPlaceView = null;
    }
  }
}
