/*
 * Binds the prices RecyclerView of a PlacePricesFragment from an inflated view at construction and
 * clears it on unbind. The binding holds the fragment reference until unbind.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class PlacePricesFragment_ViewBinding implements Unbinder {
  private PlacePricesFragment target;

  public PlacePricesFragment_ViewBinding(PlacePricesFragment target, View source) {
    this.target = target;

    target.mPricesListView = Utils.findRequiredViewAsType(source, R.id.prices_list, "field 'mPricesListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlacePricesFragment target = this.target;
    // A second unbind throws, because the target reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPricesListView = null;
  }
}
