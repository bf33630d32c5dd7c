package androidx.core.app;

/**
 * The app's base for its JobIntentServices. It sits in this package to reach dequeueWork: when the
 * system has already stopped the job or completed its work, dequeueing throws; that is taken as
 * "no more work" instead of crashing the service.
 */
public abstract class SafeJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException | IllegalStateException e) {
            return null;
        }
    }
}
