/*
 * Holds a town and county pair that can travel in a Bundle or Intent as a Parcelable; the parcel
 * form is the two strings, written and read back in the same order.
 */
package uk.org.nt.android.app1.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A town and its county, as TextFormatter.address joins them. Either part may be null.
 */
public class Address implements Parcelable {

    public final String town;
    public final String county;

    public Address(String town, String county) {
        this.town = town;
        this.county = county;
    }

    /**
     * Reads town before county, matching writeToParcel; changing the order on one side only would
     * swap the two fields on arrival.
     */
    private Address(Parcel in) {
        town = in.readString();
        county = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so a missing part round-trips as null.
        dest.writeString(town);
        dest.writeString(county);
    }

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public String toString() {
        return "Address{" +
                "town='" + town + '\'' +
                ", county='" + county + '\'' +
                '}';
    }
}
