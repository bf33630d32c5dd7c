/*
 * Base Runnable that replaces one kind of stored data for one place. run fetches from the network
 * first; a non-null response triggers deleteEntities and then insertEntities, each applied as its
 * own content provider batch. A null response instead records the manifest modified time on the
 * place. Subclasses supply the fetch and insert steps and may widen the delete, while the service
 * supplies the fetcher, entity URI and name, content resolver and completion callbacks.
 */
package uk.org.nt.android.app1.data.service.task;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;

import java.io.IOException;
import java.util.ArrayList;

import timber.log.Timber;

import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.ResponseWrapper;
import uk.org.nt.android.app1.data.database.BaseContentProvider;
import uk.org.nt.android.app1.data.model.PlaceInsertable;
import uk.org.nt.android.app1.data.service.PlaceAttributeUpdateService;

// Runnable that handles fetching and replacing parts of a single place.

public abstract class UpdateEntityTask<T extends PlaceInsertable> implements Runnable {
	final PlaceAttributeUpdateService service;
	final String mPlaceId;
	/**
	 * Internal row id of the place, used as the place_id selection value; mPlaceId is the string
	 * id sent to the fetcher.
	 */
	final long mPlace_id;
	/**
	 * Passed to fetches, whereas mModifiedManifest is written with inserted rows or recorded on
	 * the place when nothing is fetched.
	 */
	final long mModifiedInternal;
	protected final long mModifiedManifest;

	UpdateEntityTask(String place_id, long place_internal_id, long entities_modified_internal,
	                 long entities_modified_manifest, PlaceAttributeUpdateService service) {
		this.mPlaceId = place_id;
		this.mPlace_id = place_internal_id;
		this.mModifiedInternal = entities_modified_internal;
		this.mModifiedManifest = entities_modified_manifest;
		this.service = service;
	}

	abstract int insertEntities(ResponseWrapper<T> responseWrapper);

	/**
	 * Obtain the entities for this place from the network.
	 *
	 * @return A ResponseWrapper
	 * @throws FetchException
	 * @throws IOException
	 */
	public abstract ResponseWrapper<T> fetchEntities() throws FetchException, IOException;

	/**
	 * Deletes all rows under the service's entity URI whose place_id equals mPlace_id, in a single
	 * batch, and returns what countBatchUpdates gives for it, or 0 when the batch throws.
	 */
	public int deleteEntities() {
		ArrayList<ContentProviderOperation> ops_list = new ArrayList<ContentProviderOperation>();
		ContentProviderOperation delete = ContentProviderOperation.newDelete(service.mEntityUri)
		                                                          .withSelection("place_id=?",
				new String[] {String.valueOf(mPlace_id)})
		                                                          .build();
		ops_list.add(delete);

		try {
			ContentProviderResult[] results =
					service.getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.places", ops_list);
			return BaseContentProvider.countBatchUpdates(results);
		} catch (Exception e) {
			Timber.w(e, "[UPDATE] FAILED to delete %s for place %s.", service.mEntityName, mPlaceId);
		}
		return 0;
	}

	@Override public void run() {
		try {
			ResponseWrapper<T> entities = fetchEntities();
			if (entities != null) {
				int del = deleteEntities();
				int ins = insertEntities(entities);
				// Inserted minus deleted; for example 5 inserted over 3 deleted logs 2, while an
				// equal or smaller count logs nothing.
				int diff = ins - del;
				if (diff > 0)
					Timber.v("[UPDATE] Replaced %d %s for place %s.", diff, service.mEntityName,
							mPlaceId);
			} else {
				// With no response, stored rows are left as they are and only the place's modified
				// time is updated.
				service.updatePlaceEntitiesModified(mPlace_id, mModifiedManifest);
			}
			// Reached after both branches, even when delete or insert failed, because those
			// methods catch their own exceptions.
			service.onEntitiesUpdateComplete();
		} catch (IOException | FetchException e) {
			Timber.w(e, "[UPDATE] FAILED to fetch %s for place %s.", service.mEntityName, mPlaceId);
			// Only fetch failures reach onEntitiesUpdateFailed, and in that case nothing was
			// deleted.
			service.onEntitiesUpdateFailed(e);
		}
	}
}
