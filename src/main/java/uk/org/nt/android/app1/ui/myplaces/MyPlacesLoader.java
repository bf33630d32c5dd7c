/*
 * Builds a cursor loader over the places table that keeps only places with a given favourite
 * status, sorted by name. The nested enum pairs each status filter with the string resource used
 * as its tab title.
 */
package uk.org.nt.android.app1.ui.myplaces;

import android.content.Context;

import androidx.loader.content.CursorLoader;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.personalisation.UserPlaceStatus;

public class MyPlacesLoader extends CursorLoader {
    public enum FavouriteType {
        IVE_BEEN(R.string.tabTitleIveBeen),
        WANNA_GO(R.string.tabTitleWannaGo),
        ALL(R.string.tabTitleAll);

        private final int mTitle;

        FavouriteType(int title) {
            mTitle = title;
        }

        public int getTitle() {
            return mTitle;
        }
    }

    /**
     * URI, selection and sort order are all fixed here, before any load starts, so switching
     * category means creating a new loader.
     */
    public MyPlacesLoader(Context context, FavouriteType type) {
        super(context);

        setUri(PlacesTables.PlacesTable.URI);
        setFavouriteType(type);
        setSortOrder("name ASC");
    }

    /**
     * IVE_BEEN and WANNA_GO match one exact favoured value, while ALL matches every value above
     * NONE's identifier; the identifier is concatenated into the SQL text rather than passed as an
     * argument, and a null type makes the switch throw NullPointerException.
     */
    private void setFavouriteType(FavouriteType type) {
        switch (type) {
            case IVE_BEEN:
                setSelection("favoured = " + UserPlaceStatus.HAVE_VISITED.getIdentifier());
                break;
            case WANNA_GO:
                setSelection("favoured = " + UserPlaceStatus.WANT_TO_VISIT.getIdentifier());
                break;
            case ALL:
                setSelection("favoured > " + UserPlaceStatus.NONE.getIdentifier());
                break;
        }
    }
}
