/*
 * Binds the four child views of a directions header item into the fields of a
 * PlaceDirectionsAdapter.HeaderViewHolder and later clears them. The constructor looks each view
 * up by id in the inflated item view and stores it on the target. unbind drops the target and
 * nulls those fields, and it may be called only once.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.PlaceSummary;

public class PlaceDirectionsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PlaceDirectionsAdapter.HeaderViewHolder target;

  public PlaceDirectionsAdapter$HeaderViewHolder_ViewBinding(
      PlaceDirectionsAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has the wrong type,
    // and the string argument names the field in that error.
    target.placeSummary = Utils.findRequiredViewAsType(source, R.id.place_summary, "field 'placeSummary'", PlaceSummary.class);
    target.postalAddress = Utils.findRequiredViewAsType(source, R.id.place_postal_address, "field 'postalAddress'", FeatureTextView.class);
    target.mapLink = Utils.findRequiredViewAsType(source, R.id.open_maps_link, "field 'mapLink'", FeatureButton.class);
    target.separatorView = Utils.findRequiredView(source, R.id.separator_view, "field 'separatorView'");
  }

  @Override
  public void unbind() {
    PlaceDirectionsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeSummary = null;
    target.postalAddress = null;
    target.mapLink = null;
    target.separatorView = null;
  }
}
