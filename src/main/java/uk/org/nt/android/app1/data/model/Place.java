/*
 * Models a place parsed from JSON and maps it onto database columns. The string constants name the
 * columns of the place table and its link tables, and the projection arrays group them for
 * content-resolver queries. toValues walks the parsed object and its nested Location, Contact and
 * Description parts, and each part adds its own columns to one shared ContentValues.
 * isAllowedForDisplay admits a place only when it has non-zero coordinates and is promoted for the
 * mobile app. Feature.fromId reads a single feature row back through the content resolver.
 */
package uk.org.nt.android.app1.data.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.location.GeoLocation;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.data.model.tag.Tag;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.StringUtils;

public class Place implements PlaceResponse {

    public static final int IS_POPULAR = 1;
    public static final int TYPE_OUTDOORS = 0;
    public static final int TYPE_BUILDING = 1;

    public static final String GREEN_CATEGORY = "IA000005";
    public static final String[] TEAL_CATEGORY = { "IA000003", "IA000012" };

    // Used as a filter
    public static final String NATIONAL_TRUST_MOBILE_APPLICATION = "National Trust Mobile Application";

    // Core properties
    public static final String _ID = "_id";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String NAME_CLEAN = "name_clean";
    public static final String CONTACT_EMAIL = "contact_email";
    public static final String CONTACT_PHONE = "contact_phone";

    // Description
    public static final String DESCRIPTION_HTML = "description_html";
    public static final String DESCRIPTION_STRAPLINE = "description_strapline";

    // Emergency
    public static final String EMERGENCY_NOTICE = "emergency_notice";
    public static final String EMERGENCY_NOTICE_UPDATED = "emergency_notice_updated";

    // Notes
    public static final String ADMISSION_PRICE_NOTE = "admission_price_note";
    public static final String OPENING_TIMES_NOTE = "opening_times_note";

    // Opening times
    public static final String OPENING_TIMES_FROM = "opening_times_from";
    public static final String OPENING_TIMES_TO = "opening_times_to";

    // Location
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String COS_LAT = "cos_lat";
    public static final String COS_LON = "cos_lon";
    public static final String SIN_LAT = "sin_lat";
    public static final String SIN_LON = "sin_lon";
    public static final String LAT_RAD = "lat_rad";
    public static final String LON_RAD = "lon_rad";
    public static final String DISTANCE = "distance";
    public static final String POSTAL_ADDRESS_LINES = "postal_address_lines";
    public static final String POSTAL_ADDRESS_TOWN = "postal_address_town";
    public static final String POSTAL_ADDRESS_COUNTY = "postal_address_county";
    public static final String POSTAL_ADDRESS_COUNTRY = "postal_address_country";
    public static final String POSTAL_ADDRESS_POSTCODE = "postal_address_postcode";

    // Popularity
    public static final String POPULAR = "popular";
    public static final String POPULAR_ORDER = "popular_order";

    // Place data
    public static final String PLACE_ID = "place_id";
    public static final String TAG_ID = "tag_id";
    public static final String REGION = "region";
    public static final String WEBSITE_URL = "website_url";
    public static final String TIMED_ENTRY_URL = "timed_entry_url";
    public static final String ACTIVELY_PROMOTED = "actively_promoted";
    public static final String FEATURE_ID = "feature_id";

    public static final String HERO_IMAGE_VERSION = "hero_image_version";

    public static final String FAVOURED = "favoured";
    public static final String FAVOURED_LAST_UPDATED = "favoured_last_updated";
    public static final String VIEWED_LAST_UPDATED = "viewed_last_updated";

