/*
 * Looks up PlacePricesCategoryLayout's title and content views by id under a source view and
 * stores them in its fields, then nulls them on unbind. Both lookups are required, so a missing id
 * or a wrong view type fails at bind time. A second call to unbind throws.
 */
package uk.org.nt.android.app1.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;

public class PlacePricesCategoryLayout_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. Null marks the binding as cleared.
   */
  private PlacePricesCategoryLayout target;

  public PlacePricesCategoryLayout_ViewBinding(PlacePricesCategoryLayout target) {
    this(target, target);
  }

  public PlacePricesCategoryLayout_ViewBinding(PlacePricesCategoryLayout target, View source) {
    this.target = target;

    target.mPricesCategory = Utils.findRequiredViewAsType(source, R.id.place_detail_prices_category_title, "field 'mPricesCategory'", FeatureTextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.place_detail_prices_category_content, "field 'mContent'", FeatureLinearLayout.class);
  }

  @Override
  public void unbind() {
    PlacePricesCategoryLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPricesCategory = null;
    target.mContent = null;
  }
}
