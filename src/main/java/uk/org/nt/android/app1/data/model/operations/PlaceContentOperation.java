/*
 * Builds ordered lists of ContentProviderOperation that write one downloaded place and its related
 * rows (tag links, features, downloads, notes, admission prices, opening times, directions) into
 * the places provider. insert always starts with an insert into the places table, and a dbId of -1
 * tells it the row's _id is not known yet. update works on an existing row by its _id, or deletes
 * that row when the place may not be shown in mobile apps. Later operations point back at earlier
 * ones by their position in the list, so each returned list must be applied as one batch, in the
 * order given. The place and its downloads are fixed at construction and read by both methods.
 */
package uk.org.nt.android.app1.data.model.operations;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import uk.org.nt.android.app1.data.database.PlacesTables.FeaturesTable;
import uk.org.nt.android.app1.data.database.PlacesTables.OpeningTimesLabelsTable;
import uk.org.nt.android.app1.data.database.PlacesTables.OpeningTimesPatternsTable;
import uk.org.nt.android.app1.data.database.PlacesTables.PlacesFeaturesTable;
import uk.org.nt.android.app1.data.database.PlacesTables.PlacesTable;
import uk.org.nt.android.app1.data.database.PlacesTables.PlacesTagsTable;
import uk.org.nt.android.app1.data.database.PlacesTables.TagsTable;
import uk.org.nt.android.app1.data.model.AdmissionPrices;
import uk.org.nt.android.app1.data.model.Directions;
import uk.org.nt.android.app1.data.model.Notes;
import uk.org.nt.android.app1.data.model.OpeningTimesWeeks;
import uk.org.nt.android.app1.data.model.Place;
import uk.org.nt.android.app1.data.model.downloads.DownloadableContent;
import uk.org.nt.android.app1.data.service.AdmissionPricesUpdateService;
import uk.org.nt.android.app1.data.service.DirectionsUpdateService;
import uk.org.nt.android.app1.data.service.NotesUpdateService;
import uk.org.nt.android.app1.data.service.OpeningTimesUpdateService;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;

public class PlaceContentOperation {

    /**
     * Source of the row values, tags, feature categories and embedded sections; both methods read
     * it and never change it.
     */
    private final Place place;
    /**
     * Download entries for the place; null or empty adds no download operations, and insert skips
     * them altogether when dbId is -1.
     */
    private final List<DownloadableContent> downloads;

    public PlaceContentOperation(Place place, List<DownloadableContent> downloads) {
        this.place = place;
        this.downloads = downloads;
    }

