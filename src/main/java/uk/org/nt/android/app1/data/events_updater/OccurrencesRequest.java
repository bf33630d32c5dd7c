/*
 * Same shape as NotesRequest but a separate class, so the queue keeps an occurrences request and a
 * notes request for one event side by side.
 */
package uk.org.nt.android.app1.data.events_updater;

import android.content.ContentValues;
import android.provider.BaseColumns;

public class OccurrencesRequest extends BaseRequestItem {

    private final ContentValues event;

    private OccurrencesRequest(Builder builder) {
        mTimestamp = builder.mTimestamp;
        event = builder.event;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public ContentValues getEvent() {
        return event;
    }

    @Override
    public int hashCode() {

        // Unboxing needs a _ID in the event. The high and low halves are XORed together, so equal
        // ids give equal hashes.
        long eventId = event.getAsLong(BaseColumns._ID);

        return (int) (eventId ^ (eventId >>> 32));
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OccurrencesRequest that = (OccurrencesRequest) o;

        // Only the ids are compared, so a newer request for the same event counts as a duplicate
        // and replaces the queued one in NoDuplicates.
        return event.getAsLong(BaseColumns._ID).equals(that.event.getAsLong(BaseColumns._ID));
    }

    public static final class Builder {

        private ContentValues event;
        private long mTimestamp;

        /**
         * Private, so newBuilder is the only way in.
         */
        private Builder() {
        }

        public Builder withEvent(ContentValues event) {
            this.event = event;
            return this;
        }

        public Builder withTimestamp(long timestamp) {
            mTimestamp = timestamp;
            return this;
        }

        public OccurrencesRequest build() {
            return new OccurrencesRequest(this);
        }
    }
}