    // Loading status
    public static final String LOADING_EVENTS_STATUS = "loading_events_status";
    public static final String UPDATED = "updated";
    public static final String MODIFIED = "modified";
    public static final String TYPE = "type";
    public static final String UPDATED_ADMISSION_PRICES = "updated_admission_prices";
    public static final String MODIFIED_ADMISSION_PRICES = "modified_admission_prices";
    public static final String UPDATED_DIRECTIONS = "updated_directions";
    public static final String MODIFIED_DIRECTIONS = "modified_directions";
    public static final String UPDATED_NOTES = "updated_notes";
    public static final String MODIFIED_NOTES = "modified_notes";
    public static final String UPDATED_OPENING_TIMES_DAY = "updated_opening_times_days";
    public static final String MODIFIED_OPENING_TIMES_DAYS = "modified_opening_times_days";
    public static final String UPDATED_OPENING_TIMES_WEEKS = "updated_opening_times_weeks";
    public static final String MODIFIED_OPENING_TIMES_WEEKS = "modified_opening_times_weeks";

    /**
     * Columns of a place row used as a query projection. It leaves out _ID, PLACE_ID, TAG_ID,
     * FEATURE_ID, VIEWED_LAST_UPDATED, DISTANCE and the radian, sine and cosine columns that
     * Location.addToValues writes. It must stay declared above PLACES_FOR_TAG_PROJECTION, which
     * copies it.
     */
    public static final String[] PROJECTION = {ID, NAME, NAME_CLEAN, CONTACT_EMAIL, CONTACT_PHONE,
            DESCRIPTION_HTML, DESCRIPTION_STRAPLINE,
            EMERGENCY_NOTICE, EMERGENCY_NOTICE_UPDATED,
            ADMISSION_PRICE_NOTE, OPENING_TIMES_NOTE,
            OPENING_TIMES_FROM, OPENING_TIMES_TO,
            LATITUDE, LONGITUDE,
            POSTAL_ADDRESS_COUNTRY, POSTAL_ADDRESS_COUNTY, POSTAL_ADDRESS_LINES, POSTAL_ADDRESS_POSTCODE, POSTAL_ADDRESS_TOWN,
            WEBSITE_URL, TIMED_ENTRY_URL, ACTIVELY_PROMOTED, POPULAR, POPULAR_ORDER,
            FAVOURED, FAVOURED_LAST_UPDATED,
            UPDATED, MODIFIED,
            TYPE,
            UPDATED_ADMISSION_PRICES, MODIFIED_ADMISSION_PRICES,
            UPDATED_DIRECTIONS, MODIFIED_DIRECTIONS,
            UPDATED_NOTES, MODIFIED_NOTES,
            UPDATED_OPENING_TIMES_DAY, MODIFIED_OPENING_TIMES_DAYS,
            UPDATED_OPENING_TIMES_WEEKS, MODIFIED_OPENING_TIMES_WEEKS,
            LOADING_EVENTS_STATUS,
            HERO_IMAGE_VERSION, REGION};

    /**
     * Projection for the feature-table query in Feature.fromId. The static block below assigns it,
     * and static initialisers run top to bottom, so it is set after PROJECTION and before the
     * joined projections.
     */
    public static final String[] FEATURES_PROJECTION;

    static {
        FEATURES_PROJECTION = new String[] {
                Feature._ID,
                Feature.CATEGORY,
                Feature.NAME };
    }

    /**
     * Link-row columns come first, then the feature's own id, category and name.
     */
    public static final String[] FEATURES_FOR_PLACE_PROJECTION = StringUtils.join(new String[][] {
            {
                    PLACE_ID,
                    FEATURE_ID,
                    Feature.ENABLED
            },
            {
                    Feature._ID,
                    Feature.CATEGORY,
                    Feature.NAME
            }
    });

    /**
     * Link columns PLACE_ID and TAG_ID come first, followed by every column of Tag.PROJECTION,
     * matching the layout of FEATURES_FOR_PLACE_PROJECTION.
     */
    public static final String[] TAGS_FOR_PLACE_PROJECTION = StringUtils.join(new String[][] {
            {
                    PLACE_ID,
                    TAG_ID
            },
            Tag.PROJECTION
    });

