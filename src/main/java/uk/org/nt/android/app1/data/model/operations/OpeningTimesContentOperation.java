/*
 * Builds operation batches for a place's opening times. delete clears the place's labels, patterns
 * and rows under OpeningTimesUpdateService.URI. insert adds labels, then weekly patterns, then one
 * week row per week, pattern and label, and finally updates the place row. Each week row links to
 * its label and pattern through back-references to earlier operations by their position in the
 * list. Those positions count from the start of the list insert returns, so that list must be
 * applied with its first operation at index zero of the batch.
 */
package uk.org.nt.android.app1.data.model.operations;

import android.content.ContentProviderOperation;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.OpeningTimesWeeks;
import uk.org.nt.android.app1.data.service.OpeningTimesUpdateService;
import uk.org.nt.android.app1.util.DateUtils;

public class OpeningTimesContentOperation {

    /**
     * Parsed opening times, read only when insert runs.
     */
    private final OpeningTimesWeeks times;

    /**
     * {@code <openingTimesWeeks>} content operation.
     *
     * @param times The parsed {@link OpeningTimesWeeks} object.
     */
    public OpeningTimesContentOperation(OpeningTimesWeeks times) {
        this.times = times;
    }

    /**
     * Create the operations that delete the stored opening times of a place.
     */
    public ArrayList<ContentProviderOperation> delete(long id) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        String[] selectionArgs = new String[]{"" + id};

        operations.add(ContentProviderOperation
                .newDelete(PlacesTables.OpeningTimesLabelsTable.URI)
                .withSelection("place_id=?", selectionArgs)
                .build());

        operations.add(ContentProviderOperation
                .newDelete(PlacesTables.OpeningTimesPatternsTable.URI)
                .withSelection("place_id=?", selectionArgs)
                .build());

        operations.add(ContentProviderOperation
                .newDelete(OpeningTimesUpdateService.URI)
                .withSelection("place_id=?", selectionArgs)
                .build());
        return operations;
    }

    /**
     * Create a list of {@link ContentProviderOperation} objects that, when inserted,
     * will create an openingTimesWeeks {@code <table>} object and all its children.
     *
     * @param name             the place name.
     * @param id               the place "_id".
     * @param modifiedDatetime the modification time stored with the place.
     * @return list of {@link ContentProviderOperation} objects.
     */
    public ArrayList<ContentProviderOperation> insert(String name, long id, long modifiedDatetime) {

        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        String[] selectionArgs = new String[]{"" + id};

        // When both from and to are null or empty, only the timestamps are updated. Labels,
        // patterns, weeks and the note are not written.
        if (TextUtils.isEmpty(times.from) && TextUtils.isEmpty(times.to)) {
            Timber.w("Place %s has no opening times.", name);
            operations.add(ContentProviderOperation
                    .newUpdate(PlacesTables.PlacesTable.URI)
                    .withSelection("_id=?", selectionArgs)
                    .withValue("updated_opening_times_weeks", DateUtils.now())
                    .withValue("modified_opening_times_weeks", modifiedDatetime)
                    .build());
            return operations;
        }

        // Labels
        final Map<Integer, Integer> labelIndexes = new HashMap<>();
        if (times.labels != null) {
            for (int i = 0; i < times.labels.length; i++) {
                operations.add(ContentProviderOperation
                        .newInsert(PlacesTables.OpeningTimesLabelsTable.URI)
                        .withValue("place_id", id)
                        .withValue("label", times.labels[i].label)
                        .withValue("lid", times.labels[i].id)
                        .withYieldAllowed(true)
                        .build());

                // A repeated label id keeps the position of its last occurrence.
                labelIndexes.put(times.labels[i].id, i);
            }
        } else {
            Timber.e("Place [%s] has no opening times labels", name);
        }

        //Patterns
        final Map<Integer, Integer> patternIndexes = new HashMap<>();
        if (times.weeklyPatterns != null) {
            // Patterns follow the labels, so pattern i sits at labelCount + i. For example, 3
            // labels and 2 patterns put the patterns at indexes 3 and 4.
            final int labelCount = times.labels != null ? times.labels.length : 0;
            for (int i = 0; i < times.weeklyPatterns.length; i++) {
                operations.add(ContentProviderOperation
                        .newInsert(PlacesTables.OpeningTimesPatternsTable.URI)
                        .withValue("place_id", id)
                        .withValues(times.weeklyPatterns[i].toValues())
                        .withYieldAllowed(true)
                        .build());
                patternIndexes.put(times.weeklyPatterns[i].id, labelCount + i);
            }
        } else {
            Timber.e("Place [%s] has no weeklyPatterns", name);
        }

        if (times.weeksOpen != null) {

            for (Map.Entry<String, OpeningTimesWeeks.PatternLabel[]> entry : times.weeksOpen.entrySet()) {
                // The week key is parsed to a long by DateUtils.toLocalDate and stored as
                // week_start.
                final long monday = DateUtils.toLocalDate(entry.getKey()); // first date of week
                for (OpeningTimesWeeks.PatternLabel patternLabel : entry.getValue()) {
                    // Unboxing a missing entry throws NullPointerException, so every pattern a
                    // week refers to must appear in weeklyPatterns. The same holds for labels in
                    // labelIndexes.get below.
                    final int pattenIndex = patternIndexes.get(patternLabel.pattern);
                    for (int labelId : patternLabel.labels) {
                        // One row is written per week, pattern and label. For example, a week
                        // whose pattern lists labels 1 and 2 gives two rows. Each back-reference
                        // puts the result of the earlier label or pattern insert into label_id and
                        // pattern_id.
                        operations.add(ContentProviderOperation
                                .newInsert(PlacesTables.OpeningTimesWeeksTable.URI)
                                .withValue("place_id", id)
                                .withValue("week_start", monday)
                                .withValueBackReference("label_id", labelIndexes.get(labelId))
                                .withValueBackReference("pattern_id", pattenIndex)
                                .withYieldAllowed(true)
                                .build());
                    }
                }
            }
        } else {
            Timber.e("Place [%s] has no weeksOpen", name);
        }

        // This place update comes last, so it doesn't shift the indexes used by the
        // back-references above. It writes the note, the range and both timestamps.
        operations.add(ContentProviderOperation
                .newUpdate(PlacesTables.PlacesTable.URI)
                .withSelection("_id=?", new String[]{"" + id})
                .withValue("opening_times_note", times.openingTimesNote)
                .withValue("opening_times_from", times.from)
                .withValue("opening_times_to", times.to)
                .withValue("updated_opening_times_weeks", DateUtils.now())
                .withValue("modified_opening_times_weeks", modifiedDatetime)
                .withYieldAllowed(true)
                .build());

        return operations;
    }
}
