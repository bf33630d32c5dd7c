/*
 * Supplies empty implementations of every feature hook, so a subclass overrides only the callbacks
 * it needs. Every boolean hook returns false and every void hook does nothing.
 */
package uk.org.nt.android.app1.ui.widget.features;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.TextView;

public class BaseFeature<T extends TextView> extends AbstractFeature<T> {

    @Override
    public void onDraw(Canvas canvas) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    @Override
    public void onSelectionChanged(int start, int end) {
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    @Override
    public boolean showContextMenu() {
        return false;
    }

    @Override
    public void setActivated(boolean activated) {
    }

    @Override
    public void setInputType(int type) {
    }

    @Override
    public void onDetachedFromWindow() {
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return false;
    }

    @Override
    public boolean parentShouldHandleTouch(MotionEvent event) {
        return false;
    }

    /**
     * ClearableFeature overrides this to act on a touch before the parent processes it, and calls
     * this empty version first.
     */
    @Override
    public void beforeParentTouch(MotionEvent event) {

    }

    @Override
    public void afterParentTouch(MotionEvent event) {

    }
}
