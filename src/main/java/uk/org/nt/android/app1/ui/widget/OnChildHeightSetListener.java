/*
 * Callback given a new size, with height first and then width.
 */
package uk.org.nt.android.app1.ui.widget;

public interface OnChildHeightSetListener {
    void onNewSize(int height, int width);
}
