/*
 * Looks up PlaceSummary's thumbnail, name and location views by id under a source view and stores
 * them in its fields, then nulls all three on unbind. Every lookup is required, so a missing id or
 * wrong view type fails at bind time. unbind can succeed only once.
 */
package uk.org.nt.android.app1.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class PlaceSummary_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. Null marks the binding as cleared, so a second unbind throws.
   */
  private PlaceSummary target;

  public PlaceSummary_ViewBinding(PlaceSummary target) {
    this(target, target);
  }

  public PlaceSummary_ViewBinding(PlaceSummary target, View source) {
    this.target = target;

    target.mPlaceThumbnail = Utils.findRequiredViewAsType(source, R.id.place_car_logo, "field 'mPlaceThumbnail'", ImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.place_car_listing, "field 'mNameView'", TextView.class);
    target.mLocationView = Utils.findRequiredViewAsType(source, R.id.place_car_postcode, "field 'mLocationView'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaceSummary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlaceThumbnail = null;
    target.mNameView = null;
    target.mLocationView = null;
  }
}
