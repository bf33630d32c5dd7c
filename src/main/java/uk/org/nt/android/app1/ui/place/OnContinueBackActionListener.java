/*
 * Single-method callback that PlaceActivity.checkForActiveDownloads runs when navigation may go
 * ahead.
 */
package uk.org.nt.android.app1.ui.place;

@FunctionalInterface
public interface OnContinueBackActionListener {
    void onContinue();
}
