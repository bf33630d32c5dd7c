/*
 * Bundles the outcome of a place query into one object a callback can hand to its subscriber. It
 * carries the list of PlaceItems plus an optional address, result counts and an opening-status map
 * keyed by place ID. The item list is fixed at construction and the other values are filled in
 * through setters. The whole object can cross component boundaries as a Parcelable.
 */
package uk.org.nt.android.app1.ui.discover;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import uk.org.nt.android.app1.data.graphql.dto.type.OpeningTimeStatus;
import uk.org.nt.android.app1.data.model.Address;

/**
 * Place query result is a wrapper object to allow callback return multiple result arguments
 * to be picked up at a glance by the client subscriber.
 */
public class PlaceQueryResult implements Parcelable {

    /**
     * Final reference set by the constructor; the list itself belongs to the caller and stays
     * mutable.
     */
    private final ArrayList<PlaceItem> mPlaceItems;
    private Address mAddress;           // return the address object if available
    private int mTotalCount;            // total place count
    private int mAllPlacesCount;        // total place count without filtering
    private Map<Long, OpeningTimeStatus> mOpeningStatusMap;     // return list of opening status for the place id

    public ArrayList<PlaceItem> getPlaceItems() {
        return mPlaceItems;
    }

    // accessors
    public Map<Long, OpeningTimeStatus> getOpeningStatusMap() {
        return mOpeningStatusMap;
    }

    public Address getAddress() {
        return mAddress;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public int getAllPlacesCount() {
        return mAllPlacesCount;
    }

    // mutators
    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    public void setAllPlacesCount(int allPlaces) {
        mAllPlacesCount = allPlaces;
    }

    public void setAddress(Address address) {
        mAddress = address;
    }

    public void setOpeningStatusMap(Map<Long, OpeningTimeStatus> openingStatusMap) {
        mOpeningStatusMap = openingStatusMap;
    }


    public PlaceQueryResult(ArrayList<PlaceItem> placeItems) {
        mPlaceItems = placeItems;
    }

    /**
     * Reads the list, total count, address and status map in the same order writeToParcel writes
     * them. The status map is always a new HashMap, so it is non-null after unparcelling even if
     * it was never set.
     */
    private PlaceQueryResult(Parcel in) {
        mPlaceItems = in.readArrayList(PlaceItem.class.getClassLoader());
        mTotalCount = in.readInt();
        mAddress = in.readParcelable(Address.class.getClassLoader());
        mOpeningStatusMap = new HashMap<>();
        in.readMap(mOpeningStatusMap, OpeningTimeStatus.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // no special description contents
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Items are written as a generic list and read back with PlaceItem's class loader.
        dest.writeList(mPlaceItems);
        dest.writeInt(mTotalCount);
        // A null address is allowed and comes back as null.
        dest.writeParcelable(mAddress, 0);
        dest.writeMap(mOpeningStatusMap);
    }

    public static final Parcelable.Creator<PlaceQueryResult> CREATOR = new Parcelable.Creator<PlaceQueryResult>() {
        @Override
        public PlaceQueryResult createFromParcel(Parcel source) {
            return new PlaceQueryResult(source);
        }

        @Override
        public PlaceQueryResult[] newArray(int size) {
            return new PlaceQueryResult[size];
        }
    };

    @Override
    public String toString() {
        return "PlaceQueryResult{" +
                "mPlaceItems=" + mPlaceItems +
                ", mAddress=" + mAddress +
                ", mTotalCount=" + mTotalCount +
                ", mOpeningStatus=" + mOpeningStatusMap +
                '}';
    }
}
