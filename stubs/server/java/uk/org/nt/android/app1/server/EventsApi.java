// Stands in for the events API (/eventsapi/…): events, occurrences, notes, contacts and pricing schemes.
package uk.org.nt.android.app1.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import uk.org.nt.android.app1.server.LocalApiServer.Reply;
import uk.org.nt.android.app1.server.LocalApiServer.Request;

/**
 * An event in events.json holds its place, its occurrences as day offsets from today with times,
 * and optional notes, contact and pricing schemes; the server builds the HAL answers and links.
 */
final class EventsApi {

    private static final List<String> SERVER_KEYS = Arrays.asList("placeId", "venue", "occurrences", "notes",
            "contact", "ticketPricingSchemes", "additionalPricingSchemes");

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    private final ServerData mData;

    EventsApi(ServerData data) {
        mData = data;
    }

    Reply events(Request request, String[] parts) {
        if (!"GET".equals(request.method)) {
            return Reply.methodNotAllowed();
        }
        if (parts.length == 4 && "pricing-schemes".equals(parts[2])) {
            return pricingScheme(parts[3]);
        }
        if (parts.length < 3 || !"events".equals(parts[2])) {
            return Reply.notFound();
        }
        LocalDate today = mData.today();
        if (parts.length == 3) {
            return list(request, today);
        }
        JsonObject event = find(parts[3]);
        if (event == null) {
            return Reply.error(404, "Event " + parts[3] + " not found");
        }
        long modified = mData.modified("events.json");
        if (parts.length == 4) {
            return Reply.json(200, event(event, today)).modified(modified);
        }
        if (parts.length != 5) {
            return Reply.notFound();
        }
        switch (parts[4]) {
            case "occurrences":
                return occurrences(event, today, modified);
            case "notes":
            case "contact":
                // 204: the event has no notes (or contact).
                return event.has(parts[4]) ? Reply.json(200, event.get(parts[4]).deepCopy()).modified(modified)
                        : Reply.empty(204);
            case "ticket-pricing-schemes":
                return pricingSchemes(event, "ticketPricingSchemes", modified);
            case "additional-pricing-schemes":
                return pricingSchemes(event, "additionalPricingSchemes", modified);
            default:
                return Reply.notFound();
        }
    }

