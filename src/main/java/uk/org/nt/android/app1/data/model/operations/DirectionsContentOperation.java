/*
 * Builds the operation batch that stores a place's travel directions. The place row is first
 * updated with refresh and modification times. Then one insert is added for each present fixed
 * travel mode, in the order train, road, foot, ferry, bus, underground and cycle, followed by any
 * extra directions under their own names. The caller applies the returned list.
 */
package uk.org.nt.android.app1.data.model.operations;

import android.content.ContentProviderOperation;

import java.util.ArrayList;

import timber.log.Timber;

import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.Directions;
import uk.org.nt.android.app1.util.DateUtils;

public class DirectionsContentOperation {

    /**
     * Parsed directions, read only when insert runs.
     */
    private final Directions directions;

    /**
     * {@code <directions>} content operation.
     *
     * @param directions the parsed {@link Directions} object.
     */
    public DirectionsContentOperation(Directions directions) {
        this.directions = directions;
    }

    /**
     * Adds at most one insert and skips a null description. It returns the same list it was given,
     * which callers here ignore. The name becomes the mode label through toValues.
     */
    private ArrayList<ContentProviderOperation> addDirection(Directions.Description d,
                                                             ArrayList<ContentProviderOperation> operations,
                                                             long id, String name) {
        if (d != null) {
            operations.add(ContentProviderOperation
                    .newInsert(PlacesTables.DirectionsTable.URI)
                    .withValue("place_id", id)
                    .withValues(d.toValues(name))
                    .withYieldAllowed(true)
                    .build());
        }
        return operations;
    }

    /**
     * Create a list of {@link ContentProviderOperation} objects that, when inserted,
     * will create a directions {@code <table>} object and all its children.
     *
     * @param name             the place name.
     * @param id               the place "_id".
     * @param modifiedDatetime the modification time stored with the place.
     * @return list of {@link ContentProviderOperation} objects.
     */
    public ArrayList<ContentProviderOperation> insert(String name, long id, long modifiedDatetime) {

        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        final String[] selectionArgs = new String[]{"" + id};
        // This timestamp update is added before any check, so the refresh time is recorded even
        // when no directions follow.
        operations.add(ContentProviderOperation
                .newUpdate(PlacesTables.PlacesTable.URI)
                .withSelection("_id=?", selectionArgs)
                .withValue("updated_directions", DateUtils.now())
                .withValue("modified_directions", modifiedDatetime)
                .build());

        // With no directions block, only the place update is returned, and otherDirections is not
        // read.
        if (directions.directions == null) {
            Timber.w("Place %s has no directions.", name);
            return operations;
        }

        addDirection(directions.directions.train, operations, id, "train");
        addDirection(directions.directions.road, operations, id, "road");
        addDirection(directions.directions.foot, operations, id, "foot");
        addDirection(directions.directions.ferry, operations, id, "ferry");
        addDirection(directions.directions.bus, operations, id, "bus");
        addDirection(directions.directions.underground, operations, id, "underground");
        addDirection(directions.directions.cycle, operations, id, "cycle");

        // Each extra description is labelled with its own name. A null element throws here,
        // because name is read before addDirection's null check.
        if (directions.otherDirections != null) {
            for (Directions.Description description : directions.otherDirections) {
                addDirection(description, operations, id, description.name);
            }
        }

        return operations;
    }
}
