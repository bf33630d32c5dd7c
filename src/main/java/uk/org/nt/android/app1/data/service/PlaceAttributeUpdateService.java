/*
 * Keeps one kind of per-place data, chosen by a subclass, in step with a remote manifest, running
 * as a job-intent service. onHandleWork fetches the subclass's manifest and reads the excluded
 * place ids. It drops self and excluded links, then compares each remaining link's last-modified
 * time with the stored value for that place and hands newer ones to executeUpdate. Entity name,
 * URI and columns come from AttributeUpdateEntity in the constructor; the fetchers are injected
 * later. updatePlaceEntitiesModified writes new timestamps back, and isSuccess records failures.
 */
package uk.org.nt.android.app1.data.service;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import androidx.core.app.SafeJobIntentService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import timber.log.Timber;
import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.ManifestFetcher;
import uk.org.nt.android.app1.data.api.PlaceFetcher;
import uk.org.nt.android.app1.data.database.BaseContentProvider;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.Link;
import uk.org.nt.android.app1.data.model.Manifest;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;

public abstract class PlaceAttributeUpdateService extends SafeJobIntentService {

    @Inject protected ManifestFetcher mManifestFetcher;
    @Inject public PlaceFetcher mPlaceFetcher;

    /**
     * Set only by updateValuesFromAttributeEntity and null if no entity was given; queryPlaces and
     * updatePlaceEntitiesModified use the column names as they stand.
     */
    public String mEntityName;
    public String mLastUpdatedCol;
    public String mLastModifiedCol;
    public Uri mEntityUri;

    private final String mName;

    /**
     * This constructor alone leaves the entity fields null; the two-argument constructor below
     * fills them.
     */
    public PlaceAttributeUpdateService(String name) {
        mName = name;
    }

    /**
     * Starts true and is set false when the manifest fetch fails or a timestamp batch update
     * throws; no shown code sets it back to true.
     */
    protected boolean isSuccess = true;

    /**
     * Abstract method: needs overriding to return the Manifest for the Entity being updated.
     */
    protected abstract Manifest getEntityManifest() throws FetchException;

    protected abstract void executeUpdate(String external_id, long attraction_id, long last_modified, long planned_last_modified);

    public abstract void onEntitiesUpdateComplete();

    protected abstract ExecutorService getExecutorService();

    protected abstract long getLastUpdated();

    /**
     * Sets the values from an AttributeUpdateEntity.
     * Should be called to define the entity for this service.
     *
     * @param entity AttributeUpdateEntity enum
     */
    protected void updateValuesFromAttributeEntity(AttributeUpdateEntity entity) {
        // A null entity leaves the entity fields as they were, which is null when this is called
        // from the constructor.
        if (null == entity) {
            Timber.w("[SERVICE] Entity provided was null");
            return;
        }

        mEntityName = entity.getEntityName();
        mEntityUri = entity.getEntityUri();
        mLastModifiedCol = entity.getLastModifiedColumn();
        mLastUpdatedCol = entity.getLastUpdatedColumn();

        Timber.i("[SERVICE] Initialised %s - with values %s, %s, %s, %s",
                mName, mEntityName, mEntityUri, mLastModifiedCol, mLastUpdatedCol);
    }

    /**
     * Entity specific update.
     *
     * @param links            the manifest links for the entity
     * @param excluded_places  external ids of places to skip
     */
    protected void applyUpdatesWithLinks(final Link[] links, final List<String> excluded_places) {

        final Map<String, Link> places = new HashMap<String, Link>();

        for (final Link link : links) {
            final String externalId = link.parseExternalId();

            // Links with rel "self" are skipped; by common convention such a link points at the
            // manifest itself rather than at a place.
            if ("self".equals(link.rel)) {
                continue;
            }

            if (excluded_places.contains(externalId)) {
                continue;
            }

            // If two links share an external id, the later one replaces the earlier one in the
            // map.
            places.put(externalId, link);
        }

        Timber.i("[UPDATE] %d %s in the manifest [last updated - %s].",
                places.size(), mEntityName, DateUtils.HEADER_DTF.print(getLastUpdated()));

        // With nothing to update, the run is marked complete at once; otherwise completion is not
        // signalled here.
        if (places.isEmpty()) {
            onEntitiesUpdateComplete();
        } else {
            updateEntities(places);
        }
    }

