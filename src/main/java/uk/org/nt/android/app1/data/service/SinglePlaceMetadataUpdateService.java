/*
 * Refreshes each attribute entity of one place in enum order and reports the outcome to a
 * ResultReceiver on the main thread. onHandleWork reads the place id and receiver from the intent
 * built by intentForPlace. If the user is signed in, it logs the user's status for the place; it
 * then loads the excluded places and starts at index 0. runEntity takes the entity at
 * currentIndex, builds one link to that place's endpoint and hands it to applyUpdatesWithLinks.
 * executeUpdate starts the matching task on the API pool. onEntitiesUpdateComplete moves the index
 * on and either runs the next entity or sends 1 for success or 0 for failure. The index, current
 * entity, place id, receiver and isSuccess are shared across these calls.
 */
package uk.org.nt.android.app1.data.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Response;

import timber.log.a_2;
import uk.org.nt.android.app1.data.annotations.ApiThreadPool;
import uk.org.nt.android.app1.data.api.Endpoint;
import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.auth.LoginManager;
import uk.org.nt.android.app1.data.api.personalisation.MyPlacesRestInterface;
import uk.org.nt.android.app1.data.model.Link;
import uk.org.nt.android.app1.data.model.Manifest;
import uk.org.nt.android.app1.data.model.personalisation.UserPlace;
import uk.org.nt.android.app1.data.service.task.UpdateAdmissionPricesTask;
import uk.org.nt.android.app1.data.service.task.UpdateDirectionsTask;
import uk.org.nt.android.app1.data.service.task.UpdateNotesTask;
import uk.org.nt.android.app1.data.service.task.UpdateOpeningTimesWeeksTask;
import uk.org.nt.android.app1.util.DateUtils;

public class SinglePlaceMetadataUpdateService extends PlaceAttributeUpdateService {

  /**
   * Intent extra keys. onHandleWork requires both a non-empty place id and a receiver, and throws
   * if either is missing.
   */
  public static final String PLACE_ID_EXTRA = "SinglePlaceMetadataUpdateService:PLACE_ID_EXTRA";
  public static final String RESULT_RECEIVER_EXTRA = "SinglePlaceMetadataUpdateService:RESULT_RECEIVER_EXTRA";

  public static final int JOB_ID = 666;

  /**
   * The order of this array sets the order in which entities are updated; entityCount is the end
   * bound for currentIndex.
   */
  private static final AttributeUpdateEntity[] entities = AttributeUpdateEntity.values();
  private static final int entityCount = entities.length;

  /**
   * Read by generateLinkForEntity and executeUpdate, so it must be set before either runs.
   */
  private AttributeUpdateEntity currentAttributeEntity;
  private int currentIndex;
  private String placeId;
  private ResultReceiver resultReceiver;
  private List<String> mExcludedPlaces;

  @Inject @ApiThreadPool ExecutorService apiExecutorService;
  @Inject @Named("PlacesBaseUrl") Endpoint placesUrl;

  @Inject MyPlacesRestInterface myPlacesApi;

  public SinglePlaceMetadataUpdateService() {
    super(SinglePlaceMetadataUpdateService.class.getSimpleName());
  }

  /**
   * Builds a single link timestamped now, with href placesUrl.url + "/places/" + placeId + a
   * per-entity path. For example, placeId "123" and NOTES give ".../places/123/notes" with rel
   * "notes". Any other entity throws IllegalArgumentException.
   */
  private Link[] generateLinkForEntity() {
    Link link = new Link();
    link.lastModified = DateUtils.JSON_DTF.print(DateUtils.now());

    switch (currentAttributeEntity) {
      case OPENING_TIMES:
        link.href = placesUrl.url + "/places/" + placeId + "/opening-times";
        link.rel = "openingTimes";
        break;
      case ADMISSION_PRICES:
        link.href = placesUrl.url + "/places/" + placeId + "/admission-prices";
        link.rel = "admissionPrices";
        break;
      case NOTES:
        link.href = placesUrl.url + "/places/" + placeId + "/notes";
        link.rel = "notes";
        break;
      case DIRECTIONS:
        link.href = placesUrl.url + "/places/" + placeId + "/directions";
        link.rel = "directions";
        break;
      default:
        throw new IllegalArgumentException("Manifest not available for " + currentAttributeEntity);
    }
    return new Link[] {link};
  }

