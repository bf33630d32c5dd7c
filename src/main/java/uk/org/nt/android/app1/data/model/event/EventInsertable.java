package uk.org.nt.android.app1.data.model.event;

import android.content.ContentProviderOperation;

import java.util.ArrayList;

/**
 * An "insertable" item for an event
 */
public interface EventInsertable {
    /**
     * Returns operations for the caller to apply; nothing is written until they are applied.
     */
    public ArrayList<ContentProviderOperation> insertOrUpdate(String jsonString, long eventId, String etag);
}