    /**
     * Runs an update for each stored place whose manifest entry is newer than its stored last modified.
     */
    private void updateEntities(final Map<String, Link> ids) {
        // Stored places are read once, keyed by external id. Each manifest entry is looked up in
        // that map, and entries with no stored place are skipped.
        final Map<String, ContentValues> stored_places = queryPlaces();
        for (final Map.Entry<String, Link> place : ids.entrySet()) {
            final String external_id = place.getKey();
            final Link entry = place.getValue();

            if (stored_places.containsKey(external_id)) {
                final ContentValues place_vals = stored_places.get(external_id);

                if (null == place_vals || !place_vals.containsKey(BaseColumns._ID)) {
                    Timber.w("[UPDATE] Invalid Content Values for saved place with id: %s", external_id);
                    continue;
                }

                final long attraction_id = place_vals.getAsLong(BaseColumns._ID);
                final long planned_last_modified = entry.parseLastModified();
                // A missing column name or value counts as 0, so any positive manifest time
                // triggers an update.
                final long modified = null != mLastModifiedCol && place_vals.containsKey(mLastModifiedCol) ?
                        place_vals.getAsLong(mLastModifiedCol) : 0;

                // Only strictly newer entries update. For example, stored 1000 and manifest 1500
                // call executeUpdate with last_modified 1000 and planned 1500, while equal times
                // of 1500 are skipped.
                if (planned_last_modified > modified) {
                    Timber.d("[UPDATE] %s for %s [last modified %s] need updated.",
                            mEntityName, external_id, entry.lastModified);
                    executeUpdate(external_id, attraction_id, modified, planned_last_modified);
                }
            }

        }
    }

    /**
     * Returns the external ids from the excluded places table, or an empty immutable list when the
     * cursor can't move to a first row.
     */
    protected List<String> queryExcludedPlaces(){
        final Cursor cursor = getContentResolver().query(
                PlacesTables.ExcludedPlacesTable.URI,
                new String[] { "id" }, null, null, null);

        if (!CursorUtils.didSafeMoveToFirst(cursor)) {
            CursorUtils.safeClose(cursor);
            return Collections.emptyList();
        }

        final List<String> excluded_places = new ArrayList<String>();

        do {
            String id = cursor.getString(cursor.getColumnIndex("id"));

            excluded_places.add(id);
        } while (cursor.moveToNext());

        cursor.close();
        return excluded_places;
    }

