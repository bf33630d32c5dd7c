package uk.org.nt.android.app1.ui.whatson;

import android.content.ContentValues;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import uk.org.nt.android.app1.data.model.PlaceImage;
import uk.org.nt.android.app1.data.model.event.Event;
import uk.org.nt.android.app1.data.model.event.Notes;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemCreator;
import uk.org.nt.android.app1.util.Utils;

/**
 * PlaceItem for use in Whats On lists
 */
public class WhatsOnItem extends PlaceItem implements Parcelable {

    /**
     * Items built directly start out complete. Only an item read from a parcel starts false, until
     * update() runs.
     */
    private boolean isInitialised = true;

    //Temporary holding fields used in serialisation
    private String          placeId;
    private String          eventId;
    private String          eventNoteId;
    private ArrayList<String> occurrenceIdList;
    private ArrayList<String> featuresIdList;

    /**
     * Creates empty placeholder for the intro and suggestion cards
     */
    public WhatsOnItem(int type) {
        super(type);
    }

    /**
     * Creates a fully formed PlaceItem
     */
    public WhatsOnItem(ContentValues place) {
        super(place);
    }

    public boolean isInitialised() {
        return this.isInitialised;
    }

    /**
     * Iterates through all place, event and note ids and replaces any ContentValues objects with fully formed objects,
     * generated from their foreign specs
     *
     * @param context Current app context.
     */
    public void update(Context context) {
        // The ids are set only by writeToParcel or the parcel constructor. A place id that
        // resolves to nothing keeps the current place.
        if (placeId != null) {
            ContentValues place = PlaceUtil.fromId(context, placeId);
            if (place != null) {
                setPlace(place);
            }
        }
        if (eventId != null) {
            setEvent(Event.fromId(context, eventId));
        }
        if (eventNoteId != null) {
            setNotes(Notes.fromId(context, eventNoteId));
        }
        if (!Utils.isCollectionEmpty(occurrenceIdList)) {
            mOccurrences = PlaceItemCreator.generateOccurrences(context, occurrenceIdList);
        }
        if (!Utils.isCollectionEmpty(featuresIdList)) {
            mFeatures = PlaceItemCreator.generateFeatures(context, featuresIdList);
        }
        // This is set even when lookups find nothing, so any call marks the item as initialised.
        this.isInitialised = true;
    }

    public static final Parcelable.Creator<WhatsOnItem> CREATOR = new Parcelable.Creator<WhatsOnItem>() {
        public WhatsOnItem createFromParcel(Parcel in) {
            return new WhatsOnItem(in);
        }
        public WhatsOnItem[] newArray(int size) {
            return new WhatsOnItem[size];
        }
    };

    /**
     * The read order must match writeToParcel exactly. Only ids are restored here; place, event,
     * notes, features and occurrences stay unset until update().
     */
    protected WhatsOnItem(Parcel in) {
        this.placeId = in.readString();
        this.eventId = in.readString();
        this.eventNoteId = in.readString();
        this.featuresIdList = in.createStringArrayList();
        this.occurrenceIdList = in.createStringArrayList();
        this.mHeroImage = in.readParcelable(PlaceImage.class.getClassLoader());
        this.mType = in.readInt();
        this.mPlaceType = in.readInt();
        this.mEventsCount = in.readInt();
        this.mEventsLoaded = in.readByte() != 0;
        isInitialised = false;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes a partially formed model. Only the 'foreign keys' are written (id's) which means the
     * associated ContentValue objects are swapped out
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // The ids are also kept in fields as a side effect of writing.
        this.placeId = getPlaceId();
        this.eventId = getEventId();
        this.eventNoteId = getNoteId();
        this.featuresIdList = getIdIntList(mFeatures, "_id");
        this.occurrenceIdList = getIdIntList(mOccurrences, "_id");
        dest.writeString(this.placeId);
        dest.writeString(this.eventId);
        dest.writeString(this.eventNoteId);
        dest.writeStringList(this.featuresIdList);
        dest.writeStringList(this.occurrenceIdList);
        dest.writeParcelable(this.mHeroImage, flags);
        dest.writeInt(this.mType);
        dest.writeInt(this.mPlaceType);
        dest.writeInt(this.mEventsCount);
        dest.writeByte(this.mEventsLoaded ? (byte) 1 : (byte) 0);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        WhatsOnItem that = (WhatsOnItem) o;

        // Items of different types never match.
        if (this.mType != that.mType) {
            return false;
        }
        // When both items have places, the place id alone decides, whatever their events are.
        if (getPlace() != null && that.getPlace() != null && getPlace().getAsString("id").equals(that.getPlace().getAsString("id"))) {
            return true;
        }
        if (getPlace() != null && that.getPlace() != null && !getPlace().getAsString("id").equals(that.getPlace().getAsString("id"))) {
            return false;
        }
        // Otherwise, a missing event on either side counts as equal.
        return mEvent == null || that.mEvent == null || mEvent.getAsString("id").equals(that.mEvent.getAsString("id"));
    }

    public int hashCode() {
        int result = super.getPlace() != null ? super.getPlace().hashCode() : 0;
        result = 31 * result + (mEvent != null ? mEvent.hashCode() : 0);
        result = 31 * result + mType;
        return result;
    }

}
