/*
 * Empty abstract base type for place models; it declares no members.
 */
package uk.org.nt.android.app1.data.model;

public abstract class PlaceBase {
}
