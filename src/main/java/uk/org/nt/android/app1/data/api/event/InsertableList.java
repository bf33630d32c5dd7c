/*
 * A list of insertable items that is itself insertable. insertOrUpdate gathers each element's
 * content-provider operations in list order, using the same uid, session and content type; an
 * empty list gives no operations.
 */
package uk.org.nt.android.app1.data.api.event;

import android.content.ContentProviderOperation;

import java.util.ArrayList;

import uk.org.nt.android.app1.data.model.event.EventInsertable;

public class InsertableList<T extends EventInsertable> extends ArrayList<T> implements EventInsertable {
    @Override
    public ArrayList<ContentProviderOperation> insertOrUpdate(String uid, long sessionId, String contentType) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        for (T i : this) {
            ops.addAll(i.insertOrUpdate(uid, sessionId, contentType));
        }
        return ops;
    }
}
