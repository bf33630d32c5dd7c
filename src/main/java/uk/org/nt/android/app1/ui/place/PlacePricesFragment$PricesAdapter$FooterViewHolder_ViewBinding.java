/*
 * Finds the gift-aid and membership link TextViews, assigns them to a FooterViewHolder, and nulls
 * them on unbind. The target is dropped first in unbind, so a second call throws
 * IllegalStateException and does not touch the holder again.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class PlacePricesFragment$PricesAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private PlacePricesFragment.PricesAdapter.FooterViewHolder target;

  @UiThread
  public PlacePricesFragment$PricesAdapter$FooterViewHolder_ViewBinding(PlacePricesFragment
      .PricesAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView. The field names given
    // only feed that error message.
    target.giftAidLink = Utils.findRequiredViewAsType(source, R.id.gift_aid_link, "field " +
        "'giftAidLink'", TextView.class);
    target.memberLink = Utils.findRequiredViewAsType(source, R.id.membership_link, "field " +
        "'memberLink'", TextView.class);
  }

  @Override
  public void unbind() {
    PlacePricesFragment.PricesAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftAidLink = null;
    target.memberLink = null;
  }
}
