// Stands in for the server's store: reads the data folder of the local API server on each request.
package uk.org.nt.android.app1.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data folder holds places/*.json (one place each), events.json, tags.json, notice.json and
 * users.json. Dates in it are day offsets from today, so the data never goes stale.
 * <ul>
 * <li>A place file is the place as the API returns it (placeId, name, location, tags, …) plus
 * "active", "admissionPrices", "directions", "notes" (served as they are), "openingTimes" (labels,
 * weeklyPatterns, weeks, weekCycle: the pattern/label lists of consecutive weeks, repeated),
 * "images" (how many gallery images, or a list of their {title, copyright}) and "downloads" (media image or video, publicId, title, …).
 * <li>An event holds placeId, its fields as served, occurrences ({day, start, finish, …}), and
 * optional notes, contact, ticketPricingSchemes and additionalPricingSchemes ({id, prices}).
 * <li>users.json: clients ({id, secret}), token lifetimes in seconds, users ({username, password,
 * status ACTIVE/LOCKED/INACTIVE, myPlaces}).
 * </ul>
 */
final class ServerData {

    static final DateTimeFormatter LAST_MODIFIED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final String baseUrl;
    private final File mFolder;

    ServerData(File folder, String baseUrl) {
        mFolder = folder;
        this.baseUrl = baseUrl;
    }

    /**
     * One place file with the time it was last changed.
     */
    static final class PlaceRecord {
        final JsonObject json;
        final String id;
        final long modified;

        PlaceRecord(JsonObject json, long modified) {
            this.json = json;
            this.id = json.get("placeId").getAsString();
            this.modified = modified;
        }

        boolean isActive() {
            return !json.has("active") || json.get("active").getAsBoolean();
        }
    }

    LocalDate today() {
        return LocalDate.now();
    }

    /**
     * Content built from day offsets changes with the date, so nothing counts as older than today.
     */
    long modifiedSinceToday(long fileModified) {
        long startOfToday = today().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return Math.max(fileModified, startOfToday);
    }

    List<PlaceRecord> places() {
        File[] files = new File(mFolder, "places").listFiles((dir, name) -> name.endsWith(".json"));
        List<PlaceRecord> places = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                places.add(new PlaceRecord(read(file).getAsJsonObject(), modifiedSinceToday(file.lastModified())));
            }
        }
        return places;
    }

    PlaceRecord place(String id) {
        for (PlaceRecord place : places()) {
            if (place.id.equals(id)) {
                return place;
            }
        }
        return null;
    }

    JsonArray events() {
        return array("events.json");
    }

    JsonArray tags() {
        return array("tags.json");
    }

    /**
     * The notice object, or null when the file is missing or empty.
     */
    JsonObject notice() {
        File file = new File(mFolder, "notice.json");
        if (!file.isFile() || file.length() == 0) {
            return null;
        }
        JsonElement notice = read(file);
        return notice.isJsonObject() && notice.getAsJsonObject().size() > 0 ? notice.getAsJsonObject() : null;
    }

    JsonObject users() {
        File file = new File(mFolder, "users.json");
        return file.isFile() ? read(file).getAsJsonObject() : new JsonObject();
    }

    long modified(String fileName) {
        return modifiedSinceToday(new File(mFolder, fileName).lastModified());
    }

    private JsonArray array(String fileName) {
        File file = new File(mFolder, fileName);
        return file.isFile() ? read(file).getAsJsonArray() : new JsonArray();
    }

    private static JsonElement read(File file) {
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String lastModified(long millis) {
        return LAST_MODIFIED.format(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC));
    }

    /**
     * Reads the date forms the app sends: yyyyMMddHHmmss, yyyyMMdd, yyyy-MM-dd or
     * yyyy-MM-ddTHH:mm:ss. Returns null for a missing value (or the text "null").
     */
    static LocalDateTime parseDateTime(String text) {
        if (text == null || text.isEmpty() || "null".equals(text)) {
            return null;
        }
        if (text.matches("\\d{14}")) {
            return LocalDateTime.parse(text, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        }
        if (text.matches("\\d{8}")) {
            return LocalDate.parse(text, DateTimeFormatter.BASIC_ISO_DATE).atStartOfDay();
        }
        if (text.length() == 10) {
            return LocalDate.parse(text).atStartOfDay();
        }
        return LocalDateTime.parse(text);
    }

    static JsonObject link(String href) {
        JsonObject link = new JsonObject();
        link.addProperty("href", href);
        return link;
    }

    static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
