/*
 * Finds the category_name TextView in the given view, assigns it to a CategoryViewHolder's
 * categoryView, and clears it on unbind. unbind nulls the stored target first, so a second call
 * throws IllegalStateException.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class PlacePricesFragment$PricesAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private PlacePricesFragment.PricesAdapter.CategoryViewHolder target;

  @UiThread
  public PlacePricesFragment$PricesAdapter$CategoryViewHolder_ViewBinding(PlacePricesFragment
      .PricesAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    // Throws if category_name is missing or is not a TextView.
    target.categoryView = Utils.findRequiredViewAsType(source, R.id.category_name,
        "field 'categoryView'", TextView.class);
  }

  @Override
  public void unbind() {
    PlacePricesFragment.PricesAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryView = null;
  }
}
