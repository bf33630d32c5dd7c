// Stand-in for the Google Play services app that the availability check looks for on the device.
package standin.play;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesIncorrectManifestValueException;
import com.google.android.gms.common.GooglePlayServicesMissingManifestValueException;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Every GoogleApiAvailability and GooglePlayServicesUtil check ends here. The library's own
 * precondition stays: the app manifest must hold the com.google.android.gms.version meta-data of
 * this library version. Then the answer is SUCCESS, or the status a run sets with
 * -Dstandin.playservices=CODE (1 missing, 2 update required, 3 disabled …).
 */
@Implements(GooglePlayServicesUtilLight.class)
public class ShadowGooglePlayServicesUtilLight {

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        int version = manifestVersion(context);
        if (version == 0) {
            throw new GooglePlayServicesMissingManifestValueException();
        }
        if (version != GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) {
            throw new GooglePlayServicesIncorrectManifestValueException(version);
        }
        return Integer.getInteger("standin.playservices", ConnectionResult.SUCCESS);
    }

    private static int manifestVersion(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? 0 : metaData.getInt("com.google.android.gms.version");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
