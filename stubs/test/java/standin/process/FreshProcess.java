// Stand-in for Android starting each run of the app in a new process: statics start empty.
package standin.process;

import android.os.AsyncTask;

import androidx.core.app.JobIntentService;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;

import timber.log.Timber;

import uk.org.nt.android.app1.NtApp;
import uk.org.nt.android.app1.data.api.notice.NoticeInitializer;

/**
 * Robolectric creates each test's application in the same JVM, so library and app singletons
 * would still hold the previous application. Before each application is created they are
 * cleared, as a new process would have them.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // The previous run's background tasks end with its process: let them finish, then drop
        // what they posted to the main thread.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 10_000;
        while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        ShadowPausedLooper.resetLoopers();
        Timber.uprootAll();
        FirebaseApp.clearInstancesForTest();
        Glide.tearDown();
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ReflectionHelpers.setStaticField(NoticeInitializer.class, "_instance", null);
        NtApp.setCurrentLocation(null);
        // A click leaves ButterKnife's views off until the main looper runs again.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }
}
