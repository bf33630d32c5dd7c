/*
 * Fetches a place's weekly opening times and replaces them in the places content provider. The
 * delete step is widened beyond the base class: it clears the labels and patterns tables as well
 * as the service's entity table, all in one batch. After that, insertEntities applies the batch
 * built by OpeningTimesContentOperation, and run calls the steps in order.
 */
package uk.org.nt.android.app1.data.service.task;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;

import java.util.ArrayList;

import timber.log.Timber;

import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.ResponseWrapper;
import uk.org.nt.android.app1.data.database.BaseContentProvider;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.OpeningTimesWeeks;
import uk.org.nt.android.app1.data.model.operations.OpeningTimesContentOperation;
import uk.org.nt.android.app1.data.service.PlaceAttributeUpdateService;

public class UpdateOpeningTimesWeeksTask extends UpdateEntityTask<OpeningTimesWeeks> {
	public UpdateOpeningTimesWeeksTask(String place_id, long internal_id, long entities_modified_internal,
	                                   long entities_modified_manifest, PlaceAttributeUpdateService service) {
		super(place_id, internal_id, entities_modified_internal, entities_modified_manifest, service);
	}

	@Override public int deleteEntities() {
		// Overridden as there are multiple tables to delete from.
		ArrayList<ContentProviderOperation> ops_list = new ArrayList<ContentProviderOperation>();
		// One argument array serves all three selections, since each filters on the same internal
		// place id.
		String[] selection_args = {String.valueOf(mPlace_id)};
		ContentProviderOperation delete_labels =
				ContentProviderOperation.newDelete(PlacesTables.OpeningTimesLabelsTable.URI)
				                        .withSelection("place_id=?",
						                        selection_args)
				                        .build();
		// Labels are queued first, then patterns, then the main entity rows, and the batch applies
		// them in that order.
		ops_list.add(delete_labels);
		ContentProviderOperation delete_patterns =
				ContentProviderOperation.newDelete(PlacesTables.OpeningTimesPatternsTable.URI)
				                        .withSelection("place_id=?",
						                        selection_args)
				                        .build();
		ops_list.add(delete_patterns);
		ContentProviderOperation delete =
				ContentProviderOperation.newDelete(service.mEntityUri)
				                        .withSelection("place_id=?",
						                        selection_args)
				                        .build();
		ops_list.add(delete);

		try {
			ContentProviderResult[] results =
					service.getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.places", ops_list);
			// The count comes from countBatchUpdates over all three results, so run's
			// inserted-minus-deleted log compares against deletions from every table.
			return BaseContentProvider.countBatchUpdates(results);
		} catch (Exception e) {
			Timber.w(e, "[UPDATE] FAILED to delete %s for place %s.", service.mEntityName, mPlaceId);
		}
		return 0;
	}

	@Override public ResponseWrapper<OpeningTimesWeeks> fetchEntities() throws FetchException {
		// The stored internal modified time and true go to the fetcher as they are.
		return service.mPlaceFetcher.getWeeklyOpeningTimes(mPlaceId, mModifiedInternal, true);
	}

	@Override int insertEntities(ResponseWrapper<OpeningTimesWeeks> responseWrapper) {
		OpeningTimesWeeks entities = responseWrapper.data;
		// Null data gives 0 and no insert, leaving all three tables empty for this place after the
		// delete.
		if (entities != null) {
			OpeningTimesContentOperation cpo = new OpeningTimesContentOperation(entities);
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
