// Stand-in for the system's job scheduler running the work enqueued for a JobService (JobIntentService on API 26+).
package standin.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric records enqueued jobs and drops their work. This keeps each job's JobWorkItems, and
 * runPendingWork does what the system does with them: it creates the service, binds its job
 * engine, starts the job and hands out the work through dequeueWork until none is left, then
 * destroys the service. While the service runs, ActivityManager.getRunningServices lists it.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class ShadowJobSchedulerImpl extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    private static final long TIMEOUT_MILLIS = 60_000;
    private static final int MAX_JOBS = 100;

    /** Jobs with work waiting, by job id, in the order their work came. */
    private static final Map<Integer, Job> sJobs = new LinkedHashMap<>();
    private static int sNextWorkId = 1;
    private static Application sApplication;

    @Override
    @Implementation(minSdk = Build.VERSION_CODES.O)
    public int enqueue(JobInfo info, JobWorkItem work) {
        int result = super.enqueue(info, work);
        if (result == JobScheduler.RESULT_SUCCESS) {
            synchronized (sJobs) {
                work.setWorkId(sNextWorkId++);
                Job job = jobs().get(info.getId());
                if (job == null) {
                    job = new Job(info);
                    sJobs.put(info.getId(), job);
                }
                job.mWork.add(work);
            }
        }
        return result;
    }

    /** Robolectric resets no static state of a shadow it does not ship: a new test's application starts with none. */
    private static Map<Integer, Job> jobs() {
        if (sApplication != RuntimeEnvironment.getApplication()) {
            sJobs.clear();
            sApplication = RuntimeEnvironment.getApplication();
        }
        return sJobs;
    }

    /** Runs every enqueued job, and the jobs those enqueue, until no work is left. */
    public static void runPendingWork() {
        runPendingWork(null);
    }

    /** Runs the enqueued jobs of this service, and those it enqueues for itself; other work stays. */
    public static void runPendingWork(Class<?> serviceClass) {
        settle();
        for (int count = 0; ; count++) {
            Job job = nextJob(serviceClass);
            if (job == null) {
                return;
            }
            if (count == MAX_JOBS) {
                throw new IllegalStateException("Work still enqueued after " + MAX_JOBS + " jobs: " + job.mInfo.getService());
            }
            job.run();
        }
    }

    /** Jobs run once the app has enqueued them: its loaders' background work finishes first. */
    private static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 10_000;
        do {
            ShadowLooper.idleMainLooper();
            if (pool.getActiveCount() == 0 && pool.getQueue().isEmpty()) {
                ShadowLooper.idleMainLooper();
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    private static Job nextJob(Class<?> serviceClass) {
        synchronized (sJobs) {
            for (Job job : jobs().values()) {
                if (serviceClass == null || serviceClass.getName().equals(job.mInfo.getService().getClassName())) {
                    return job;
                }
            }
            return null;
        }
    }

    /** One job as the system runs it: the service's callback for dequeueWork and completeWork. */
    private static final class Job extends IJobCallback.Stub {

        final JobInfo mInfo;
        final ArrayDeque<JobWorkItem> mWork = new ArrayDeque<>();
        private final List<JobWorkItem> mDelivered = new ArrayList<>();

        Job(JobInfo info) {
            mInfo = info;
        }

        void run() {
            String name = mInfo.getService().getClassName();
            Context context = RuntimeEnvironment.getApplication();
            ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
            running.service = mInfo.getService();
            setRunning(context, running, true);
            ServiceController<? extends Service> controller;
            try {
                controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            try {
                Service service = controller.get();
                IJobService engine = IJobService.Stub.asInterface(service.onBind(new Intent().setComponent(mInfo.getService())));
                engine.startJob(new JobParameters(this, null, mInfo.getId(), mInfo.getExtras(), mInfo.getTransientExtras(),
                        mInfo.getClipData(), mInfo.getClipGrantFlags(), false, mInfo.isExpedited(), mInfo.isUserInitiated(),
                        null, null, null));
                // JobIntentService's processor runs the work on an AsyncTask thread; its end is posted to the main looper.
                long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
                AsyncTask<?, ?, ?> processor;
                while ((processor = ReflectionHelpers.getField(service, "mCurProcessor")) == null
                        || processor.getStatus() != AsyncTask.Status.FINISHED) {
                    if (System.currentTimeMillis() > end) {
                        throw new IllegalStateException(name + " did not finish its work in " + TIMEOUT_MILLIS + " ms");
                    }
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(10);
                }
                processor.get();
            } catch (ExecutionException e) {
                throw new IllegalStateException(name + " failed", e.getCause());
            } catch (RemoteException | InterruptedException e) {
                throw new IllegalStateException(e);
            } finally {
                controller.destroy();
                setRunning(context, running, false);
            }
        }

        private static void setRunning(Context context, ActivityManager.RunningServiceInfo running, boolean on) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> services = new ArrayList<>(manager.getRunningServices(Integer.MAX_VALUE));
            if (on) {
                services.add(running);
            } else {
                services.remove(running);
            }
            shadowOf(manager).setServices(services);
        }

        @Override
        public JobWorkItem dequeueWork(int jobId) {
            synchronized (sJobs) {
                JobWorkItem work = mWork.poll();
                if (work == null) {
                    // No work left: the job is over; work enqueued from now on starts it again.
                    sJobs.remove(jobId, this);
                } else {
                    work.bumpDeliveryCount();
                    mDelivered.add(work);
                }
                return work;
            }
        }

        @Override
        public boolean completeWork(int jobId, int workId) {
            synchronized (sJobs) {
                return mDelivered.removeIf(work -> work.getWorkId() == workId);
            }
        }

        // Nothing more is asked by JobIntentService: its job ends when dequeueWork finds no work.
        @Override
        public void acknowledgeStartMessage(int jobId, boolean ongoing) {
        }

        @Override
        public void acknowledgeStopMessage(int jobId, boolean reschedule) {
        }

        @Override
        public void jobFinished(int jobId, boolean reschedule) {
        }

        @Override
        public void acknowledgeGetTransferredDownloadBytesMessage(int jobId, int workId, long bytes) {
        }

        @Override
        public void acknowledgeGetTransferredUploadBytesMessage(int jobId, int workId, long bytes) {
        }

        @Override
        public void updateEstimatedNetworkBytes(int jobId, JobWorkItem item, long downloadBytes, long uploadBytes) {
        }

        @Override
        public void updateTransferredNetworkBytes(int jobId, JobWorkItem item, long downloadBytes, long uploadBytes) {
        }

        @Override
        public void setNotification(int jobId, int notificationId, Notification notification, int jobEndNotificationPolicy) {
        }
    }
}
