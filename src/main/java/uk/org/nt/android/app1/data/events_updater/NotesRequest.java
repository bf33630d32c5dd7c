/*
 * A queued request carrying one event's values and a timestamp, built through Builder. Requests
 * for the same event id are equal whatever their timestamps.
 */
package uk.org.nt.android.app1.data.events_updater;

import android.content.ContentValues;
import android.provider.BaseColumns;

public class NotesRequest extends BaseRequestItem {

    private final ContentValues event;

    private NotesRequest(Builder builder) {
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

        // Folds the 64-bit id into an int. For id 5 the result is 5. For id 2^32+1 it is (2^32+1)
        // ^ 1 = 2^32, which casts to 0. The event must hold a _ID for the unboxing to work.
        long eventId = event.getAsLong(BaseColumns._ID);

        return (int) (eventId ^ (eventId >>> 32));
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // The class check keeps this from matching an OccurrencesRequest for the same event.
        if (o == null || getClass() != o.getClass()) return false;

        NotesRequest that = (NotesRequest) o;

        return event.getAsLong(BaseColumns._ID).equals(that.event.getAsLong(BaseColumns._ID));
    }

    public static final class Builder {

        private ContentValues event;
        private long mTimestamp;

        public Builder withEvent(ContentValues event) {
            this.event = event;
            return this;
        }

        public Builder withTimestamp(long timestamp) {
            mTimestamp = timestamp;
            return this;
        }

        public NotesRequest build() {
            return new NotesRequest(this);
        }
    }
}
