package uk.org.nt.android.app1.data.model;

import java.util.Arrays;
import java.util.stream.Collectors;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Object used for modelling the place manifest data
 */
public class PlaceManifest {
    /**
     * Place summary objects
     */
    public PlaceSummary[] placeSummaries;

    /**
     * Nested link objects
     */
    public Link[] links;

    /**
     * Filter out inactive places
     * @return active places only
     */
    List<PlaceSummary> getActivePlaces() {
        // partitioningBy always yields both keys, so this is never null, only possibly empty.
        // placeSummaries must be non-null.
        return partitionedPlaces().get(true);
    }

    /**
     * Get inactive places
     * @return inactive places only
     */
    List<PlaceSummary> getInactivePlaces() {
        return partitionedPlaces().get(false);
    }

    /**
     * Re-partitions the whole array on each call. Summaries with no active value go under true.
     */
    public Map<Boolean, List<PlaceManifest.PlaceSummary>> partitionedPlaces() {
        return Arrays.stream(placeSummaries)
                .collect(Collectors.partitioningBy(PlaceManifest.PlaceSummary::isActive));
    }

    /**
     * Get the place ids for all the inactive places
     * @return a list of place ids
     */
    public List<String> getInactivePlaceIds() {

        List<PlaceSummary> places =  getInactivePlaces();

        // Summaries without a placeId are dropped from the result.
        return places.stream()
                .map((place)-> place.placeId)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    public List<Link> getSummaryLinks() {
        // Links of active places only, flattened in summary order. Summaries with null links are
        // skipped.
        return getActivePlaces().stream()
                .map((place)-> place.links)
                .filter(Objects::nonNull)
                .flatMap(item -> Arrays.stream(item))
                .collect(Collectors.toList());
    }

    /**
     * Internal object used to model the manifest place summaries
     */
    public static class PlaceSummary {
        String name;
        String placeId;
        Boolean active;
        Link[] links;
        public boolean isActive() {
            // A missing active flag counts as active.
            return active == null || active;
        }
    }

}
