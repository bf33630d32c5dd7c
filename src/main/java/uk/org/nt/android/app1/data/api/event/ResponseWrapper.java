/*
 * Holds parsed data with an optional eTag; the one-argument constructor leaves eTag null, and both
 * fields are public and mutable.
 */
package uk.org.nt.android.app1.data.api.event;

import uk.org.nt.android.app1.data.model.event.EventInsertable;

public class ResponseWrapper<T extends EventInsertable> {
    public T data;
    public String eTag;

    public ResponseWrapper(T data) {
        this.data = data;
    }

    public ResponseWrapper(T data, String eTag) {
        this.data = data;
        this.eTag = eTag;
    }
}
