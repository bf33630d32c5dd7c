// Stands in for the places API (manifests, places, notice, tags), its GraphQL endpoint and the Cloudinary lists and images.
package uk.org.nt.android.app1.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import uk.org.nt.android.app1.server.LocalApiServer.Reply;
import uk.org.nt.android.app1.server.LocalApiServer.Request;
import uk.org.nt.android.app1.server.ServerData.PlaceRecord;

import uk.org.nt.android.app1.data.model.Place;

/**
 * Serves the places REST routes, a GraphQL open-status query, and Cloudinary resource lists and
 * images, all built from the place, notice and tag files held in ServerData. Opening times are
 * laid out afresh from this week's Monday on each call. The Cloudinary handlers read the "images"
 * and "downloads" keys that place() leaves out of the place body.
 */
final class PlacesApi {

    /**
     * Keys of a place file that the server turns into sub-resources instead of returning as is.
     */
    private static final List<String> SERVER_KEYS = Arrays.asList(
            "active", "openingTimes", "admissionPrices", "directions", "notes", "images", "downloads", "promotedInApp");

    private final ServerData mData;

    PlacesApi(ServerData data) {
        mData = data;
    }

    /**
     * /places?showInactive=true, /places/{id}?embed=… and /places/{id}/{part}.
     */
    Reply places(Request request, String[] parts) {
        if (!"GET".equals(request.method)) {
            return Reply.methodNotAllowed();
        }
        if (parts.length == 2) {
            return placesManifest(request);
        }
        PlaceRecord place = mData.place(parts[2]);
        if (place == null) {
            return Reply.error(404, "Place " + parts[2] + " not found");
        }
        if (parts.length == 3) {
            return place(request, place);
        }
        if (parts.length != 4) {
            return Reply.notFound();
        }
        JsonObject part;
        switch (parts[3]) {
            case "admission-prices":
                part = object(place.json, "admissionPrices");
                break;
            case "directions":
                part = object(place.json, "directions");
                break;
            case "notes":
                part = object(place.json, "notes");
                break;
            case "opening-times":
                if (!"week".equals(request.param("groupBy"))) {
                    return Reply.error(400, "Only groupBy=week is served");
                }
                part = openingTimesByWeek(place);
                break;
            default:
                return Reply.notFound();
        }
        // 204: the place has none of this content.
        return part == null ? Reply.empty(204) : Reply.json(200, part).modified(place.modified);
    }

