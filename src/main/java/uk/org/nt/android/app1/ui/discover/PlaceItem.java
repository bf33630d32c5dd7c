/*
 * Holds one list or map row as database ContentValues plus values derived from them, and moves
 * between screens in two ways. writeToParcel and the Parcel constructor copy every field, while
 * toBundle keeps only ids and a few counts. setPlace derives the place type and hero image from
 * the place row, so building an item from a row fills them too. Identity, used by equals, hashCode
 * and the map's cluster renderer, rests on type, place id and event id only; notes, rows, counts
 * and the image do not affect it.
 */
package uk.org.nt.android.app1.ui.discover;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Objects;

import uk.org.nt.android.app1.data.model.PlaceImage;

/**
 * An item of the place lists and the map: a place (type 0), an event of a place (4), or one of the
 * rows between them (1 intro, 2 suggestion, 3 loading, 5 place footer). Two items are the same
 * item when they are of the same type for the same place and event.
 */
public class PlaceItem implements Parcelable, ClusterItem {

    /**
     * Item kind, tested by the is… methods and part of equality; the no-argument constructor
     * leaves it at 0, a place without a place row.
     */
    protected int mType;
    /**
     * Kind of place, taken from the row's "type" column by setPlace, and 0 until a row supplies
     * it.
     */
    protected int mPlaceType;
    protected PlaceImage mHeroImage;
    /**
     * Count and loaded flag of the place's events; both travel in the Parcel and the bundle but
     * play no part in equality.
     */
    protected int mEventsCount;
    protected boolean mEventsLoaded;
    /**
     * Rows start as empty lists; toBundle sends only their "_id" values.
     */
    protected ArrayList<ContentValues> mOccurrences = new ArrayList<>();
    protected ArrayList<ContentValues> mFeatures = new ArrayList<>();
    protected ContentValues mEvent;

    /**
     * Null for items without a place, which makes getPlaceId, getTitle and the bundle's place id
     * null.
     */
    private ContentValues mPlace;
    private ContentValues mNotes;

    public PlaceItem() {
    }

    /**
     * Creates an item of the given type without a place, e.g. the intro and suggestion cards.
     */
    public PlaceItem(int type) {
        mType = type;
    }