    /**
     * Reuses Place.PROJECTION, which is already set because static fields initialise in textual
     * order. Moving this declaration above PROJECTION would join a null array.
     */
    public static final String[] PLACES_FOR_TAG_PROJECTION = StringUtils.join(new String[][] {
            {
                    PLACE_ID,
                    TAG_ID
            },
            Place.PROJECTION
    });

    /**
     * Column names for a feature row, plus the fields Gson fills for each entry of
     * featureCategories. ENABLED belongs with the link-row columns in
     * FEATURES_FOR_PLACE_PROJECTION, not with FEATURES_PROJECTION.
     */
    @SuppressWarnings("unused")
    public static class Feature {

        public static final String _ID = "_id";

        public static final String CATEGORY = "category";

        public static final String NAME = "name";
        public static final String ENABLED = "enabled";

        @SuppressWarnings("unused")
        public Map<String, Boolean> features;
        public String name;

        // retrieves a single feature from the table
        public static ContentValues fromId(Context context, String featureId) {

            // Matches on _id through a bound argument, so featureId never becomes part of the
            // selection text. Only the first matching row is converted; any further rows are
            // ignored.
            Cursor cursor = context.getContentResolver().query(PlacesTables.FeaturesTable.URI, Place.FEATURES_PROJECTION, Place.Feature._ID + " = ?", new String[]{featureId}, null);
            ContentValues featureValues;
            if (CursorUtils.didSafeMoveToFirst(cursor)) {
                featureValues = PlaceUtil.feature(cursor);
            } else {
                featureValues = null;
            }

            // The cursor is closed on both branches, including when no row matched and null is
            // returned.
            CursorUtils.safeClose(cursor);
            return featureValues;
        }
    }

    /**
     * These fields are filled from the place JSON. A nested object that the JSON omits stays null,
     * which is why toValues and the display checks test each one before use.
     */
    public String placeId;
    public String name;
    public String websiteUrl;
    public String timedEntryUrl;
    public Location location;
    public Contact contact;
    public Description description;
    public String emergencyNotice;
    public String[] tags;
    public Feature[] featureCategories;
    public String[] activelyPromoted;
    /**
     * The JSON key "_embedded" holds the weekly opening times, directions, notes and admission
     * prices.
     */
    @SerializedName("_embedded")
    public Embedded embedded;

    @SuppressWarnings("unused")
    public class Embedded {
        public OpeningTimesWeeks openingTimesByWeek;
        public Directions directions;
        public Notes notes;
        public AdmissionPrices admissionPrices;
    }

    // check if can be shown on map
    private boolean canBeDisplayedOnMap() {

         // Latitude and longitude are primitives, so coordinates missing from the JSON arrive as 0
         // and are rejected here. A place with either coordinate exactly 0, for example latitude
         // 51.48 and longitude 0.0, is rejected as well.
         return location != null
                 && location.latitudeLongitude != null
                 && Double.compare(location.latitudeLongitude.latitude, 0) != 0
                 && Double.compare(location.latitudeLongitude.longitude, 0) != 0;
    }


    // check if the place can be shown in the mobile apps
    public boolean canBeShownInMobileApps() {

        // A null or empty list fails straight away. Otherwise the list must contain
        // NATIONAL_TRUST_MOBILE_APPLICATION.
        return activelyPromoted != null
                && activelyPromoted.length > 0
                && StringUtils.contains(activelyPromoted, NATIONAL_TRUST_MOBILE_APPLICATION);
    }

    // check if place is allowed for display
    public boolean isAllowedForDisplay() {

        // Both checks must pass. For example, a promoted place with no location is still refused.
        return canBeDisplayedOnMap()&&canBeShownInMobileApps();
    }

