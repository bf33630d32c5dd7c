/*
 * Feeds a RecyclerView with one header item describing the place, followed by one row per
 * directions record held as ContentValues. Position 0 is the header, and every later position p
 * reads record p-1, so getItemCount, getItemViewType, getItemId and onBindViewHolder all share
 * that one-slot offset. The header offers a maps link built from the place's coordinates, shown
 * only when some activity can handle it. Rows fill category, description, parking, sat-nav and
 * cycle-route views from named keys, hiding each view whose value is absent.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.image.CircleImageLoader;
import uk.org.nt.android.app1.ui.image.ImageLoader;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.PlaceSummary;
import uk.org.nt.android.app1.util.LinkUtils;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.TextFormatter;
import uk.org.nt.android.app1.util.WebUtils;
import uk.org.nt.android.app1.R;

public class PlaceDirectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER_VIEW_TYPE = 0;
    private static final int ROW_VIEW_TYPE = 1;
    /**
     * Id returned for the header by getItemId. Rows use their positions 1 to n, which are
     * positive, so they never equal this negative id.
     */
    private static final int HEADER_ID = -500;

    private final ImageLoader mImageLoader;
    private final List<ContentValues> mItems;
    private final Context mContext;
    private final PlaceItem mPlaceItem;
    private final TextFormatter textFormatter;
    /**
     * Passed to WebUtils when a row's cycle route link is tapped, so the caller is told when no
     * browser could open the URL.
     */
    private final WebUtils.OnNoBrowserAvailableListener noBrowserAvailableListener;

    public PlaceDirectionsAdapter(Fragment fragment,
                                  PlaceItem placeItem,
                                  List<ContentValues> directions,
                                  TextFormatter textFormatter,
                                  WebUtils.OnNoBrowserAvailableListener noBrowserAvailableListener) {
        mImageLoader = new CircleImageLoader(fragment);
        mContext = fragment.getActivity();
        mPlaceItem = placeItem;
        mItems = directions;
        this.textFormatter = textFormatter;
        this.noBrowserAvailableListener = noBrowserAvailableListener;
    }

    /**
     * Builds a view intent for a directions URL to the place's latitude and longitude. It returns
     * the intent only if the package manager resolves at least one default activity, and null
     * otherwise. Locale.ENGLISH keeps the decimal point a dot whatever the device locale, so a
     * latitude of 51.5 is written as 51.500000.
     */
    private Intent getOpenMapsIntent(Context context) {
        String directionsString = String.format(Locale.ENGLISH, "https://www.google.com/maps/dir/?api=1&destination=%f,%f",
                mPlaceItem.getPlace().getAsFloat("latitude"),
                mPlaceItem.getPlace().getAsFloat("longitude"));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(directionsString));
        PackageManager packageManager = context.getPackageManager();
        List activities = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return activities.isEmpty() ? null : intent;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header, so an empty list still shows the header alone.
        return mItems.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            headerViewHolder.placeSummary.showPlaceSummary(mPlaceItem.getPlace(), textFormatter);
            mImageLoader.loadImage(mPlaceItem.getHeroImage(), headerViewHolder.placeSummary.getImageView());
            headerViewHolder.postalAddress.setText(textFormatter.postalAddress(mPlaceItem.getPlace()));
            // With no rows the header is also the last item (position 0 equals size 0), so its
            // separator is hidden.
            headerViewHolder.separatorView.setVisibility(position == mItems.size() ? View.INVISIBLE : View.VISIBLE);

            // The intent is resolved again at click time rather than reused from view creation,
            // and the click does nothing if no handler remains.
            headerViewHolder.mapLink.setOnClickListener(view -> {
                final Intent intent = getOpenMapsIntent(headerViewHolder.mapLink.getContext());
                if (intent != null) {
                    mContext.startActivity(intent);
                }
            });
        } else {
            final RowViewHolder viewHolder = (RowViewHolder) holder;
            // Shifts by one past the header: position 1 reads record 0.
            final ContentValues contentValues = mItems.get(position - 1);
            final String category = contentValues.getAsString("category");
            final String description = contentValues.getAsString("description");
            final String parking = contentValues.getAsString("parking");
            final String satnav = contentValues.getAsString("satnav");
            final String cycleRouteUrl = contentValues.getAsString("cycle_route_url");

            // Known category keys map to a display title. Other keys fall back to the capitalised
            // raw key in the else branch below.
            String titleString = PlaceDirectionsFragment.directionsCategories.get(category);

            // Hides the divider under the last row. With three records at positions 1 to 3, only
            // position 3 equals the size.
            viewHolder.separatorView.setVisibility(position == mItems.size() ? View.INVISIBLE : View.VISIBLE);

            // Holders are recycled, so each branch here and below sets visibility both ways rather
            // than relying on the inflated defaults.
            if (titleString != null) {
                viewHolder.categoryIcon.setVisibility(View.VISIBLE);
                viewHolder.categoryIcon.setText(textFormatter.featureIcon(category));
                viewHolder.category.setText(titleString);
                viewHolder.titleWrapper.setContentDescription(titleString);
            } else {
                viewHolder.categoryIcon.setVisibility(View.GONE);
                viewHolder.category.setText(StringUtils.capitalise(category));
                // Clearing the content description stops a recycled holder from keeping the
                // previous row's title.
                viewHolder.titleWrapper.setContentDescription(null);
            }

            // The description must be non-empty to show. Parking and satnav below are shown for
            // any non-null value, including an empty string.
            if (description != null && description.length() > 0) {
                viewHolder.description.setVisibility(View.VISIBLE);
                LinkUtils.autoLinkSpanned(textFormatter.htmlSpannableBuilderForTextView(description),
                        viewHolder.description, null, null);
            } else {
                viewHolder.description.setVisibility(View.GONE);
            }

            if (parking != null) {
                viewHolder.parkingHeader.setVisibility(View.VISIBLE);
                viewHolder.parking.setVisibility(View.VISIBLE);
                viewHolder.parking.setText(textFormatter.html(parking));
            } else {
                viewHolder.parkingHeader.setVisibility(View.GONE);
                viewHolder.parking.setVisibility(View.GONE);
            }

            if (satnav != null) {
                viewHolder.satnavHeader.setVisibility(View.VISIBLE);
                viewHolder.satnav.setVisibility(View.VISIBLE);
                viewHolder.satnav.setText(textFormatter.html(satnav));
            } else {
                viewHolder.satnavHeader.setVisibility(View.GONE);
                viewHolder.satnav.setVisibility(View.GONE);
            }

            if (cycleRouteUrl != null) {
                viewHolder.cycleRouteLink.setVisibility(View.VISIBLE);
                // A new listener capturing this row's URL is set on every bind, so a recycled
                // button opens the current row's route.
                viewHolder.cycleRouteLink.setOnClickListener(
                        view -> WebUtils.openUrlExternally(mContext, cycleRouteUrl, noBrowserAvailableListener));
            } else {
                viewHolder.cycleRouteLink.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW_TYPE: {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_directions_header, parent, false);
                final HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
                // Hides the maps button when no activity can open the directions link. The check
                // runs once when the holder is created, not on each bind.
                if (getOpenMapsIntent(parent.getContext()) == null) {
                    headerViewHolder.mapLink.setVisibility(View.GONE);
                }
                return headerViewHolder;
            }
            case ROW_VIEW_TYPE: {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_directions_row, parent, false);
                return new RowViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (position == 0) {
            return HEADER_ID;
        } else {
            return position;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER_VIEW_TYPE : ROW_VIEW_TYPE;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.place_summary)
        PlaceSummary placeSummary;
        @BindView(R.id.place_postal_address)
        FeatureTextView postalAddress;
        @BindView(R.id.open_maps_link)
        FeatureButton mapLink;
        @BindView(R.id.separator_view)
        View separatorView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class RowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_layout)
        ViewGroup titleWrapper;
        @BindView(R.id.category_icon)
        FeatureTextView categoryIcon;
        @BindView(R.id.category)
        FeatureTextView category;
        @BindView(R.id.description)
        FeatureTextView description;
        @BindView(R.id.parking_header)
        FeatureTextView parkingHeader;
        @BindView(R.id.parking)
        FeatureTextView parking;
        @BindView(R.id.satnav_header)
        FeatureTextView satnavHeader;
        @BindView(R.id.satnav)
        FeatureTextView satnav;
        @BindView(R.id.cycle_route_link)
        FeatureButton cycleRouteLink;
        @BindView(R.id.separator_view)
        View separatorView;

        public RowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Stores the holder as the item view's tag, so code holding only the view can fetch
            // its holder through getTag.
            itemView.setTag(this);
        }
    }
}
