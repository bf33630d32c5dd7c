package uk.org.nt.android.app1.data.api.notice;

/**
 * Singleton object holding a flag that tells whether the notice check has been initialized.
 */
public class NoticeInitializer {
    private static NoticeInitializer _instance;

    /**
     * Public getter
     *
     * @return `NoticeInitializer` instance.
     */
    public static NoticeInitializer newInstance() {
        if (_instance == null) {
            _instance = new NoticeInitializer();
        }
        return _instance;
    }

    /**
     * This is false until setInitialized(true) is called.
     */
    public boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
