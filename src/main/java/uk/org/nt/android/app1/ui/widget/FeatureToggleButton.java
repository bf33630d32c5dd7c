/*
 * Toggle button driving a feature list that is collected and initialised at construction, with
 * buttonStyle as the default style. Besides draw, focus, text and detach callbacks, it forwards
 * touch events and activated-state changes. Touch events reach the features before the superclass
 * sees them, while every other callback runs the superclass first. The button never asks scrolling
 * ancestors to bring it into view.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ToggleButton;

import java.util.List;

import uk.org.nt.android.app1.ui.widget.features.AbstractFeature;

public class FeatureToggleButton extends ToggleButton {
    protected List<AbstractFeature<FeatureToggleButton>> mFeatures;

    public FeatureToggleButton(Context context) {
        super(context);
        init(context, null);
    }

    public FeatureToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FeatureToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mFeatures = FeatureCollector.getFeatures(context, attrs, android.R.attr.buttonStyle);
        for (AbstractFeature<FeatureToggleButton> f : mFeatures) {
            f.init(this, attrs, android.R.attr.buttonStyle);
        }
    }

    public void addFeature(AbstractFeature<FeatureToggleButton> f) {
        mFeatures.add(f);
        f.init(this, null, android.R.attr.buttonStyle);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (AbstractFeature<FeatureToggleButton> f : mFeatures) {
            f.onDetachedFromWindow();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (AbstractFeature<FeatureToggleButton> f : mFeatures) {
            f.onDraw(canvas);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        for (AbstractFeature<FeatureToggleButton> f : mFeatures) {
            f.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // The superclass constructor may set text before init has filled mFeatures, so this can
        // run while the list is still null.
        if (mFeatures == null) {
            return;
        }
        for (AbstractFeature<FeatureToggleButton> f : mFeatures) {
            f.onTextChanged(text, start, lengthBefore, lengthAfter);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each feature sees every touch event but cannot consume it: their results are ignored,
        // and only the superclass decides the return value.
        for (AbstractFeature<FeatureToggleButton> f : mFeatures) {
            f.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setActivated(boolean activated) {
        // Features are notified after the view's own activated state changes, so they read the new
        // state if they query the view.
        super.setActivated(activated);

        for (AbstractFeature<FeatureToggleButton> f : mFeatures) {
            f.setActivated(activated);
        }
    }

    /**
     * Returning false keeps ancestors from scrolling to show this button, for example when it
     * gains focus.
     */
    @Override
    public boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
        return false;
    }
}
