/*
 * Loads a place's image rows as a cursor, refreshing the local table from the fetcher first. On
 * the background thread it fetches the image list and replaces the place's rows in one provider
 * batch. The same batch records the hero image's version on the place row. The ordinary cursor
 * query then runs. If fetching returns nothing or fails, or the batch fails, the query still runs
 * over whatever rows are stored.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import androidx.loader.content.CursorLoader;

import java.util.ArrayList;

import timber.log.Timber;

import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.PlaceImagesFetcher;
import uk.org.nt.android.app1.data.database.BaseContentProvider;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.PlaceImage;
import uk.org.nt.android.app1.data.model.PlaceImages;

public class PlaceImagesLoader extends CursorLoader {

    protected PlaceImagesFetcher mImagesFetcher;

    private final String mPlaceId;

    public PlaceImagesLoader(final Context context, String placeId, PlaceImagesFetcher imagesFetcher) {
        super(context);
        this.mImagesFetcher = imagesFetcher;
        // Queries the per-place images URI, ordered by the image_index written below, so the
        // cursor follows the fetched order.
        setUri(Uri.withAppendedPath(PlacesTables.PlacesImagesTable.URI_IMAGES_FOR_PLACE, placeId));
        setSortOrder("image_index ASC");
        mPlaceId = placeId;
    }

    @Override
    public Cursor loadInBackground() {
        try {
            PlaceImages images = mImagesFetcher.getPlaceImages(mPlaceId);
            if (images != null && images.resources != null) {
                ArrayList<ContentProviderOperation> operations = new ArrayList<>();

                // Deleting first makes the batch a full replacement: images no longer returned are
                // removed, and rows are not duplicated on reload.
                operations.add(ContentProviderOperation.newDelete(PlacesTables.PlacesImagesTable.URI)
                        .withSelection("place_id=?", new String[] { mPlaceId }).build());

                // For three images with the hero at index 1, the batch is delete, insert 0, insert
                // 1, hero update, insert 2: five operations.
                for (int i = 0; i < images.resources.length; i++) {
                    PlaceImage image = images.resources[i];
                    image.placeId = mPlaceId;
                    // Each insert is marked as a point where the provider may yield during a long
                    // batch.
                    ContentProviderOperation op = ContentProviderOperation.newInsert(PlacesTables.PlacesImagesTable.URI)
                            .withValue("place_id", image.placeId)
                            .withValue("image_id", image.publicId)
                            .withValue("version", image.version)
                            .withValue("image_index", i).withYieldAllowed(true).build();
                    operations.add(op);
                    // hero_image_version takes the version of each image flagged as hero; if
                    // several are flagged, the last one's update is applied last.
                    if (image.isHero()) {
                        ContentProviderOperation updateHeroVersionOp = ContentProviderOperation.newUpdate(PlacesTables.PlacesTable.URI)
                                .withSelection("id=?", new String[] { mPlaceId })
                                .withValue("hero_image_version", image.version).build();
                        operations.add(updateHeroVersionOp);
                    }
                    Timber.d("[UPDATE] Updated image version for %s.", image.publicId);
                }

                insertImages(operations);
            }
        } catch (FetchException e) {
            Timber.e(e, "Failed to fetch the list of image ids for place %s.", mPlaceId);
        }

        // Runs after the refresh so the returned cursor includes the newly written rows.
        return super.loadInBackground();
    }

    private void insertImages(ArrayList<ContentProviderOperation> ops) {
        try {
            // All operations go to the places authority as one batch; a failure is only logged,
            // and loading continues.
            ContentProviderResult[] results = getContext().getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.places", ops);
            final int numberInserted = BaseContentProvider.countBatchInserts(results);
            Timber.d("[UPDATE] Inserted %d image ids for places.", numberInserted);
        } catch (RemoteException | OperationApplicationException e) {
            Timber.e(e, "[UPDATE] Failed to insert image ids.");
        }
    }
}
