/*
 * Empty abstract place type that marks subclasses as PlaceResponse.
 */
package uk.org.nt.android.app1.data.model;

public abstract class PlaceInsertable implements PlaceResponse {
}
