package uk.org.nt.android.app1.ui.base;

/**
 * Callback for system back button presses.
 */
public interface OnBackPressedListener {

    /**
     * The boolean lets an implementation report a result to whoever dispatches the press.
     */
    boolean onBackPressed();
}
