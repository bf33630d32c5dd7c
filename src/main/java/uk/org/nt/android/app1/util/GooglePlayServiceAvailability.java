package uk.org.nt.android.app1.util;

import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import uk.org.nt.android.app1.ui.base.BaseActivity;

/**
 * Checks whether Google Play services can be used and tells the activity, which starts location
 * updates or shows the error dialog.
 */
public class GooglePlayServiceAvailability {

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private final BaseActivity mActivity;

    public GooglePlayServiceAvailability(BaseActivity activity) {
        mActivity = activity;
    }

    public void getGooglePlayAvailability(BaseActivity activity) {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        if (result == ConnectionResult.SUCCESS) {
            activity.onGooglePlayServicesAvailable();
        } else {
            activity.onGooglePlayServicesUnavailable(result);
        }
    }

    /**
     * The dialog that lets the user resolve the given result, e.g. install or update Play services.
     */
    public Dialog getErrorDialogFromResult(int result) {
        return GoogleApiAvailability.getInstance().getErrorDialog(mActivity, result, PLAY_SERVICES_RESOLUTION_REQUEST);
    }

    public interface GooglePlayServicesAvailabilityListener {
        void onGooglePlayServicesAvailable();

        void onGooglePlayServicesUnavailable(int reason);
    }
}
