package uk.org.nt.android.app1.data.location;

/**
 * Where a geofenced place was added from. GeofenceItem parcels the ordinal, so the order of the
 * constants must not change.
 */
public enum OriginType {
    DISCOVER,
    PLACE_DETAIL
}
