/*
 * Extends LinearLayout so that pluggable features can rewrite its measure specs, draw over it and
 * add drawable state, while LinearLayout still arranges the children. Every constructor calls
 * init, which builds the feature list, initialises each feature with this view and turns drawing
 * off unless some feature draws. onMeasure passes the parent's specs through the features in list
 * order and then hands the final pair to LinearLayout.
 */
package uk.org.nt.android.app1.ui.widget.viewgroup;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import uk.org.nt.android.app1.ui.widget.viewgroup.features.AbstractFeature;
import uk.org.nt.android.app1.ui.widget.viewgroup.features.FeatureCollector;

public class FeatureLinearLayout extends LinearLayout {
    
    protected List<AbstractFeature<FeatureLinearLayout>> mFeatures;
    /**
     * Reused on every measure pass; each feature receives the previous feature's result and may
     * return it or a new one, and the last is kept.
     */
    private AbstractFeature.MeasureSpecContainer measureSpecContainer;
    
    public FeatureLinearLayout(final Context context) {
        super(context);
        init(context, null);
    }
    
    public FeatureLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    
    public FeatureLinearLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    
    /**
     * The four-argument LinearLayout constructor exists only from API 21, so this constructor must
     * be called only on such devices.
     */
    @TargetApi(21)
    public FeatureLinearLayout(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }
    
    /**
     * Runs after the superclass constructor, so any overridden method called from that constructor
     * sees mFeatures as null.
     */
    private void init(final Context context, final AttributeSet attrs) {
        this.measureSpecContainer = new AbstractFeature.MeasureSpecContainer();
        
        // The layout only needs to draw if at least one feature draws
        boolean skipDraw = true;
        mFeatures = FeatureCollector.getFeatures(context, attrs, 0);
        for (AbstractFeature<FeatureLinearLayout> feature : mFeatures) {
            feature.init(this, attrs);
            if (!feature.getWillNotDraw()) {
                skipDraw = false;
            }
        }
        // With no drawing feature the framework can skip onDraw; subclasses that paint must set
        // this flag back themselves.
        setWillNotDraw(skipDraw);
    }
    
    /**
     * Exact runtime class match only, so a subclass of featureClass is not found; the first match
     * wins and null means none.
     */
    public <F extends AbstractFeature<FeatureLinearLayout>> F getFeature(final Class<F> featureClass) {
        for (AbstractFeature<FeatureLinearLayout> feature : mFeatures) {
            if (feature.getClass() == featureClass) {
                return (F) feature;
            }
        }
        return null;
    }
    
    public List<AbstractFeature<FeatureLinearLayout>> getFeatures() {
        return mFeatures;
    }
    
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Guards calls made during the superclass constructor, before init assigns mFeatures.
        // Non-null feature states are joined in list order, and an empty result falls back to
        // LinearLayout's state.
        if (mFeatures != null) {
            final ArrayList<Integer> state = new ArrayList<>();
    
            for (AbstractFeature<FeatureLinearLayout> feature : mFeatures) {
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
    
        // Features draw after LinearLayout's own drawing, in list order.
        for (AbstractFeature<FeatureLinearLayout> feature : mFeatures) {
            feature.onDraw(canvas);
        }
    }
    
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        measureSpecContainer.widthSpec = widthMeasureSpec;
        measureSpecContainer.heightSpec = heightMeasureSpec;
        for (AbstractFeature<FeatureLinearLayout> feature : mFeatures) {
            measureSpecContainer = feature.onMeasure(measureSpecContainer);
        }
        // LinearLayout measures and sizes itself from the feature-adjusted specs instead of the
        // parent's.
        super.onMeasure(measureSpecContainer.widthSpec, measureSpecContainer.heightSpec);
    }
}
