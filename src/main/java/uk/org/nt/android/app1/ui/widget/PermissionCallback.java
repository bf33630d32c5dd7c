package uk.org.nt.android.app1.ui.widget;

/**
 * Receives the user's decision on a permission request, reported per permission name.
 */
public interface PermissionCallback {
    /**
     * Mark a permission as granted when allowed by the user.
     *
     * @param permission the permission name that is allowed.
     */
    void onPermissionGranted(String permission);

    /**
     * Mark a permission as denied when prohibited by the use.
     *
     * @param permission the permission name that is rejected.
     */
    void onPermissionDenied(String permission);
}
