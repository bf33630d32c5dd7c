/*
 * Builds SQL text that selects the ids of places meeting every chosen filter. Each filter is a
 * check box view id, which FILTER_MAP maps to either a quoted list of taxonomy tag references or
 * one quoted feature name. The first filter becomes a plain select, and each later one is appended
 * as an AND ... IN subquery, so a place must match all of them; feature filters follow tag filters
 * when both are given. With no criteria at all, every place id is selected. joinCategories
 * separately turns what's-on category ids into one comma-separated tag list.
 */
package uk.org.nt.android.app1.ui.filter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;
import uk.org.nt.android.app1.R;

/**
 * Filter query generator for the specified filters
 *
 */

public class FilterQueryGenerator {

    /**
     * Each wrapper adds a condition to the WHERE clause of the preceding select, requiring its
     * place id to appear in the nested subquery's result.
     */
    private static final String appendToPlaceTagsStart = " AND places_tags.place_id IN ( ";
    private static final String appendToPlaceTagsEnd = " ) ";
    private static final String appendToPlaceFeaturesStart = " AND places_features.place_id IN ( ";
    private static final String appendToPlaceFeaturesEnd = " ) ";
    private static final String selectAllPlaces = " SELECT DISTINCT places._id FROM places ";

    /**
     * The %s receives a FILTER_MAP value, a comma list of quoted references, so the IN matches a
     * place tagged with any of them.
     */
    private static final String selectFromPlaceTags = " SELECT DISTINCT places_tags.place_id "
            + " FROM places_tags "
            + " INNER JOIN taxonomy_tags ON places_tags.tag_id = taxonomy_tags._id "
            + " WHERE taxonomy_tags.reference IN ( %s ) ";

    /**
     * The %s receives one quoted feature name such as 'cycling'; only feature links marked enabled
     * count.
     */
    private static final String selectFromPlaceFeatures = " SELECT DISTINCT places_features.place_id "
            + " FROM places_features "
            + " INNER JOIN features ON places_features.feature_id= features._id "
            + " WHERE places_features.enabled = 1 AND features.name = %s ";

    /**
     * Each value already carries its own quotes and commas, because it is inserted verbatim as the
     * format argument.
     */
    private static final String HOUSE_FILTER_QUERY = "'IA000003','IA000006','IA000002','TAG000778','TAG000783','TAG000763','TAG000752','TAG000802','TAG000746','IA000017','TAG000758','TAG000793','IA000008'";
    private static final String COAST_FILTER_QUERY = "'IA000009','TAG000761','IA000016'";
    private static final String COUNTRYSIDE_FILTER_QUERY = "'IA000015','TAG000411','TAG000788','TAG000767','TAG000766'";
    private static final String ELECTRIC_CHARGING_FILTER_QUERY = "'TAG002036','TAG002508'";
    private static final String GARDEN_FILTER_QUERY = "'IA000012','IA000011','IA000010','TAG000790','TAG000808'";
    private static final String MONUMENT_FILTER_QUERY = "'IA000004','TAG000786'";

    private static final String COST_FREE_ALL_ACCESS_FILTER_QUERY = "'TAG002709'";
    private static final String COST_FREE_ACCESS_PARKLAND_FILTER_QUERY = "'TAG002710'";
    private static final String COST_FREE_ACCESS_ESTATE_FILTER_QUERY = "'TAG002711'";
    private static final String COST_FREE_ACCESS_HOUSE_FILTER_QUERY = "'TAG002712'";
    private static final String COST_FREE_ACCESS_GARDEN_FILTER_QUERY = "'TAG002713'";
    private static final String COST_FREE_PARKING_FILTER_QUERY = "'TAG002714'";
    private static final String COST_PARKING_CHARGES_FILTER_QUERY = "'TAG002715'";

    /**
     * Keyed by check box view id; a key that is not present yields null, which String.format
     * writes as the text null.
     */
    private static final Map<Integer, String> FILTER_MAP = new HashMap<>();

