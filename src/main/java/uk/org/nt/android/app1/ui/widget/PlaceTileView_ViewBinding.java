/*
 * Binds the five child views of a PlaceTileView by resource id and later clears them. The
 * constructor looks each view up under the source view and assigns it to the matching field, and
 * unbind nulls those fields, once per binding.
 */
package uk.org.nt.android.app1.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class PlaceTileView_ViewBinding implements Unbinder {
  private PlaceTileView target;

  public PlaceTileView_ViewBinding(PlaceTileView target) {
    // The tile itself is the root searched for its children.
    this(target, target);
  }

  public PlaceTileView_ViewBinding(PlaceTileView target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent or the view has
    // another type, so the layout must contain all five ids.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mImageView'", ImageView.class);
    target.mBgWrapper = Utils.findRequiredViewAsType(source, R.id.bgWrapper, "field 'mBgWrapper'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", FeatureTextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", FeatureTextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", FeatureTextView.class);
  }

  @Override
  public void unbind() {
    PlaceTileView target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mBgWrapper = null;
    target.mName = null;
    target.mLocation = null;
    target.mDistance = null;
  }
}
