/*
 * Rebuilds a PlaceItem from a Bundle. Plain values (type, hero image, event count, loaded flag)
 * are read straight from their keys. Places, events, notes, occurrences and features are stored
 * only as ID strings, so they are looked up again through the Context. fromBundle is the
 * null-checking entry point and hands off to create, which uses the two generate helpers to turn
 * ID lists into ContentValues lists.
 */
package uk.org.nt.android.app1.ui.discover;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import uk.org.nt.android.app1.data.model.Place;
import uk.org.nt.android.app1.data.model.PlaceImage;
import uk.org.nt.android.app1.data.model.event.Event;
import uk.org.nt.android.app1.data.model.event.Notes;
import uk.org.nt.android.app1.data.model.event.Occurrences;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.util.Utils;

/**
 * Create a PlaceItem instance. The {@link #create} serves as a de-serializer from a Bundle object.
 */
public class PlaceItemCreator {

    /**
     * Expects non-null arguments, since fromBundle does the null check. A key absent from the
     * bundle leaves the matching field untouched, and a missing type falls back to 0.
     */
    public static PlaceItem create(Context context, Bundle bundle) {

        PlaceItem item = new PlaceItem();
        item.mType = bundle.getInt("PlaceItem:PLACE_ITEM_TYPE", 0);

        String placeId = bundle.getString("PlaceItem:PLACE_ITEM_PLACE_ID", null);
        if (placeId != null) {
            ContentValues v = PlaceUtil.fromId(context, placeId);
            // A place ID that no longer resolves is logged and skipped, so the item comes back
            // without a place instead of failing.
            if (v != null) {
                item.setPlace(v);
            } else {
                Timber.e("[PlaceItem] Failed to retrieve the Place ContentValues for %s", placeId);
            }
        }

        String eventId = bundle.getString("PlaceItem:PLACE_ITEM_EVENT_ID", null);
        if (eventId != null) {
            item.setEvent(Event.fromId(context, eventId));
        }

        String noteId = bundle.getString("PlaceItem:PLACE_ITEM_NOTE_ID", null);
        if (noteId != null) {
            item.setNotes(Notes.fromId(context, noteId));
        }

        item.mHeroImage = (PlaceImage) bundle.getParcelable("PlaceItem:PLACE_ITEM_HERO_IMAGE");
        item.mEventsCount = bundle.getInt("PlaceItem:PLACE_ITEM_EVENT_COUNT", 0);
        item.mEventsLoaded = bundle.getBoolean("PlaceItem:PLACE_ITEM_EVENT_LOADED", false);

        ArrayList<String> occurrenceIds = bundle.getStringArrayList("PlaceItem:PLACE_ITEM_OCCURRENCES_LIST");
        // Null and empty ID lists both leave mOccurrences as it was instead of setting an empty
        // list; features below follow the same rule.
        if (!Utils.isCollectionEmpty(occurrenceIds)) {
            item.mOccurrences = generateOccurrences(context, occurrenceIds);
        }

        ArrayList<String> featureIds = bundle.getStringArrayList("PlaceItem:PLACE_ITEM_FEATURE_LIST");
        if (!Utils.isCollectionEmpty(featureIds)) {
            item.mFeatures = generateFeatures(context, featureIds);
        }

        return item;
    }

    public static PlaceItem fromBundle(Context context, Bundle bundle) {
        if (context == null || bundle == null) {
            return null;
        }
        return create(context, bundle);
    }

    /**
     * IDs whose lookup returns null are dropped, so the result can be shorter than the input:
     * three IDs with one unknown give a two-element list in the original order.
     */
    public static ArrayList<ContentValues> generateFeatures(Context context, List<String> featureIds) {
        ArrayList<ContentValues> features = new ArrayList<>();
        for (String id : featureIds) {
            ContentValues values = Place.Feature.fromId(context, id);
            if (values != null) {
                features.add(values);
            }
        }
        return features;
    }

    public static ArrayList<ContentValues> generateOccurrences(Context context, List<String> occurrenceIds) {
        ArrayList<ContentValues> occurrences = new ArrayList<>();
        for (String id : occurrenceIds) {
            ContentValues values = Occurrences.Occurrence.fromId(context, id);
            if (values != null) {
                occurrences.add(values);
            }
        }
        return occurrences;
    }
}
