/*
 * Finds the three TextViews of a price row (label, gift-aid amount and standard amount), assigns
 * them to a RowViewHolder, and clears them on unbind. unbind nulls the stored target first, so
 * calling it twice throws IllegalStateException.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class PlacePricesFragment$PricesAdapter$RowViewHolder_ViewBinding implements Unbinder {
  private PlacePricesFragment.PricesAdapter.RowViewHolder target;

  @UiThread
  public PlacePricesFragment$PricesAdapter$RowViewHolder_ViewBinding(PlacePricesFragment
      .PricesAdapter.RowViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. If any of the three ids is missing or is not a TextView, creating
    // the holder throws.
    target.pricesNameView = Utils.findRequiredViewAsType(source, R.id.price_category, "field " +
        "'pricesNameView'", TextView.class);
    target.giftAidAmountView = Utils.findRequiredViewAsType(source, R.id.price_gift_aid_amount,
        "field 'giftAidAmountView'", TextView.class);
    target.standardAmountView = Utils.findRequiredViewAsType(source, R.id.price_standard_amount,
        "field 'standardAmountView'", TextView.class);
  }

  @Override
  public void unbind() {
    PlacePricesFragment.PricesAdapter.RowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pricesNameView = null;
    target.giftAidAmountView = null;
    target.standardAmountView = null;
  }
}
