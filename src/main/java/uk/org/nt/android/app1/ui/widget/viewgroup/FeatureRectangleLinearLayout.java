/*
 * Paints a white rectangle behind a FeatureLinearLayout, spanning its full height and reaching
 * mBackgroundPadding pixels past each horizontal padding edge, with the features drawing on top.
 */
package uk.org.nt.android.app1.ui.widget.viewgroup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import uk.org.nt.android.app1.R;

public class FeatureRectangleLinearLayout extends FeatureLinearLayout {
    
    /**
     * Pixel size of the trust_space_half dimension resource.
     */
    private int mBackgroundPadding;
    
    private final Paint mPaint = new Paint();
    
    public FeatureRectangleLinearLayout(Context context) {
        super(context);
        init();
    }
    
    public FeatureRectangleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public FeatureRectangleLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    public FeatureRectangleLinearLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }
    
    /**
     * Runs after the feature setup in the superclass constructor, so forcing drawing here
     * overrides the features' choice and onDraw always runs.
     */
    private void init() {
        mBackgroundPadding = getResources().getDimensionPixelSize(R.dimen.trust_space_half);
        setWillNotDraw(false);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        // White background extending mBackgroundPadding beyond the horizontal padding
        mPaint.setColor(Color.WHITE);
        // Example with 16 px side padding and 8 px background padding on a 300 px wide view: the
        // rectangle spans x 8 to 292. It is drawn before super.onDraw so the features paint over
        // it.
        canvas.drawRect(
                getPaddingLeft() - mBackgroundPadding,
                0,
                getMeasuredWidth() - (getPaddingRight() - mBackgroundPadding),
                getMeasuredHeight(),
                mPaint
        );
        super.onDraw(canvas);
    }
}
