/*
 * Picks the row layout: BIG items get the icon row and any other value gets the regular row.
 */
package uk.org.nt.android.app1.ui.adapter;

public enum NavigationType {

	SMALL, BIG;

}
