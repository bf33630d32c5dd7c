/*
 * Admission-price flavour of PlaceAttributeUpdateService: it supplies the admission-prices
 * manifest, a last-update time kept in a LongPreference, and a thread pool on which one
 * UpdateAdmissionPricesTask runs per update request. When the entities are reported updated, the
 * preference is set to the current time, which getLastUpdated then returns.
 */
package uk.org.nt.android.app1.data.service;

import android.net.Uri;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import uk.org.nt.android.app1.data.annotations.AdmissionPricesLastUpdated;
import uk.org.nt.android.app1.data.annotations.ManifestThreadPool;
import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.Manifest;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.service.task.UpdateAdmissionPricesTask;
import uk.org.nt.android.app1.util.DateUtils;

public class AdmissionPricesUpdateService extends PlaceAttributeUpdateService {

    public static final int JOB_ID = 102;
    /**
     * These name, URI and column constants are read by AttributeUpdateEntity.ADMISSION_PRICES, so
     * changing them changes that enum entry too.
     */
    public static final String ENTITY_NAME = "ADMISSION-PRICES";
    public static final Uri URI = PlacesTables.AdmissionPricesTable.URI;
    public static final String LAST_UPDATED_COLUMN = "updated_admission_prices";
    public static final String LAST_MODIFIED_COLUMN = "modified_admission_prices";

    @Inject @AdmissionPricesLastUpdated
    protected LongPreference mLastUpdated;
    @Inject @ManifestThreadPool
    protected ExecutorService mExecutorService;

    public AdmissionPricesUpdateService() {
        super(AdmissionPricesUpdateService.class.getSimpleName(), AttributeUpdateEntity.ADMISSION_PRICES);
    }

    @Override protected ExecutorService getExecutorService() {
        return mExecutorService;
    }

    @Override protected void executeUpdate(String manifest, long lastModified, long timestamp, long placeId) {
        // The task receives this service as its last argument and runs on the injected pool, off
        // the caller's thread; mExecutorService must already be injected.
        getExecutorService().execute(new UpdateAdmissionPricesTask(manifest, lastModified, timestamp, placeId, this));
    }

    @Override protected long getLastUpdated() {
        return mLastUpdated.get();
    }

    @Override protected Manifest getEntityManifest() throws FetchException {
        return mManifestFetcher.getAdmissionPricesManifest(0);
    }

    @Override public void onEntitiesUpdateComplete() {
        mLastUpdated.set(DateUtils.now());
    }
}
