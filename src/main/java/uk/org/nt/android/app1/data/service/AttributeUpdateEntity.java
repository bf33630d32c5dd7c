/*
 * Lists each place attribute that has its own update service. Each constant pairs an entity name
 * with the content URI of its table and the names of its last-modified and last-updated columns.
 * Services hand a constant to their superclass, as AdmissionPricesUpdateService does.
 */
package uk.org.nt.android.app1.data.service;

import android.net.Uri;

public enum AttributeUpdateEntity {

    OPENING_TIMES("OPENING-TIMES",
            OpeningTimesUpdateService.URI,
            "modified_opening_times_weeks",
            "updated_opening_times_weeks"),
    /**
     * Takes all four values from AdmissionPricesUpdateService constants instead of literals.
     */
    ADMISSION_PRICES(AdmissionPricesUpdateService.ENTITY_NAME,
            AdmissionPricesUpdateService.URI,
            AdmissionPricesUpdateService.LAST_MODIFIED_COLUMN,
            AdmissionPricesUpdateService.LAST_UPDATED_COLUMN),
    NOTES("NOTES",
            NotesUpdateService.URI,
            "updated_notes",
            "modified_notes"),
    DIRECTIONS("DIRECTIONS",
            DirectionsUpdateService.URI,
            "updated_directions",
            "modified_directions");

    public String getEntityName() {
        return entityName;
    }

    private final String entityName;

    public Uri getEntityUri() {
        return entityUri;
    }

    private final Uri entityUri;

    public String getLastModifiedColumn() {
        return lastModifiedColumn;
    }

    private final String lastModifiedColumn;

    public String getLastUpdatedColumn() {
        return lastUpdatedColumn;
    }

    private final String lastUpdatedColumn;

    /**
     * Argument order is name, URI, last-modified column, last-updated column; the getters return
     * these fields unchanged.
     */
    AttributeUpdateEntity(String entityName, Uri entityUri, String lastModifiedColumn, String lastUpdatedColumn) {
        this.entityName = entityName;
        this.entityUri = entityUri;
        this.lastModifiedColumn = lastModifiedColumn;
        this.lastUpdatedColumn = lastUpdatedColumn;
    }
}
