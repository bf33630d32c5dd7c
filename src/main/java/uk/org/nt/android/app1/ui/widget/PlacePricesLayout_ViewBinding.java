/*
 * Looks up PlacePricesLayout's title and its FeatureRelativeLayout content by id under a source
 * view, and nulls them on unbind. Both lookups are required, so a missing id or wrong type fails
 * when binding. unbind throws if the binding was already cleared.
 */
package uk.org.nt.android.app1.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureRelativeLayout;

public class PlacePricesLayout_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. Null marks the binding as cleared.
   */
  private PlacePricesLayout target;

  public PlacePricesLayout_ViewBinding(PlacePricesLayout target) {
    this(target, target);
  }

  public PlacePricesLayout_ViewBinding(PlacePricesLayout target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.place_detail_prices_title, "field 'mTitle'", FeatureTextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.place_detail_prices_content, "field 'mContent'", FeatureRelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlacePricesLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
  }
}
