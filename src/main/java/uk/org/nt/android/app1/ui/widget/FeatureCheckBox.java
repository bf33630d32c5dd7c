/*
 * Check box that passes drawing, focus, text and detach events on to a list of pluggable features
 * chosen from XML attributes. The list comes from FeatureCollector using the button default style,
 * and later additions are initialised against this check box. Callers can fetch a feature by its
 * class to work with it directly.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.List;

import uk.org.nt.android.app1.ui.widget.features.AbstractFeature;

public class FeatureCheckBox extends AppCompatCheckBox {

    protected List<AbstractFeature<FeatureCheckBox>> mFeatures;

    public FeatureCheckBox(Context context) {
        super(context);
        init(context, null);
    }

    public FeatureCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FeatureCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mFeatures = FeatureCollector.getFeatures(context, attrs, android.R.attr.buttonStyle);
        for (AbstractFeature<FeatureCheckBox> feature : mFeatures) {
            feature.init(this, attrs, android.R.attr.buttonStyle);
        }
    }

    /**
     * Runtime additions get no XML attributes, only the default button style.
     */
    public void addFeature(AbstractFeature<FeatureCheckBox> feature) {
        mFeatures.add(feature);
        feature.init(this, null, android.R.attr.buttonStyle);
    }

    @SuppressWarnings("unchecked")
    public <F extends AbstractFeature<FeatureCheckBox>> F getFeature(Class<F> featureClass) {
        for (AbstractFeature<FeatureCheckBox> feature: mFeatures) {
            if (feature.getClass() == featureClass) {
                return (F) feature;
            }
        }
        return null;
    }

    /**
     * Returning false stops the check box from asking its parents to scroll it into view.
     */
    @Override
    public boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (AbstractFeature<FeatureCheckBox> feature : mFeatures) {
            feature.onDetachedFromWindow();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (AbstractFeature<FeatureCheckBox> feature : mFeatures) {
            feature.onDraw(canvas);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        for (AbstractFeature<FeatureCheckBox> feature : mFeatures) {
            feature.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);

        if (mFeatures == null) { // This method may be triggered by base constructor, before mFeatures gets initialized.
            return;
        }

        for (AbstractFeature<FeatureCheckBox> feature : mFeatures) {
            feature.onTextChanged(text, start, before, after);
        }
    }
}
