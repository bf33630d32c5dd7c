/*
 * Fades a group of views from transparent to opaque in a stagger. All of them share one duration
 * and interpolator, and each view starts one delay step after the one before it.
 */
package uk.org.nt.android.app1.ui.animator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

public class FadeInAnimator {

    private final int mDuration;
    private final int mDelay;
    private final Interpolator mInterpolator;


    public FadeInAnimator(int duration, int delay, Interpolator interpolator) {
        this.mDuration = duration;
        this.mDelay = delay;
        this.mInterpolator = interpolator;
    }

    public void animateViews(View... views) {
        ObjectAnimator[] animators = new ObjectAnimator[views.length];
        for (int i = 0; i < views.length; i++) {
            animators[i] = ObjectAnimator.ofFloat(views[i], View.ALPHA, 0, 1).setDuration(mDuration);
            animators[i].setInterpolator(mInterpolator);
            // View i waits (i + 1) × delay. With a delay of 100 ms, three views start at 100, 200
            // and 300 ms. The cast to long comes before the multiply so the product can't overflow
            // int.
            animators[i].setStartDelay((long) (i + 1) * mDelay);
        }

        AnimatorSet set = new AnimatorSet();
        // All animators start together, and their own start delays make the stagger. An empty
        // views array still builds and starts an empty set.
        set.playTogether(animators);
        set.start();
    }
}
