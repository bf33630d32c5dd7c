/*
 * The animate* calls only record each holder in a pending list and set its starting alpha or
 * translation. runPendingAnimations then starts the queued removes, moves and adds, moving each
 * holder into a running list. Each animation's end listener removes its holder and calls
 * dispatchFinishedWhenDone, which reports that all animations are finished once the six lists are
 * empty. endAnimation and endAnimations jump queued holders to their end state and cancel running
 * ones.
 */
package uk.org.nt.android.app1.ui.animator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * Item animator of the lists: removed rows fade out, moved rows slide to their new place, then
 * added rows run animateAddImpl (a fade in, unless a subclass animates them its own way). Changed
 * rows are swapped without animation.
 */
public class DefaultItemAnimator extends SimpleItemAnimator {

    /**
     * Holders queued by animate* wait here until runPendingAnimations. Each animate* call runs
     * endAnimation first, so a holder sits in at most one pending list.
     */
    private final ArrayList<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> mPendingMoves = new ArrayList<>();

    /**
     * Adds that are running; an animateAddImpl removes its holder when it ends.
     */
    protected final ArrayList<RecyclerView.ViewHolder> mAddAnimations = new ArrayList<>();
    /**
     * Holders whose remove or move is running. isRunning checks these lists alongside
     * mAddAnimations.
     */
    private final ArrayList<RecyclerView.ViewHolder> mRemoveAnimations = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> mMoveAnimations = new ArrayList<>();

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Any earlier queued or running animation of this holder is finished before it is queued
        // again.
        endAnimation(holder);
        mPendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // The row stays invisible until its fade runs; animateAddImpl takes the alpha back to 1.
        holder.itemView.setAlpha(0);
        mPendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        // The translation is read before endAnimation, because cancelling a running move resets it
        // to 0. For example, a view at translationY 30 with fromY 100 really shows at 130.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // Nothing to animate: the move is reported finished at once, and returning false means it
        // needs no runPendingAnimations.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        // the view is laid out at its new place already: start it where it was
        view.setTranslationX(-deltaX);
        // Example: fromY 130 and toY 200 give deltaY 70, so translationY -70 draws the view at
        // 130. animateMoveImpl then slides it to 0.
        view.setTranslationY(-deltaY);
        mPendingMoves.add(holder);
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        // The same holder rebound in place is handled as a move, so a change of position still
        // slides.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
        }
        // With two different holders, both are finished at once (the old one flagged true) and
        // nothing is queued, hence the false return.
        endAnimation(oldHolder);
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null) {
            endAnimation(newHolder);
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        // Removes are started first, then moves, then adds, all within this one call.
        for (RecyclerView.ViewHolder holder : mPendingRemovals) {
            animateRemoveImpl(holder);
        }
        mPendingRemovals.clear();
        for (RecyclerView.ViewHolder holder : mPendingMoves) {
            animateMoveImpl(holder);
        }
        mPendingMoves.clear();
        for (RecyclerView.ViewHolder holder : mPendingAdditions) {
            // The holder is listed as running before animateAddImpl starts, so isRunning stays
            // true until the add's end handling removes it.
            mAddAnimations.add(holder);
            animateAddImpl(holder);
        }
        mPendingAdditions.clear();
    }

    /**
     * An override must, when its animation ends, call dispatchAddFinished, remove the holder from
     * mAddAnimations and call dispatchFinishedWhenDone. Otherwise isRunning never turns false.
     */
    protected void animateAddImpl(final RecyclerView.ViewHolder holder) {
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
        dispatchAddStarting(holder);
        animation.alpha(1).setDuration(getAddDuration()).setListener(new VpaListenerAdapter() {
            @Override
            public void onAnimationCancel(View view) {
                // A cancelled fade leaves the row fully visible. The end callback then does the
                // bookkeeping.
                view.setAlpha(1);
            }

            @Override
            public void onAnimationEnd(View view) {
                // The listener is cleared first because later animations of the same view reuse
                // its animator, and a stale listener would fire again for them.
                animation.setListener(null);
                dispatchAddFinished(holder);
                mAddAnimations.remove(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    private void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
        // The holder is registered as running before the animation starts, so isRunning covers it
        // from then on.
        mRemoveAnimations.add(holder);
        dispatchRemoveStarting(holder);
        animation.alpha(0).setDuration(getRemoveDuration()).setListener(new VpaListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                animation.setListener(null);
                // The alpha is restored after the fade-out so a recycled holder is visible when
                // reused.
                view.setAlpha(1);
                dispatchRemoveFinished(holder);
                mRemoveAnimations.remove(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    private void animateMoveImpl(final RecyclerView.ViewHolder holder) {
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
        // The holder is listed as running before the slide begins; onAnimationEnd takes it off the
        // list.
        mMoveAnimations.add(holder);
        dispatchMoveStarting(holder);
        animation.translationX(0).translationY(0).setDuration(getMoveDuration()).setListener(new VpaListenerAdapter() {
            @Override
            public void onAnimationCancel(View view) {
                // A cancelled slide snaps the view to its laid-out place.
                view.setTranslationX(0);
                view.setTranslationY(0);
            }

            @Override
            public void onAnimationEnd(View view) {
                animation.setListener(null);
                dispatchMoveFinished(holder);
                mMoveAnimations.remove(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    /**
     * Tells the RecyclerView once nothing is pending or running any more.
     */
    protected void dispatchFinishedWhenDone() {
        // Nothing is reported while any of the six lists still holds a holder.
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        final View view = item.itemView;
        // a running animation ends through its listener, which dispatches its end
        ViewCompat.animate(view).cancel();
        // A queued move never started, so its starting offset is cleared and the view sits at its
        // laid-out place.
        if (mPendingMoves.remove(item)) {
            view.setTranslationX(0);
            view.setTranslationY(0);
            dispatchMoveFinished(item);
        }
        if (mPendingRemovals.remove(item)) {
            view.setAlpha(1);
            dispatchRemoveFinished(item);
        }
        // A queued add set alpha 0, so it is made visible before being reported finished.
        if (mPendingAdditions.remove(item)) {
            view.setAlpha(1);
            dispatchAddFinished(item);
        }
        // This may report that all animations are finished if this holder was the last one
        // outstanding.
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        // Each list is iterated through a copy, because endAnimation removes from it during the
        // loop.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingMoves)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingRemovals)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingAdditions)) {
            endAnimation(holder);
        }
        // Cancelling fires each end listener, which removes its holder from the list being walked.
        // cancelAll therefore counts down, so the indices still to visit do not shift.
        cancelAll(mRemoveAnimations);
        cancelAll(mMoveAnimations);
        cancelAll(mAddAnimations);
        // Reported here directly, even if the end listeners have already reported it.
        dispatchAnimationsFinished();
    }

    private void cancelAll(ArrayList<RecyclerView.ViewHolder> running) {
        for (int i = running.size() - 1; i >= 0; i--) {
            ViewCompat.animate(running.get(i).itemView).cancel();
        }
    }

    @Override
    public boolean isRunning() {
        // True while any holder is queued or animating.
        return !mPendingAdditions.isEmpty()
                || !mPendingMoves.isEmpty()
                || !mPendingRemovals.isEmpty()
                || !mAddAnimations.isEmpty()
                || !mRemoveAnimations.isEmpty()
                || !mMoveAnimations.isEmpty();
    }
}
