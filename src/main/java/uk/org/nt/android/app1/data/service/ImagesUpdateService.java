package uk.org.nt.android.app1.data.service;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;

import androidx.core.app.SafeJobIntentService;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

import uk.org.nt.android.app1.data.annotations.ManifestThreadPool;
import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.PlaceImagesFetcher;
import uk.org.nt.android.app1.data.database.BaseContentProvider;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.PlaceImage;
import uk.org.nt.android.app1.data.model.PlaceImages;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;

/**
 * Service for fetching the ids of place images from the API.
 */
public class ImagesUpdateService extends SafeJobIntentService {

  public static final int JOB_ID = 109;

  /**
   * 10 minutes in milliseconds.
   */
  private static final long AWAIT_TERMINATION = 600000;

  @Inject
  @ManifestThreadPool
  protected ExecutorService mExecutorService;

  @Inject
  protected PlaceImagesFetcher mImagesFetcher;

  /**
   * Replaced on every onHandleWork call before any task is submitted, because the tasks count it
   * down.
   */
  private CountDownLatch mCountDownLatch;

  /**
   * Many pool threads add to this at the same time, so it uses a concurrent queue.
   */
  private final ConcurrentLinkedQueue<ContentProviderOperation> mOps = new ConcurrentLinkedQueue<>();

  /**
   * Insert the batch of images in the db.
   */
  private void insertImages() {
    try {
      if (this.mOps.isEmpty()) {
        return;
      }
      ArrayList<ContentProviderOperation> ops = new ArrayList<>();
      // The delete goes first in the same batch, so the image table is replaced by whatever was
      // queued. If nothing was queued, nothing is applied and the table is kept.
      ops.add(ContentProviderOperation.newDelete(PlacesTables.PlacesImagesTable.URI).build());
      ops.addAll(this.mOps);
      ContentProviderResult[] result = getContentResolver()
          .applyBatch("uk.org.nt.android.app1.content.provider.places", ops);
      Timber.d("[UPDATE] Inserted %d images for places.",
          BaseContentProvider.countBatchInserts(result));
    } catch (RemoteException | OperationApplicationException e) {
      // A failure is only logged, and onHandleWork still returns normally.
      Timber.w("[UPDATE] Failed to insert images in the db.");
    }
  }

  /**
   * Start the CountDownLatch.
   *
   * @param size the size to count down from.
   */
  private void startCountDown(int size) {
    this.mCountDownLatch = new CountDownLatch(size);
  }

  /**
   * Stop the CountDownLatch
   */
  private void stopCountDown() {
    // The loop lets an interrupted wait resume with the time remaining. For example, an interrupt
    // after 200000 ms leaves up to 400000 ms more.
    long timeLeft = AWAIT_TERMINATION;
    do {
      final long now = DateUtils.now();
      try {
        mCountDownLatch.await(timeLeft, TimeUnit.MILLISECONDS);
      } catch (InterruptedException e) {
        Timber.e(e, "[UPDATE] INTERRUPTED while waiting to complete the images update.");
      } finally {
        timeLeft -= (DateUtils.now() - now);
      }
    } while (mCountDownLatch.getCount() > 0 && timeLeft > 0);
  }

  @Override
  protected void onHandleWork(final Intent intent) {
    // First check how many place ids there are.
    Cursor cursor = getContentResolver().query(
        PlacesTables.PlacesTable.URI,
        new String[]{"id"},
        null, null, null
    );
    // With no places, this returns without touching the image table.
    if (!CursorUtils.didSafeMoveToFirst(cursor)) {
      CursorUtils.safeClose(cursor);
      return;
    }
    final ArrayList<String> placeIds = new ArrayList<>();
    do {
      placeIds.add(cursor.getString(0));
    } while (cursor.moveToNext());
    cursor.close();
    this.mOps.clear();
    // Initialise a CountDownLatch to limit the time spent in this void background sync method
    this.startCountDown(placeIds.size());
    for (String placeId : placeIds) {
      this.mExecutorService.execute(new ImageScrapTask(placeId));
    }
    // Returns once every task has counted down or the time has run out. Operations that slower
    // tasks add after this point are not in the batch.
    this.stopCountDown();
    // Insert the image ids into the db
    this.insertImages();
  }

  /**
   * A runnuable task that fetches the image id's for a place.
   */
  private class ImageScrapTask implements Runnable {

    private final String mPlaceId;

    ImageScrapTask(final String placeId) {
      this.mPlaceId = placeId;
    }

    @Override
    public void run() {
      try {
        PlaceImages images = mImagesFetcher.getPlaceImages(this.mPlaceId);
        if (images != null && images.resources != null) {
          for (int index = 0; index < images.resources.length; index += 1) {
            PlaceImage image = images.resources[index];
            image.placeId = this.mPlaceId;
            // Add an instruction to insert the place image
            mOps.add(ContentProviderOperation.newInsert(PlacesTables.PlacesImagesTable.URI)
                .withValue("place_id", image.placeId)
                .withValue("image_id", image.publicId)
                .withValue("version", image.version)
                .withValue("image_index", index)
                .withYieldAllowed(true)
                .build());
            // If the image is a hero image, add an instruction to update the place's hero image version
            if (image.isHero()) {
              // The hero version update is queued after that image's insert.
              mOps.add(ContentProviderOperation.newUpdate(PlacesTables.PlacesTable.URI)
                  .withSelection("id=?", new String[]{this.mPlaceId})
                  .withValue("hero_image_version", image.version)
                  .build());
            }
          }
          Timber.i("[UPDATE] Places %s has %d images.", this.mPlaceId,
              images.resources.length);
        }
      } catch (FetchException e) {
        Timber.e(e, "[UPDATE] Failed to fetch images for place %s", this.mPlaceId);
      } finally {
        // In finally, so the latch is counted down even when the fetch throws.
        mCountDownLatch.countDown();
      }
    }
  }
}
