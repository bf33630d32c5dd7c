/*
 * Contract for tag objects that expose id, name and reference and build insert operations for a
 * tag.
 */
package uk.org.nt.android.app1.data.model.tag;

import android.content.ContentProviderOperation;

import java.util.ArrayList;

public interface TagInsertable {

    int getId();
    String getName();
    String getReference();
    ArrayList<ContentProviderOperation> insert(long id, String reference, String name);
}
