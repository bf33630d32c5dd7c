package uk.org.nt.android.app1.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

/**
 * Starts the app's JobIntentServices. Each service has its own job id (the JOB_ID constant of the
 * service); work enqueued under the same id runs one item after the other.
 */
public final class NtServiceUtil {

    private NtServiceUtil() {
    }

    public static void startService(Context context, int jobId, Class<?> serviceClass) {
        startService(context, jobId, serviceClass, new Intent(context, serviceClass));
    }

    public static void startService(Context context, int jobId, Class<?> serviceClass, Intent work) {
        JobIntentService.enqueueWork(context, serviceClass, jobId, work);
    }

    /**
     * True while a service of this class is running in the app.
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
