/*
 * Binds mListContent to the ListView with id content in the inflated view and sets it to null on
 * unbind; binding throws if that view is missing or is not a ListView.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class PlaceFacilitiesListFragment_ViewBinding implements Unbinder {
  private PlaceFacilitiesListFragment target;

  @UiThread
  public PlaceFacilitiesListFragment_ViewBinding(PlaceFacilitiesListFragment target, View source) {
    this.target = target;

    target.mListContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mListContent'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceFacilitiesListFragment target = this.target;
    // Stops a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListContent = null;
  }
}
