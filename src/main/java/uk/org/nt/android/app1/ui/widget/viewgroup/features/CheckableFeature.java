/*
 * Adds a checked state to the host's drawable state. setChecked stores the flag and asks the host
 * to refresh its drawable state; onCreateDrawableState then builds the host's normal state by
 * reflection and merges state_checked into it while checked.
 */
package uk.org.nt.android.app1.ui.widget.viewgroup.features;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

import timber.log.Timber;

public class CheckableFeature<V extends ViewGroup> extends BaseFeature<V> {
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private boolean mChecked = false;
    // Set while the host's own state is asked for, as that call comes back through the host's override.
    private boolean mCreatingState = false;

    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (mCreatingState) {
            return null;
        }
        try {
            mCreatingState = true;
            final Method onCreateDrawableState = ViewGroup.class.getDeclaredMethod("onCreateDrawableState", int.class);
            onCreateDrawableState.setAccessible(true);
            // Asking for one extra slot leaves room for the checked state that mergeDrawableStates
            // writes into this same array.
            final int[] drawableState = (int[]) onCreateDrawableState.invoke(mViewGroup, extraSpace + 1);

            if (isChecked()) {
                final Method mergeDrawableStates = View.class.getDeclaredMethod("mergeDrawableStates", new Class[]{int[].class, int[].class});
                mergeDrawableStates.setAccessible(true);
                // Writes the checked state into the array in place, so drawableState already holds
                // it when returned.
                mergeDrawableStates.invoke(mViewGroup, drawableState, CHECKED_STATE_SET);
            }
            return drawableState;
        } catch(final Exception e) {
            Timber.e(e, "Could not access/invoke method.");
        } finally {
            // Cleared even after a failure, so later calls are not stuck returning null.
            mCreatingState = false;
        }

        return null;
    }

    public void setChecked(boolean checked) {
        if (checked != mChecked) {
            mChecked = checked;
            mViewGroup.refreshDrawableState();
        }
    }

    public void toggle() {
        setChecked(!mChecked);
    }
}
