/*
 * Connects PlaceGalleryFragment's five view fields to views in its inflated layout and clears them
 * again on unbind. Construction fails if any id is missing or points to a view of another type,
 * and a second unbind throws.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;

public class PlaceGalleryFragment_ViewBinding implements Unbinder {
  private PlaceGalleryFragment target;

  @UiThread
  public PlaceGalleryFragment_ViewBinding(PlaceGalleryFragment target, View source) {
    this.target = target;

    // Each lookup throws with the named field if the id is absent or the view cannot be cast to
    // the field's type.
    target.mGalleryView = Utils.findRequiredViewAsType(source, R.id.gallery_view_pager, "field 'mGalleryView'", ViewPager.class);
    target.mGalleryIndicator = Utils.findRequiredViewAsType(source, R.id.gallery_indicator, "field 'mGalleryIndicator'", CirclePageIndicator.class);
    target.mCaptionContainer = Utils.findRequiredViewAsType(source, R.id.caption_container, "field 'mCaptionContainer'", LinearLayout.class);
    target.mImageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'mImageTitle'", FeatureTextView.class);
    target.mImageCopyRight = Utils.findRequiredViewAsType(source, R.id.image_copy_right, "field 'mImageCopyRight'", FeatureTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceGalleryFragment target = this.target;
    // A cleared target marks an unbind that has already happened, so a repeat call throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the destroyed view tree; the fragment must not touch
    // these views afterwards.
    target.mGalleryView = null;
    target.mGalleryIndicator = null;
    target.mCaptionContainer = null;
    target.mImageTitle = null;
    target.mImageCopyRight = null;
  }
}
