/*
 * Binds the ten child views of a directions row item onto a PlaceDirectionsAdapter.RowViewHolder
 * and clears them again. The constructor resolves each id against the row's inflated view and
 * writes the result into the holder, so the adapter can read those fields as soon as the holder
 * exists. unbind releases the holder and nulls the same ten fields.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;

public class PlaceDirectionsAdapter$RowViewHolder_ViewBinding implements Unbinder {
  private PlaceDirectionsAdapter.RowViewHolder target;

  public PlaceDirectionsAdapter$RowViewHolder_ViewBinding(
      PlaceDirectionsAdapter.RowViewHolder target, View source) {
    this.target = target;

    // titleWrapper is typed only as ViewGroup, so any container with this id is accepted. A
    // missing id throws IllegalStateException naming the field given in the string argument.
    target.titleWrapper = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleWrapper'", ViewGroup.class);
    target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.category_icon, "field 'categoryIcon'", FeatureTextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", FeatureTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", FeatureTextView.class);
    target.parkingHeader = Utils.findRequiredViewAsType(source, R.id.parking_header, "field 'parkingHeader'", FeatureTextView.class);
    target.parking = Utils.findRequiredViewAsType(source, R.id.parking, "field 'parking'", FeatureTextView.class);
    target.satnavHeader = Utils.findRequiredViewAsType(source, R.id.satnav_header, "field 'satnavHeader'", FeatureTextView.class);
    target.satnav = Utils.findRequiredViewAsType(source, R.id.satnav, "field 'satnav'", FeatureTextView.class);
    target.cycleRouteLink = Utils.findRequiredViewAsType(source, R.id.cycle_route_link, "field 'cycleRouteLink'", FeatureButton.class);
    // separatorView uses the untyped lookup, so whatever View carries this id is stored without a
    // type check.
    target.separatorView = Utils.findRequiredView(source, R.id.separator_view, "field 'separatorView'");
  }

  @Override
  public void unbind() {
    PlaceDirectionsAdapter.RowViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleWrapper = null;
    target.categoryIcon = null;
    target.category = null;
    target.description = null;
    target.parkingHeader = null;
    target.parking = null;
    target.satnavHeader = null;
    target.satnav = null;
    target.cycleRouteLink = null;
    target.separatorView = null;
  }
}