    /**
     * Operation 0 inserts the places row, then come tag links, feature rows and feature links,
     * and, only when dbId is not -1, downloads and the embedded sections. id is the place's string
     * id, used in logs and passed to the sub-operations; name feeds name_clean. Tags are looked up
     * through the context while the list is built, so a reference with no row in TagsTable at that
     * moment gets no link.
     */
    public ArrayList<ContentProviderOperation> insert(Context context, String id, long dbId,
            long modified, String name) {

        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Maps the category name joined with the feature name to the list position of the
        // operation that inserts that feature, so the link operations can back-reference it.
        Map<String, Integer> categoryFeatures = new HashMap<>();

        // The builder is kept so operation 0 can be rebuilt once the type is known; name_clean is
        // the name with everything except ASCII letters and digits removed.
        ContentProviderOperation.Builder b =
                ContentProviderOperation.newInsert(PlacesTable.URI).withValues(place.toValues())
                        .withValue("updated", DateUtils.now()).withValue("emergency_notice_updated",
                                DateUtils.now()).withValue("modified", modified).withValue(
                                "name_clean", PlaceUtil.removeSpecialChars(name));

        // Added first so it sits at index 0, the position every place_id back-reference below
        // points at.
        ops.add(b.build());

        // Link the place to its tags; i is the index of the next operation
        String tags[] = place.tags;
        boolean isIA = false;
        int i = 1;
        if (tags != null) {
            Timber.d("[UPDATE] Place \"%s\" (%s) found with %d tag(s)", name, id, tags.length);
            for (String reference : tags) {
                // The type flag depends only on the reference string, even when no tag row matches
                // it.
                if (reference.equals("IA000005")) {
                    isIA = true;
                }

                Cursor tagCursor = context.getContentResolver()
                        .query(TagsTable.URI, null, "reference=?", new String[]{reference},
                                null);
                // A reference with no matching TagsTable row adds no operation and leaves i
                // unchanged; the cursor is closed either way.
                if (CursorUtils.didSafeMoveToFirst(tagCursor)) {
                    int _id = tagCursor.getInt(tagCursor.getColumnIndex(BaseColumns._ID));
                    // With dbId -1 the place's _id exists only once operation 0 has run, so
                    // place_id takes the id that insert returns.
                    if (dbId == -1) {
                        Timber.d("[UPDATE] Creating relationship tag (%s, _id %d) and new place" +
                                        " (id %s)",
                                reference, _id, id);
                        ops.add(ContentProviderOperation.newInsert(PlacesTagsTable.URI)
                                .withValueBackReference("place_id", 0)
                                .withValue("tag_id", _id).build());
                    } else {
                        Timber.d("[UPDATE] Creating relationship tag (%s, _id %d) and existing " +
                                        "place" +
                                        " (_id %d, place id %s)",
                                reference, _id, dbId, id);
                        ops.add(ContentProviderOperation.newInsert(PlacesTagsTable.URI)
                                .withValue("place_id", dbId)
                                .withValue("tag_id", _id).build());
                    }
                    // i stays equal to ops.size(), and the feature indices below rely on that, so
                    // any operation added before the feature loop must also advance i.
                    i++;
                }
                CursorUtils.safeClose(tagCursor);
            }
        } else {
            Timber.i("[UPDATE] Place %s (%s) has no tags", name, id);
        }

        // The row gets type 0 when any tag is "IA000005" and 1 otherwise, including when there are
        // no tags.
        b.withValue("type", isIA ? 0 : 1);
        // A built operation cannot be changed, so the type goes onto the builder and the rebuilt
        // result replaces index 0; keeping the same position keeps back-references to it valid.
        ops.set(0, b.build());

        Place.Feature[] categories = place.featureCategories;
        if (categories != null) {
            int index = 0;
            // Create new categories and features
            for (Place.Feature category : categories) {
                for (Map.Entry<String, Boolean> feat : category.features.entrySet()) {
                    ops.add(ContentProviderOperation.newInsert(FeaturesTable.URI).withValue(
                            "category", category.name).withValue("name",
                            feat.getKey()).build());
                    // Example: with operation 0 and two matched tags, i is 3; a category "Access"
                    // with features "Lift" and "Ramp" records "AccessLift" at 3 and "AccessRamp"
                    // at 4, matching where those inserts land.
                    categoryFeatures.put(category.name + feat.getKey(), i + index);
                    index++;
                }
            }
            // Link places to features
            for (Place.Feature category : place.featureCategories) {
                for (Map.Entry<String, Boolean> feat : category.features.entrySet()) {
                    // place_id refers back to operation 0 here even when dbId is known, and
                    // feature_id takes the id returned by the matching feature insert; enabled
                    // stores the Boolean as 1 or 0.
                    ops.add(ContentProviderOperation.newInsert(PlacesFeaturesTable.URI)
                            .withValueBackReference("place_id", 0)
                            .withValue("enabled", feat.getValue() ? 1 : 0)
                            .withValueBackReference("feature_id",
                                    categoryFeatures.get(category.name + feat.getKey())).build());

                    Timber.v("[UPDATE] Insert %s=%s for place %s",
                            feat.getKey(), feat.getValue(), id);
                }
            }
        } else {
            Timber.i("Place %s has no features.", id);
        }
        // A new place's "_id" is not known in this batch: its downloads and embeds follow in update.
        if (dbId == -1) {
            return ops;
        }
        //Downloads
        if (downloads != null && downloads.size() > 0) {
            Timber.i("[UPDATE] Insert %d downloads for place %s", downloads.size(), id);
            // Download operations come after all position-based operations, so they do not shift
            // the indices used above.
            ops.addAll(new DownloadableContentOperation(downloads).insert(id, dbId));
        } else {
            Timber.i("[UPDATE] Place %s has no downloadable content", id);
        }

        //Notes

        if (this.place.embedded != null && this.place.embedded.notes != null) {
            // Existing notes for the place are deleted first, so the inserts that follow replace
            // them rather than add to them.
            ops.add(ContentProviderOperation.newDelete(NotesUpdateService.URI)
                    .withSelection("place_id=?",
                            new String[]{String.valueOf(dbId)})
                    .build());

            Notes notes = this.place.embedded.notes;

            ops.addAll(new NotesContentOperation(notes).insert(id, dbId, modified));

            // After the notes are written, the place row records the current time and the given
            // modified value for this section; each section below ends the same way.
            ContentProviderOperation op =
                    ContentProviderOperation.newUpdate(PlacesTable.URI)
                            .withSelection(BaseColumns._ID + "=?", new String[]{String
                                    .valueOf(dbId)})
                            .withValue("modified_notes", DateUtils.now())
                            .withValue("updated_notes", modified)
                            .build();

            ops.add(op);

        }

        // Admission prices follow the same sequence: delete the place's rows, insert the new ones,
        // then stamp the place row.
        if (this.place.embedded != null && this.place.embedded.admissionPrices != null) {
            ops.add(ContentProviderOperation.newDelete(AdmissionPricesUpdateService.URI)
                    .withSelection("place_id=?",
                            new String[]{String.valueOf(dbId)})
                    .build());

            AdmissionPrices adm = this.place.embedded.admissionPrices;

            ops.addAll(new AdmissionPricesContentOperation(adm).insert(id, dbId, modified));

            ContentProviderOperation op =
                    ContentProviderOperation.newUpdate(PlacesTable.URI)
                            .withSelection(BaseColumns._ID + "=?", new String[]{String
                                    .valueOf(dbId)})
                            .withValue("updated_admission_prices", DateUtils.now())
                            .withValue("modified_admission_prices", modified)
                            .build();

            ops.add(op);

        }

        if (this.place.embedded != null && this.place.embedded.openingTimesByWeek != null) {
            // Opening times span three stores (labels, patterns and the rows under
            // OpeningTimesUpdateService.URI), and all three are cleared for the place before the
            // new weeks are inserted.
            ops.add(ContentProviderOperation.newDelete(OpeningTimesLabelsTable.URI)
                    .withSelection("place_id=?",
                            new String[]{String.valueOf(dbId)}).build());

            ops.add(ContentProviderOperation.newDelete(OpeningTimesPatternsTable.URI)
                    .withSelection("place_id=?",
                            new String[]{String.valueOf(dbId)}).build());

            ops.add(ContentProviderOperation.newDelete(OpeningTimesUpdateService.URI)
                    .withSelection("place_id=?",
                            new String[]{String.valueOf(dbId)})
                    .build());

            OpeningTimesWeeks weeks = this.place.embedded.openingTimesByWeek;
            ops.addAll(new OpeningTimesContentOperation(weeks).insert(id, dbId, modified));

            ContentProviderOperation op =
                    ContentProviderOperation.newUpdate(PlacesTable.URI)
                            .withSelection(BaseColumns._ID + "=?", new String[]{String
                                    .valueOf(dbId)})
                            .withValue("updated_opening_times_weeks", DateUtils.now())
                            .withValue("modified_opening_times_weeks", modified)
                            .build();

            ops.add(op);

        }

        // Directions follow the same sequence: delete, insert, then stamp the place row.
        if (this.place.embedded != null && this.place.embedded.directions != null) {
            ops.add(ContentProviderOperation.newDelete(DirectionsUpdateService.URI)
                    .withSelection("place_id=?",
                            new String[]{String.valueOf(dbId)})
                    .build());

            Directions directions = this.place.embedded.directions;

            ops.addAll(new DirectionsContentOperation(directions).insert(id, dbId, modified));

            ContentProviderOperation op =
                    ContentProviderOperation.newUpdate(PlacesTable.URI)
                            .withSelection(BaseColumns._ID + "=?", new String[]{String
                                    .valueOf(dbId)})
                            .withValue("modified_directions", DateUtils.now())
                            .withValue("updated_directions", modified)
                            .build();

            ops.add(op);

        }

        return ops;
    }