  /**
   * Only parses and logs the user's place record; nothing is stored. An unsuccessful response is
   * closed and ignored. On success the body is read as a string, which closes it.
   */
  private void getPlaceFavouriteStatus(final String placeId) throws IOException {
    Response response = myPlacesApi.getUserPlaceStatus(placeId);
    if (response == null || !response.isSuccessful()) {
      a_2.k("[PLACE] Failed to get user place pref for %s", placeId);
      if (response != null) {
        response.close();
      }
      return;
    }

    UserPlace userPlace = new Gson().fromJson(response.body().string(), UserPlace.class);
    a_2.d("[PLACE] User place id %s, returned %s", placeId, userPlace);
  }

  /**
   * Packs the place id and receiver under the two extras keys that onHandleWork reads back.
   */
  public static Intent intentForPlace(final Context context, final String placeId, final ResultReceiver receiver) {
    Intent intent = new Intent(context, SinglePlaceMetadataUpdateService.class);
    intent.putExtra(PLACE_ID_EXTRA, placeId);
    intent.putExtra(RESULT_RECEIVER_EXTRA, receiver);

    return intent;
  }

  private void runEntity() {
    if (isStopped()) {
      // This log reports the entity from the previous step, because currentAttributeEntity has not
      // been advanced yet.
      a_2.k("[SERVICE] Place %s service was stopped after metadata update of %s", placeId, currentAttributeEntity.toString());
      return;
    }

    currentAttributeEntity = entities[currentIndex];
    if (currentAttributeEntity == null) {
      a_2.e("[SERVICE] ENTITY UPDATE FAILED - Property id: %s with entity index: %d", placeId, currentIndex);

      // Marks the run as failed and goes through the completion path, which advances the index.
      isSuccess = false;
      onEntitiesUpdateComplete();
      return;
    }

    a_2.g("[SERVICE] Place %s start metadata update of %s", placeId, currentAttributeEntity.toString());
    // The attribute values are prepared before the link is built, and both read
    // currentAttributeEntity.
    updateValuesFromAttributeEntity(currentAttributeEntity);
    applyUpdatesWithLinks(generateLinkForEntity(), mExcludedPlaces);
  }

  @Override
  protected void executeUpdate(final String id, final long modified, final long updated, final long lastChecked) {
    switch (currentAttributeEntity) {
      case OPENING_TIMES:
        getExecutorService().execute(new UpdateOpeningTimesWeeksTask(id, modified, updated, lastChecked, this));
        break;
      case ADMISSION_PRICES:
        getExecutorService().execute(new UpdateAdmissionPricesTask(id, modified, updated, lastChecked, this));
        break;
      case NOTES:
        getExecutorService().execute(new UpdateNotesTask(id, modified, updated, lastChecked, this));
        break;
      case DIRECTIONS:
        getExecutorService().execute(new UpdateDirectionsTask(id, modified, updated, lastChecked, this));
        break;
      default:
        a_2.k("[SERVICE] No-op for executeUpdate() in entity %s", currentAttributeEntity);
    }
  }

  @Override
  protected Manifest getEntityManifest() throws FetchException {
    throw new FetchException("This method should be unused");
  }

  @Override
  protected ExecutorService getExecutorService() {
    return apiExecutorService;
  }

  @Override
  protected long getLastUpdated() {
    return 0;
  }

  @Override
  public void onEntitiesUpdateComplete() {
    // Pre-increment: with four entities, the fourth completion makes currentIndex 4, which is not
    // below 4, so the result is sent instead of another run.
    if (++currentIndex >= entityCount) {
      // Result code 1 on success, 0 on failure
      new Handler(Looper.getMainLooper()).post(() -> resultReceiver.send(isSuccess ? 1 : 0, null));
    } else {
      runEntity();
    }
  }

  @Override
  public void onEntitiesUpdateFailed(final Throwable throwable) {
    super.onEntitiesUpdateFailed(throwable);

    new Handler(Looper.getMainLooper()).post(() -> resultReceiver.send(0, null));
  }

  @Override
  protected void onHandleWork(final Intent intent) {
    placeId = intent.getStringExtra(PLACE_ID_EXTRA);
    resultReceiver = intent.getParcelableExtra(RESULT_RECEIVER_EXTRA);
    if (TextUtils.isEmpty(placeId) || resultReceiver == null) {
      throw new IllegalArgumentException("Place ID or Result Receiver cannot be null");
    }

    // The status lookup is only tried for a signed-in user, and an IOException from it is logged
    // without stopping the update.
    if (LoginManager.getInstance().isLoggedIn()) {
      try {
        getPlaceFavouriteStatus(placeId);
      } catch (IOException e) {
        a_2.l(e, "[PLACE] Failed to get place favourite status for id %s", placeId);
      }
    }

    mExcludedPlaces = queryExcludedPlaces();

    // currentIndex is reset because instance fields keep their values between work items.
    currentIndex = 0;
    runEntity();
  }

}
