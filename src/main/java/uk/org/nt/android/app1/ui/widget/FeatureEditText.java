/*
 * Edit text that passes drawing, focus, text and detach events on to a list of pluggable features
 * chosen from XML attributes. init builds the list through FeatureCollector with the edit text
 * default style and initialises each feature, and addFeature appends more at runtime.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

import uk.org.nt.android.app1.ui.widget.features.AbstractFeature;

public class FeatureEditText extends AppCompatEditText {

    /**
     * The initializer runs only after the superclass constructor, so text changes during that
     * constructor still see null.
     */
    protected List<AbstractFeature<FeatureEditText>> mFeatures = new ArrayList<>();

    public FeatureEditText(Context context) {
        super(context, null);
        init(null);
    }

    public FeatureEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FeatureEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Runtime additions get no XML attributes, only the default edit text style.
     */
    public void addFeature(AbstractFeature<FeatureEditText> feature) {
        mFeatures.add(feature);
        feature.init(this, null, android.R.attr.editTextStyle);
    }

    /**
     * Replaces the whole list with a fresh one, so features added before a call to init are
     * dropped and the new ones are initialised again.
     */
    public void init(AttributeSet attrs) {
        mFeatures = FeatureCollector.getFeatures(getContext(), attrs, android.R.attr.editTextStyle);
        for (AbstractFeature<FeatureEditText> feature: mFeatures) {
            feature.init(this, attrs, android.R.attr.editTextStyle);
        }
    }

    /**
     * Returning false stops the field from asking its parents to scroll it into view.
     */
    @Override
    public boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (AbstractFeature<FeatureEditText> feature: mFeatures) {
            feature.onDetachedFromWindow();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (AbstractFeature<FeatureEditText> feature: mFeatures) {
            feature.onDraw(canvas);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        for (AbstractFeature<FeatureEditText> feature: mFeatures) {
            feature.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);

        if (mFeatures == null) { // This method may be triggered by base constructor, before mFeatures gets initialized.
            return;
        }

        for (AbstractFeature<FeatureEditText> feature: mFeatures) {
            feature.onTextChanged(text, start, before, after);
        }
    }
}
