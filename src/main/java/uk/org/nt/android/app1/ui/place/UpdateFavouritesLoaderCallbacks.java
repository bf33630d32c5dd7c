/*
 * Runs a PlaceUpdateLoader that writes a list of favourite-status changes for places. On success
 * it reports the change to Adobe analytics and shows a crouton at the bottom of the screen.
 * onCreateLoader reads the new values and the previous status from the loader arguments and keeps
 * them in fields, and onLoadFinished and getContentValues read those fields later, so the loader
 * must be created through this callback first. The first entry of the list decides the status,
 * place id, analytics label and message, while the list size sets the message's plural count.
 */
package uk.org.nt.android.app1.ui.place;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.Gravity;

import androidx.loader.content.Loader;

import java.util.List;

import timber.log.Timber;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.model.personalisation.UserPlaceStatus;
import uk.org.nt.android.app1.ui.widget.crouton.Crouton;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public class UpdateFavouritesLoaderCallbacks extends LoaderCallbacksAdapter<Boolean> {

    /**
     * Bundle key for the parcelable ArrayList of ContentValues; entries carry "favoured" and "id"
     * keys, but only the first entry's values are read.
     */
    public static final String ARG_FAVOURED_STATE = "FAVOURED";
    /**
     * Bundle key for the int status before the change; it is compared with UserPlaceStatus
     * identifiers to choose the "Moved to" analytics labels.
     */
    public static final String ARG_FAVOURED_PREVIOUS_STATE = "FAVOURED_PREVIOUS_STATE";

    private final Activity mActivity;
    private final AdobeAnalytics mAdobeAnalytics;

    private List<ContentValues> mContentValues;
    private int mFavoritePreviousState;

    public UpdateFavouritesLoaderCallbacks(Activity activity, AdobeAnalytics adobeAnalytics) {
        mActivity = activity;
        mAdobeAnalytics = adobeAnalytics;
    }

    @Override public Loader<Boolean> onCreateLoader(int id, Bundle args) {
        mContentValues = args.getParcelableArrayList(ARG_FAVOURED_STATE);
        // getInt returns 0 when the key is absent, so a missing previous state only matches a
        // status whose identifier is 0.
        mFavoritePreviousState =  args.getInt(ARG_FAVOURED_PREVIOUS_STATE);
        return new PlaceUpdateLoader(mActivity, mContentValues);
    }

    @Override public void onLoadFinished(Loader<Boolean> loader, Boolean result) {
        // A false result skips both the analytics tracking and the message.
        if(result) {
            // Only the first entry is read, so the status and id of any later entries do not
            // affect the label or the message.
            Integer status = mContentValues.get(0).getAsInteger("favoured");
            String id = mContentValues.get(0).getAsString("id");

            int messageId = 0;
            UserPlaceStatus placeStatus = UserPlaceStatus.fromValue(status);

            if (placeStatus != null) {
                switch (placeStatus) {
                    case WANT_TO_VISIT:
                        messageId = R.plurals.my_places_added_want_to_go;
                        if (mFavoritePreviousState == UserPlaceStatus.HAVE_VISITED.getIdentifier()) {
                            trackFavoriteChanges(mContentValues, "Moved to places I want to visit", id);
                        } else {
                            trackFavoriteChanges(mContentValues, "Places I want to visit", id);
                        }
                        break;
                    case HAVE_VISITED:
                        messageId = R.plurals.my_places_added_have_been;
                        if (mFavoritePreviousState == UserPlaceStatus.WANT_TO_VISIT.getIdentifier()) {
                            trackFavoriteChanges(mContentValues, "Moved to places I've visited", id);
                        } else {
                            trackFavoriteChanges(mContentValues, "Places I've visited", id);
                        }
                        break;
                    case NONE:
                        messageId = R.plurals.my_places_removed;
                        trackFavoriteChanges(mContentValues, "Removed from my places", id);
                        break;
                }

            } else {
                // A status that maps to no UserPlaceStatus is logged and then thrown as a
                // RuntimeException, so no message is shown.
                Timber.w("[LOADER] Status was null - value provided: %d", status);
                throw new RuntimeException("No user place status found");
            }


            showUpdatePlaceMessage(messageId);
        }
    }


    /**
     * Show a crouton to inform the user that the place has been updated
     *
     * @param messageId The plurals resource id of the message.
     */
    private void showUpdatePlaceMessage(int messageId) {
        Crouton.cancelAll();
        // The list size is both the plural selector and the format argument; for example, three
        // entries pick the English "other" form with 3 in the text.
        String message = mActivity.getResources().getQuantityString(messageId, mContentValues.size(), mContentValues.size());
        Crouton crouton = Crouton.makeText(mActivity, message, Crouton.STYLE_INFO);
        crouton.setDuration(3000);
        crouton.setLayoutGravity(Gravity.BOTTOM);
        crouton.setPriority(Integer.MAX_VALUE);
        crouton.hideIcon();
        crouton.show();
    }

    /**
     * Track the mContentValues favorite changes made by the user.
     *
     * @param adobeFavoriteString The Adobe favorite string.
     */
    private void trackFavoriteChanges(List<ContentValues> contentValuesList, String adobeFavoriteString, String placeId) {
        // Makes one tracking call per list entry, each with the same label and the first entry's
        // place id, so n changed places produce n identical events.
        for (ContentValues contentValues : contentValuesList) {
            mAdobeAnalytics.trackAddToFavorites(adobeFavoriteString, placeId);
        }
    }

    public ContentValues getContentValues() {
        // Returns null before onCreateLoader has run or when the list is empty; otherwise it
        // returns the first entry.
        return (mContentValues != null && !mContentValues.isEmpty()) ? mContentValues.get(0) : null;
    }
}