    // creates values from places Object
    public ContentValues toValues() {

        // NAME and ID are always put, even when null. The columns of Contact, Description and
        // Location are left out entirely when that part is missing, so an update with these values
        // keeps whatever those columns already hold.
        ContentValues values = new ContentValues();
        values.put(NAME, name);
        values.put(ID,placeId);

        if (contact != null) {
            contact.addToValues(values);
        }

        if (description != null) {
            description.addToValues(values);
        }

        if (location != null) {
            location.addToValues(values);
        }
        values.put(EMERGENCY_NOTICE, emergencyNotice);
        values.put(WEBSITE_URL, websiteUrl);
        values.put(TIMED_ENTRY_URL, timedEntryUrl);
        // All activelyPromoted entries are stored as one newline-joined string in a single column.
        values.put(ACTIVELY_PROMOTED, StringUtils.join("\n", activelyPromoted));
        return values;
    }

    /**
     * Location data for a place. addToValues writes its coordinate, address and region columns
     * into the caller's ContentValues.
     */
    public static class Location {

        public PostalAddress postalAddress;
        public LatitudeLongitude latitudeLongitude;
        public String region;

        void addToValues(ContentValues values) {
            if (latitudeLongitude != null) {
                // Degrees are converted to radians once here. The radians and their sines and
                // cosines are stored beside the raw degrees; for example, latitude 30 gives
                // lat_rad ≈ 0.5236, sin_lat 0.5 and cos_lat ≈ 0.8660.
                GeoLocation geoLocation = GeoLocation.fromDegrees(latitudeLongitude.latitude, latitudeLongitude.longitude);
                double latInRadians = geoLocation.getLatitudeInRadians();
                double longInRadians = geoLocation.getLongitudeInRadians();

                values.put(LATITUDE, latitudeLongitude.latitude);
                values.put(LONGITUDE, latitudeLongitude.longitude);
                values.put(LAT_RAD, latInRadians);
                values.put(LON_RAD, longInRadians);
                values.put(SIN_LAT, Math.sin(latInRadians));
                values.put(COS_LAT, Math.cos(latInRadians));
                values.put(SIN_LON, Math.sin(longInRadians));
                values.put(COS_LON, Math.cos(longInRadians));
            }

            // When postalAddress is present, every one of its fields is put, nulls included. The
            // address lines become one newline-joined string.
            if (postalAddress != null) {
                values.put(POSTAL_ADDRESS_COUNTRY, postalAddress.country);
                values.put(POSTAL_ADDRESS_COUNTY, postalAddress.county);
                values.put(POSTAL_ADDRESS_TOWN, postalAddress.town);
                values.put(POSTAL_ADDRESS_POSTCODE, postalAddress.postcode);
                values.put(POSTAL_ADDRESS_LINES, StringUtils.join("\n", postalAddress.lines));
            }
            // Region is written only when present, unlike the postal fields, so a null region
            // never overwrites a stored one.
            if (region != null)
            {
                values.put(REGION, region);
            }
        }

        public static class LatitudeLongitude {
            /**
             * Both default to 0 when absent from the JSON, which canBeDisplayedOnMap treats as
             * having no position.
             */
            public double latitude;
            public double longitude;
        }

        public static class PostalAddress {
            public String[] lines;
            public String town;
            public String county;
            public String country;
            public String postcode;
        }
    }

    /**
     * Contact details. addToValues always writes both columns, so a null email or telephone is
     * stored as null.
     */
    public static class Contact {
        public String email;
        public String telephone;

        public void addToValues(ContentValues values) {
            values.put(CONTACT_EMAIL, email);
            values.put(CONTACT_PHONE, telephone);
        }
    }

    /**
     * Description text. Both columns are always written, including null values, whenever a
     * Description object exists.
     */
    public static class Description {
        public String htmlDescription;
        public String strapline;

        public void addToValues(ContentValues values) {
            values.put(DESCRIPTION_HTML, htmlDescription);
            values.put(DESCRIPTION_STRAPLINE, strapline);
        }
    }

}
