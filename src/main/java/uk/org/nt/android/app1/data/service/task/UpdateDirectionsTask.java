/*
 * Fetches a place's directions and stores them through the places content provider. fetchEntities
 * asks the service's fetcher, and insertEntities builds and applies one insert batch for whatever
 * data comes back. UpdateEntityTask.run calls these in order, around its delete step.
 */
package uk.org.nt.android.app1.data.service.task;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;

import java.util.ArrayList;

import timber.log.Timber;

import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.ResponseWrapper;
import uk.org.nt.android.app1.data.database.BaseContentProvider;
import uk.org.nt.android.app1.data.model.Directions;
import uk.org.nt.android.app1.data.model.operations.DirectionsContentOperation;
import uk.org.nt.android.app1.data.service.PlaceAttributeUpdateService;

public class UpdateDirectionsTask extends UpdateEntityTask<Directions> {
	public UpdateDirectionsTask(String place_id, long internal_id, long entities_modified_internal,
	                            long entities_modified_manifest, PlaceAttributeUpdateService service) {
		super(place_id, internal_id, entities_modified_internal, entities_modified_manifest, service);
	}

	@Override public ResponseWrapper<Directions> fetchEntities() throws FetchException {
		// The internal modified time and true go to the fetcher unchanged; their effect on the
		// request lies in the fetcher.
		return service.mPlaceFetcher.getDirections(mPlaceId, mModifiedInternal, true);
	}

	@Override int insertEntities(ResponseWrapper<Directions> responseWrapper) {
		Directions entities = responseWrapper.data;
		// Null data yields 0 and no insert, leaving the place with no directions rows after run's
		// delete.
		if (entities != null) {
			DirectionsContentOperation cpo = new DirectionsContentOperation(entities);
			ArrayList<ContentProviderOperation> ops_list = cpo.insert(mPlaceId, mPlace_id, mModifiedManifest);
			try {
				ContentProviderResult[] results =
						service.getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.places", ops_list);
				return BaseContentProvider.countBatchInserts(results);
			} catch (Exception e) {
				Timber.w(e, "[UPDATE] FAILED to insert %s for place %s.", service.mEntityName, mPlaceId);
			}
		}
		return 0;
	}
}
