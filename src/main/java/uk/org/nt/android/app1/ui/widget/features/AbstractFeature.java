package uk.org.nt.android.app1.ui.widget.features;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Base class to hold a "Feature" which adds common functionality
 * to a {@link TextView}.
 */
public abstract class AbstractFeature<T extends TextView> {

    protected T mTextView;
    /**
     * Kept for subclasses; the base class does not read it.
     */
    protected int mDefaultStyleId;

    /**
     * Must run before any other callback, because it sets the text view the callbacks use.
     */
    public void init(T textView, AttributeSet attrs, int defStyle) {
        this.mTextView = textView;
        this.mDefaultStyleId = defStyle;
    }

    public abstract void onDraw(Canvas canvas);

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter);

    public abstract void onSelectionChanged(int start, int end);

    public abstract void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect);

    public abstract boolean showContextMenu();

    public abstract void setActivated(boolean activated);

    public abstract void setInputType(int inputType);

    public abstract void onDetachedFromWindow();

    public abstract boolean onCheckIsTextEditor();

    public abstract boolean parentShouldHandleTouch(MotionEvent event);

    /**
     * Allow a feature to handle a touch event, before the parent has done
     * any default processing
     */
    public abstract void beforeParentTouch(MotionEvent event);

    public abstract void afterParentTouch(MotionEvent event);
}
