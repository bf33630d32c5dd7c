/*
 * Places children left to right in rows, starting a new row when the next child would cross the
 * right padding, and lets a list of pluggable features adjust measuring, drawing and drawable
 * state. The constructor builds the feature list, initialises each feature against this layout and
 * reads the spacing attributes. onMeasure first passes the incoming specs through every feature in
 * list order, then measures the children and runs the row wrapping to find the height. onLayout
 * repeats the same wrapping with the measured sizes to place the children, so the two wrap rules
 * must stay identical or rows would not match the measured height.
 */
package uk.org.nt.android.app1.ui.widget.viewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.viewgroup.features.AbstractFeature;
import uk.org.nt.android.app1.ui.widget.viewgroup.features.FeatureCollector;

public class FeatureFlowLayout extends ViewGroup {
    
    /**
     * Features in the order the collector returned them; this order decides which feature adjusts
     * the measure specs first and which draws last.
     */
    protected List<AbstractFeature<FeatureFlowLayout>> mFeatures;
    
    /**
     * Pixel gaps between neighbouring children in a row and between rows; neither gap is added
     * before the first child or after the last.
     */
    protected int mHorizontalSpacing;
    protected int mVerticalSpacing;
    /**
     * Carries the width and height specs through the feature chain; each feature's return value
     * replaces it, so the last feature's result sizes the children.
     */
    protected AbstractFeature.MeasureSpecContainer mSpecContainer = new AbstractFeature.MeasureSpecContainer();
    
    public FeatureFlowLayout(Context context) {
        this(context, null);
    }
    
    public FeatureFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public FeatureFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        // The layout only needs to draw if at least one feature draws
        boolean skipDraw = true;
        mFeatures = FeatureCollector.getFeatures(context, attrs, 0);
        for (AbstractFeature<FeatureFlowLayout> feature : mFeatures) {
            feature.init(this, attrs);
            if (!feature.getWillNotDraw()) {
                skipDraw = false;
            }
        }
        // When no feature draws, including when there are none, the flag lets the framework skip
        // onDraw.
        setWillNotDraw(skipDraw);
        
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FeatureFlowLayout);
        // Styleable indices 0 and 1 give the horizontal and vertical spacing, 0 pixels when unset;
        // the array must not be read after recycle.
        mHorizontalSpacing = ta.getDimensionPixelSize(0, 0);
        mVerticalSpacing = ta.getDimensionPixelSize(1, 0);
        ta.recycle();
    }
    
    /**
     * Returns the first feature whose runtime class equals featureClass exactly, so a subclass
     * does not match, or null when none does; that equality is what makes the unchecked cast hold.
     */
    public <F extends AbstractFeature<FeatureFlowLayout>> F getFeature(final Class<F> featureClass) {
        for (AbstractFeature<FeatureFlowLayout> feature : mFeatures) {
            if (feature.getClass() == featureClass) {
                return (F) feature;
            }
        }
        return null;
    }
    
    public List<AbstractFeature<FeatureFlowLayout>> getFeatures() {
        return mFeatures;
    }
    
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The null check covers calls made while the superclass constructor runs, before mFeatures
        // is assigned. Non-null feature states are appended in list order, and if nothing is
        // collected the view's default state is used.
        if (mFeatures != null) {
            final ArrayList<Integer> state = new ArrayList<>();
    
            for (AbstractFeature<FeatureFlowLayout> feature : mFeatures) {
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
        
        for (AbstractFeature<FeatureFlowLayout> feature : mFeatures) {
            feature.onDraw(canvas);
        }
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int curLeft = getPaddingLeft();
        int curTop = getPaddingTop();
        int maxWidth = r - l;
        int rowHeight = 0;
        
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            
            // Wrap to a new row when the child does not fit and the row already holds a child
            if (curLeft > getPaddingLeft() && curLeft + childWidth + getPaddingRight() > maxWidth) {
                curLeft = getPaddingLeft();
                // Vertical spacing is added only when a row ends, so no gap follows the last row.
                curTop += rowHeight + mVerticalSpacing;
                rowHeight = childHeight;
            }
            
            rowHeight = Math.max(childHeight, rowHeight);
            
            child.layout(curLeft, curTop, curLeft + childWidth, curTop + childHeight);
            
            curLeft += childWidth + mHorizontalSpacing;
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        // With no children, the default size set by super.onMeasure stands and the features are
        // not consulted.
        if (getChildCount() == 0) {
            return;
        }
        
        mSpecContainer.widthSpec = widthMeasureSpec;
        mSpecContainer.heightSpec = heightMeasureSpec;
        for (AbstractFeature<FeatureFlowLayout> feature : mFeatures) {
            mSpecContainer = feature.onMeasure(mSpecContainer);
        }
        
        int curLeft = getPaddingLeft();
        int curTop = getPaddingTop();
        int rowHeight = 0;
        // resolveSize gives the spec size for EXACTLY, the smaller of 100 and the spec size for
        // AT_MOST, and 100 for UNSPECIFIED; rows wrap against this width, and it also becomes the
        // measured width.
        int maxWidth = View.resolveSize(100, mSpecContainer.widthSpec);
        
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            
            child.measure(
                    ViewGroup.getChildMeasureSpec(mSpecContainer.widthSpec, 0, child.getLayoutParams().width),
                    ViewGroup.getChildMeasureSpec(mSpecContainer.heightSpec, 0, child.getLayoutParams().height)
            );
            
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            
            // Wrap to a new row when the child does not fit and the row already holds a child
            if (curLeft > getPaddingLeft() && curLeft + childWidth + getPaddingRight() > maxWidth) {
                curLeft = getPaddingLeft();
                curTop += rowHeight + mVerticalSpacing;
                rowHeight = childHeight;
            }
            
            rowHeight = Math.max(childHeight, rowHeight);
            
            curLeft += childWidth + mHorizontalSpacing;
        }
        
        // The height is the last row's top plus its tallest child plus the bottom padding, then
        // resolved against the height spec.
        setMeasuredDimension(
                maxWidth,
                View.resolveSize(curTop + rowHeight + getPaddingBottom(), mSpecContainer.heightSpec)
        );
    }
}
