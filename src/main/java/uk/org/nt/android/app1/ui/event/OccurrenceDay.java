/*
 * Groups the timed entries of one occurrence on one date and carries them between components as a
 * Parcelable. addEntry appends entries in call order, with no sorting or duplicate check. Equality
 * depends only on the occurrence's id value, not on the date or the entries.
 */
package uk.org.nt.android.app1.ui.event;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class OccurrenceDay implements Parcelable {

    public final ContentValues occurrence;
    public final DateTime startDate;
    public final ArrayList<OccurrenceDayEntry> entries = new ArrayList<>();

    private String getOccurrenceId() {
        return occurrence != null ? occurrence.getAsString("id") : null;
    }

    public void addEntry(OccurrenceDayEntry entry) {
        entries.add(entry);
    }

    OccurrenceDay(ContentValues occurrence, DateTime startDate) {
        this.occurrence = occurrence;
        this.startDate = startDate;
    }

    private OccurrenceDay(Parcel in) {
        occurrence = in.readParcelable(ContentValues.class.getClassLoader());
        // Fields are read in the exact order writeToParcel writes them. The date comes back as a
        // DateTime at the stored instant in the default time zone.
        startDate = new DateTime(in.readLong());
        in.readTypedList(entries, OccurrenceDayEntry.CREATOR);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OccurrenceDay otherDay = (OccurrenceDay) o;

        // Two days with no occurrence are equal. If this occurrence has no id, any other day whose
        // id is also null matches, including one with no occurrence at all. Otherwise both ids
        // must be present and equal.
        if (occurrence == null) {
            return otherDay.occurrence == null;
        } else if (getOccurrenceId() == null) {
            return otherDay.getOccurrenceId() == null;
        } else if (otherDay.occurrence == null || otherDay.getOccurrenceId() == null || !otherDay.getOccurrenceId().equals(getOccurrenceId())) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return occurrence != null ? occurrence.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "OccurrenceDay{" +
                "occurrence=" + occurrence +
                ", startDate=" + startDate +
                ", entries=" + entries +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(occurrence, 0);
        dest.writeLong(startDate.getMillis());
        dest.writeTypedList(entries);
    }
    public static final Creator<OccurrenceDay> CREATOR = new Creator<OccurrenceDay>() {
        public OccurrenceDay createFromParcel(Parcel in) {
            return new OccurrenceDay(in);
        }

        public OccurrenceDay[] newArray(int size) {
            return new OccurrenceDay[size];
        }
    };
}
