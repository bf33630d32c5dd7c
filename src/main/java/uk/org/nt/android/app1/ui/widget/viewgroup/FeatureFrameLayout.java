/*
 * Extends FrameLayout so that a list of pluggable features can rewrite its measure specs, draw
 * over it and add drawable state, while FrameLayout still places the children. Every constructor
 * calls init, which builds the feature list, initialises each feature with this view and decides
 * whether drawing is needed. onMeasure passes the incoming specs through the features in list
 * order and then hands the result to FrameLayout's own measuring.
 */
package uk.org.nt.android.app1.ui.widget.viewgroup;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import uk.org.nt.android.app1.ui.widget.viewgroup.features.AbstractFeature;
import uk.org.nt.android.app1.ui.widget.viewgroup.features.FeatureCollector;

public class FeatureFrameLayout extends FrameLayout {
    
    protected List<AbstractFeature<FeatureFrameLayout>> mFeatures;
    /**
     * Reused on every measure pass; each feature may return it or a replacement, and the last one
     * returned is kept.
     */
    private AbstractFeature.MeasureSpecContainer measureSpecContainer;
    
    public FeatureFrameLayout(final Context context) {
        super(context);
        init(context, null);
    }
    
    public FeatureFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    
    public FeatureFrameLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    
    /**
     * Runs only after the superclass constructor has returned, so mFeatures is still null during
     * that constructor.
     */
    private void init(final Context context, final AttributeSet attrs) {
        this.measureSpecContainer = new AbstractFeature.MeasureSpecContainer();
        
        // The layout only needs to draw if at least one feature draws
        boolean skipDraw = true;
        mFeatures = FeatureCollector.getFeatures(context, attrs, 0);
        for (AbstractFeature<FeatureFrameLayout> feature : mFeatures) {
            feature.init(this, attrs);
            if (!feature.getWillNotDraw()) {
                skipDraw = false;
            }
        }
        // onDraw is skipped when no feature draws.
        setWillNotDraw(skipDraw);
    }
    
    /**
     * Matches the exact runtime class only; the first match wins, and null comes back when nothing
     * matches.
     */
    public <F extends AbstractFeature<FeatureFrameLayout>> F getFeature(final Class<F> featureClass) {
        for (AbstractFeature<FeatureFrameLayout> feature : mFeatures) {
            if (feature.getClass() == featureClass) {
                return (F) feature;
            }
        }
        return null;
    }
    
    public List<AbstractFeature<FeatureFrameLayout>> getFeatures() {
        return mFeatures;
    }
    
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Guards calls made during the superclass constructor, before init assigns mFeatures.
        // Feature states are joined in list order, and an empty result falls back to FrameLayout's
        // own state.
        if (mFeatures != null) {
            final ArrayList<Integer> state = new ArrayList<>();
    
            for (AbstractFeature<FeatureFrameLayout> feature : mFeatures) {
                final int[] superState = feature.onCreateDrawableState(extraSpace);
                if (superState != null) {
                    for (int i : superState) {
                        state.add(i);
                    }
                }
            }
    
            if (!state.isEmpty()) {
                final int[] ret = new int[state.size()];
                int i = 0;
                for (int s : state) {
                    ret[i++] = s;
                }
                return ret;
            }
        }
        
        return super.onCreateDrawableState(extraSpace);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Features paint after FrameLayout's own drawing, in list order, so later features cover
        // earlier ones.
        for (AbstractFeature<FeatureFrameLayout> feature : mFeatures) {
            feature.onDraw(canvas);
        }
    }
    
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        measureSpecContainer.widthSpec = widthMeasureSpec;
        measureSpecContainer.heightSpec = heightMeasureSpec;
        for (AbstractFeature<FeatureFrameLayout> feature : mFeatures) {
            measureSpecContainer = feature.onMeasure(measureSpecContainer);
        }
        // FrameLayout measures the children and sets its size from the feature-adjusted specs, not
        // from the specs the parent passed.
        super.onMeasure(measureSpecContainer.widthSpec, measureSpecContainer.heightSpec);
    }
}
