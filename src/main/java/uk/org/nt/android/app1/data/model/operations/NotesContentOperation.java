package uk.org.nt.android.app1.data.model.operations;

import android.content.ContentProviderOperation;

import java.util.ArrayList;

import timber.log.Timber;

import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.Notes;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.StringUtils;

public class NotesContentOperation {

    private final Notes notes;

    /**
     * {@code <notes>} content operation.
     *
     * @param notes the parsed {@link Notes} object.
     */
    public NotesContentOperation(Notes notes) {
        this.notes = notes;
    }

    /**
     * Create a list of {@link ContentProviderOperation} objects that, when inserted,
     * will create a notes {@code <table>} object and all its children.
     *
     * @param name             the place name.
     * @param id               the place "_id".
     * @param modifiedDatetime the modification time stored with the place.
     * @return list of {@link ContentProviderOperation} objects.
     */
    public ArrayList<ContentProviderOperation> insert(String name, long id, long modifiedDatetime) {

        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        String[] selectionArgs = new String[]{"" + id};
        // Timestamps are written first, so they are recorded even when there are no note
        // categories.
        operations.add(ContentProviderOperation
                .newUpdate(PlacesTables.PlacesTable.URI)
                .withSelection("_id=?", selectionArgs)
                .withValue("updated_notes", DateUtils.now())
                .withValue("modified_notes", modifiedDatetime)
                .build());

        // A null array returns only the timestamp update. An empty array adds no note rows.
        if (notes.noteCategories == null) {
            Timber.w("Place %s has no notes.", name);
            return operations;
        }

        for (Notes.NoteCategory noteCategory : notes.noteCategories) {
            // One row per category.
            operations.add(ContentProviderOperation
                    .newInsert(PlacesTables.NotesTable.URI)
                    .withValue("place_id", id)
                    .withValue("name", noteCategory.name)
                    .withValue("html_notes", StringUtils.join("\n", noteCategory.htmlNotes))
                    .withYieldAllowed(true)
                    .build());
        }
        return operations;
    }
}
