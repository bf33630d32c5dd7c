/*
 * A tag row with its column names and a projection for queries. Tags can be read as ContentValues,
 * either copied straight from a cursor row or built from the public fields. insert builds a
 * content-provider batch entry that adds a tag. FilterTags collects the reference strings used for
 * filtering places.
 */
package uk.org.nt.android.app1.data.model.tag;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

import uk.org.nt.android.app1.data.database.PlacesTables;

@SuppressWarnings("PublicField") public class Tag implements TagInsertable {
    public int _id;
    public String reference;
    public String name;

    public static final String _ID = "_id";
    public static final String REFERENCE = "reference";
    public static final String NAME = "name";

    /**
     * The column order here is the order a cursor queried with this projection will have.
     */
    public static final String[] PROJECTION = new String[] { _ID, REFERENCE, NAME };

    /**
     * Copies every column of the cursor's current row under the cursor's own column names. The
     * cursor must already be on a row.
     */
    public static ContentValues tag(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return values;
    }

    @Override
    public int getId() {
        return _id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getReference() {
        return reference;
    }

    @Override
    public ArrayList<ContentProviderOperation>  insert(long id, String reference, String name) {

        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(PlacesTables.TagsTable.URI)
                .withValue(Tag.REFERENCE, reference)
                .withValue(Tag.NAME, name)
                .withYieldAllowed(true)
                .build());
        return ops;
    }

    /**
     * Unlike insert, this includes _id, so using these values for an insert writes the id
     * explicitly.
     */
    public ContentValues toValues() {
        ContentValues values = new ContentValues();
        values.put(_ID, _id);
        values.put(REFERENCE, reference);
        values.put(NAME, name);
        return values;
    }

    /**
     * References of tags used for filtering places.
     */
    public static class FilterTags {
        /**
         * These are compared as plain strings, so they must match the stored reference exactly,
         * case included.
         */
        public static final String SITES_AND_MONUMENTS = "IA000004";
        public static final String HOUSES_AND_BUILDINGS = "IA000003";
        public static final String HOUSES = "IA000002";
        public static final String BUILDINGS = "IA000006";
        public static final String CASTLES_AND_FORTS = "IA000008";
        public static final String COAST_AND_BEACHES = "IA000009";
        public static final String OUTDOORS = "IA000005";
        public static final String COASTAL_OUTDOOR_CENTRE = "IA000016";
        public static final String PARKS = "IA000010";
        public static final String GARDENS = "IA000011";
        public static final String GARDENS_AND_PARKS = "IA000012";
        public static final String COUNTRYSIDE = "IA000015";
        public static final String VILLAGES_AND_PUBS = "IA000017";

        /**
         * Single-tag references, as opposed to the grouped references above.
         */
        public static final String BREWERY = "TAG000752";
        public static final String PUB = "TAG000793";
        public static final String WOODLAND = "TAG000411";
        public static final String LODGE = "TAG000783";
        public static final String COTTAGE = "TAG000763";
        public static final String CASTLE = "TAG000758";
        public static final String TOWER = "TAG000802";
        public static final String MONUMENT = "TAG000786";
        public static final String FARM = "TAG000767";
        public static final String ABBEY = "TAG000746";
        public static final String COASTLINE = "TAG000761";
        public static final String NATURE_RESERVE = "TAG000788";
        public static final String HOUSE = "TAG000778";
        public static final String GARDEN = "TAG000808";
        public static final String PARK = "TAG000790";
        public static final String ESTATE = "TAG000766";

        /**
         * References for cost and parking options.
         */
        public static final String COST_FILTER = "TAG002708";
        public static final String COST_FREE_ACCESS = "TAG002709";
        public static final String COST_FREE_ACCESS_TO_PARKLAND = "TAG002710";
        public static final String COST_FREE_ACCESS_TO_ESTATE = "TAG002711";
        public static final String COST_FREE_ACCESS_TO_BUILDING = "TAG002712";
        public static final String COST_FREE_ACCESS_TO_GARDEN = "TAG002713";
        public static final String COST_FREE_PARKING = "TAG002714";
        public static final String COST_PARKING_CHARGES = "TAG002715";

        /**
         * References for electric vehicle charging.
         */
        public static final String ELECTRIC_CHARGING = "TAG002036";
        public static final String ELECTRIC_CHARGING_POINT = "TAG002508";
    }
}
