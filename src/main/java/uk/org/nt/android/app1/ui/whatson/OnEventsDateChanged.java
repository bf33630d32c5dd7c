/*
 * Callback that receives the newly selected date as a long.
 */
package uk.org.nt.android.app1.ui.whatson;

public interface OnEventsDateChanged {
	public void onDateChanged(long selectedDate);
}
