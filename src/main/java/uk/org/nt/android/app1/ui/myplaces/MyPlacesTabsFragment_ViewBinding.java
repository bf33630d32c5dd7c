/*
 * Connects a MyPlacesTabsFragment to its layout by finding the view pager and the loading view
 * under the given root view. unbind detaches them again and may run only once per binding.
 */
package uk.org.nt.android.app1.ui.myplaces;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.LoadingLayout;

public class MyPlacesTabsFragment_ViewBinding implements Unbinder {
  private MyPlacesTabsFragment target;

  public MyPlacesTabsFragment_ViewBinding(MyPlacesTabsFragment target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup throws instead of leaving the
    // field null.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingView'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MyPlacesTabsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind reaches the exception above.
    this.target = null;

    target.mViewPager = null;
    target.mLoadingView = null;
  }
}
