/*
 * Immutable request for the events of one place over a date range, assembled through a Builder
 * reachable only via newBuilder. Besides the range bounds and place id, it carries the range row's
 * database id, its etag, its update status and a request timestamp stored in the inherited field.
 * Equality and hashCode use only start, end and place, so requests for the same span compare equal
 * whatever their status, etag or timestamp.
 */
package uk.org.nt.android.app1.data.events_updater;

public class EventRangeRequest extends BaseRequestItem {
    private final long mStartDate;
    private final long mEndDate;
    /**
     * Appended to the events-places URI when the downloader updates the range row.
     */
    private final long mPlaceId;
    /**
     * _id of the range row; the downloader uses it in the "_id = ?" selection when it stamps the
     * range's status.
     */
    private final long mDatabaseId;
    private final String mETag;
    /**
     * Status the range had when the request was built; after a failed fetch it decides which of
     * the two error statuses is written.
     */
    private final int mUpdateStatus;

    private EventRangeRequest(Builder builder) {
        mStartDate = builder.mStartDate;
        mEndDate = builder.mEndDate;
        mPlaceId = builder.mPlaceId;
        mDatabaseId = builder.mDatabaseId;
        mETag = builder.eTag;
        mUpdateStatus = builder.mUpdateStatus;
        // The builder's request timestamp becomes the base class timestamp.
        mTimestamp = builder.mRequestTimestamp;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        EventRangeRequest that = (EventRangeRequest) o;

        if (mEndDate != that.mEndDate) {
            return false;
        }
        if (mPlaceId != that.mPlaceId) {
            return false;
        }
        return mStartDate == that.mStartDate;

    }

    public long getDatabaseId() {
        return mDatabaseId;
    }

    public String getETag() {
        return mETag;
    }

    public long getEndDate() {
        return mEndDate;
    }

    public long getPlaceId() {
        return mPlaceId;
    }

    public long getStartDate() {
        return mStartDate;
    }

    public int getUpdateStatus() {
        return mUpdateStatus;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier combination over the three fields that equals compares,
        // folding each long to an int first: with start 1, end 2 and place 3 the result is (31 × 1
        // + 2) × 31 + 3 = 1026.
        int result = (int) (mStartDate ^ (mStartDate >>> 32));
        result = 31 * result + (int) (mEndDate ^ (mEndDate >>> 32));
        result = 31 * result + (int) (mPlaceId ^ (mPlaceId >>> 32));
        return result;
    }

    /**
     * Unset fields default to 0 and a null etag, and nothing is validated, so a range whose end is
     * before its start still builds.
     */
    public static final class Builder {
        private long mStartDate;
        private long mEndDate;
        private long mPlaceId;
        private long mDatabaseId;
        private String eTag;
        private long mRequestTimestamp;
        private int mUpdateStatus;

        private Builder() {
        }

        public EventRangeRequest build() {
            return new EventRangeRequest(this);
        }

        public Builder withDatabaseId(long eventsDatabaseId) {
            mDatabaseId = eventsDatabaseId;
            return this;
        }

        public Builder withETag(String eTag) {
            this.eTag = eTag;
            return this;
        }

        public Builder withEndDate(long endDate) {
            this.mEndDate = endDate;
            return this;
        }

        public Builder withPlaceId(long placeId) {
            this.mPlaceId = placeId;
            return this;
        }

        public Builder withRequestTimestamp(long requestTimestamp) {
            mRequestTimestamp = requestTimestamp;
            return this;
        }

        public Builder withStartDate(long startDate) {
            this.mStartDate = startDate;
            return this;
        }

        public Builder withUpdateStatus(int updateStatus) {
            mUpdateStatus = updateStatus;
            return this;
        }
    }
}
