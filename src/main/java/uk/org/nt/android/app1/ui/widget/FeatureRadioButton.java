/*
 * Radio button that hands its drawing and lifecycle callbacks to a list of pluggable feature
 * objects. FeatureCollector builds the list at construction, and each collected feature is
 * initialised against this view and its layout attributes; more can be added later. Draw, focus,
 * text and detach callbacks run the superclass first and then each feature in list order. The
 * button never asks scrolling ancestors to bring it into view.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import java.util.List;

import uk.org.nt.android.app1.ui.widget.features.AbstractFeature;

public class FeatureRadioButton extends AppCompatRadioButton {
    protected List<AbstractFeature<FeatureRadioButton>> mFeatures;

    public FeatureRadioButton(Context context) {
        super(context);
        init(context, null);
    }

    public FeatureRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FeatureRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // buttonStyle is given as the default style attribute both to the collector and to each
        // feature, so all of them resolve attributes against the style the button itself uses.
        mFeatures = FeatureCollector.getFeatures(context, attrs, android.R.attr.buttonStyle);
        for (AbstractFeature<FeatureRadioButton> f : mFeatures) {
            f.init(this, attrs, android.R.attr.buttonStyle);
        }
    }

    /**
     * A feature added here is initialised with null attributes, so it gets no XML attributes from
     * this view, only style defaults.
     */
    public void addFeature(AbstractFeature<FeatureRadioButton> f) {
        mFeatures.add(f);
        f.init(this, null, android.R.attr.buttonStyle);
    }

    /**
     * Matches the exact runtime class, so a subclass of type does not match. It returns the first
     * match, or null if none; the unchecked cast holds because the class comparison has already
     * succeeded.
     */
    public <F extends AbstractFeature<FeatureRadioButton>> F getFeature(Class<F> type) {
        for (AbstractFeature<FeatureRadioButton> f : mFeatures) {
            if (f.getClass() == type) {
                return (F) f;
            }
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (AbstractFeature<FeatureRadioButton> f : mFeatures) {
            f.onDetachedFromWindow();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (AbstractFeature<FeatureRadioButton> f : mFeatures) {
            f.onDraw(canvas);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        for (AbstractFeature<FeatureRadioButton> f : mFeatures) {
            f.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The superclass constructor can set text before init has run, which calls this method
        // while mFeatures is still null.
        if (mFeatures == null) {
            return;
        }
        for (AbstractFeature<FeatureRadioButton> f : mFeatures) {
            f.onTextChanged(text, start, lengthBefore, lengthAfter);
        }
    }

    /**
     * Returning false stops the default request that would make scrolling ancestors bring this
     * button's rectangle into view, for example when it gains focus.
     */
    @Override
    public boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
        return false;
    }
}
