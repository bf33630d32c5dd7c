/*
 * Runs a GraphQL query for place opening statuses on a given date and pushes the outcome to the
 * registered listeners. fetchOpenPlacesForDate builds the query and runs it through the Apollo
 * client, with a CompletableFuture subclass wrapped in CustomContinuation to receive the result.
 * Completion sends the data to processQuery and failure sends the throwable to handleError, and
 * both notify every listener in the shared set. Listeners must be added before a fetch to hear
 * about it, and callbacks run on whichever thread completes the future.
 */
package uk.org.nt.android.app1.data.api;

import com.apollographql.apollo3.api.ApolloResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import javax.inject.Singleton;

import com.apollographql.apollo3.ApolloClient;

import timber.log.Timber;

import uk.org.nt.android.app1.data.graphql.dto.PlaceOpenDateQuery;
import uk.org.nt.android.app1.data.graphql.dto.type.OpeningTimeStatus;
import uk.org.nt.android.app1.util.CustomContinuation;
import uk.org.nt.android.app1.util.Utils;

@Singleton
public class OpenPlacesFetcher {

  private final ApolloClient client;

  /**
   * A HashSet, so adding the same listener twice registers it once and it is notified once per
   * result.
   */
  private final Set<OnOpenPlacesReceivedListener> listeners = new HashSet<>();

  OpenPlacesFetcher(ApolloClient client) {
    this.client = client;
  }

  /**
   * The listeners get a generic FetchException; the original throwable only reaches the log.
   */
  private void handleError(Throwable throwable) {
    Timber.w("[OPEN PLACES] Errors experienced: %s", throwable.toString());
    if (listeners != null) {
      for (OnOpenPlacesReceivedListener listener : listeners) {
        listener.onOpenPlacesError(new FetchException("Response had errors"));
      }
    }
  }

  /**
   * Maps each place id to the status of its first listed day, keeping only statuses that are
   * non-null and not CLOSED. For example, place 5 whose first day has a non-CLOSED status, place 7
   * whose first day is CLOSED and place 9 with no days give a map holding only 5. Null or empty
   * data still notifies listeners with an empty map, so an empty map can mean either no data or
   * nothing open.
   */
  private void processQuery(PlaceOpenDateQuery.Data data) {
    Map<Long, OpeningTimeStatus> statusMap = new HashMap<>();
    if (data != null && !Utils.isCollectionEmpty(data.places)) {
      List<PlaceOpenDateQuery.Place> places = data.places;
      for (PlaceOpenDateQuery.Place place : places) {
        int placeId = place.id;
        List<PlaceOpenDateQuery.DayOpeningTime> dayOpeningTimes = place.dayOpeningTimes;
        if (Utils.isCollectionEmpty(dayOpeningTimes)) {
          Timber.w("[OPEN PLACES] No opening times for place %d returned", placeId);
          continue;
        }
        // Only the first day entry is read; any later entries are ignored.
        PlaceOpenDateQuery.DayOpeningTime day = dayOpeningTimes.get(0);
        OpeningTimeStatus status = day.openingTimeStatus;
        if (status != null && status != OpeningTimeStatus.CLOSED) {
          Timber.d("[OPEN PLACES] Opening time for place %d returned %s", placeId, status.rawValue);
          // The int id is widened to long to match the listener map's key type.
          statusMap.put((long) placeId, status);
        }
      }
      if (listeners != null) {
        for (OnOpenPlacesReceivedListener listener : listeners) {
          listener.onOpenPlacesReceived(statusMap);
        }
      }
    } else {
      Timber.i("[OPEN PLACES] No place data returned");
      if (listeners != null) {
        for (OnOpenPlacesReceivedListener listener : listeners) {
          listener.onOpenPlacesReceived(statusMap);
        }
      }
    }
  }

  public void addListener(OnOpenPlacesReceivedListener listener) {
    listeners.add(listener);
  }

  /**
   * Returns at once; the result arrives later through the listener callbacks.
   */
  public void fetchOpenPlacesForDate(String dateString) {
    PlaceOpenDateQuery query = PlaceOpenDateQuery.builder().date(dateString).build();
    client.query(query).execute(
        new CustomContinuation<>(
            new CompletableFuture<ApolloResponse<PlaceOpenDateQuery.Data>>() {
              @Override
              public boolean completeExceptionally(Throwable ex) {
                handleError(ex);
                return super.completeExceptionally(ex);
              }

              @Override
              public boolean complete(ApolloResponse<PlaceOpenDateQuery.Data> value) {
                // The response data can be null, and processQuery reports that as no place data
                // with an empty map.
                PlaceOpenDateQuery.Data data = value.data;
                processQuery(data);
                return true;
              }
            }));
  }

  public void removeListener(OnOpenPlacesReceivedListener listener) {
    listeners.remove(listener);
  }

  public interface OnOpenPlacesReceivedListener {
    void onOpenPlacesError(FetchException exception);

    void onOpenPlacesReceived(Map<Long, OpeningTimeStatus> statusMap);
  }
}
