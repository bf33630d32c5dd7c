package uk.org.nt.android.app1.data.model.operations;

import android.content.ContentProviderOperation;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.downloads.DownloadableContent;

/**
 * Insert-only. It neither updates the place row nor deletes older download rows for the place.
 */
public class DownloadableContentOperation {

    private final List<DownloadableContent> downloads;

    /**
     * {@code <_embedded>} {@code <downloads>} content operation.
     *
     * @param downloads the parsed {@link DownloadableContent} objects.
     */
    public DownloadableContentOperation(List<DownloadableContent> downloads) {
        this.downloads = downloads;
    }

    /**
     * Create a list of {@link ContentProviderOperation} objects that, when inserted,
     * will create a downloads {@code <table>} object and all its children.
     *
     * @param name the place name.
     * @param id   the place "_id".
     * @return list of {@link ContentProviderOperation} objects.
     */
    public ArrayList<ContentProviderOperation> insert(String name, long id) {

        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // downloads must be non-null, since size() is called before the loop. An empty list
        // returns an empty batch.
        Timber.i("[UPDATE] Insert %d downloads for place %s", downloads.size(), name);

        for (DownloadableContent download : downloads) {
            // Unlike the other operations, these inserts set no yield point, so the batch cannot
            // yield between them.
            operations.add(ContentProviderOperation
                    .newInsert(PlacesTables.DownloadsTable.URI)
                    .withValue("place_id", id)
                    .withValue("title", download.getTitle())
                    .withValue("size", download.getSize())
                    .withValue("url", download.getDownloadLink())
                    .withValue("type", download.getType())
                    .withValue("content_type", download.getContentType())
                    .build());
        }
        return operations;
    }
}
