/*
 * Maps a PlaceItem to the colour and map-marker icon used to show it. Only items of type 0 get
 * real values; any other type gets a transparent colour or no icon. The user's favoured status,
 * read from the place's "favoured" value, wins over the place type. mPlaceType 1 is the only type
 * with its own colour and icon.
 */
package uk.org.nt.android.app1.ui.discover;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.model.personalisation.UserPlaceStatus;

/**
 * Common places utility methods.
 */
public class PlaceItemResource {

    public static int getColor(Context context, PlaceItem item) {

        if (item.mType != 0) {
            return ContextCompat.getColor(context, android.R.color.transparent);
        }

        // Requires the item to have a place with a "favoured" value. Any status other than NONE
        // takes the favourite colour ahead of the type colour.
        if (item.getPlace().getAsInteger("favoured") != UserPlaceStatus.NONE.getIdentifier()) {
            return ContextCompat.getColor(context, R.color.fave_color);
        }

        return getTypeColor(context, item);
    }

    public static Drawable getMarkerIcon(Context context, PlaceItem item) {
        int resId = getMarkerIconRes(item);
        Drawable drawable = null;
        // Zero means no icon, so non-place items give a null Drawable.
        if (resId != 0) {
            drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
        }
        return drawable;
    }

    public static int getMarkerIconRes(PlaceItem item) {

        // no icon res if item is not place
        if (item.mType != 0) {
            return 0;
        }

        // found corresponding favoured icon
        int favoured = item.getPlace().getAsInteger("favoured");
        if (favoured == UserPlaceStatus.WANT_TO_VISIT.getIdentifier()) {
            return R.drawable.ic_map_marker_fave_wantTo;
        } else if (favoured == UserPlaceStatus.HAVE_VISITED.getIdentifier()) {
            return R.drawable.ic_map_marker_fave_visited;
        }

        // found corresponding place type icon
        if (item.mPlaceType == 1) {
            return R.drawable.ic_map_marker_garden;
        }

        // default place icon
        return R.drawable.ic_map_marker_tea_shop;
    }

    public static int getTypeColor(Context context, PlaceItem item) {

        if (item.mType != 0) {
            return ContextCompat.getColor(context, android.R.color.transparent);
        }

        if (item.mPlaceType == 1) {
            return ContextCompat.getColor(context, R.color.colorGarden);
        }

        return ContextCompat.getColor(context, R.color.colorOther);
    }
}
