/*
 * Wires a visit screen fragment's views and one click handler after its base class has bound its
 * own, and undoes both on unbind. The constructor looks up eight required views into the
 * fragment's fields and routes clicks on the scroll-down control to onScrollDownClick. Unbind
 * clears those fields, detaches the listener, then lets the base class clear its part. Unbind may
 * run only once per binding.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.ObservableScrollView;
import uk.org.nt.android.app1.ui.widget.PlaceVisitGridLayout;

public class PlaceVisitFragment_ViewBinding extends PlaceFragment_ViewBinding {
  private PlaceVisitFragment target;

  private View view7f0a02b9;

  public PlaceVisitFragment_ViewBinding(final PlaceVisitFragment target, View source) {
    // The base binding runs first, so base-class fields are set before any view here is looked up.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required: if the layout lacks the id or the view has another type, binding
    // fails at once with an exception naming the field.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.place_visit_scroll_view, "field 'mScrollView'", ObservableScrollView.class);
    target.mPlaceImage = Utils.findRequiredViewAsType(source, R.id.place_visit_image, "field 'mPlaceImage'", ImageView.class);
    target.mEventCount = Utils.findRequiredViewAsType(source, R.id.place_visit_event_info_count, "field 'mEventCount'", FeatureTextView.class);
    target.mEventsToday = Utils.findRequiredViewAsType(source, R.id.place_visit_event_info_today, "field 'mEventsToday'", FeatureTextView.class);
    target.mContents = Utils.findRequiredViewAsType(source, R.id.place_visit_contents, "field 'mContents'", PlaceVisitGridLayout.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.place_visit_name, "field 'mNameView'", TextView.class);
    target.mIntroBackground = Utils.findRequiredViewAsType(source, R.id.place_top_info_background, "field 'mIntroBackground'", RelativeLayout.class);
    target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.place_map, "field 'mMapContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.place_scroll_down, "method 'onScrollDownClick'");
    // Kept so unbind can remove the listener from this exact view.
    view7f0a02b9 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a burst of
    // taps reaches onScrollDownClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollDownClick();
      }
    });
  }

  @Override
  public void unbind() {
    PlaceVisitFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mPlaceImage = null;
    target.mEventCount = null;
    target.mEventsToday = null;
    target.mContents = null;
    target.mNameView = null;
    target.mIntroBackground = null;
    target.mMapContainer = null;

    view7f0a02b9.setOnClickListener(null);
    view7f0a02b9 = null;

    // The base part is cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
