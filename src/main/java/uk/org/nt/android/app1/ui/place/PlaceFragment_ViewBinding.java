/*
 * Binds the views of a place screen onto a PlaceFragment and wires two click handlers, then undoes
 * both on unbind. Most lookups are optional, so one binding class serves layouts that include only
 * some of these ids, while a handful of required ids must be present in every layout used. The two
 * clickable views are remembered in fields so unbind can detach their listeners. Construct once
 * per inflated view and unbind once, before that view is discarded.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.ContactInfoLayout;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.LoadingLayout;
import uk.org.nt.android.app1.ui.widget.ObservableScrollView;
import uk.org.nt.android.app1.ui.widget.PlaceGridLayout;

public class PlaceFragment_ViewBinding implements Unbinder {
  private PlaceFragment target;

  /**
   * The two fields below hold the views that received click listeners, or null when those views
   * were absent; unbind reads them to detach the listeners.
   */
  private View view7f0a02a0;

  private View view7f0a0379;

  @UiThread
  public PlaceFragment_ViewBinding(final PlaceFragment target, View source) {
    this.target = target;

    // Optional lookups yield null when the id is missing, but still throw if the view exists with
    // a different class; required lookups throw in both cases. Fragment code must null-check every
    // optional field.
    target.mPlaceGridLayout = Utils.findOptionalViewAsType(source, R.id.place_page_grid_layout, "field 'mPlaceGridLayout'", PlaceGridLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_place, "field 'mScrollView'", ObservableScrollView.class);
    target.mCarouselView = Utils.findOptionalViewAsType(source, R.id.place_gallery, "field 'mCarouselView'", ViewPager.class);
    target.mCarouselPageIndicator = Utils.findOptionalViewAsType(source, R.id.place_gallery_indicator, "field 'mCarouselPageIndicator'", CirclePageIndicator.class);
    // A bare findViewById has no type check or description and may store null.
    target.mPlaceHeaderLayout = source.findViewById(R.id.place_title_layout);
    target.mNameView = Utils.findOptionalViewAsType(source, R.id.place_name, "field 'mNameView'", TextView.class);
    target.mLastUpdated = Utils.findOptionalViewAsType(source, R.id.last_updated, "field 'mLastUpdated'", TextView.class);
    target.mLocationView = Utils.findOptionalViewAsType(source, R.id.place_location, "field 'mLocationView'", TextView.class);
    target.mDistanceView = Utils.findOptionalViewAsType(source, R.id.place_distance, "field 'mDistanceView'", TextView.class);
    target.mEmergencyNotice = Utils.findRequiredViewAsType(source, R.id.place_emergency_notice, "field 'mEmergencyNotice'", TextView.class);
    target.mDescriptionView = Utils.findOptionalViewAsType(source, R.id.place_text, "field 'mDescriptionView'", TextView.class);
    View view;
    // The read-more view is both stored as a field and given a click handler, so the same lookup
    // result is reused for both steps.
    view = source.findViewById(R.id.read_description_view);
    target.mReadMoreView = Utils.castView(view, R.id.read_description_view, "field 'mReadMoreView'", ToggleButton.class);
    // The listener is attached and the view remembered only when the view exists; without this
    // check a layout lacking the id would throw here.
    if (view != null) {
      view7f0a02a0 = view;
      // The debouncing listener suppresses rapid repeat clicks, so onReadMore is not run twice for
      // a double tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is final so this anonymous listener can capture it; the capture is why unbind
          // must detach the listener.
          target.onReadMore(p0);
        }
      });
    }
    target.mDescriptionLayout = Utils.findOptionalViewAsType(source, R.id.description_line_wrapper, "field 'mDescriptionLayout'", LinearLayout.class);
    target.mDirectionsLink = Utils.findOptionalViewAsType(source, R.id.directions_link, "field 'mDirectionsLink'", TextView.class);
    target.mPricesLink = Utils.findRequiredViewAsType(source, R.id.prices_link, "field 'mPricesLink'", TextView.class);
    target.mFacilitiesLink = Utils.findRequiredViewAsType(source, R.id.facilities_link, "field 'mFacilitiesLink'", TextView.class);
    target.mContactInfoTitle = source.findViewById(R.id.label_contact_info);
    target.mBookVisitButton = Utils.findOptionalViewAsType(source, R.id.book_button, "field 'mBookVisitButton'", FeatureButton.class);
    target.mContactInfoLayout = Utils.findOptionalViewAsType(source, R.id.layout_contact_info, "field 'mContactInfoLayout'", ContactInfoLayout.class);
    target.mBasicsTitle = source.findViewById(R.id.place_basics_title);
    target.mBasicsLayout = Utils.findOptionalViewAsType(source, R.id.place_basics, "field 'mBasicsLayout'", LinearLayout.class);
    target.mEventsTitle = Utils.findRequiredView(source, R.id.events_title, "field 'mEventsTitle'");
    target.mEventsLayout = Utils.findRequiredViewAsType(source, R.id.event_wrapper, "field 'mEventsLayout'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingLayout.class);
    target.mOpeningTimesLayout = Utils.findRequiredView(source, R.id.opening_times_wrapper, "field 'mOpeningTimesLayout'");
    target.mOpeningTimesTitle = Utils.findRequiredView(source, R.id.opening_times_title_wrapper, "field 'mOpeningTimesTitle'");
    target.mOpeningTimesNote = Utils.findRequiredViewAsType(source, R.id.opening_times_title, "field 'mOpeningTimesNote'", TextView.class);
    target.mPlacesNearByContainer = Utils.findRequiredViewAsType(source, R.id.place_focus_collection, "field 'mPlacesNearByContainer'", FrameLayout.class);
    target.mAlreadyHereTitle = source.findViewById(R.id.already_here_title);
    target.mAlreadyHereLayout = source.findViewById(R.id.already_here_layout);
    target.mRefreshView = Utils.findOptionalViewAsType(source, R.id.place_fragment_refreshview, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mapsTrailsTitleView = Utils.findOptionalViewAsType(source, R.id.place_maps_proxy_text_title, "field 'mapsTrailsTitleView'", TextView.class);
    target.mapsTrailsDescriptionView = Utils.findOptionalViewAsType(source, R.id.place_maps_proxy_text_description, "field 'mapsTrailsDescriptionView'", TextView.class);
    target.mapsTrailsRecyclerView = Utils.findOptionalViewAsType(source, R.id.place_maps_proxy_recycler_view, "field 'mapsTrailsRecyclerView'", RecyclerView.class);
    // The visit-mode view gets no field, only a click handler, so the fragment reaches it only
    // through onVisitModeClick.
    view = source.findViewById(R.id.visit_mode);
    if (view != null) {
      view7f0a0379 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onVisitModeClick();
        }
      });
    }
    // Gathers the views present among the two ids into a list with nulls dropped, so the list
    // holds zero, one or two views; for example, a layout with only the title yields a one-element
    // list.
    target.mapsTrailsViews = Utils.listFilteringNull(
        source.findViewById(R.id.place_maps_proxy_text_title),
        source.findViewById(R.id.place_maps_proxy_layout));
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceFragment target = this.target;
    // Clearing target first makes a repeated unbind throw rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlaceGridLayout = null;
    target.mScrollView = null;
    target.mCarouselView = null;
    target.mCarouselPageIndicator = null;
    target.mPlaceHeaderLayout = null;
    target.mNameView = null;
    target.mLastUpdated = null;
    target.mLocationView = null;
    target.mDistanceView = null;
    target.mEmergencyNotice = null;
    target.mDescriptionView = null;
    target.mReadMoreView = null;
    target.mDescriptionLayout = null;
    target.mDirectionsLink = null;
    target.mPricesLink = null;
    target.mFacilitiesLink = null;
    target.mContactInfoTitle = null;
    target.mBookVisitButton = null;
    target.mContactInfoLayout = null;
    target.mBasicsTitle = null;
    target.mBasicsLayout = null;
    target.mEventsTitle = null;
    target.mEventsLayout = null;
    target.mLoadingView = null;
    target.mOpeningTimesLayout = null;
    target.mOpeningTimesTitle = null;
    target.mOpeningTimesNote = null;
    target.mPlacesNearByContainer = null;
    target.mAlreadyHereTitle = null;
    target.mAlreadyHereLayout = null;
    target.mRefreshView = null;
    target.mapsTrailsTitleView = null;
    target.mapsTrailsDescriptionView = null;
    target.mapsTrailsRecyclerView = null;
    target.mapsTrailsViews = null;

    // Removing the listeners drops the views' references to the anonymous handlers, and with them
    // to the fragment they captured.
    if (view7f0a02a0 != null) {
      view7f0a02a0.setOnClickListener(null);
      view7f0a02a0 = null;
    }
    if (view7f0a0379 != null) {
      view7f0a0379.setOnClickListener(null);
      view7f0a0379 = null;
    }
  }
}
