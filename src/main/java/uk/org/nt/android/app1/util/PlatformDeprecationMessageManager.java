package uk.org.nt.android.app1.util;

import android.os.Build;

import uk.org.nt.android.app1.BuildConfig;
import uk.org.nt.android.app1.data.preference.BooleanPreference;

/**
 * Decides whether to show the notice that the next version of the app will no longer support this
 * device's Android version. Once dismissed it is not shown again.
 */
public class PlatformDeprecationMessageManager {

    private final BooleanPreference mViewSeenPreference;

    public PlatformDeprecationMessageManager(BooleanPreference viewSeenPreference) {
        mViewSeenPreference = viewSeenPreference;
    }

    public boolean canShowDeprecationNotice() {
        return Build.VERSION.SDK_INT < BuildConfig.NEXT_MIN_API_LEVEL && !mViewSeenPreference.get();
    }

    public void userDidDismissDeprecationAlert() {
        mViewSeenPreference.set(true);
    }
}
