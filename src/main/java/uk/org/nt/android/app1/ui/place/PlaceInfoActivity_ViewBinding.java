/*
 * Binds PlaceInfoActivity's header bar field to its view and clears it again on unbind.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class PlaceInfoActivity_ViewBinding implements Unbinder {
  private PlaceInfoActivity target;

  @UiThread
  public PlaceInfoActivity_ViewBinding(PlaceInfoActivity target) {
    // For an activity, views are looked up from the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceInfoActivity_ViewBinding(PlaceInfoActivity target, View source) {
    this.target = target;

    target.mHeaderBarView = Utils.findRequiredViewAsType(source, R.id.header_bar_parent, "field 'mHeaderBarView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceInfoActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBarView = null;
  }
}
