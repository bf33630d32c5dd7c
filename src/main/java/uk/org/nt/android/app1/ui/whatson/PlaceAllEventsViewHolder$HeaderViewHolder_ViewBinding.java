/*
 * Butter Knife binding for the header holder: the constructor finds the place summary view in the
 * source view and assigns it to the holder, and unbind clears it.
 */
package uk.org.nt.android.app1.ui.whatson;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.PlaceSummary;

public class PlaceAllEventsViewHolder$HeaderViewHolder_ViewBinding implements Unbinder {
  private PlaceAllEventsViewHolder.HeaderViewHolder target;

  @UiThread
  public PlaceAllEventsViewHolder$HeaderViewHolder_ViewBinding(
      PlaceAllEventsViewHolder.HeaderViewHolder target, View source) {
    this.target = target;

    target.mPlaceSummary = Utils.findRequiredViewAsType(source, R.id.place_summary, "field 'mPlaceSummary'", PlaceSummary.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceAllEventsViewHolder.HeaderViewHolder target = this.target;
    // The target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlaceSummary = null;
  }
}
