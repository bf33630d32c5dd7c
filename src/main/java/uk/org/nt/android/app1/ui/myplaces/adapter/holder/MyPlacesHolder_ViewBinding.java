/*
 * Connects MyPlacesHolder to its row layout. The constructor finds each required view by id,
 * stores it in the holder's fields and hooks the button's click to startPlaceDetailsActivity
 * through a debouncing listener. unbind reverses this by clearing the fields and removing the
 * click listener. After that, the binding cannot be used again.
 */
package uk.org.nt.android.app1.ui.myplaces.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class MyPlacesHolder_ViewBinding implements Unbinder {
  private MyPlacesHolder target;

  private View mButtonView;

  /**
   * Utils.findRequiredView fails if an id is missing from the layout, so the row layout must
   * contain every view listed here.
   */
  public MyPlacesHolder_ViewBinding(final MyPlacesHolder target, View source) {
    this.target = target;

    View view;
    target.mPlaceImage = Utils.findRequiredViewAsType(source, R.id.place_image, "field 'mPlaceImage'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mPlaceName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'mPlaceName'", TextView.class);
    target.mPlaceAddress = Utils.findRequiredViewAsType(source, R.id.place_address, "field 'mPlaceAddress'", TextView.class);
    // The button view is kept in mButtonView as well, so unbind can detach its listener after the
    // holder's field is cleared.
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'startPlaceDetailsActivity'");
    target.mButton = view;
    mButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPlaceDetailsActivity();
      }
    });
    target.mSelection = Utils.findRequiredViewAsType(source, R.id.selection, "field 'mSelection'", ImageView.class);
    target.mEventsCount = Utils.findRequiredViewAsType(source, R.id.events_count, "field 'mEventsCount'", TextView.class);
    target.mEventsText = Utils.findRequiredViewAsType(source, R.id.events_text, "field 'mEventsText'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    MyPlacesHolder target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlaceImage = null;
    target.mIcon = null;
    target.mPlaceName = null;
    target.mPlaceAddress = null;
    target.mButton = null;
    target.mSelection = null;
    target.mEventsCount = null;
    target.mEventsText = null;
    target.separator = null;

    // Removing the listener drops the view's reference to the holder through the anonymous click
    // listener.
    mButtonView.setOnClickListener(null);
    mButtonView = null;
  }
}
