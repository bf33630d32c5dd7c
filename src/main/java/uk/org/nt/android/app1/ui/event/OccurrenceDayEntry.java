/*
 * Holds one timed slot within an OccurrenceDay: a start and end time of day, an availability and a
 * pricing scheme URL. Ordering uses the start time alone, while equality and hashing use start,
 * end and availability. So two slots that start together compare as 0 without being equal, and the
 * URL affects neither.
 */
package uk.org.nt.android.app1.ui.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

import uk.org.nt.android.app1.data.model.event.Occurrences.Occurrence.Availability;

/**
 * A further sub-division of {@link OccurrenceDay}.
 * <p>Each day is subdivided into entries which represent a given time of the day, defined by a given
 * start time and end time.</p>
 */
public final class OccurrenceDayEntry implements Parcelable, Comparable<OccurrenceDayEntry> {

    private final LocalTime mStartTime;
    private final LocalTime mEndTime;
    private final Availability mAvailability;

    private final String mPricingSchemeUrl;

    /**
     * Only the time-of-day part of each DateTime is kept; the date is dropped.
     */
    OccurrenceDayEntry(DateTime startTime, DateTime endTime, Availability availability, String pricingSchemeUrl) {
        mStartTime = new LocalTime(startTime);
        mEndTime = new LocalTime(endTime);
        mAvailability = availability;
        mPricingSchemeUrl = pricingSchemeUrl;
    }

    public LocalTime getStartTime() {
        return mStartTime;
    }

    public LocalTime getEndTime() {
        return mEndTime;
    }

    public Availability getAvailability() {
        return mAvailability;
    }

    public String getPricingSchemeUrl() {
        return mPricingSchemeUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || OccurrenceDayEntry.class != o.getClass()) {
            return false;
        }

        final OccurrenceDayEntry other = (OccurrenceDayEntry) o;

        if (mAvailability != other.mAvailability) {
            return false;
        }

        if (!Objects.equals(mEndTime, other.mEndTime)) {
            return false;
        }

        if (!Objects.equals(mStartTime, other.mStartTime)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = mStartTime != null ? mStartTime.hashCode() : 0;
        result = 31 * result + (mEndTime != null ? mEndTime.hashCode() : 0);
        result = 31 * result + (mAvailability != null ? mAvailability.hashCode() : 0);
        return result;
    }

    /**
     * Prints hours and minutes only; for example, 09:00 to 10:30 prints as "09:00 - 10:30".
     */
    public String printTime() {
        return mStartTime.toString("HH:mm") + " - " + mEndTime.toString("HH:mm");
    }

    @Override
    public String toString() {
        return printTime() + ": " + mAvailability;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Times travel as HH:mm:ss text, so milliseconds are lost: 14:30:15.500 comes back as
        // 14:30:15. Availability is written as its ordinal, so it must be non-null. The private
        // Parcel constructor reads these four values in this same order.
        dest.writeString(mPricingSchemeUrl);
        dest.writeString(mStartTime.toString("HH:mm:ss"));
        dest.writeString(mEndTime.toString("HH:mm:ss"));
        dest.writeInt(mAvailability.ordinal());
    }
    public static final Creator<OccurrenceDayEntry> CREATOR = new Creator<OccurrenceDayEntry>() {
        public OccurrenceDayEntry createFromParcel(Parcel in) {
            return new OccurrenceDayEntry(in);
        }

        public OccurrenceDayEntry[] newArray(int size) {
            return new OccurrenceDayEntry[size];
        }
    };

    @Override
    public int compareTo(OccurrenceDayEntry otherEntry) {
        LocalTime our = new LocalTime(mStartTime);
        LocalTime their = new LocalTime(otherEntry.mStartTime);
        return our.compareTo(their);
    }

    private OccurrenceDayEntry(Parcel in) {
        mPricingSchemeUrl = in.readString();
        mStartTime = LocalTime.parse(in.readString());
        mEndTime = LocalTime.parse(in.readString());
        // The stored ordinal is turned back into a constant by Availability.fromOrdinal, so writer
        // and reader must share the same constant order.
        mAvailability = Availability.fromOrdinal(in.readInt());
    }
}