    static {
        FILTER_MAP.put(R.id.houses_buildings_check_box, HOUSE_FILTER_QUERY);
        FILTER_MAP.put(R.id.coast_check_box, COAST_FILTER_QUERY);
        FILTER_MAP.put(R.id.countryside_check_box, COUNTRYSIDE_FILTER_QUERY);
        FILTER_MAP.put(R.id.filter_electric_charging, ELECTRIC_CHARGING_FILTER_QUERY);
        FILTER_MAP.put(R.id.gardens_parks_check_box, GARDEN_FILTER_QUERY);
        FILTER_MAP.put(R.id.sites_monuments_check_box, MONUMENT_FILTER_QUERY);
        FILTER_MAP.put(R.id.deaf_check_box, "'inductionLoop'");
        FILTER_MAP.put(R.id.disable_access_check_box, "'disabledAccess'");
        FILTER_MAP.put(R.id.visually_impaired_check_box, "'brailleGuideOrLargerPrintGuideOrAudioGuide'");
        FILTER_MAP.put(R.id.family_friendly_check_box, "'familyFriendly'");
        FILTER_MAP.put(R.id.dog_walking_check_box, "'dogWalking'");
        FILTER_MAP.put(R.id.cyclists_check_box, "'cycling'");
        FILTER_MAP.put(R.id.cost_all_access_check_box, COST_FREE_ALL_ACCESS_FILTER_QUERY);
        FILTER_MAP.put(R.id.cost_access_parkland_check_box, COST_FREE_ACCESS_PARKLAND_FILTER_QUERY);
        FILTER_MAP.put(R.id.cost_access_estate_check_box, COST_FREE_ACCESS_ESTATE_FILTER_QUERY);
        FILTER_MAP.put(R.id.cost_access_house_check_box, COST_FREE_ACCESS_HOUSE_FILTER_QUERY);
        FILTER_MAP.put(R.id.cost_access_garden_check_box, COST_FREE_ACCESS_GARDEN_FILTER_QUERY);
        FILTER_MAP.put(R.id.cost_free_parking_check_box, COST_FREE_PARKING_FILTER_QUERY);
        FILTER_MAP.put(R.id.cost_parking_charges_check_box, COST_PARKING_CHARGES_FILTER_QUERY);
    }

    /**
     * Keyed by what's-on category view id and read only by joinCategories.
     */
    private static final Map<Integer, String> WHATSON_FILTER_MAP;

    static {
        WHATSON_FILTER_MAP = new HashMap<>();
        WHATSON_FILTER_MAP.put(R.id.art_whats_on_category, "'TAG001024', 'TAG001013'");
        WHATSON_FILTER_MAP.put(R.id.families_children_whats_on_category, "'TAG001718', 'TAG000249', 'TAG000638', 'TAG000931', 'TAG000835', 'TAG000623', 'TAG001734', 'TAG001735', 'TAG000257'");
        WHATSON_FILTER_MAP.put(R.id.local_stories_whats_on_category, "'TAG000914', 'TAG002011'");
        WHATSON_FILTER_MAP.put(R.id.nature_whats_on_category, "'TAG000321', 'TAG000764', 'TAG000290', 'TAG000808', 'TAG002013', 'TAG002048', 'TAG000298', 'TAG000256', 'TAG000253', 'TAG000256', 'TAG000320', 'TAG000254', 'TAG002015'");
        WHATSON_FILTER_MAP.put(R.id.wellbeing_whats_on_category, "'TAG000008', 'TAG000006', 'TAG000028', 'TAG000029', 'TAG002016'");
        WHATSON_FILTER_MAP.put(R.id.history_whats_on_category, "'TAG000265', 'TAG000266'");
    }

