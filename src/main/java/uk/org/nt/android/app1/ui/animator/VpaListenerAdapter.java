package uk.org.nt.android.app1.ui.animator;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * A ViewPropertyAnimatorListener whose callbacks do nothing, so a subclass overrides only those it
 * needs.
 */
public class VpaListenerAdapter implements ViewPropertyAnimatorListener {

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