    /**
     * Creates a place item from its database row.
     */
    public PlaceItem(ContentValues place) {
        // Type 0 is a place; setPlace then also fills the place type and hero image from the row.
        mType = 0;
        setPlace(place);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reading one out of order
     * would shift every later value.
     */
    protected PlaceItem(Parcel in) {
        mType = in.readInt();
        mPlaceType = in.readInt();
        // A null row written by writeParcelable reads back as null here, so items without a place,
        // event or notes restore as such.
        mPlace = in.readParcelable(ContentValues.class.getClassLoader());
        mEvent = in.readParcelable(ContentValues.class.getClassLoader());
        mNotes = in.readParcelable(ContentValues.class.getClassLoader());
        mHeroImage = in.readParcelable(PlaceImage.class.getClassLoader());
        mEventsCount = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false.
        mEventsLoaded = in.readByte() != 0;
        // createTypedArrayList builds new lists of new rows from the Parcel, so the restored item
        // shares no rows with the written one.
        mOccurrences = in.createTypedArrayList(ContentValues.CREATOR);
        mFeatures = in.createTypedArrayList(ContentValues.CREATOR);
    }

    public static final Creator<PlaceItem> CREATOR = new Creator<PlaceItem>() {
        @Override
        public PlaceItem createFromParcel(Parcel in) {
            return new PlaceItem(in);
        }

        @Override
        public PlaceItem[] newArray(int size) {
            return new PlaceItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the whole item, so it is read back without the database. The order must match the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mType);
        dest.writeInt(mPlaceType);
        dest.writeParcelable(mPlace, flags);
        dest.writeParcelable(mEvent, flags);
        dest.writeParcelable(mNotes, flags);
        dest.writeParcelable(mHeroImage, flags);
        dest.writeInt(mEventsCount);
        dest.writeByte(mEventsLoaded ? (byte) 1 : (byte) 0);
        dest.writeTypedList(mOccurrences);
        dest.writeTypedList(mFeatures);
    }

    /**
     * Only the ids go into the bundle; PlaceItemCreator looks the values up again.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // These keys must match the ones the bundle's reader looks up; renaming one loses that
        // value on the way back.
        bundle.putInt("PlaceItem:PLACE_ITEM_TYPE", mType);
        bundle.putString("PlaceItem:PLACE_ITEM_PLACE_ID", getPlaceId());
        // Written only for items with a place row, so for the others the key is absent rather than
        // false.
        if (mPlace != null) {
            bundle.putBoolean("PlaceItem:PLACE_ITEM_AVAILABLE", true);
        }
        bundle.putString("PlaceItem:PLACE_ITEM_EVENT_ID", getEventId());
        bundle.putString("PlaceItem:PLACE_ITEM_NOTE_ID", getNoteId());
        bundle.putParcelable("PlaceItem:PLACE_ITEM_HERO_IMAGE", mHeroImage);
        bundle.putInt("PlaceItem:PLACE_ITEM_EVENT_COUNT", mEventsCount);
        bundle.putBoolean("PlaceItem:PLACE_ITEM_EVENT_LOADED", mEventsLoaded);
        // Occurrences and features travel as lists of their "_id" strings, an empty list when the
        // field is null.
        bundle.putStringArrayList("PlaceItem:PLACE_ITEM_OCCURRENCES_LIST", getIdIntList(mOccurrences, "_id"));
        bundle.putStringArrayList("PlaceItem:PLACE_ITEM_FEATURE_LIST", getIdIntList(mFeatures, "_id"));
        return bundle;
    }

    /**
     * The values of key in each row, as strings; an empty list for no rows.
     */
    protected ArrayList<String> getIdIntList(ArrayList<ContentValues> values, String key) {
        ArrayList<String> ids = new ArrayList<>();
        if (values != null) {
            for (ContentValues value : values) {
                // A row without key adds a null entry, so the list keeps one entry per row.
                ids.add(value.getAsString(key));
            }
        }
        return ids;
    }

    public ContentValues getPlace() {
        return mPlace;
    }

    /**
     * Also takes the place type and the hero image from the place row.
     */
    public void setPlace(ContentValues place) {
        mPlace = place;
        if (place != null) {
            // getAsInteger gives null when the column is missing or not a number; the earlier
            // place type is then kept.
            Integer placeType = place.getAsInteger("type");
            if (placeType != null) {
                mPlaceType = placeType;
            }
            // A new hero image on each call, made from the place "id" and its "hero_image_version"
            // column.
            mHeroImage = new PlaceImage(place.getAsString("id"));
            mHeroImage.version = place.getAsString("hero_image_version");
        }
    }

    public ContentValues getEvent() {
        return mEvent;
    }

    public void setEvent(ContentValues event) {
        mEvent = event;
    }

    public ContentValues getNotes() {
        return mNotes;
    }

    public void setNotes(ContentValues notes) {
        mNotes = notes;
    }

    public ArrayList<ContentValues> getOccurrences() {
        return mOccurrences;
    }

    public void setOccurrences(ArrayList<ContentValues> occurrences) {
        mOccurrences = occurrences;
    }

    public ArrayList<ContentValues> getFeatures() {
        return mFeatures;
    }

    public void setFeatures(ArrayList<ContentValues> features) {
        mFeatures = features;
    }

    /**
     * The place's "id", or null for an item without a place.
     */
    public String getPlaceId() {
        return mPlace != null ? mPlace.getAsString("id") : null;
    }

    public String getEventId() {
        return mEvent != null ? mEvent.getAsString("id") : null;
    }

    /**
     * Notes are keyed by their "_id" column, while places and events use "id".
     */
    public String getNoteId() {
        return mNotes != null ? mNotes.getAsString("_id") : null;
    }

    public int getEventsCount() {
        return mEventsCount;
    }

    public void setEventsCount(int eventsCount) {
        mEventsCount = eventsCount;
    }

    public boolean isEventsLoaded() {
        return mEventsLoaded;
    }

    public void setEventsLoaded(boolean eventsLoaded) {
        mEventsLoaded = eventsLoaded;
    }

    public PlaceImage getHeroImage() {
        return mHeroImage;
    }

    public int getPlaceType() {
        return mPlaceType;
    }

    public void setPlaceType(int placeType) {
        mPlaceType = placeType;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public boolean isPlace() {
        return mType == 0;
    }

    public boolean isIntro() {
        return mType == 1;
    }

    public boolean isSuggestion() {
        return mType == 2;
    }

    public boolean isEvent() {
        return mType == 4;
    }

    public boolean isPlaceFooter() {
        return mType == 5;
    }

    @Override
    public LatLng getPosition() {
        // Called by the map clustering for place items; it needs a place row with both "latitude"
        // and "longitude".
        return new LatLng(mPlace.getAsDouble("latitude"), mPlace.getAsDouble("longitude"));
    }

    @Override
    public String getTitle() {
        // Also serves as the marker title that the cluster renderer sets.
        return mPlace != null ? mPlace.getAsString("name") : null;
    }

    @Override
    public String getSnippet() {
        // No snippet and no z-index are given, leaving both to the clustering library's defaults.
        return null;
    }

    @Override
    public Float getZIndex() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PlaceItem that = (PlaceItem) o;
        // Compares kind and ids only: the place item and the footer item of place "12" differ by
        // type, while two place items of "12" with different notes are equal.
        return mType == that.mType
                && Objects.equals(getPlaceId(), that.getPlaceId())
                && Objects.equals(getEventId(), that.getEventId());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the three values equals compares, so equal items always hash alike.
        return Objects.hash(mType, getPlaceId(), getEventId());
    }

    @Override
    public String toString() {
        return "PlaceItem{type=" + mType + ", place=" + getPlaceId() + ", event=" + getEventId() + '}';
    }
}
