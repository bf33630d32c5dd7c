/*
 * Binds the six category image fields of FilterEventsFragment to views in the inflated layout and
 * clears them on unbind. It is layered on the parent binding, which handles the inherited fields.
 */
package uk.org.nt.android.app1.ui.filter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class FilterEventsFragment_ViewBinding extends FilterFragment_ViewBinding {
  private FilterEventsFragment target;

  public FilterEventsFragment_ViewBinding(FilterEventsFragment target, View source) {
    // The parent binds its own fields first; each lookup below throws if the id is missing from
    // the layout or the view is not an ImageView.
    super(target, source);
    this.target = target;

    target.mFilterFiftyThingsImage = Utils.findRequiredViewAsType(source, R.id.filter_fifty_things_img, "field 'mFilterFiftyThingsImage'", ImageView.class);
    target.mArtNCultureImage = Utils.findRequiredViewAsType(source, R.id.art_n_culture_img, "field 'mArtNCultureImage'", ImageView.class);
    target.mFoodNCookeryImage = Utils.findRequiredViewAsType(source, R.id.food_n_cookery_img, "field 'mFoodNCookeryImage'", ImageView.class);
    target.mOutdoorsImage = Utils.findRequiredViewAsType(source, R.id.outdoors_img, "field 'mOutdoorsImage'", ImageView.class);
    target.mSeasonalImage = Utils.findRequiredViewAsType(source, R.id.seasonal_img, "field 'mSeasonalImage'", ImageView.class);
    target.mTalksNGuidedToursImage = Utils.findRequiredViewAsType(source, R.id.talks_n_guided_tours_img, "field 'mTalksNGuidedToursImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterEventsFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice; super.unbind
    // runs last so the parent then clears its own fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterFiftyThingsImage = null;
    target.mArtNCultureImage = null;
    target.mFoodNCookeryImage = null;
    target.mOutdoorsImage = null;
    target.mSeasonalImage = null;
    target.mTalksNGuidedToursImage = null;

    super.unbind();
  }
}
