package uk.org.nt.android.app1.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import timber.log.Timber;

/**
 * Base class for a debounced {@link android.widget.AdapterView.OnItemClickListener}. Blocks multiple clicks on a view
 * for a configurable amount of time. Only passes the first 'valid' click to its abstract method
 */
public abstract class OnDebouncedItemClickListener implements AdapterView.OnItemClickListener {

    private static final long DEFAULT_DELAY_MS = 500L;

    private final long MIN_DELAY_MS;
    private long mLastClickTime;

    public OnDebouncedItemClickListener() {
        this(DEFAULT_DELAY_MS);
    }

    public OnDebouncedItemClickListener(long minDelayMs) {
        MIN_DELAY_MS = minDelayMs;
    }

    /**
     * One timer covers the whole adapter view, so a click on a different item inside the delay is
     * dropped too.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dropped clicks still reset the timer. The first click always passes because the stored
        // time starts at 0.
        final long prevClickTime = mLastClickTime;
        final long currentTime = System.currentTimeMillis();
        final long delta = currentTime - prevClickTime;
        mLastClickTime = currentTime;

        // A clock set backwards gives a negative delta, which also counts as too soon.
        if (delta < MIN_DELAY_MS) {
            Timber.d("[VIEW] %s item click was debounced [%dms remain]", view, delta);
        } else {
            onDebouncedItemClick(parent, view, position, id);
        }
    }

    /**
     * Evaluated when a 'valid' click is received
     *
     * @param parent The AdapterView where the click occured.
     * @param view The view that was clicked within the AdapterView.
     * @param position The position of the view in the adapter.
     * @param id The row id of the item that was clicked.
     */
    public abstract void onDebouncedItemClick(AdapterView<?> parent, View view, int position, long id);
}
