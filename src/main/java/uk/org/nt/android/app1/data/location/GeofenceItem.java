/*
 * Holds one place to be geofenced: its id, name, coordinates, origin type and the time the item
 * was built. It can be passed through a Parcel. Missing coordinates are marked with a sentinel so
 * that isValid can reject the item before use.
 */
package uk.org.nt.android.app1.data.location;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import uk.org.nt.android.app1.util.DateUtils;

class GeofenceItem implements Parcelable {
    /**
     * Sentinel for a missing coordinate. isValid treats an exact -1.0 latitude or longitude as
     * missing.
     */
    private static final double INVALID_VALUE = -1.0d;

    private final String placeId;
    private final String placeName;
    private final double latitude;
    private final double longitude;
    private final OriginType type;
    /**
     * Creation time from DateUtils.now(), set by both non-Parcel constructors. The Parcel
     * constructor restores the written value instead of taking a new one.
     */
    private final long timestamp;

    GeofenceItem(ContentValues contentValues, OriginType type) {
        this.placeId = contentValues.getAsString("id");
        this.placeName = contentValues.getAsString("name");
        // Absent keys fall back to INVALID_VALUE, so isValid later fails for that item.
        this.latitude = contentValues.containsKey("latitude") ? contentValues.getAsDouble("latitude"): INVALID_VALUE;
        this.longitude = contentValues.containsKey("longitude") ? contentValues.getAsDouble("longitude") : INVALID_VALUE;
        this.type = type;
        this.timestamp = DateUtils.now();
    }

    GeofenceItem(String placeId, String placeName, double latitude, double longitude, OriginType type) {
        this.placeId = placeId;
        this.placeName = placeName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.timestamp = DateUtils.now();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public OriginType getType() {
        return type;
    }

    /**
     * Valid only with a non-empty place id and both coordinates set. The name and type are not
     * checked.
     */
    boolean isValid() {
        return !TextUtils.isEmpty(placeId) && latitude != INVALID_VALUE && longitude != INVALID_VALUE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "GeofenceItem{" +
                "placeId='" + placeId + '\'' +
                ", placeName='" + placeName + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", type=" + type +
                ", timestamp=" + timestamp +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.placeId);
        dest.writeString(this.placeName);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        // A null type is written as -1, otherwise as its enum ordinal. Reordering the OriginType
        // constants therefore changes how previously written items decode.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeLong(this.timestamp);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other shifts every later field.
     */
    protected GeofenceItem(Parcel in) {
        this.placeId = in.readString();
        this.placeName = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : OriginType.values()[tmpType];
        this.timestamp = in.readLong();
    }

    public static final Parcelable.Creator<GeofenceItem> CREATOR = new Parcelable.Creator<GeofenceItem>() {
        @Override
        public GeofenceItem createFromParcel(Parcel source) {
            return new GeofenceItem(source);
        }

        @Override
        public GeofenceItem[] newArray(int size) {
            return new GeofenceItem[size];
        }
    };
}