    /**
     * Generates the query for the given conditions.
     *
     * @param placeTagsCriteria    conditions/filters related to tags.
     * @param placeFeaturesCriteria conditions/filters related to features.
     * @return a SQL select query for the given conditions.
     */
    public static String getQueryString(final List<Integer> placeTagsCriteria,
            final List<Integer> placeFeaturesCriteria) {
        // A null list and an empty list both count as no criteria.
        if ((placeTagsCriteria == null || placeTagsCriteria.size() == 0)
                && (placeFeaturesCriteria == null || placeFeaturesCriteria.size() == 0)) {
            Timber.i("[FILTER] Returning all places");
            return selectAllPlaces;
        }
        StringBuilder places = new StringBuilder();

        // Example: tags [coast, garden] with features [deaf] give the coast tag select, then the
        // garden tag select inside " AND places_tags.place_id IN ( ... ) ", then the same wrapper
        // around the feature select for 'inductionLoop'.
        if (has(placeTagsCriteria) && has(placeFeaturesCriteria)) {
            startWithTagsANDSelection(placeTagsCriteria, places);

            for (int i = 0; i < placeFeaturesCriteria.size(); i++) {
                places.append(appendToPlaceTagsStart);
                places.append(String.format(selectFromPlaceFeatures, FILTER_MAP.get(placeFeaturesCriteria.get(i))));
                places.append(appendToPlaceTagsEnd);
            }
        } else if (has(placeTagsCriteria) && !has(placeFeaturesCriteria)) {
            startWithTagsANDSelection(placeTagsCriteria, places);
        } else {
            startWithFeaturesANDSelection(placeFeaturesCriteria, places);
        }

        String query = places.toString();
        Timber.d("[FILTER] Query: %s", query);
        return query;
    }

    /**
     * True only for a non-null list with at least one entry.
     */
    private static boolean has(List<Integer> filterCriteria) {
        return filterCriteria != null && !filterCriteria.isEmpty();
    }

    /**
     * Each entry is a category view id written as decimal text; its tag list is looked up, and the
     * lists are joined with commas, so art then history gives the art tags, a comma, then the
     * history tags. An empty array yields an empty string, non-numeric text throws
     * NumberFormatException, and an id missing from the map appends null.
     */
    public static String joinCategories(String[] categories) {
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < categories.length; i++) {
            if (i == categories.length - 1) {
                tags.append(WHATSON_FILTER_MAP.get(Integer.valueOf(categories[i])));
            } else {
                tags.append(WHATSON_FILTER_MAP.get(Integer.valueOf(categories[i])));
                tags.append(",");
            }
        }

        return tags.toString();
    }

    /**
     * The first feature is a bare select and every later one is nested as an AND IN condition, so
     * three features produce one select followed by two wrapped subqueries.
     */
    private static void startWithFeaturesANDSelection(final List<Integer> value, final StringBuilder places) {
        for (int i=0; i<value.size(); i++) {
            if (i == 0) {
                places.append(String.format(selectFromPlaceFeatures, FILTER_MAP.get(value.get(i))));
            } else {
                places.append(appendToPlaceFeaturesStart);
                places.append(String.format(selectFromPlaceFeatures, FILTER_MAP.get(value.get(i))));
                places.append(appendToPlaceFeaturesEnd);
            }
        }
    }

    /**
     * Same chaining as for features, using the tag select and the places_tags wrapper.
     */
    private static void startWithTagsANDSelection(final List<Integer> value, final StringBuilder places) {
        for (int i=0; i<value.size(); i++) {
            if (i == 0) {
                places.append(String.format(selectFromPlaceTags, FILTER_MAP.get(value.get(i))));
            } else {
                places.append(appendToPlaceTagsStart);
                places.append(String.format(selectFromPlaceTags, FILTER_MAP.get(value.get(i))));
                places.append(appendToPlaceTagsEnd);
            }
        }
    }

    /**
     * Unlike the AND chains, this merges all the tag lists into a single IN clause, so a place
     * matching any one filter qualifies.
     */
    private static void startWithTagsORSelection(List<Integer> value, StringBuilder places) {
        StringBuilder criteria = new StringBuilder();
        for (int i=0; i<value.size(); i++) {
            if (i == value.size() - 1) {
                criteria.append(FILTER_MAP.get(value.get(i)));
            } else {
                criteria.append(FILTER_MAP.get(value.get(i)));
                criteria.append(",");
            }
        }
        places.append(String.format(selectFromPlaceTags, criteria));
    }
}
