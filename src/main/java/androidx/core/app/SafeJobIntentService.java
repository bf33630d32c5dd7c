package androidx.core.app;

import dagger.android.AndroidInjection;

/**
 * The app's base for its JobIntentServices. Each service is injected when it is created, as
 * dagger-android's services are. It sits in this package to reach dequeueWork: when the system has
 * already stopped the job or completed its work, dequeueing throws; that is taken as "no more
 * work" instead of crashing the service.
 */
public abstract class SafeJobIntentService extends JobIntentService {

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException | IllegalStateException e) {
            return null;
        }
    }
}
