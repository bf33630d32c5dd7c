/*
 * Fills each view field of an ItemViewHolder with the result of a d.e call on a source view. Each
 * call passes the field's view id, a text naming the field, and the type the field expects. unbind
 * clears those fields again. The constructor and unbind share the target field. After unbind has
 * run once, target and all nine view fields are null, and a second unbind call throws.
 */
package uk.org.nt.android.app1.ui.discover;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.d;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;

public class ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind call; unbind checks it for null to tell
   * whether the bindings are already cleared.
   */
  private ItemViewHolder target;

  public ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
    this.target = target;

    target.cardView = d.e(source, R.id.card, "field 'cardView'", FeatureLinearLayout.class);
    target.distanceViewContainer = d.e(source, R.id.distance_container, "field 'distanceViewContainer'", ViewGroup.class);
    target.partiallyOpenView = d.e(source, R.id.partially_open_layout, "field 'partiallyOpenView'", ViewGroup.class);
    target.distanceView = d.e(source, R.id.distance, "field 'distanceView'", FeatureTextView.class);
    target.distanceIconView = d.e(source, R.id.distance_info_icon, "field 'distanceIconView'", ImageView.class);
    target.imageView = d.e(source, R.id.image, "field 'imageView'", ImageView.class);
    target.titleView = d.e(source, R.id.title, "field 'titleView'", TextView.class);
    target.descriptionView = d.e(source, R.id.description, "field 'descriptionView'", TextView.class);
    target.addressView = d.e(source, R.id.address, "field 'addressView'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so any later unbind call sees null and
    // throws IllegalStateException instead of clearing again.
    this.target = null;

    // The same nine fields the constructor set are nulled here, so the holder itself no longer
    // refers to any of the bound views.
    target.cardView = null;
    target.distanceViewContainer = null;
    target.partiallyOpenView = null;
    target.distanceView = null;
    target.distanceIconView = null;
    target.imageView = null;
    target.titleView = null;
    target.descriptionView = null;
    target.addressView = null;
  }
}
