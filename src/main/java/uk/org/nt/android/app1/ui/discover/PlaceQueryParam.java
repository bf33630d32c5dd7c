/*
 * Holds the parameters for a place query: paging, search radius, location or address, a filter
 * string and per-place opening statuses. These are final fields, set only by the Builder or by
 * unparcelling. Callers create a Builder, optionally seeded from an existing instance so they can
 * change a few values, then call build. build derives the filter type and max radius from the
 * filter string. The object travels as a Parcelable, and equals and hashCode compare two queries
 * field by field.
 */
package uk.org.nt.android.app1.ui.discover;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import uk.org.nt.android.app1.data.graphql.dto.type.OpeningTimeStatus;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.Utils;

/**
 * Immutable parameter wrapper object for place query call.
 */
public class PlaceQueryParam implements Parcelable {

    public final int page;
    public final int limit;
    public final double minRadius;
    public final double maxRadius;
    public final LatLng latLng;
    public final String address;
    public final String filters;
    public final int filterType;
    public final boolean useSearchLocation;
    /**
     * Keyed by a Long. It is null after a build with no statuses, but always a non-null map after
     * unparcelling.
     */
    public final Map<Long, ParcelOpeningTimeStatus> filterOpenStatus;

    private PlaceQueryParam(Builder builder) {
        page = builder.mPage;
        limit = builder.mLimit;
        minRadius = builder.mMinRadius;
        maxRadius = builder.mMaxRadius;
        latLng = builder.mLatLng;
        address = builder.mAddress;
        filters = builder.mFilters;
        filterType = builder.mFilterType;
        useSearchLocation = builder.mUseSearchLocation;
        filterOpenStatus = builder.mFilterOpenStatus;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing either side alone
     * shifts every later value.
     */
    private PlaceQueryParam(Parcel in) {
        page = in.readInt();
        limit = in.readInt();
        minRadius = in.readDouble();
        maxRadius = in.readDouble();
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        address = in.readString();
        filters = in.readString();
        filterType = in.readInt();
        useSearchLocation = in.readByte() != 0;
        // A fresh map is always supplied, so the field is never null after unparcelling. equals
        // treats null and empty alike, so a query without statuses still equals its unparcelled
        // copy.
        filterOpenStatus = new HashMap<>();
        in.readMap(filterOpenStatus, ParcelOpeningTimeStatus.class.getClassLoader());
    }

    private boolean isEmptyOrNull(Map<Long, ParcelOpeningTimeStatus> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Returns null unless the filter string contains "date:"; otherwise Utils extracts the date
     * part.
     */
    public String getDateFilter() {
        return hasDateFilter() ? Utils.extractDateFromFilterString(filters) : null;
    }

    public boolean hasDateFilter() {
        return hasFilters() && filters.contains("date:");
    }

    public boolean hasFilters() {
        return !StringUtils.isBlank(filters);
    }

    public boolean hasLocation() {
        return latLng != null;
    }

    /**
     * True only for page 0, which is the Builder default.
     */
    public boolean withTotalCount() {
        return page == 0;
    }

    /**
     * Used as maxRadius for discover filters; this int value is stored in the double maxRadius
     * field.
     */
    public static final int NO_RADIUS_LIMIT = Integer.MAX_VALUE;
    public static final int MIN_RADIUS_KM = 0;
    public static final int MAX_RADIUS_KM = 80;

    public static final int DISCOVER_FILTER = 0;
    public static final int WHATSON_FILTER = 1;

    public static class Builder {

        private int mPage = 0;
        /**
         * Defaults: page 0, radius 0 to 80 km, discover filter type, and no location, address,
         * filters or open statuses.
         */
        private int mLimit = Integer.MAX_VALUE;            // limit is optional for place query
        private double mMinRadius = MIN_RADIUS_KM;
        private double mMaxRadius = MAX_RADIUS_KM;         // - this value default to 80 km
        private LatLng mLatLng = null;
        private String mAddress = null;
        private String mFilters = null;
        private int mFilterType = DISCOVER_FILTER;         // if filter is tag, or features, or date
        private boolean mUseSearchLocation = false;
        private Map<Long, ParcelOpeningTimeStatus> mFilterOpenStatus = null;

        public Builder() {}

        /**
         * Copies every field of an existing instance so single values can be changed before build;
         * a null instance leaves all defaults. The open-status map is shared by reference, not
         * copied.
         */
        public Builder(PlaceQueryParam instance) {
            if (instance == null) {
                return;
            }
            mPage = instance.page;
            mLimit = instance.limit;
            mMinRadius = instance.minRadius;
            mMaxRadius = instance.maxRadius;
            mLatLng = instance.latLng;
            mAddress = instance.address;
            mFilters = instance.filters;
            mFilterType = instance.filterType;
            mUseSearchLocation = instance.useSearchLocation;
            mFilterOpenStatus = instance.filterOpenStatus;
        }

        public Builder page(int page) {
            mPage = page;
            return this;
        }

        public Builder limit(int limit) {
            mLimit = limit;
            return this;
        }

        public Builder minRadius(double minRadius) {
            mMinRadius = minRadius;
            return this;
        }

        public Builder maxRadius(double maxRadius) {
            mMaxRadius = maxRadius;
            return this;
        }

        public Builder latLng(LatLng latLng) {
            mLatLng = latLng;
            return this;
        }

        public Builder address(String address) {
            mAddress = address;
            return this;
        }

        public Builder filterWith(String filter) {
            mFilters = filter;
            return this;
        }

        /**
         * Any value set here or through maxRadius is overwritten by build whenever the filter
         * string is not blank.
         */
        public Builder filterType(int filterType) {
            mFilterType = filterType;
            return this;
        }

        public Builder useSearchLocation(boolean state) {
            mUseSearchLocation = state;
            return this;
        }

        /**
         * The statuses are converted into their parcelable form here, so the built instance holds
         * ParcelOpeningTimeStatus values rather than OpeningTimeStatus.
         */
        public Builder withOpenStatuses(Map<Long, OpeningTimeStatus> statusList) {
            mFilterOpenStatus = ParcelOpeningTimeStatus.toParcel(statusList);
            return this;
        }

        /**
         * Also writes the derived values back into this builder, so later builds from the same
         * builder see them.
         */
        public PlaceQueryParam build() {
            // tag, feature and date filters are discover filters with no radius limit,
            // any other filter is a what's on filter with the default max radius
            if (!StringUtils.isBlank(mFilters)) {
                // For example, "tag:castle" gives DISCOVER_FILTER and maxRadius NO_RADIUS_LIMIT. A
                // string with none of the three prefixes gives WHATSON_FILTER and 80 km. A blank
                // or null string keeps whatever type and radius were set.
                boolean dateOnlyFilter = !mFilters.contains("tag:") && !mFilters.contains("feature:") && !mFilters.contains("date:");
                mFilterType = dateOnlyFilter ? WHATSON_FILTER : DISCOVER_FILTER;
                mMaxRadius = mFilterType == DISCOVER_FILTER ? NO_RADIUS_LIMIT : MAX_RADIUS_KM;
            }
            return new PlaceQueryParam(this);
        }
    }

    @Override
    public String toString() {
        return "PlaceQueryParam{" +
                "page=" + page +
                ", limit=" + limit +
                ", minRadius=" + minRadius +
                ", maxRadius=" + maxRadius +
                ", latLng=" + latLng +
                ", address='" + address + '\'' +
                ", filters='" + filters + '\'' +
                ", filterType=" + filterType +
                ", useSearchLocation=" + useSearchLocation +
                ", filterOpenStatus=" + filterOpenStatus +
                '}';
    }

    /**
     * Compares every field. Open-status maps that are each null or empty count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PlaceQueryParam that = (PlaceQueryParam) obj;
        if (filterType != that.filterType) return false;
        if (useSearchLocation != that.useSearchLocation) return false;
        if (limit != that.limit) return false;
        if (Double.compare(that.maxRadius, maxRadius) != 0) return false;
        if (Double.compare(that.minRadius, minRadius) != 0) return false;
        if (page != that.page) return false;
        if (!Objects.equals(address, that.address)) return false;
        if (!Objects.equals(filters, that.filters)) return false;
        if (!Objects.equals(latLng, that.latLng)) return false;
        if (isEmptyOrNull(filterOpenStatus) && isEmptyOrNull(that.filterOpenStatus)) return true;
        return Objects.equals(filterOpenStatus, that.filterOpenStatus);
    }

    /**
     * Combines the same fields equals uses with the usual 31 multiplier, folding each double's
     * 64-bit pattern into an int. A null map hashes to 0, the same as an empty map, which keeps
     * hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = page;
        result = 31 * result + limit;
        long temp;
        temp = Double.doubleToLongBits(minRadius);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(maxRadius);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (latLng != null ? latLng.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (filters != null ? filters.hashCode() : 0);
        result = 31 * result + filterType;
        result = 31 * result + (useSearchLocation ? 1 : 0);
        result = 31 * result + (filterOpenStatus != null ? filterOpenStatus.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor: page, limit, both radii, location, address,
     * filters, type, the flag as one byte, then the map.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(page);
        dest.writeInt(limit);
        dest.writeDouble(minRadius);
        dest.writeDouble(maxRadius);
        dest.writeParcelable(latLng, flags);
        dest.writeString(address);
        dest.writeString(filters);
        dest.writeInt(filterType);
        dest.writeByte((byte) (useSearchLocation ? 1 : 0));
        dest.writeMap(filterOpenStatus);
    }

    public static final Creator<PlaceQueryParam> CREATOR = new Creator<PlaceQueryParam>() {
        @Override
        public PlaceQueryParam createFromParcel(Parcel in) {
            return new PlaceQueryParam(in);
        }

        @Override
        public PlaceQueryParam[] newArray(int size) {
            return new PlaceQueryParam[size];
        }
    };
}