    /**
     * Refreshes the existing row dbId. If the place may not be shown in mobile apps, the list
     * holds a single delete of that row and nothing more. Otherwise operation 0 updates the row
     * with fresh values (no name_clean here), followed by tag links, features, downloads, notes,
     * admission prices and directions, all keyed to dbId directly.
     */
    public ArrayList<ContentProviderOperation> update(Context context, String id, long dbId,
            long modified) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();

        // The hidden place is removed through its URI with the _id appended; no related rows are
        // touched in this batch.
        if (!place.canBeShownInMobileApps()) {
            Uri uri = ContentUris.withAppendedId(PlacesTable.URI, dbId);
            ops.add(ContentProviderOperation.newDelete(uri).build());
            return ops;
        }

        ContentProviderOperation.Builder b =
                ContentProviderOperation.newUpdate(
                        ContentUris.withAppendedId(PlacesTable.URI, dbId))
                        .withValues(place.toValues())
                        .withValue("updated", DateUtils.now())
                        .withValue("emergency_notice_updated", DateUtils.now())
                        .withValue("modified", modified);

        // Added at index 0 now and rebuilt there after the tag scan, as in insert.
        ops.add(b.build());
        Map<String, Integer> categoryFeatures = new HashMap<>();

        // Link the place to its tags; i is the index of the next operation
        String tags[] = place.tags;
        boolean isIA = false;
        int i = 1;
        if (tags != null) {
            Timber.d("[UPDATE] Place \"%s\" (%s) found with %d tag(s)", place.name, id, tags.length);
            for (String reference : tags) {
                if (reference.equals("IA000005")) {
                    isIA = true;
                }
                Cursor tagCursor = context.getContentResolver()
                        .query(TagsTable.URI, null, "reference=?", new String[]{reference},
                                null);
                if (CursorUtils.didSafeMoveToFirst(tagCursor)) {
                    int _id = tagCursor.getInt(tagCursor.getColumnIndex(BaseColumns._ID));
                    Timber.d("[UPDATE] Creating relationship tag and place %s (%d)", reference,
                            _id);
                    // dbId is already known, so place_id is a plain value rather than a
                    // back-reference.
                    ops.add(ContentProviderOperation.newInsert(PlacesTagsTable.URI)
                            .withValue("place_id", dbId).withValue("tag_id", _id).build());
                    // Keeps i equal to ops.size() for the feature indices that follow.
                    i++;
                }
                CursorUtils.safeClose(tagCursor);
            }
        } else {
            Timber.i("[UPDATE] Place %s (%s) has no tags", place.name, id);
        }

