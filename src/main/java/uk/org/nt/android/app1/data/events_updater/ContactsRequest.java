/*
 * Request item wrapping one event's ContentValues, built through Builder with an optional
 * timestamp. Equality and hashing look only at a single long read from those values, so the
 * timestamp never affects whether two requests match.
 */
package uk.org.nt.android.app1.data.events_updater;

import android.content.ContentValues;

public class ContactsRequest extends BaseRequestItem {
    private final ContentValues event;

    private ContactsRequest(Builder builder) {
        mTimestamp = builder.mTimestamp;
        event = builder.event;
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

        ContactsRequest that = (ContactsRequest) o;

        // Both events must contain that long, because equals is called on the Long returned for
        // this request's event.
        return event.getAsLong("").equals(that.event.getAsLong(""));
    }

    public ContentValues getEvent() {
        return event;
    }

    @Override
    public int hashCode() {
        // Folds the upper 32 bits into the lower ones, like Long.hashCode: a value of 0x100000002
        // gives 1 ^ 0x100000002, which casts to the int 3. The long must be present here too,
        // since assigning the Long to a primitive unboxes it.
        long aLong = event.getAsLong("");
        return (int) (event.getAsLong("") >>> 32 ^ aLong);
    }

    /**
     * Fields left unset stay null and 0, and build copies them as they are.
     */
    public static final class Builder {
        private ContentValues event;
        private long mTimestamp;

        public ContactsRequest build() {
            return new ContactsRequest(this);
        }

        public Builder withEvent(ContentValues event) {
            this.event = event;
            return this;
        }

        public Builder withTimestamp(long timestamp) {
            mTimestamp = timestamp;
            return this;
        }
    }
}