    private Reply placesManifest(Request request) {
        boolean showInactive = "true".equals(request.param("showInactive"));
        JsonArray summaries = new JsonArray();
        long modified = 0;
        for (PlaceRecord place : mData.places()) {
            if (!place.isActive() && !showInactive) {
                continue;
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("name", ServerData.string(place.json, "name"));
            summary.addProperty("placeId", place.id);
            summary.addProperty("active", place.isActive());
            JsonArray links = new JsonArray();
            links.add(manifestLink(mData.baseUrl + "/places/" + place.id, "place", place.modified));
            summary.add("links", links);
            summaries.add(summary);
            modified = Math.max(modified, place.modified);
        }
        JsonObject manifest = new JsonObject();
        manifest.add("placeSummaries", summaries);
        JsonArray links = new JsonArray();
        links.add(manifestLink(mData.baseUrl + "/places", "self", modified));
        manifest.add("links", links);
        return Reply.json(200, manifest).modified(modified);
    }

    /**
     * /opening-times, /admission-prices, /notes: one link per active place that has that content.
     */
    Reply entityManifest(Request request, String path) {
        if (!"GET".equals(request.method)) {
            return Reply.methodNotAllowed();
        }
        String key = "opening-times".equals(path) ? "openingTimes"
                : "admission-prices".equals(path) ? "admissionPrices" : "notes";
        JsonArray links = new JsonArray();
        JsonArray inactive = new JsonArray();
        long modified = 0;
        for (PlaceRecord place : mData.places()) {
            if (!place.isActive()) {
                inactive.add(place.id);
            } else if (place.json.has(key)) {
                links.add(manifestLink(mData.baseUrl + "/places/" + place.id + "/" + path, key, place.modified));
                modified = Math.max(modified, place.modified);
            }
        }
        links.add(manifestLink(mData.baseUrl + "/" + path, "self", modified));
        JsonObject manifest = new JsonObject();
        manifest.add("links", links);
        manifest.add("inactive", inactive);
        return Reply.json(200, manifest).modified(modified);
    }

    private Reply place(Request request, PlaceRecord place) {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : place.json.entrySet()) {
            if (!SERVER_KEYS.contains(entry.getKey())) {
                json.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        if (place.json.has("promotedInApp") && place.json.get("promotedInApp").getAsBoolean()) {
            // the app shows a place only when this channel name, its own constant, is listed
            JsonArray channels = new JsonArray();
            channels.add(Place.NATIONAL_TRUST_MOBILE_APPLICATION);
            json.add("activelyPromoted", channels);
        }
        JsonObject embedded = new JsonObject();
        String embed = request.param("embed");
        if (embed != null) {
            for (String name : embed.split(",")) {
                JsonElement value = embedded(place, name.trim());
                if (value != null) {
                    embedded.add(name.trim(), value);
                }
            }
        }
        json.add("_embedded", embedded);
        JsonObject links = new JsonObject();
        links.add("self", ServerData.link(mData.baseUrl + "/places/" + place.id));
        json.add("_links", links);
        return Reply.json(200, json).modified(place.modified);
    }

    private JsonElement embedded(PlaceRecord place, String name) {
        switch (name) {
            case "notes":
            case "directions":
            case "admissionPrices":
                return object(place.json, name);
            case "openingTimesByWeek":
                return openingTimesByWeek(place);
            case "downloadableContent":
                return place.json.has("downloads") ? place.json.get("downloads").deepCopy() : new JsonArray();
            default:
                return null;
        }
    }

    /**
     * Builds OpeningTimesWeeks from the place's template: from the Monday of this week, "weeks"
     * weeks long, week i using weekCycle[i % size] as its pattern/label list.
     */
    JsonObject openingTimesByWeek(PlaceRecord place) {
        JsonObject template = object(place.json, "openingTimes");
        if (template == null) {
            return null;
        }
        int weeks = template.has("weeks") ? template.get("weeks").getAsInt() : 8;
        JsonArray cycle = template.getAsJsonArray("weekCycle");
        LocalDate monday = mData.today().with(DayOfWeek.MONDAY);
        JsonObject weeksOpen = new JsonObject();
        for (int i = 0; i < weeks && cycle.size() > 0; i++) {
            weeksOpen.add(monday.plusWeeks(i).toString(), cycle.get(i % cycle.size()).deepCopy());
        }
        JsonObject times = new JsonObject();
        times.addProperty("from", monday.toString());
        times.addProperty("to", monday.plusWeeks(weeks).minusDays(1).toString());
        times.addProperty("openingTimesNote", ServerData.string(template, "openingTimesNote"));
        times.add("labels", template.get("labels").deepCopy());
        times.add("weeklyPatterns", template.get("weeklyPatterns").deepCopy());
        times.add("weeksOpen", weeksOpen);
        return times;
    }

    /**
     * FULLY_OPEN when every label is open on the date, PARTIALLY_OPEN when some are, else CLOSED.
     */
    String openingTimeStatus(PlaceRecord place, LocalDate date) {
        JsonObject times = openingTimesByWeek(place);
        if (times == null) {
            return "CLOSED";
        }
        JsonElement week = times.getAsJsonObject("weeksOpen").get(date.with(DayOfWeek.MONDAY).toString());
        if (week == null) {
            return "CLOSED";
        }
        Map<Integer, JsonObject> patterns = new HashMap<>();
        for (JsonElement pattern : times.getAsJsonArray("weeklyPatterns")) {
            patterns.put(pattern.getAsJsonObject().get("id").getAsInt(), pattern.getAsJsonObject());
        }
        String dayName = date.getDayOfWeek().name().toLowerCase();
        int open = 0;
        for (JsonElement patternLabel : week.getAsJsonArray()) {
            JsonObject pattern = patterns.get(patternLabel.getAsJsonObject().get("pattern").getAsInt());
            JsonObject day = pattern == null ? null : object(pattern, dayName);
            if (day != null && ServerData.string(day, "start") != null) {
                open += patternLabel.getAsJsonObject().getAsJsonArray("labels").size();
            }
        }
        int labels = times.getAsJsonArray("labels").size();
        return open == 0 ? "CLOSED" : open >= labels ? "FULLY_OPEN" : "PARTIALLY_OPEN";
    }

    /**
     * PlaceOpenDateQuery, sent as GET (operationName, variables, query parameters) or POST JSON.
     */
    Reply graphql(Request request) {
        String operationName;
        String document;
        JsonObject variables;
        if ("GET".equals(request.method)) {
            operationName = request.param("operationName");
            document = request.param("query");
            String vars = request.param("variables");
            variables = vars == null ? new JsonObject() : JsonParser.parseString(vars).getAsJsonObject();
        } else if ("POST".equals(request.method)) {
            JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
            operationName = ServerData.string(body, "operationName");
            document = ServerData.string(body, "query");
            variables = object(body, "variables");
        } else {
            return Reply.methodNotAllowed();
        }
        boolean known = "PlaceOpenDateQuery".equals(operationName)
                || (document != null && document.contains("query PlaceOpenDateQuery"));
        String date = variables == null ? null : ServerData.string(variables, "date");
        if (!known || date == null) {
            return graphqlError(known ? "Variable \"$date\" of required type \"String!\" was not provided."
                    : "Unknown operation " + operationName);
        }
        LocalDateTime dateTime;
        try {
            dateTime = ServerData.parseDateTime(date);
        } catch (RuntimeException e) {
            return graphqlError("Invalid date " + date);
        }
        // The query's selection set is never read, so every active place comes back with id and a
        // single dayOpeningTimes entry holding openingTimeStatus. A GraphQL server returns only
        // the fields the query selects.
        JsonArray places = new JsonArray();
        for (PlaceRecord place : mData.places()) {
            if (!place.isActive()) {
                continue;
            }
            JsonObject day = new JsonObject();
            day.addProperty("openingTimeStatus", openingTimeStatus(place, dateTime.toLocalDate()));
            JsonArray days = new JsonArray();
            days.add(day);
            JsonObject json = new JsonObject();
            json.addProperty("id", Integer.parseInt(place.id));
            json.add("dayOpeningTimes", days);
            places.add(json);
        }
        JsonObject data = new JsonObject();
        data.add("places", places);
        JsonObject response = new JsonObject();
        response.add("data", data);
        return Reply.json(200, response);
    }

    private static Reply graphqlError(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject response = new JsonObject();
        response.add("errors", errors);
        return Reply.json(200, response);
    }

    /**
     * /content/notice: 200 with the notice and a hash of its text, 204 when there is none.
     */
    Reply notice(Request request) {
        if (!"GET".equals(request.method)) {
            return Reply.methodNotAllowed();
        }
        JsonObject notice = mData.notice();
        if (notice == null) {
            return Reply.empty(204);
        }
        JsonObject json = notice.deepCopy();
        json.addProperty("hash", LocalApiServer.sha1(notice.toString()));
        return Reply.json(200, json).modified(mData.modified("notice.json"));
    }

    /**
     * /tags in HAL form: _embedded.tags with _id, reference and name.
     */
    Reply tags(Request request) {
        if (!"GET".equals(request.method)) {
            return Reply.methodNotAllowed();
        }
        JsonArray tags = new JsonArray();
        int id = 1;
        for (JsonElement element : mData.tags()) {
            JsonObject tag = element.getAsJsonObject().deepCopy();
            tag.addProperty("_id", id++);
            JsonObject links = new JsonObject();
            links.add("self", ServerData.link(mData.baseUrl + "/tags/" + ServerData.string(tag, "reference")));
            tag.add("_links", links);
            tags.add(tag);
        }
        JsonObject embedded = new JsonObject();
        embedded.add("tags", tags);
        JsonObject json = new JsonObject();
        json.add("_embedded", embedded);
        JsonObject links = new JsonObject();
        links.add("self", ServerData.link(mData.baseUrl + "/tags"));
        json.add("_links", links);
        Reply reply = Reply.json(200, json).modified(mData.modified("tags.json"));
        reply.contentType = "application/hal+json;charset=UTF-8";
        return reply;
    }

    /**
     * Cloudinary resource lists by tag: "{id}" lists the place's gallery images, "dlc_{id}" its
     * downloads of that media kind (image or video). An empty list is a 404, as Cloudinary does.
     */
    Reply cloudinaryList(Request request, String media, String tag) {
        if (!"GET".equals(request.method)) {
            return Reply.methodNotAllowed();
        }
        boolean downloads = tag.startsWith("dlc_");
        PlaceRecord place = mData.place(downloads ? tag.substring(4) : tag);
        JsonArray resources = new JsonArray();
        if (place != null && downloads && place.json.has("downloads")) {
            for (JsonElement element : place.json.getAsJsonArray("downloads")) {
                JsonObject download = element.getAsJsonObject();
                if (!media.equals(ServerData.string(download, "media"))) {
                    continue;
                }
                JsonObject custom = new JsonObject();
                custom.addProperty("contentType", ServerData.string(download, "contentType"));
                custom.addProperty("fileName", ServerData.string(download, "fileName"));
                custom.addProperty("size", ServerData.string(download, "size"));
                custom.addProperty("tag", place.id);
                custom.addProperty("title", ServerData.string(download, "title"));
                custom.addProperty("type", ServerData.string(download, "type"));
                JsonObject context = new JsonObject();
                context.add("custom", custom);
                JsonObject resource = resource(ServerData.string(download, "publicId"),
                        ServerData.string(download, "format"), place.modified);
                resource.add("context", context);
                resources.add(resource);
            }
        } else if (place != null && !downloads && "image".equals(media) && place.json.has("images")) {
            int count = imageCount(place);
            for (int i = 1; i <= count; i++) {
                JsonObject resource = resource("production/" + place.id + "_" + i, "jpg", place.modified);
                resource.addProperty("width", 1600);
                resource.addProperty("height", 1067);
                resources.add(resource);
            }
        }
        if (resources.size() == 0) {
            return Reply.error(404, "Resource not found - " + tag);
        }
        JsonObject json = new JsonObject();
        json.add("resources", resources);
        json.addProperty("updated_at", ServerData.lastModified(place.modified));
        return Reply.json(200, json).modified(place.modified);
    }

    /**
     * A gallery image from a place's list (publicId "production/{id}_{n}") as a JPEG: the listed
     * 1600 x 1067 scaled to fit the transformation's w_ and h_ with c_fit, or cut to them with the
     * default fill. Only with fl_keep_iptc does it keep its IPTC caption and copyright, which a
     * place file's "images" gives as a list of {title, copyright}.
     */
    Reply cloudinaryImage(Request request, String[] parts) {
        if (!"GET".equals(request.method)) {
            return Reply.methodNotAllowed();
        }
        Map<String, String> transformation = new HashMap<>();
        int at = 4;
        for (; at < parts.length && !parts[at].matches("v\\d+"); at++) {
            for (String param : parts[at].split(",")) {
                int cut = param.indexOf('_');
                if (cut > 0) {
                    transformation.put(param.substring(0, cut), param.substring(cut + 1));
                }
            }
        }
        String publicId = String.join("/", Arrays.copyOfRange(parts, Math.min(at + 1, parts.length), parts.length));
        Matcher image = Pattern.compile("production/(\\w+)_(\\d+)\\.jpg").matcher(publicId);
        PlaceRecord place = image.matches() ? mData.place(image.group(1)) : null;
        int number = place != null ? Integer.parseInt(image.group(2)) : 0;
        if (place == null || !place.json.has("images") || number < 1 || number > imageCount(place)) {
            return Reply.error(404, "Resource not found - " + publicId);
        }
        // When only w_ is given, the height stays 1067, so w_400 alone gives a 400 x 1067 picture.
        // Cloudinary instead scales the missing side to keep the aspect ratio, which would give
        // 400 x 267 (1067 * 400 / 1600 rounded).
        int width = transformation.containsKey("w") ? Integer.parseInt(transformation.get("w")) : 1600;
        int height = transformation.containsKey("h") ? Integer.parseInt(transformation.get("h")) : 1067;
        if ("fit".equals(transformation.get("c"))) {
            double scale = Math.min(width / 1600.0, height / 1067.0);
            width = (int) Math.round(1600 * scale);
            height = (int) Math.round(1067 * scale);
        }
        // The picture is one flat colour picked by the image number, not a photo. Only the w, h, c
        // and fl keys are used, so parameters such as q_ or g_ change nothing here, whereas
        // Cloudinary applies them to the delivered image.
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Color[] colours = {new Color(0x2E7D32), new Color(0x8D6E63), new Color(0x1565C0)};
        Graphics graphics = picture.getGraphics();
        graphics.setColor(colours[(number - 1) % colours.length]);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "jpg", jpeg);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] data = jpeg.toByteArray();
        JsonElement images = place.json.get("images");
        String flags = transformation.getOrDefault("fl", "");
        if (images.isJsonArray() && Arrays.asList(flags.split("\\.")).contains("keep_iptc")) {
            JsonObject caption = images.getAsJsonArray().get(number - 1).getAsJsonObject();
            data = withIptc(data, ServerData.string(caption, "title"), ServerData.string(caption, "copyright"));
        }
        return Reply.data("image/jpeg", data);
    }

