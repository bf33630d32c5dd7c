/*
 * Looks up the list fragment's empty-message TextView in the inflated layout after the base
 * recycler-view bindings, and clears it again on unbind before the base bindings are cleared.
 */
package uk.org.nt.android.app1.ui.myplaces;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseRecyclerViewFragment_ViewBinding;

public class MyPlacesListFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private MyPlacesListFragment target;

  public MyPlacesListFragment_ViewBinding(MyPlacesListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no myPlacesEmptyMessage view or it is not a TextView, so the field
    // is set whenever construction succeeds.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.myPlacesEmptyMessage, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPlacesListFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;

    super.unbind();
  }
}
