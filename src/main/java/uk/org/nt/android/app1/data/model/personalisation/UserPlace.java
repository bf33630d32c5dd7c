/*
 * Holds one place's id and its visit status. The status is kept as the string value from
 * UserPlaceStatus, so Gson writes it under "visitStatus", and getVisitStatus maps it back to the
 * enum. getPlace looks up the matching place row through the content resolver.
 */
package uk.org.nt.android.app1.data.model.personalisation;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import uk.org.nt.android.app1.data.database.PlacesTables;

public class UserPlace {

    private UserPlace(int placeId, UserPlaceStatus visitStatus) {
        this.placeId = placeId;
        this.visitStatus = visitStatus.getVisitStatus();
    }

    public UserPlace(String placeId, UserPlaceStatus visitStatus) {
        // Integer.parseInt throws NumberFormatException when the id string is not a decimal
        // integer.
        this(Integer.parseInt(placeId), visitStatus);
    }

    public Cursor getPlace(@NonNull Context context) {

        // Returns the place row whose id column equals placeId, with four columns. The caller must
        // close the returned cursor.
        return context.getContentResolver().query(PlacesTables.PlacesTable.URI, new String[]{"_id", "id", "name", "favoured"},
                "id = " + placeId, null, null);
    }

    public int getPlaceId() {
        return placeId;
    }

    public UserPlaceStatus getVisitStatus() {

        // A null stored string maps back to NONE, because the lookup map keys NONE under null; any
        // other unknown string gives null.
        return UserPlaceStatus.fromStatus(visitStatus);
    }

    public String getVisitStatusString() {

        return visitStatus;
    }

    public void setVisitStatus(UserPlaceStatus visitStatus) {
        this.visitStatus = visitStatus.getVisitStatus();
    }

    @Override
    public String toString() {
        return "{ " +
                "placeId:" + placeId + ", " +
                "visitStatus:\"" + visitStatus + "\"" +
                " }";
    }

    @Expose @SerializedName(value = "placeId") private final int placeId;
    @Expose @SerializedName(value = "visitStatus") private String visitStatus;
}
