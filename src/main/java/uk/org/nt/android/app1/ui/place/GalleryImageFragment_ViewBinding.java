/*
 * Points GalleryImageFragment.mImageView at the R.id.item_image ImageView inside a given root view
 * and clears it again on unbind. findRequiredViewAsType fails when that view is missing or has
 * another type. A second unbind throws IllegalStateException, because target is already null.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class GalleryImageFragment_ViewBinding implements Unbinder {
  private GalleryImageFragment target;

  public GalleryImageFragment_ViewBinding(GalleryImageFragment target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