    private static int imageCount(PlaceRecord place) {
        JsonElement images = place.json.get("images");
        return images.isJsonArray() ? images.getAsJsonArray().size() : images.getAsInt();
    }

    /**
     * Puts an APP13 segment after the JPEG's start marker: a Photoshop IPTC-NAA resource with the
     * UTF-8 mark (1:90), the caption (2:120) and the copyright notice (2:116).
     */
    private static byte[] withIptc(byte[] jpeg, String title, String copyright) {
        ByteArrayOutputStream iptc = new ByteArrayOutputStream();
        dataSet(iptc, 1, 90, new byte[] {0x1B, '%', 'G'});
        if (title != null) {
            dataSet(iptc, 2, 120, title.getBytes(StandardCharsets.UTF_8));
        }
        if (copyright != null) {
            dataSet(iptc, 2, 116, copyright.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream segment = new ByteArrayOutputStream();
        segment.writeBytes(("Photoshop 3.0\0" + "8BIM").getBytes(StandardCharsets.US_ASCII));
        segment.writeBytes(new byte[] {0x04, 0x04, 0, 0});
        int size = iptc.size();
        segment.writeBytes(new byte[] {(byte) (size >> 24), (byte) (size >> 16), (byte) (size >> 8), (byte) size});
        segment.writeBytes(iptc.toByteArray());
        if (size % 2 == 1) {
            segment.write(0);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(jpeg, 0, 2);
        int length = segment.size() + 2;
        out.writeBytes(new byte[] {(byte) 0xFF, (byte) 0xED, (byte) (length >> 8), (byte) length});
        out.writeBytes(segment.toByteArray());
        out.write(jpeg, 2, jpeg.length - 2);
        return out.toByteArray();
    }

    private static void dataSet(ByteArrayOutputStream out, int record, int dataSet, byte[] value) {
        out.writeBytes(new byte[] {0x1C, (byte) record, (byte) dataSet, (byte) (value.length >> 8), (byte) value.length});
        out.writeBytes(value);
    }

    private static JsonObject resource(String publicId, String format, long modified) {
        JsonObject resource = new JsonObject();
        resource.addProperty("public_id", publicId);
        // Each upload has a version of its own: the file time in seconds above the public id's CRC-32.
        CRC32 crc = new CRC32();
        crc.update(publicId.getBytes(StandardCharsets.UTF_8));
        // Cloudinary's version is the plain upload time in Unix seconds. The value built here is
        // larger than any such timestamp, so a client comparing versions to dates would see a
        // different number than Cloudinary gives.
        resource.addProperty("version", modified / 1000 << 32 | crc.getValue());
        resource.addProperty("format", format);
        resource.addProperty("type", "upload");
        resource.addProperty("created_at", ServerData.lastModified(modified));
        return resource;
    }

    private static JsonObject manifestLink(String href, String rel, long modified) {
        JsonObject link = ServerData.link(href);
        link.addProperty("rel", rel);
        link.addProperty("lastModified", ServerData.lastModified(modified));
        return link;
    }

    private static JsonObject object(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject().deepCopy() : null;
    }
}
