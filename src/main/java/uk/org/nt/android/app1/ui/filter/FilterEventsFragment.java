/*
 * Events variant of the filter screen: it inflates its own layout, restores previously checked
 * boxes from the arguments and registers six category images in the inherited animation list. It
 * also overrides the base hooks for change detection, filter type and analytics naming. Filter
 * selections travel as comma-separated checkbox view ids, which are compared with saved filters
 * and turned back into label text for tracking.
 */
package uk.org.nt.android.app1.ui.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.util.StringUtils;

public class FilterEventsFragment extends FilterFragment {
    @BindView(R.id.filter_fifty_things_img)
    ImageView mFilterFiftyThingsImage;
    @BindView(R.id.art_n_culture_img)
    ImageView mArtNCultureImage;
    @BindView(R.id.food_n_cookery_img)
    ImageView mFoodNCookeryImage;
    @BindView(R.id.outdoors_img)
    ImageView mOutdoorsImage;
    @BindView(R.id.seasonal_img)
    ImageView mSeasonalImage;
    @BindView(R.id.talks_n_guided_tours_img)
    ImageView mTalksNGuidedToursImage;

    //region public static methods
    public static FilterEventsFragment newInstance(@Nullable Bundle arguments) {
        FilterEventsFragment fragment = new FilterEventsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
    //endregion

    //region life cycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_filter_events, container, false);
        // Binding must come before the image registrations below, which would otherwise add null
        // views.
        unbinder = ButterKnife.bind(this, view);

        // Boxes are restored only when the saved list exists and is non-empty; a null or empty
        // list leaves the layout's default states.
        if (getArguments() != null && getArguments().getIntegerArrayList("FILTER_CHECKED_IDS_EXTRA") != null && getArguments().getIntegerArrayList("FILTER_CHECKED_IDS_EXTRA").size() > 0)
            setCheckBoxes(getArguments().getIntegerArrayList("FILTER_CHECKED_IDS_EXTRA"));

        mImagesToAnimate.add(mFilterFiftyThingsImage);
        mImagesToAnimate.add(mArtNCultureImage);
        mImagesToAnimate.add(mFoodNCookeryImage);
        mImagesToAnimate.add(mOutdoorsImage);
        mImagesToAnimate.add(mSeasonalImage);
        mImagesToAnimate.add(mTalksNGuidedToursImage);

        return view;
    }
    //endregion

    //region override methods
    @Override
    protected boolean isFilteringNeeded(@Nullable String selectedFilterIds) {
        // Null on either side counts as empty, so no selection against no saved filters gives
        // false, while "12" against "12,34" gives true. Because the raw strings are compared, the
        // same ids in another order also count as a change.
        String selected = selectedFilterIds == null ? "" : selectedFilterIds;
        String current = mPreferenceManager.getSavedWhatsOnFilters() == null ? "" : mPreferenceManager.getSavedWhatsOnFilters();
        return !selected.equals(current);
    }

    @Override
    protected String getAppFilterType() {
        return "Filter Events";
    }

    @Nullable
    @Override
    protected String getTrackedFilterNames(@Nullable String selectedFilterIds) {
        // Returns null for a null or blank selection, or when the view is gone and the checkboxes
        // cannot be looked up.
        if (StringUtils.isBlank(selectedFilterIds) || getView() == null)
            return null;

        // The ids are the view ids of the checked filter checkboxes
        String[] ids = selectedFilterIds.split(",");

        StringBuilder names = new StringBuilder();
        for (int i = 0; i < ids.length; ++i) {
            CheckBox filter = getView().findViewById(Integer.parseInt(ids[i]));
            // Line breaks are stripped from the label so that a label wrapped over two lines is
            // reported as one name.
            String name = filter.getText().toString().replace("\n","");
            names.append(name);
            // A comma goes only between names, so ids "12,34" yield "labelA,labelB" with no
            // trailing comma, and a single id gives just its label.
            if (ids.length > 1 && i != ids.length-1) {
                names.append(",");
            }
        }
        return names.toString();
    }

    @Override
    protected void trackScreen() {
        mAdobeAnalytics.trackFilterScreen("Events Filter");
    }
    //endregion
}
