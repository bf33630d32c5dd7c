/*
 * Binds mViewPager from the inflated fragment view and clears it again on unbind; the constructor
 * throws if the layout has no view with id viewpager of type ViewPager.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class PlaceFacilitiesFragment_ViewBinding implements Unbinder {
  private PlaceFacilitiesFragment target;

  @UiThread
  public PlaceFacilitiesFragment_ViewBinding(PlaceFacilitiesFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceFacilitiesFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
