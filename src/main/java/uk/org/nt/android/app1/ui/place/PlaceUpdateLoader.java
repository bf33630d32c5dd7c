/*
 * Background loader that updates a batch of place rows in one applyBatch call and reports whether
 * it succeeded. Each ContentValues becomes an update aimed at the row named by its own _id. All
 * the operations go to the places provider together.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.net.Uri;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.loader.BaseAsyncLoader;

public class PlaceUpdateLoader extends BaseAsyncLoader<Boolean> {

  private final List<ContentValues> mContentValues;

  public PlaceUpdateLoader(final Context context, final List<ContentValues> contentValues) {
    super(context);
    mContentValues = contentValues;
  }

  @Override
  public Boolean loadInBackground() {
    final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
    ContentProviderResult[] result = null;
    for (ContentValues values : mContentValues) {
      final Uri placeUri = ContentUris.withAppendedId(PlacesTables.PlacesTable.URI, values.getAsLong("_id"));
      // The whole set of values, _id included, is written to that row as given.
      operations.add(ContentProviderOperation.newUpdate(placeUri).withValues(values).build());
    }
    try {
      result = getContext().getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.places", operations);
      // Success depends only on the first operation changing at least one row. Counts from later
      // operations are not checked, and an empty result gives false.
      if (result.length > 0 && result[0].count > 0) return true;
      return false;
    } catch (RemoteException ex) {
      return false;
    } catch (OperationApplicationException ex) {
      return false;
    }
  }
}