        b.withValue("type", isIA ? 0 : 1);
        ops.set(0, b.build());

        Place.Feature[] categories = place.featureCategories;
        if (categories != null) {
            int index = 0;
            // Create new categories and features
            for (Place.Feature category : categories) {
                for (Map.Entry<String, Boolean> feat : category.features.entrySet()) {
                    ops.add(ContentProviderOperation.newInsert(FeaturesTable.URI).withValue(
                            "category", category.name).withValue("name",
                            feat.getKey()).build());
                    // Same position bookkeeping as insert: with no matched tags, i is 1 and the
                    // first feature insert lands at index 1.
                    categoryFeatures.put(category.name + feat.getKey(), i + index);
                    index++;
                }
            }
            // Link places to features
            for (Place.Feature category : place.featureCategories) {
                for (Map.Entry<String, Boolean> feat : category.features.entrySet()) {

                    // place_id is the known dbId; only feature_id is a back-reference, to the
                    // feature insert recorded above.
                    ops.add(ContentProviderOperation.newInsert(
                            PlacesFeaturesTable.URI).withValue("place_id",
                            dbId).
                            withValue("enabled", feat.getValue() ? 1 : 0)
                            .withValueBackReference
                                    ("feature_id",
                                            categoryFeatures.get
                                                    (category
                                                            .name +
                                                            feat
                                                                    .getKey())
                                    ).build());

                    Timber.v("[UPDATE] Insert %s=%s for place %s",
                            feat.getKey(), feat.getValue(), id);
                }
            }
        } else {
            Timber.i("Place %s has no features.", id);
        }
        //Downloads
        if (downloads != null && downloads.size() > 0) {
            Timber.i("[UPDATE] Insert %d downloads for place %s", downloads.size(), id);
            // Appended after the features, so the positions recorded above are unaffected.
            ops.addAll(new DownloadableContentOperation(downloads).insert(id, dbId));
        } else {
            Timber.i("[UPDATE] Place %s has no downloadable content", id);
        }

