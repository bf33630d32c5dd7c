/*
 * Turns cursor rows from the search tables into list rows of three kinds: plain place, favoured
 * place and location. getItemViewType reads each row's item type and favoured value. newView
 * inflates a place or postcode layout for that kind and tags it with a ViewHolder, and bindView
 * reads the tag back. For places bindView loads a circular thumbnail and sets the favourite
 * marker; for locations it builds a postcode or name-and-county label. newView and bindView both
 * ask getItemViewType for the cursor's current position, so layout and binding agree on the kind.
 */
package uk.org.nt.android.app1.ui.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.database.SearchTables;
import uk.org.nt.android.app1.data.model.PlaceImage;
import uk.org.nt.android.app1.data.model.personalisation.UserPlaceStatus;
import uk.org.nt.android.app1.ui.image.CircleImageLoader;
import uk.org.nt.android.app1.ui.image.ImageLoader;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.util.StringUtils;

public class SearchCursorAdapter extends CursorAdapter {

    /**
     * These values come back from getItemViewType, and the list's view recycler needs every one of
     * them to lie between 0 and getViewTypeCount() - 1.
     */
    interface ViewType {

        int PLACE_ITEM = 0;
        int PLACE_FAVOURED_ITEM = 1;
        int LOCATION_ITEM = 2;
    }

    private final ImageLoader mImageLoader;

    /**
     * Must match the number of ViewType values, because getViewTypeCount returns it.
     */
    public static final int NUMBER_OF_VIEW_TYPES = 3;

    /**
     * Stored as the row view's tag, so bindView and showFavoriteIconIfAny reuse the looked-up
     * views instead of searching again.
     */
    static class ViewHolder {
        @BindView(R.id.feature_thumbnail_image_view)
        ImageView imageView;
        @BindView(R.id.feature_text_view)
        FeatureTextView textView;
        @BindView(R.id.favoured_icon)
        ImageView favouriteIcon;

        @BindView(R.id.visited)
        View favouriteOverlay;

        OnDebouncedClickListener onClickListener;
        final View view;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            this.view = view;
        }

        public void setOnClickListener(OnDebouncedClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }
    }

    /**
     * No cursor is given here, so the list stays empty until a cursor is supplied. With flags 0
     * the adapter neither requeries nor registers a content observer.
     */
    SearchCursorAdapter(Fragment fragment) {
        super(fragment.getActivity(), null, 0 /* no flags */);
        mImageLoader = new CircleImageLoader(fragment);
    }


    /**
     * The thumbnail request is keyed by the row's "id" column, plus "hero_image_version" when
     * present (null otherwise).
     */
    private PlaceImage getImage(ContentValues value) {
        PlaceImage image = new PlaceImage(value.getAsString("id"));
        image.version = value.getAsString("hero_image_version");
        return image;
    }

    /**
     * Uses the view's tagged holder, or binds a fresh untagged one for a view without a tag.
     * Example: a favoured value equal to HAVE_VISITED's identifier shows the visited icon, any
     * other positive value shows the heart, and zero or below hides both icon and overlay.
     */
    static void showFavoriteIconIfAny(@NonNull View v, int favoured) {
        SearchCursorAdapter.ViewHolder holder = null;
        if (v.getTag() != null) {
            holder = (ViewHolder) v.getTag();
        } else {
            holder = new ViewHolder(v);
        }
        if (favoured > 0) {
            holder.favouriteOverlay.setVisibility(View.VISIBLE);
            holder.favouriteIcon.setVisibility(View.VISIBLE);
            holder.favouriteIcon.setImageResource(favoured == UserPlaceStatus.HAVE_VISITED.getIdentifier() ? R.drawable.app_dark_green_visisted_icon : R.drawable.app_dark_green_heart_icon);
        } else {
            holder.favouriteOverlay.setVisibility(View.GONE);
            holder.favouriteIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Grab the views
        ViewHolder holder = (ViewHolder) view.getTag();
        FeatureTextView textView = holder.textView;
        ImageView imageView = holder.imageView;
        String title = null;
        // Copies the current cursor row into ContentValues so the columns below can be read by
        // name.
        ContentValues value = SearchTables.item(cursor);
        title = value.getAsString("name");
        // Plain and favoured places share this branch; only the location kind skips the thumbnail
        // and marker.
        if (getItemViewType(cursor.getPosition()) != ViewType.LOCATION_ITEM) {

            mImageLoader.loadImage(getImage(value), imageView);
            Integer favoured = value.getAsInteger("favoured");
            // A missing favoured value is treated as NONE.
            showFavoriteIconIfAny(view, favoured == null ? UserPlaceStatus.NONE.getIdentifier() : favoured);
            // Generate a content description for the TalkBack feature.
            holder.textView.setText(title);
            holder.textView.setContentDescription(context.getString(R.string.cd_search_feature, title));
        } else {
            // Location rows show the formatted postcode. When that is blank, the label falls back
            // to the name and county combined by formatWithCommaNSpace.
            String displayName = StringUtils.formatPostCodeWithSpace(value.getAsString("postcode"));
            String county = value.getAsString("county");
            if (StringUtils.isBlank(displayName)) {
                displayName = StringUtils.formatWithCommaNSpace(title, county);
            }
            holder.textView.setText(displayName);
            holder.textView.setContentDescription(context.getString(R.string.cd_search_feature, displayName));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // CursorAdapter.getItem moves the shared cursor to this position. Callers pass the
        // cursor's own current position, so the row they read stays the same.
        ContentValues value = SearchTables.item((Cursor) getItem(position));
        // search_item_type must be present, since it is unboxed for this comparison. Any
        // non-location type is a place: a null or NONE favoured value gives PLACE_ITEM, anything
        // else gives PLACE_FAVOURED_ITEM.
        if (value.getAsInteger("search_item_type") != ViewType.LOCATION_ITEM) {
            return (value.getAsInteger("favoured") == null ? UserPlaceStatus.NONE.getIdentifier() : value.getAsInteger("favoured"))
                    == UserPlaceStatus.NONE.getIdentifier() ? ViewType.PLACE_ITEM : ViewType.PLACE_FAVOURED_ITEM;
        } else {
            return ViewType.LOCATION_ITEM;
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = null;
        // Both layouts are bound with the same holder. The postcode layout therefore also needs
        // the thumbnail and text view ids, or the required lookups fail.
        if (getItemViewType(cursor.getPosition()) != ViewType.LOCATION_ITEM) {
            // Inflate the new list item view.
            view = LayoutInflater.from(context).inflate(R.layout.search_list_item, parent, false);
            // Make an object for holding the views (and avoid needing to call findViewById repeatedly)
            view.setTag(new ViewHolder(view));
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.search_postcode_list_item, parent, false);
            // Make an object for holding the views (and avoid needing to call findViewById repeatedly)
            view.setTag(new ViewHolder(view));
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return NUMBER_OF_VIEW_TYPES;
    }
}
