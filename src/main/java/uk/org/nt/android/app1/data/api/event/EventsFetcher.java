/*
 * Turns event API responses into model objects. Each public method calls EventRestInterface,
 * checks the status code, parses a 200 body with the shared Gson and closes the Response in a
 * finally block. A 304 or 204 yields null. For other codes, the single-event and event-list
 * fetches throw a FetchException carrying the response, while the contact, notes, occurrence and
 * pricing fetches return null. IOException and ClassCastException are wrapped in FetchException.
 * Results come back in a ResponseWrapper without an eTag, except for the pricing methods, which
 * return the parsed object directly.
 */
package uk.org.nt.android.app1.data.api.event;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Singleton;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.model.event.Contact;
import uk.org.nt.android.app1.data.model.event.Event;
import uk.org.nt.android.app1.data.model.event.EventInsertable;
import uk.org.nt.android.app1.data.model.event.Notes;
import uk.org.nt.android.app1.data.model.event.Occurrences;
import uk.org.nt.android.app1.data.model.event.PricingSchemes;
import uk.org.nt.android.app1.util.IOUtils;

@Singleton
public class EventsFetcher {

    protected final EventRestInterface mRestInterface;
    protected final Gson mGson;
    /**
     * The list response nests its events array under _embedded.events.
     */
    private static final String EVENTS_KEY = "events";
    private static final String EMBEDDED_KEY = "_embedded";

    public EventsFetcher(
            EventRestInterface eventRestInterface,
            Gson gson) {
        mRestInterface = eventRestInterface;
        mGson = gson;
    }

    /**
     * Parses the body as a stream straight into clazz instead of reading it into a String first.
     * Gson I/O or syntax errors and ClassCastException become a FetchException with a fixed
     * message, and the reader is closed whether or not parsing succeeds.
     */
    private <T extends EventInsertable> ResponseWrapper<T> read(Response response, Class<T> clazz) throws FetchException {
        InputStreamReader reader = null;
        T eventInsertable;
        try {
            reader = new InputStreamReader(response.body().byteStream());
            eventInsertable = mGson.fromJson(reader, clazz);
            return new ResponseWrapper<T>(eventInsertable);
        } catch (JsonIOException | JsonSyntaxException | ClassCastException e) {
            throw new FetchException("JSON parse exception", e);
        } finally {
            IOUtils.closeQuiet(reader);
        }
    }

    /**
     * Returns null both for 304/204 and for any other non-200 code, so a caller cannot tell an
     * unchanged contact from a failed request.
     */
    public ResponseWrapper<Contact> getContact(String contactUrl, String etag) throws FetchException {
        Response response = null;
        try {
            response = mRestInterface.getContact(contactUrl, etag);

            int code = response.code();

            if (isNotModifiedOrNoContent(code)) {
                return null;
            } else if (code == 200) {
                // Reads the whole body into a String before parsing, unlike read().
                Contact contact = mGson.fromJson(response.body().string(), Contact.class);
                return new ResponseWrapper<Contact>(contact);
            } else {
                return null;
            }
        } catch (IOException | ClassCastException e) {
            throw new FetchException(e);
        } finally {
            // Runs on every exit path, including the early null returns; response is still null if
            // the request call itself threw.
            IOUtils.closeQuiet(response);
        }
    }

    public ResponseWrapper<Event> getEvent(String eventId) throws FetchException {
        Response response = null;
        try {
            response = mRestInterface.getEvent(eventId);
            int code = response.code();
            if (isNotModifiedOrNoContent(code)) {
                return null;
            } else if (code == 200) {
                // read() wraps its own parse failures, and the finally block below still closes
                // the response afterwards.
                return read(response, Event.class);
            } else {
                // Unlike getContact, an unexpected status such as 500 throws here instead of
                // returning null.
                throw new FetchException(response);
            }
        } catch (IOException | ClassCastException e) {
            throw new FetchException(e);
        } finally {
            IOUtils.closeQuiet(response);
        }
    }

