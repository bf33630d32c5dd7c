/*
 * Finds the admission-price note TextView and the PlaceSummary widget, assigns them to a
 * HeaderViewHolder, and clears both on unbind. unbind can be used only once: the stored target is
 * nulled before the fields, so a repeat call throws IllegalStateException.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.PlaceSummary;

public class PlacePricesFragment$PricesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PlacePricesFragment.PricesAdapter.HeaderViewHolder target;

  @UiThread
  public PlacePricesFragment$PricesAdapter$HeaderViewHolder_ViewBinding(PlacePricesFragment
      .PricesAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.admissionPriceNote = Utils.findRequiredViewAsType(source, R.id.ticket_note_text, "field " +
        "'admissionPriceNote'", TextView.class);
    // place_summary must be a PlaceSummary, not just any view, or the lookup throws. The holder's
    // user calls PlaceSummary methods on it directly.
    target.placeSummary = Utils.findRequiredViewAsType(source, R.id.place_summary, "field " +
        "'placeSummary'", PlaceSummary.class);
  }

  @Override
  public void unbind() {
    PlacePricesFragment.PricesAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.admissionPriceNote = null;
    target.placeSummary = null;
  }
}
