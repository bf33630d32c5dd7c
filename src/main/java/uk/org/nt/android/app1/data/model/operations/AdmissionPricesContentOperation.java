/*
 * Builds the operation batch that stores a place's admission prices. The place row is first
 * updated with the price note and the update and modification times. Then one insert is added per
 * price, both for prices listed directly under a category and for prices nested in that category's
 * groups. The caller applies the returned list.
 */
package uk.org.nt.android.app1.data.model.operations;

import android.content.ContentProviderOperation;

import java.util.ArrayList;

import timber.log.Timber;

import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.AdmissionPrices;
import uk.org.nt.android.app1.util.DateUtils;

public class AdmissionPricesContentOperation {

    /**
     * Parsed prices, read only when insert runs.
     */
    private final AdmissionPrices prices;

    /**
     * {@code <admission-prices>} content operation.
     *
     * @param prices the parsed {@link AdmissionPrices} object.
     */
    public AdmissionPricesContentOperation(AdmissionPrices prices) {
        this.prices = prices;
    }

    /**
     * Create a list of {@link ContentProviderOperation} objects that, when inserted,
     * will create an admission prices {@code <table>} object and all its children.
     *
     * @param name             the place name.
     * @param id               the place "_id".
     * @param modifiedDatetime the modification time stored with the place.
     * @return list of {@link ContentProviderOperation} objects.
     */
    public ArrayList<ContentProviderOperation> insert(String name, long id, long modifiedDatetime) {

        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        final String[] selectionArgs = new String[]{"" + id};
        // The place update comes first and is added even when there are no categories, so the
        // refresh time is recorded either way.
        operations.add(ContentProviderOperation
                .newUpdate(PlacesTables.PlacesTable.URI)
                .withSelection("_id=?", selectionArgs)
                .withValue("admission_price_note", prices.htmlNote)
                .withValue("updated_admission_prices", DateUtils.now())
                .withValue("modified_admission_prices", modifiedDatetime)
                .build());

        // Null categories leave only the place update in the list.
        if (prices.categories == null) {
            Timber.w("Place %s has no admission prices.", name);
            return operations;
        }

        for (AdmissionPrices.Category category : prices.categories) {

            // Both arrays are iterated without null checks, so each category needs non-null
            // admissionPrices and groupAdmissionPrices.
            for (AdmissionPrices.Category.AdmissionPrice price : category.admissionPrices) {
                operations.add(ContentProviderOperation
                        .newInsert(PlacesTables.AdmissionPricesTable.URI)
                        .withValue("place_id", id)
                        .withValue("category", category.name)
                        .withValues(price.toValues())
                        .withYieldAllowed(true)
                        .build());
            }

            // Group prices add group_name and group_minimum. For example, a category with 2 plain
            // prices and one group of 3 yields 5 inserts, all tagged with the category name.
            for (AdmissionPrices.Category.GroupAdmissionPrice groupPrice : category.groupAdmissionPrices) {
                for (AdmissionPrices.Category.AdmissionPrice price : groupPrice.admissionPrices) {
                    operations.add(ContentProviderOperation
                            .newInsert(PlacesTables.AdmissionPricesTable.URI)
                            .withValue("place_id", id)
                            .withValue("category", category.name)
                            .withValue("group_name", groupPrice.name)
                            .withValue("group_minimum", groupPrice.minimum)
                            .withValues(price.toValues())
                            .withYieldAllowed(true)
                            .build());
                }
            }
        }
        return operations;
    }
}
