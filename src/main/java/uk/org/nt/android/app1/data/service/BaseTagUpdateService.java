package uk.org.nt.android.app1.data.service;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;

import androidx.core.app.SafeJobIntentService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import timber.log.Timber;

import uk.org.nt.android.app1.data.annotations.ManifestThreadPool;
import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.tag.TagFetcher;
import uk.org.nt.android.app1.data.api.tag.TagResponseWrapper;
import uk.org.nt.android.app1.data.database.BaseContentProvider;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.tag.TagInsertable;

/**
 * Base class for services that fetch tags from the API and store them in the app's db.
 */
public abstract class BaseTagUpdateService extends SafeJobIntentService {

  @Inject
  @ManifestThreadPool
  protected ExecutorService mExecutorService;

  @Inject
  protected TagFetcher mTagFetcher;

  @Override
  public void onDestroy() {
    Timber.d("[SERVICE] Destroy Service: %s", this.getClass().getSimpleName());
    super.onDestroy();
  }

  /**
   * Logic for handling a successful tag update.
   */
  abstract void onUpdateCompleted();

  /**
   * Logic for handling a failed tag update.
   */
  abstract void onUpdateFailed(final Throwable throwable);

  /**
   * Base class for a runnable task to update a tag.
   * @param <T> the class extending {@link TagInsertable}
   */
  protected abstract class UpdateTagInsertableTask<T extends TagInsertable> implements Runnable {

    private int mDeletions;

    /**
     * Fetches entities that inherit {@link TagInsertable}.
     *
     * @return a {@link TagResponseWrapper} of entities.
     */
    abstract TagResponseWrapper<T> fetchEntities() throws FetchException, IOException;

    /**
     * Delete the tags, including content provider references.
     *
     * @return an indicative result of the number of deletions.
     */
    private int deleteEntities() {
      // A failed delete is logged and counted as zero, so run() still reports success.
      try {
        return getContentResolver().delete(PlacesTables.TagsTable.URI, null, null);
      } catch (Exception e) {
        Timber.w(e, "[UPDATE] FAILED to delete tags.");
        return 0;
      }
    }

    /**
     * Insert the tags, including content provider references.
     *
     * @return the number of insertions.
     */
    private int insertEntities(final TagResponseWrapper<T> wrapper) throws FetchException {
      // A null wrapper, null embedded block or empty tag array returns 0 after deleting the tags on
      // their own, so an empty response leaves the tags table empty.
      mDeletions = 0;
      if (wrapper != null && wrapper.embedded != null) {
        try {
          ArrayList<ContentProviderOperation> ops = new ArrayList<>();
          T[] entities = wrapper.embedded.tags;
          if (entities != null && entities.length > 0) {
            ops.add(ContentProviderOperation.newDelete(PlacesTables.TagsTable.URI).build());
            for (T entity : entities) {
              // Each entity supplies its own list of operations, and all of them are applied
              // together as one batch.
              ops.addAll(entity.insert(entity.getId(), entity.getReference(), entity.getName()));
            }
            ContentProviderResult[] result = getContentResolver().applyBatch(
                "uk.org.nt.android.app1.content.provider.places", ops);
            mDeletions = result[0].count;
            return BaseContentProvider.countBatchInserts(
                Arrays.copyOfRange(result, 1, result.length));
          }
        } catch (Exception e) {
          // Any failure while building or applying the batch is rethrown as FetchException, so
          // run() reports it through onUpdateFailed.
          throw new FetchException(e);
        }
      }
      mDeletions = this.deleteEntities();
      return 0;
    }

    @Override
    public void run() {
      try {
        TagResponseWrapper<T> wrapper = this.fetchEntities();
        // A null response fails here, before anything is deleted, so the stored tags are kept.
        if (wrapper == null) {
          throw new FetchException("Failed to fetch tag entities");
        }
        // Deletion comes before insertion in the same batch so the new tags replace the old ones
        // rather than adding to them.
        int insertions = this.insertEntities(wrapper);
        int deletions = mDeletions;
        // For example, inserting 12 after deleting 10 gives 2 and the first message. Inserting 10
        // after deleting 12 gives -2 and the second message.
        int replacements = insertions - deletions;
        if (replacements > 0) {
          Timber.v("[UPDATE] Replaced %d tags (inserted %d, deleted %d)", replacements,
              insertions, deletions);
        } else {
          Timber.v("[UPDATE] Inserted %d tags (deleted %d)", insertions, deletions);
        }
        // This is reached only after both delete and insert return. Exceptions other than
        // IOException and FetchException are not caught here.
        onUpdateCompleted();
      } catch (IOException | FetchException e) {
        Timber.w(e, "[UPDATE] FAILED to fetch and update tags");
        onUpdateFailed(e);
      }
    }
  }
}
