/*
 * Connects PlaceInfoCard's view fields to children of a view by id and clears them again. The
 * one-argument constructor looks up the views inside the card itself. unbind nulls all seven
 * fields and may be called only once.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;

public class PlaceInfoCard_ViewBinding implements Unbinder {
  private PlaceInfoCard target;

  public PlaceInfoCard_ViewBinding(PlaceInfoCard target) {
    this(target, target);
  }

  /**
   * Each lookup requires a view with that id and the stated type under source; the quoted field
   * name is used to describe the failure when it is missing or of another type.
   */
  public PlaceInfoCard_ViewBinding(PlaceInfoCard target, View source) {
    this.target = target;

    target.mInnerLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'mInnerLayout'", FeatureLinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddressView'", TextView.class);
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescriptionView'", TextView.class);
    target.mPartiallyOpenLayout = Utils.findRequiredViewAsType(source, R.id.partially_open_layout, "field 'mPartiallyOpenLayout'", ViewGroup.class);
    target.mEventsLayout = Utils.findRequiredViewAsType(source, R.id.events_label, "field 'mEventsLayout'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaceInfoCard target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInnerLayout = null;
    target.mImageView = null;
    target.mTitleView = null;
    target.mAddressView = null;
    target.mDescriptionView = null;
    target.mPartiallyOpenLayout = null;
    target.mEventsLayout = null;
  }
}
