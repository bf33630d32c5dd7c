// Stand-in for the Play Store that in-app updates talk to: the update library's own FakeAppUpdateManager.
package standin.play;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * One fake store per application. It offers no update until a run or test sets one on
 * fakeAppUpdateManager(context): setUpdateAvailable, setClientVersionStalenessDays,
 * userAcceptsUpdate, downloadStarts, downloadCompletes …
 */
@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {
    private static FakeAppUpdateManager sAppUpdateManager;
    private static Context sApplication;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return fakeAppUpdateManager(context);
    }

    public static synchronized FakeAppUpdateManager fakeAppUpdateManager(Context context) {
        Context application = context.getApplicationContext();
        if (sApplication != application) {
            sApplication = application;
            sAppUpdateManager = new FakeAppUpdateManager(application);
        }
        return sAppUpdateManager;
    }
}
