/*
 * Applies the place attribute update flow to notes. The base class fetches the notes manifest
 * through getEntityManifest and picks out places whose notes are newer than the stored ones. This
 * class then queues one UpdateNotesTask per such place on the injected manifest thread pool. When
 * the base flow reports completion, the current time goes into the notes last-updated preference,
 * which the base class reads back only for its log messages.
 */
package uk.org.nt.android.app1.data.service;

import android.net.Uri;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import uk.org.nt.android.app1.data.annotations.ManifestThreadPool;
import uk.org.nt.android.app1.data.annotations.NotesLastUpdated;
import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.Manifest;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.service.task.UpdateNotesTask;
import uk.org.nt.android.app1.util.DateUtils;

public class NotesUpdateService extends PlaceAttributeUpdateService {

    public static final int JOB_ID = 103;

    public static final String ENTITY_NAME = "NOTES";
    public static final String LAST_UPDATED_COLUMN = "modified_notes";
    public static final String LAST_MODIFIED_COLUMN = "updated_notes";
    public static final Uri URI = PlacesTables.NotesTable.URI;

    /**
     * Both fields are assigned by injection after construction, so they are null while the
     * constructor runs.
     */
    @Inject @ManifestThreadPool protected ExecutorService mExecutorService;
    @Inject @NotesLastUpdated protected LongPreference mLastUpdated;

    public NotesUpdateService() {
        // Passing AttributeUpdateEntity.NOTES makes the base constructor set the entity name, URI
        // and column names before field injection runs.
        super(NotesUpdateService.class.getSimpleName(), AttributeUpdateEntity.NOTES);
    }

    @Override
    protected Manifest getEntityManifest() throws FetchException {
        // onHandleWork treats a null manifest, or one with null links, as up to date rather than
        // as a failure.
        return mManifestFetcher.getNotesManifest(0);
    }

    @Override
    protected void executeUpdate(String external_id, long attraction_id, long last_modified, long planned_last_modified) {
        // execute returns as soon as the task is queued, so the update has not finished when this
        // method returns.
        getExecutorService().execute(
                new UpdateNotesTask(external_id, attraction_id, last_modified, planned_last_modified, this));
    }

    @Override
    public void onEntitiesUpdateComplete() {
        final long now = DateUtils.now();
        mLastUpdated.set(now);
    }

    @Override
    protected ExecutorService getExecutorService(){
        return mExecutorService;
    }

    @Override
    protected long getLastUpdated(){
        return mLastUpdated.get();
    }
}
