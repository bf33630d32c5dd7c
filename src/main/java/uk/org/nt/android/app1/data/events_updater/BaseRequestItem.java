/*
 * Base type for queued request items, holding a timestamp that subclass constructors fill.
 */
package uk.org.nt.android.app1.data.events_updater;

public class BaseRequestItem {
    protected long mTimestamp;

    public long getTimestamp() {
        return mTimestamp;
    }

}
