/*
 * Marker interface with no methods, implemented by Place and PlaceInsertable.
 */
package uk.org.nt.android.app1.data.model;

public interface PlaceResponse {
}
