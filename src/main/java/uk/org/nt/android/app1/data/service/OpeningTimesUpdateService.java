/*
 * Applies the place attribute update flow to opening times. The base class fetches the
 * opening-times manifest and finds places whose weekly opening times are newer than the stored
 * ones. This class queues an UpdateOpeningTimesWeeksTask for each of them on the injected manifest
 * thread pool. On completion it stores the current time in the opening-times last-updated
 * preference.
 */
package uk.org.nt.android.app1.data.service;

import android.net.Uri;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import uk.org.nt.android.app1.data.annotations.ManifestThreadPool;
import uk.org.nt.android.app1.data.annotations.OpeningTimesLastUpdated;
import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.Manifest;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.service.task.UpdateOpeningTimesWeeksTask;
import uk.org.nt.android.app1.util.DateUtils;

public class OpeningTimesUpdateService extends PlaceAttributeUpdateService {

    public static final int JOB_ID = 105;

    public static final String ENTITY_NAME = "OPENING-TIMES";
    public static final String LAST_UPDATED_COLUMN = "updated_opening_times_weeks";
    public static final String LAST_MODIFIED_COLUMN = "modified_opening_times_weeks";
    public static final Uri URI = PlacesTables.OpeningTimesWeeksTable.URI;

    @Inject @ManifestThreadPool protected ExecutorService mExecutorService;
    @Inject @OpeningTimesLastUpdated protected LongPreference mLastUpdated;

    public OpeningTimesUpdateService() {
        // AttributeUpdateEntity.OPENING_TIMES sets the entity name, URI and columns in the base
        // constructor; the injected fields are still null at this point.
        super(OpeningTimesUpdateService.class.getSimpleName(), AttributeUpdateEntity.OPENING_TIMES);
    }

    @Override
    protected Manifest getEntityManifest() throws FetchException {
        return mManifestFetcher.getOpeningTimesManifest(0);
    }

    @Override
    protected void executeUpdate(String external_id, long attraction_id, long last_modified, long planned_last_modified) {
        // Each task is queued and runs later on the pool; this method does not wait for it.
        getExecutorService().execute(
                new UpdateOpeningTimesWeeksTask(external_id, attraction_id, last_modified, planned_last_modified, this));
    }

    @Override
    public void onEntitiesUpdateComplete() {
        final long now = DateUtils.now();
        // The base class calls this only when the manifest is up to date or no places remain after
        // filtering. When tasks are queued, the base class does not call it.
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
