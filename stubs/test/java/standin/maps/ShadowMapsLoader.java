// Stand-in for the Play services maps module that play-services-maps 19.2.0 loads in its loader (obfuscated zzcc): hands the SDK the stand-in renderer.
package standin.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.zzcc;
import com.google.android.gms.maps.internal.zzf;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * MapsInitializer and MapView's delegate creation both get the renderer here. As the real loader,
 * it first checks that Play services is available.
 */
@Implements(zzcc.class)
public class ShadowMapsLoader {
    private static final zzf CREATOR = new MapsCreator();

    @Implementation
    protected static zzf zza(Context context, MapsInitializer.Renderer renderer) throws GooglePlayServicesNotAvailableException {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context, GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (status != ConnectionResult.SUCCESS) {
            throw new GooglePlayServicesNotAvailableException(status);
        }
        return CREATOR;
    }
}