    public ResponseWrapper<InsertableList<Event>> getEvents(String placeId, String fromDate, String toDate, String[] categoryIds, int limit) throws FetchException {
        Response response = null;
        // Created before the request so the loop below can fill it and a partial list survives a
        // JSONException.
        InsertableList<Event> events = new InsertableList<>();
        try {
            response = mRestInterface.getEvents(placeId, fromDate, toDate, categoryIds, limit);

            int code = response.code();

            if (isNotModifiedOrNoContent(code)) {
                return null;
            } else if (code == 200) {
                try {
                    // Expected shape: {"_embedded":{"events":[...]}}. Each array element is turned
                    // back into a string and parsed into an Event with Gson.
                    JSONObject jobj = new JSONObject(response.body().string());
                    JSONArray ary = jobj.getJSONObject(EMBEDDED_KEY).getJSONArray(EVENTS_KEY);
                    for (int i = 0; i < ary.length(); i++) {
                        events.add(mGson.fromJson(ary.getJSONObject(i).toString(), Event.class));
                    }
                } catch (JSONException e) {
                    // Malformed or missing keys: return whatever was parsed so far
                }
                // Example: if the third element is not an object, the two events already added are
                // returned; if _embedded is missing, an empty list is returned.
                return new ResponseWrapper<InsertableList<Event>>(events);
            } else {
                throw new FetchException(response);
            }
        } catch (IOException | ClassCastException e) {
            throw new FetchException(e);
        } finally {
            IOUtils.closeQuiet(response);
        }
    }

    public ResponseWrapper<Notes> getNotes(String noteUrl, String etag) throws FetchException {
        Response response = null;
        try {
            // The noteUrl argument is passed as the event id, which the REST layer places into the
            // events/{id}/notes path.
            response = mRestInterface.getNotes(noteUrl, etag);

            int code = response.code();

            if (isNotModifiedOrNoContent(code)) {
                return null;
            } else if (code == 200) {
                Notes notes = mGson.fromJson(response.body().string(), Notes.class);
                return new ResponseWrapper<Notes>(notes);
            } else {
                return null;
            }
        } catch (IOException | ClassCastException e) {
            throw new FetchException(e);
        } finally {
            IOUtils.closeQuiet(response);
        }
    }

    public ResponseWrapper<Occurrences> getOccurrences(String occurrenceUrl, String etag) throws FetchException {
        Response response = null;
        try {
            // The occurrenceUrl argument is likewise used as the event id in the
            // events/{id}/occurrences path.
            response = mRestInterface.getOccurrences(occurrenceUrl, etag);

            int code = response.code();

            if (isNotModifiedOrNoContent(code)) {
                return null;
            } else if (code == 200) {
                Occurrences occurrences = mGson.fromJson(response.body().string(), Occurrences.class);
                return new ResponseWrapper<Occurrences>(occurrences);
            } else {
                return null;
            }
        } catch (IOException | ClassCastException e) {
            throw new FetchException(e);
        } finally {
            IOUtils.closeQuiet(response);
        }
    }

    /**
     * Makes the same REST call as getPricingSchemes but parses the body as a single PricingScheme,
     * with no wrapper.
     */
    public PricingSchemes.PricingScheme getPricingScheme(String pricingSchemeUrl) throws FetchException {
        Response response = null;
        try {
            response = mRestInterface.getPricingSchemes(pricingSchemeUrl);

            int code = response.code();

            if (isNotModifiedOrNoContent(code)) {
                return null;
            } else if (code == 200) {
                return mGson.fromJson(response.body().string(), PricingSchemes.PricingScheme.class);
            } else {
                return null;
            }
        } catch (IOException | ClassCastException e) {
            throw new FetchException(e);
        } finally {
            IOUtils.closeQuiet(response);
        }
    }

    /**
     * Parses the body as the whole PricingSchemes container.
     */
    public PricingSchemes getPricingSchemes(String pricingSchemesUrl) throws FetchException {
        Response response = null;
        try {
            response = mRestInterface.getPricingSchemes(pricingSchemesUrl);

            int code = response.code();

            if (isNotModifiedOrNoContent(code)) {
                return null;
            } else if (code == 200) {
                return mGson.fromJson(response.body().string(), PricingSchemes.class);
            } else {
                return null;
            }
        } catch (IOException | ClassCastException e) {
            throw new FetchException(e);
        } finally {
            IOUtils.closeQuiet(response);
        }
    }

    // 304 Not Modified or 204 No Content
    private boolean isNotModifiedOrNoContent(int code) {
        return (code == 304 || code == 204);
    }
}
