/*
 * Checks under Robolectric that NtServiceUtil.startService leaves a pending JobScheduler job under
 * the given id for the given service class. It also checks that isServiceRunning follows the
 * ActivityManager's list of running services. The test first expects the service to be reported as
 * not running. It then puts one entry naming TestService into the shadow ActivityManager's list
 * and expects it to be reported as running.
 */
package uk.org.nt.android.app1.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.SafeJobIntentService;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NtServiceUtilTest {

    /**
     * A service of its own: JobIntentService keeps the enqueuer of each service class in a static
     * map, so a class enqueued by another test would reach that test's scheduler.
     */
    public static class TestService extends SafeJobIntentService {
        @Override
        protected void onHandleWork(Intent intent) {
        }
    }

    @Test
    public void serviceIsEnqueuedUnderItsJobIdAndReportedWhileRunning() {
        Context context = RuntimeEnvironment.getApplication();

        NtServiceUtil.startService(context, 4711, TestService.class);

        // The job is read back from the scheduler by the same id 4711 that was passed to
        // startService.
        JobInfo job = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(4711);
        assertNotNull(job);
        assertEquals(new ComponentName(context, TestService.class), job.getService());

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow ActivityManager lists no running services yet, so enqueuing the job alone is
        // not reported as running.
        assertFalse(NtServiceUtil.isServiceRunning(context, TestService.class));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context, TestService.class);
        // setServices replaces the running-service list the shadow reports, so the one entry
        // carrying TestService's component should now make isServiceRunning true.
        shadowOf(activityManager).setServices(Collections.singletonList(running));
        assertTrue(NtServiceUtil.isServiceRunning(context, TestService.class));
    }
}