    /**
     * Events of a place with an occurrence in [fromDate, toDate], of any of the categories asked
     * for, soonest first, at most limit of them.
     */
    private Reply list(Request request, LocalDate today) {
        String placeId = request.param("placeId");
        LocalDateTime from;
        LocalDateTime to;
        try {
            from = ServerData.parseDateTime(request.param("fromDate"));
            to = ServerData.parseDateTime(request.param("toDate"));
        } catch (RuntimeException e) {
            return Reply.error(400, "Invalid date range");
        }
        List<String> categories = request.params("category");
        String limitText = request.param("limit");
        int limit = limitText == null ? Integer.MAX_VALUE : Integer.parseInt(limitText);

        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : mData.events()) {
            JsonObject event = element.getAsJsonObject();
            if (placeId != null && !placeId.equals(ServerData.string(event, "placeId"))) {
                continue;
            }
            if (!categories.isEmpty() && !hasAnyTag(event, categories)) {
                continue;
            }
            boolean inRange = false;
            for (JsonObject occurrence : occurrenceList(event, today)) {
                LocalDateTime start = LocalDateTime.parse(occurrence.get("startDateTime").getAsString());
                LocalDateTime finish = LocalDateTime.parse(occurrence.get("finishDateTime").getAsString());
                if ((to == null || !start.isAfter(to)) && (from == null || !finish.isBefore(from))) {
                    inRange = true;
                    break;
                }
            }
            if (inRange) {
                matches.add(event(event, today));
            }
        }
        matches.sort(Comparator.comparing(EventsApi::nextStart));
        JsonArray events = new JsonArray();
        for (int i = 0; i < matches.size() && i < limit; i++) {
            events.add(matches.get(i));
        }
        JsonObject embedded = new JsonObject();
        embedded.add("events", events);
        JsonObject json = new JsonObject();
        json.add("_embedded", embedded);
        JsonObject links = new JsonObject();
        links.add("self", ServerData.link(mData.baseUrl + request.target));
        json.add("_links", links);
        return Reply.json(200, json).modified(mData.modified("events.json"));
    }

    /**
     * Sort key: the next occurrence's start, events with none last.
     */
    private static String nextStart(JsonObject event) {
        return event.has("_embedded")
                ? event.getAsJsonObject("_embedded").getAsJsonObject("nextOccurrence").get("startDateTime").getAsString()
                : "9999";
    }

    private static boolean hasAnyTag(JsonObject event, List<String> categories) {
        if (!event.has("tags")) {
            return false;
        }
        for (JsonElement tag : event.getAsJsonArray("tags")) {
            if (categories.contains(tag.getAsString().trim())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject find(String eventId) {
        for (JsonElement element : mData.events()) {
            if (eventId.equals(ServerData.string(element.getAsJsonObject(), "eventId"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The event as the API gives it: dates from its occurrences, venue, _links and the next
     * occurrence embedded.
     */
    private JsonObject event(JsonObject data, LocalDate today) {
        String id = ServerData.string(data, "eventId");
        String eventUrl = mData.baseUrl + "/eventsapi/events/" + id;
        JsonObject json = new JsonObject();
        for (String key : data.keySet()) {
            if (!SERVER_KEYS.contains(key)) {
                json.add(key, data.get(key).deepCopy());
            }
        }
        List<JsonObject> occurrences = occurrenceList(data, today);
        Set<String> days = new HashSet<>();
        String fromDate = null;
        String toDate = null;
        JsonObject next = null;
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject occurrence : occurrences) {
            String day = occurrence.get("startDateTime").getAsString().substring(0, 10);
            days.add(day);
            fromDate = fromDate == null || day.compareTo(fromDate) < 0 ? day : fromDate;
            toDate = toDate == null || day.compareTo(toDate) > 0 ? day : toDate;
            if (next == null && LocalDateTime.parse(occurrence.get("finishDateTime").getAsString()).isAfter(now)) {
                next = occurrence;
            }
        }
        json.addProperty("fromDate", fromDate);
        json.addProperty("toDate", toDate);
        json.addProperty("numberOfDaysOccurring", days.size());

        JsonObject venue = data.has("venue") ? data.getAsJsonObject("venue").deepCopy() : new JsonObject();
        venue.addProperty("placeId", ServerData.string(data, "placeId"));
        json.add("venue", venue);

        JsonObject links = new JsonObject();
        links.add("self", ServerData.link(eventUrl));
        links.add("occurrences", ServerData.link(eventUrl + "/occurrences"));
        links.add("place", ServerData.link(mData.baseUrl + "/places/" + ServerData.string(data, "placeId")));
        if (data.has("notes")) {
            links.add("notes", ServerData.link(eventUrl + "/notes"));
        }
        if (data.has("contact")) {
            links.add("contact", ServerData.link(eventUrl + "/contact"));
        }
        if (data.has("ticketPricingSchemes")) {
            links.add("ticketPricingSchemes", ServerData.link(eventUrl + "/ticket-pricing-schemes"));
        }
        if (data.has("additionalPricingSchemes")) {
            links.add("additionalPricingSchemes", ServerData.link(eventUrl + "/additional-pricing-schemes"));
        }
        json.add("_links", links);

        if (next != null) {
            JsonObject embedded = new JsonObject();
            embedded.add("nextOccurrence", next);
            json.add("_embedded", embedded);
        }
        return json;
    }

    /**
     * Occurrences sorted by start. Each data entry: day (offset from today), start, finish,
     * gatesOpen, lastEntry (HH:mm), availability and an optional pricingScheme id (else the
     * event's first ticket pricing scheme).
     */
    private List<JsonObject> occurrenceList(JsonObject event, LocalDate today) {
        List<JsonObject> list = new ArrayList<>();
        if (!event.has("occurrences")) {
            return list;
        }
        String eventId = ServerData.string(event, "eventId");
        String defaultScheme = null;
        if (event.has("ticketPricingSchemes") && event.getAsJsonArray("ticketPricingSchemes").size() > 0) {
            defaultScheme = ServerData.string(event.getAsJsonArray("ticketPricingSchemes").get(0).getAsJsonObject(), "id");
        }
        JsonArray data = event.getAsJsonArray("occurrences");
        for (int i = 0; i < data.size(); i++) {
            JsonObject entry = data.get(i).getAsJsonObject();
            LocalDate day = today.plusDays(entry.get("day").getAsInt());
            JsonObject occurrence = new JsonObject();
            occurrence.addProperty("id", eventId + String.format("%02d", i + 1));
            occurrence.addProperty("startDateTime", dateTime(day, ServerData.string(entry, "start")));
            occurrence.addProperty("finishDateTime", dateTime(day, ServerData.string(entry, "finish")));
            occurrence.addProperty("gatesOpenTime", time(ServerData.string(entry, "gatesOpen")));
            occurrence.addProperty("lastEntryTime", time(ServerData.string(entry, "lastEntry")));
            String availability = ServerData.string(entry, "availability");
            occurrence.addProperty("availability", availability != null ? availability : "AVAILABLE");
            String scheme = entry.has("pricingScheme") ? ServerData.string(entry, "pricingScheme") : defaultScheme;
            if (scheme != null) {
                JsonObject links = new JsonObject();
                links.add("ticketPricingScheme", ServerData.link(schemeUrl(scheme)));
                occurrence.add("_links", links);
            }
            list.add(occurrence);
        }
        list.sort(Comparator.comparing(occurrence -> occurrence.get("startDateTime").getAsString()));
        return list;
    }

    private Reply occurrences(JsonObject event, LocalDate today, long modified) {
        List<JsonObject> list = occurrenceList(event, today);
        if (list.isEmpty()) {
            return Reply.empty(204);
        }
        JsonArray occurrences = new JsonArray();
        list.forEach(occurrences::add);
        JsonObject embedded = new JsonObject();
        embedded.add("occurrences", occurrences);
        JsonObject json = new JsonObject();
        json.add("_embedded", embedded);
        JsonObject links = new JsonObject();
        links.add("self", ServerData.link(mData.baseUrl + "/eventsapi/events/" + ServerData.string(event, "eventId") + "/occurrences"));
        json.add("_links", links);
        return Reply.json(200, json).modified(modified);
    }

    private Reply pricingSchemes(JsonObject event, String key, long modified) {
        if (!event.has(key)) {
            return Reply.empty(204);
        }
        JsonArray schemes = new JsonArray();
        for (JsonElement scheme : event.getAsJsonArray(key)) {
            schemes.add(scheme(scheme.getAsJsonObject()));
        }
        JsonObject embedded = new JsonObject();
        embedded.add(key, schemes);
        JsonObject json = new JsonObject();
        json.add("_embedded", embedded);
        return Reply.json(200, json).modified(modified);
    }

    /**
     * /eventsapi/pricing-schemes/{id}: one scheme, looked up among every event's schemes.
     */
    private Reply pricingScheme(String id) {
        for (JsonElement element : mData.events()) {
            JsonObject event = element.getAsJsonObject();
            for (String key : new String[]{"ticketPricingSchemes", "additionalPricingSchemes"}) {
                if (!event.has(key)) {
                    continue;
                }
                for (JsonElement scheme : event.getAsJsonArray(key)) {
                    if (id.equals(ServerData.string(scheme.getAsJsonObject(), "id"))) {
                        return Reply.json(200, scheme(scheme.getAsJsonObject())).modified(mData.modified("events.json"));
                    }
                }
            }
        }
        return Reply.error(404, "Pricing scheme " + id + " not found");
    }

    private JsonObject scheme(JsonObject data) {
        JsonObject scheme = new JsonObject();
        JsonObject links = new JsonObject();
        links.add("self", ServerData.link(schemeUrl(ServerData.string(data, "id"))));
        scheme.add("_links", links);
        scheme.add("prices", data.has("prices") ? data.get("prices").deepCopy() : new JsonArray());
        return scheme;
    }

    private String schemeUrl(String id) {
        return mData.baseUrl + "/eventsapi/pricing-schemes/" + id;
    }

    private static String dateTime(LocalDate day, String time) {
        return ServerData.DATE_TIME.format(day.atTime(LocalTime.parse(time)));
    }

    private static String time(String time) {
        return time == null ? null : TIME.format(LocalTime.parse(time));
    }
}