    /**
     * Generic Place Content Values Query.
     * returns maps of the place id to the updated and modified values (which can correspond to the external_id from the manifest).
     *
     * @return a map of the place id to the content values
     */
    protected Map<String, ContentValues> queryPlaces() {
        // The projection holds the local _id, the external id, this entity's two columns and the
        // place-wide "updated" column.
        final Cursor cursor = getContentResolver().query(
                PlacesTables.PlacesTable.URI,
                new String[] { BaseColumns._ID, "id", mLastModifiedCol, mLastUpdatedCol, "updated"},
                null, null, null, null);
        // Returns an empty immutable map when the cursor can't move to a first row, so
        // updateEntities then finds no matches.
        if (!CursorUtils.didSafeMoveToFirst(cursor)) {
            CursorUtils.safeClose(cursor);
            return Collections.emptyMap();
        }

        final Map<String, ContentValues> saved_places = new HashMap<String, ContentValues>();
        do {
            // A row that throws IllegalStateException or NullPointerException while being read is
            // logged and skipped, and the loop carries on with the next row.
            try {
                final ContentValues place_vals = new ContentValues();
                final long id = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
                place_vals.put(BaseColumns._ID, id);

                final String external_id = cursor.getString(cursor.getColumnIndex("id"));
                place_vals.put("id", external_id);

                final long updated = cursor.getLong(cursor.getColumnIndex(mLastUpdatedCol));
                place_vals.put(mLastUpdatedCol, updated);

                final long entity_modified = cursor.getLong(cursor.getColumnIndex(mLastModifiedCol));
                place_vals.put(mLastModifiedCol, entity_modified);

                final long place_modified = cursor.getLong(cursor.getColumnIndex("updated"));
                place_vals.put("updated", place_modified);

                // Keyed by external id so it matches manifest link ids; a later row with the same
                // id replaces an earlier one.
                saved_places.put(place_vals.getAsString("id"), place_vals);
            } catch (final IllegalStateException | NullPointerException e) {
                Timber.w(e, "[UPDATE] Failed to generate content vals for place (%s - %s, %s)",
                        mEntityName, mLastUpdatedCol, mLastModifiedCol);
            }
        } while (CursorUtils.didSafeMoveToNext(cursor));
        CursorUtils.safeClose(cursor);
        return saved_places;
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        final Manifest plugin_manifest;

        try {
            // On fetch failure the run stops with isSuccess false and onEntitiesUpdateComplete is
            // not called, so the subclass's last-updated value is left as it was.
            plugin_manifest = getEntityManifest();
        } catch (final FetchException e) {
            Timber.w(e, "[UPDATE] Exception fetching the %s manifest.", mEntityName);
            isSuccess = false;
            return;
        }

        // A null manifest or a null links list means nothing changed, so the run counts as
        // complete.
        if (null == plugin_manifest || null == plugin_manifest.links) {
            Timber.i("[UPDATE] The %s manifest is up to date [last updated - %s].",
                    mEntityName, DateUtils.HEADER_DTF.print(getLastUpdated()));

            onEntitiesUpdateComplete();
            return;
        }

        final List<String> excluded_places = queryExcludedPlaces();

        final List<Link> entities = plugin_manifest.links;
        applyUpdatesWithLinks(entities.toArray(new Link[entities.size()]), excluded_places);
    }

    /**
     * Update the entity's last modified and last updated columns for the given attraction_id.
     *
     * @param attraction_id the place whose last_modified is to be updated
     * @param planned_last_modified the modified returned from the manifest link
     */
    public int updatePlaceEntitiesModified(final long attraction_id, final long planned_last_modified) {
        // Builds one update for the row with this _id, setting the last-updated column to now and
        // the last-modified column to the manifest time. For example, planned 1500 is stored, so
        // the next run skips the place unless its manifest time rises above 1500.
        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        final ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(
                PlacesTables.PlacesTable.URI)
                .withSelection("_id=?", new String[]{String.valueOf(attraction_id)})
                .withValue(mLastUpdatedCol, DateUtils.now())
                .withValue(mLastModifiedCol, planned_last_modified);
        operations.add(builder.build());

        int updated = 0;
        try {
            // The authority string must name the content provider that serves PlacesTable.URI; any
            // exception from the batch, including one from a wrong authority, is caught below.
            ContentProviderResult[] results = getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.places", operations);

            updated = BaseContentProvider.countBatchUpdates(results);
        } catch (Exception e) {
            Timber.w(e, "[UPDATE] FAILED to update %s last modified and last updated for place %s.",
                    mEntityName, attraction_id);
            // On failure the method returns 0 and marks isSuccess false; the exception is not
            // rethrown.
            isSuccess = false;
        }
        return updated;
    }

    /**
     * Sets the AttributeEntity for the service before anything is done.
     *
     * @param name The name of the service.
     * @param entity A member of the AttributeUpdateEntity enum
     *
     * @see AttributeUpdateEntity
     */
    public PlaceAttributeUpdateService(String name, AttributeUpdateEntity entity) {
        // updateValuesFromAttributeEntity uses only the entity and logging, so calling it here
        // does not depend on the fetchers that are injected later.
        this(name);

        updateValuesFromAttributeEntity(entity);
    }

    /**
     * Only logs; it leaves isSuccess unchanged.
     */
    public void onEntitiesUpdateFailed(Throwable e){
        Timber.w(e, "[SERVICE] Entity: %s - failed", mEntityName);
    }

    @Override
    public void onDestroy() {
        Timber.d("[SERVICE] Destroy Service: %s", getClass().getSimpleName());
        super.onDestroy();
    }
}
