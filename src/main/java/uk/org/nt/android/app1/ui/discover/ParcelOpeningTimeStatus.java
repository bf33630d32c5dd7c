/*
 * Carries a map of OpeningTimeStatus values, keyed by Long, through a Parcel by wrapping each
 * status in its raw string. toParcel wraps each entry before the map is written, writeToParcel
 * writes the single string, and CREATOR with the Parcel constructor rebuilds a wrapper from it.
 * from then turns the wrappers back into statuses through safeValueOf. Equality, hashing and
 * toString all rest on the raw string alone.
 */
package uk.org.nt.android.app1.ui.discover;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import uk.org.nt.android.app1.data.graphql.dto.type.OpeningTimeStatus;

/**
 * An OpeningTimeStatus that can travel in a Parcel, by its raw value.
 */
public class ParcelOpeningTimeStatus implements Parcelable {

    /**
     * The only state of a wrapper: writeToParcel writes it and the Parcel constructor reads it
     * back, so nothing else survives a trip through a Parcel.
     */
    private final String mRawValue;

    private ParcelOpeningTimeStatus(String rawValue) {
        mRawValue = rawValue;
    }

    private ParcelOpeningTimeStatus(Parcel in) {
        mRawValue = in.readString();
    }

    /**
     * A null map gives null.
     */
    public static Map<Long, ParcelOpeningTimeStatus> toParcel(Map<Long, OpeningTimeStatus> statuses) {
        if (statuses == null) {
            return null;
        }
        // A new HashMap on each call, with every key kept as it is, so the result holds one
        // wrapper per input entry.
        Map<Long, ParcelOpeningTimeStatus> parcels = new HashMap<>();
        for (Map.Entry<Long, OpeningTimeStatus> entry : statuses.entrySet()) {
            parcels.put(entry.getKey(), new ParcelOpeningTimeStatus(entry.getValue().rawValue));
        }
        return parcels;
    }

    /**
     * Known values come back as the OpeningTimeStatus constants. A null map gives null.
     */
    public static Map<Long, OpeningTimeStatus> from(Map<Long, ParcelOpeningTimeStatus> parcels) {
        if (parcels == null) {
            return null;
        }
        Map<Long, OpeningTimeStatus> statuses = new HashMap<>();
        for (Map.Entry<Long, ParcelOpeningTimeStatus> entry : parcels.entrySet()) {
            // Reverses toParcel: the raw string kept in the wrapper is turned back into a status
            // by safeValueOf, under the same key.
            statuses.put(entry.getKey(), OpeningTimeStatus.safeValueOf(entry.getValue().mRawValue));
        }
        return statuses;
    }

    public static final Creator<ParcelOpeningTimeStatus> CREATOR = new Creator<ParcelOpeningTimeStatus>() {
        @Override
        public ParcelOpeningTimeStatus createFromParcel(Parcel in) {
            return new ParcelOpeningTimeStatus(in);
        }

        @Override
        public ParcelOpeningTimeStatus[] newArray(int size) {
            return new ParcelOpeningTimeStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRawValue);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Two wrappers are equal when their raw strings are equal, null included, so a wrapper
        // read back from a Parcel equals the one that was written.
        return Objects.equals(mRawValue, ((ParcelOpeningTimeStatus) o).mRawValue);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mRawValue);
    }

    @Override
    public String toString() {
        return mRawValue;
    }
}
