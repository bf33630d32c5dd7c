/*
 * Schedules directions updates for places on the injected manifest executor, one
 * UpdateDirectionsTask per place. A work intent whose extras carry a place item updates just that
 * place. Any other intent takes all places from queryPlaces and schedules those whose updated time
 * is later than the stored last-updated preference. When nothing needs scheduling, the preference
 * is set to now at once; otherwise it is left for onEntitiesUpdateComplete.
 */
package uk.org.nt.android.app1.data.service;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import timber.log.Timber;

import uk.org.nt.android.app1.data.annotations.DirectionsLastUpdated;
import uk.org.nt.android.app1.data.annotations.ManifestThreadPool;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.Manifest;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.service.task.UpdateDirectionsTask;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemCreator;
import uk.org.nt.android.app1.util.DateUtils;

/**
 * Background task for updating the directions of places.
 */
public class DirectionsUpdateService extends PlaceAttributeUpdateService {

  public static final int JOB_ID = 104;

  /**
   * Name of the entity.
   */
  public static final String ENTITY_NAME = "DIRECTIONS";

  /**
   * Content URI of the entities that this service updates.
   */
  public static final Uri URI = PlacesTables.DirectionsTable.URI;

  /**
   * Column name for the last update.
   */
  public static final String LAST_UPDATED_COLUMN = "modified_directions";

  /**
   * Column name for the last modification.
   */
  public static final String LAST_MODIFIED_COLUMN = "updated_directions";

  @Inject
  @DirectionsLastUpdated
  protected LongPreference mLastUpdated;

  @Inject
  @ManifestThreadPool
  protected ExecutorService mExecutorService;

  /**
   * Creates an DirectionsUpdateService.
   */
  public DirectionsUpdateService() {
    super(DirectionsUpdateService.class.getSimpleName(), AttributeUpdateEntity.DIRECTIONS);
  }

  @Override
  protected void executeUpdate(String id, long placeDbId, long opening, long closing) {
    // Opening and closing are passed to the task unchanged; both callers in this class pass 0 for
    // each.
    getExecutorService().execute(
        new UpdateDirectionsTask(id, placeDbId, opening, closing, DirectionsUpdateService.this));
  }

  @Override
  protected void onHandleWork(final Intent intent) {
    final Bundle extras = intent.getExtras();
    // Without the marker key, or with no extras at all, the whole place set is checked instead.
    if (extras != null && extras.containsKey("PlaceItem:PLACE_ITEM_AVAILABLE")) {
      final PlaceItem item = PlaceItemCreator.fromBundle(getApplicationContext(), extras);
      this.executeUpdate(item.getPlace().getAsString("id"),
          item.getPlace().getAsLong("_id"), 0, 0);
    } else {
      this.insertOrUpdateEntities(queryPlaces());
    }
  }

  @Override
  protected ExecutorService getExecutorService() {
    return this.mExecutorService;
  }

  @Override
  protected Manifest getEntityManifest() {
    // Directions do not have a central manifest
    return null;
  }

  @Override
  protected long getLastUpdated() {
    return this.mLastUpdated.get();
  }

  @Override
  public void onEntitiesUpdateComplete() {
    this.mLastUpdated.set(DateUtils.now());
  }

  private void insertOrUpdateEntities(final Map<String, ContentValues> places) {
    int toUpdate = 0;
    // Read once, so every place is compared against the same baseline even if the preference
    // changes while tasks run.
    final long lastUpdated = this.mLastUpdated.get();
    for (Map.Entry<String, ContentValues> entry : places.entrySet()) {
      ContentValues values = entry.getValue();
      // The comparison is strict: with a stored value of 1000, a place updated at 1000 is skipped
      // and one updated at 1001 is scheduled.
      if (values.getAsLong("updated") > lastUpdated) {
        this.executeUpdate(values.getAsString("id"),
            values.getAsLong("_id"), 0, 0);
        toUpdate++;
      }
    }
    if (toUpdate == 0) {
      Timber.i("%s are up to date.", this.mEntityName);
      // With nothing scheduled, no task will report back, so the timestamp is advanced here; an
      // empty place map also takes this branch.
      onEntitiesUpdateComplete();
    } else {
      Timber.i("Found %d %s to update.", toUpdate, this.mEntityName);
    }
  }
}
