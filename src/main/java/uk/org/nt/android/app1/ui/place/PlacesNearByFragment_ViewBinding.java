/*
 * Binds the near-by places fragment's views with every view optional, so one fragment class works
 * with a layout that holds a pager and buttons and with one that holds six fixed tiles. The
 * constructor stores each view it finds, or null, and attaches click handlers to Next and Prev
 * only when those buttons exist. Unbind nulls every field and detaches the handlers it attached.
 * It may run only once.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.PlaceTileView;

public class PlacesNearByFragment_ViewBinding implements Unbinder {
  private PlacesNearByFragment target;

  private View view7f0a0228;

  private View view7f0a0291;

  public PlacesNearByFragment_ViewBinding(final PlacesNearByFragment target, View source) {
    this.target = target;

    View view;
    // An optional lookup gives null for a missing id instead of failing, which is how the fragment
    // tells the pager layout from the tile layout.
    target.mPlacesNearByViewPager = Utils.findOptionalViewAsType(source, R.id.placeVisit_next_places_view_pager, "field 'mPlacesNearByViewPager'", ViewPager.class);
    target.mTileOne = Utils.findOptionalViewAsType(source, R.id.a_p_fragment_places_near_by_tile_one, "field 'mTileOne'", PlaceTileView.class);
    target.mTileTwo = Utils.findOptionalViewAsType(source, R.id.a_p_fragment_places_near_by_tile_two, "field 'mTileTwo'", PlaceTileView.class);
    target.mTileThree = Utils.findOptionalViewAsType(source, R.id.a_p_fragment_places_near_by_tile_three, "field 'mTileThree'", PlaceTileView.class);
    target.mTileFour = Utils.findOptionalViewAsType(source, R.id.a_p_fragment_places_near_by_tile_four, "field 'mTileFour'", PlaceTileView.class);
    target.mTileFive = Utils.findOptionalViewAsType(source, R.id.a_p_fragment_places_near_by_tile_five, "field 'mTileFive'", PlaceTileView.class);
    target.mTileSix = Utils.findOptionalViewAsType(source, R.id.a_p_fragment_places_near_by_tile_six, "field 'mTileSix'", PlaceTileView.class);
    // Looked up directly so that a missing button yields null; castView still fails if the view
    // has another type.
    view = source.findViewById(R.id.place_nearby_next);
    target.mNext = Utils.castView(view, R.id.place_nearby_next, "field 'mNext'", FeatureButton.class);
    // The listener is attached only when the button exists, and the view is kept so unbind can
    // detach it.
    if (view != null) {
      view7f0a0228 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNextButtonClicked();
        }
      });
    }
    view = source.findViewById(R.id.place_nearby_prev);
    target.mPrev = Utils.castView(view, R.id.place_nearby_prev, "field 'mPrev'", FeatureButton.class);
    if (view != null) {
      view7f0a0291 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPrevButtonClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PlacesNearByFragment target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlacesNearByViewPager = null;
    target.mTileOne = null;
    target.mTileTwo = null;
    target.mTileThree = null;
    target.mTileFour = null;
    target.mTileFive = null;
    target.mTileSix = null;
    target.mNext = null;
    target.mPrev = null;

    // Null when the button was missing at bind time, so there is nothing to detach.
    if (view7f0a0228 != null) {
      view7f0a0228.setOnClickListener(null);
      view7f0a0228 = null;
    }
    if (view7f0a0291 != null) {
      view7f0a0291.setOnClickListener(null);
      view7f0a0291 = null;
    }
  }
}