        //Notes

        if (this.place.embedded != null && this.place.embedded.notes != null) {
            // Clears the place's existing notes before inserting the new ones, then stamps the
            // place row.
            ops.add(ContentProviderOperation.newDelete(NotesUpdateService.URI)
                    .withSelection("place_id=?",
                            new String[]{String.valueOf(dbId)})
                    .build());

            Notes notes = this.place.embedded.notes;

            ops.addAll(new NotesContentOperation(notes).insert(id, dbId, modified));

            ContentProviderOperation op =
                    ContentProviderOperation.newUpdate(PlacesTable.URI)
                            .withSelection(BaseColumns._ID + "=?", new String[]{String
                                    .valueOf(dbId)})
                            .withValue("modified_notes", DateUtils.now())
                            .withValue("updated_notes", modified)
                            .build();

            ops.add(op);

        }

        // Admission prices: delete, insert, then stamp, as for notes.
        if (this.place.embedded != null && this.place.embedded.admissionPrices != null) {
            ops.add(ContentProviderOperation.newDelete(AdmissionPricesUpdateService.URI)
                    .withSelection("place_id=?",
                            new String[]{String.valueOf(dbId)})
                    .build());

            AdmissionPrices adm = this.place.embedded.admissionPrices;

            ops.addAll(new AdmissionPricesContentOperation(adm).insert(id, dbId, modified));

            ContentProviderOperation op =
                    ContentProviderOperation.newUpdate(PlacesTable.URI)
                            .withSelection(BaseColumns._ID + "=?", new String[]{String
                                    .valueOf(dbId)})
                            .withValue("updated_admission_prices", DateUtils.now())
                            .withValue("modified_admission_prices", modified)
                            .build();

            ops.add(op);

        }

        // Directions: delete, insert, then stamp, as for notes.
        if (this.place.embedded != null && this.place.embedded.directions != null) {
            ops.add(ContentProviderOperation.newDelete(DirectionsUpdateService.URI)
                    .withSelection("place_id=?",
                            new String[]{String.valueOf(dbId)})
                    .build());

            Directions directions = this.place.embedded.directions;

            ops.addAll(new DirectionsContentOperation(directions).insert(id, dbId, modified));

            ContentProviderOperation op =
                    ContentProviderOperation.newUpdate(PlacesTable.URI)
                            .withSelection(BaseColumns._ID + "=?", new String[]{String
                                    .valueOf(dbId)})
                            .withValue("modified_directions", DateUtils.now())
                            .withValue("updated_directions", modified)
                            .build();

            ops.add(op);

        }

        return ops;
    }

}
