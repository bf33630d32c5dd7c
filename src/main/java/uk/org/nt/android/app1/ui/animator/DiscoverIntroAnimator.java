/*
 * Adds RecyclerView items with an intro motion. Each added row slides up by its own measured
 * height into place, except the row at layout position 0, which starts in place. Every add
 * animation runs for 500 ms and ends at full opacity. When an animation ends, the row is reported
 * to the DefaultItemAnimator bookkeeping.
 */
package uk.org.nt.android.app1.ui.animator;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DiscoverIntroAnimator extends DefaultItemAnimator {
    private static final int DURATION = 500;

    @Override
    protected void animateAddImpl(final RecyclerView.ViewHolder holder) {
        final View itemView = holder.itemView;

        // Position 0 starts at translation 0, so it only fades. Any other row starts one item
        // height lower. For example, a 200 px tall row starts 200 px below its slot.
        itemView.setTranslationY(holder.getLayoutPosition() == 0 ? 0 : itemView.getMeasuredHeight());

        ViewPropertyAnimatorCompat animator = ViewCompat.animate(itemView)
                .translationY(0.0f)
                .alpha(1.0f);

        // Only the row at position 1 asks its parent to redraw on every update of its animation.
        if (holder.getLayoutPosition() == 1) {
            animator.setUpdateListener(view -> {
                if (view.getParent() != null) {
                    ((View) view.getParent()).invalidate();
                }
            });
        }

        animator
                .setDuration(DURATION)
                .setListener(new VpaListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        // This order matters: the holder is reported finished and removed from the
                        // pending adds before dispatchFinishedWhenDone checks whether any
                        // animations are still running.
                        dispatchAddFinished(holder);
                        mAddAnimations.remove(holder);
                        dispatchFinishedWhenDone();
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        // A cancelled animation snaps the view to its resting offset and opacity,
                        // so no row stays half slid or half faded.
                        view.setTranslationY(0);
                        view.setAlpha(1);
                    }
                })
                .start();
    }


    /**
     * Cancels whatever is running on the item's view and puts it back at translation 0 and alpha
     * 1.
     */
    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        final View itemView = item.itemView;
        itemView.animate().cancel();
        itemView.setTranslationY(0);
        itemView.setAlpha(1);
    }
}
