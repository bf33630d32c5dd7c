package uk.org.nt.android.app1.ui.widget;

import android.view.View;

import timber.log.Timber;

/**
 * Base class for a debounced {@link android.view.View.OnClickListener}. Blocks multiple clicks on a view
 * for a configurable amount of time. Only passes the first 'valid' click to its abstract method
 */
public abstract class OnDebouncedClickListener implements View.OnClickListener {

    public static final long DEFAULT_DELAY_MS = 500L;

    private final long MIN_DELAY_MS;
    private long mLastClickTime;

    public OnDebouncedClickListener() {
        this(DEFAULT_DELAY_MS);
    }

    public OnDebouncedClickListener(long minDelayMs) {
        MIN_DELAY_MS = minDelayMs;
    }

    /**
     * Every click, even a dropped one, resets the timer, so steady tapping stays blocked. For
     * example, with 500 ms, clicks at 0, 300 and 600 ms let only the first through, because the
     * later two each see a gap of 300 ms.
     */
    @Override
    public final void onClick(final View v) {
        final long prevClickTime = mLastClickTime;
        final long currentTime = System.currentTimeMillis();
        final long delta = currentTime - prevClickTime;
        mLastClickTime = currentTime;

        if (delta < MIN_DELAY_MS) {
            Timber.d("[VIEW] %s click was debounced [%dms remain]", v, delta);
        } else {
            onDebouncedClick(v);
        }
    }

    /**
     * Evaluated when a 'valid' click is received
     *
     * @param v The view that was clicked
     */
    public abstract void onDebouncedClick(View v);
}
