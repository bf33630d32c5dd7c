package uk.org.nt.android.app1.data.loader.events;

/**
 * Denotes the status of event updates for a place.
 */
public enum EventsForPlaceStatus {
    /**
     * Indicates that no data has been loaded for the range
     */
    NOT_LOADED(0),

    /**
     * Indicates that we have data for the query, but it needs to be updated
     */
    DATA_READY_NEED_UPDATE(1),

    /**
     * Indicates that the range was successfully and fully updated
     */
    UPDATED(2),

    /**
     * Indicates that an error occurred and we have data available
     */
    ERROR_DATA_READY(3),

    /**
     * Indicates that an error occurred and no data available
     */
    ERROR_NO_DATA(4),;

    /**
     * Stored as the integer "updated" status of range rows. Loaders compare against getValue(), so
     * existing numbers must not change.
     */
    private final int mValue;

    EventsForPlaceStatus(int value) {
        mValue = value;

    }

    public int getValue() {
        return mValue;
    }
}
