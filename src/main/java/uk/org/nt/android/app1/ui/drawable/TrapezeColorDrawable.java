/*
 * Fills a four-sided shape with one paint color. The left edge spans the full canvas height, while
 * the right edge's top corner can be pushed down and its bottom corner pulled up. init turns the
 * fixed skews into pixels using the screen density, and the three-argument constructor picks which
 * corners are skewed. draw rebuilds the path from the canvas size on every call.
 */
package uk.org.nt.android.app1.ui.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

public class TrapezeColorDrawable extends Drawable {
    private final Paint mPaint = new Paint();
    private final Rect mBounds = new Rect();
    private final Point mLeftTop = new Point(), mLeftBottom = new Point(),
            mRightTop = new Point(), mRightBottom = new Point();
    private final Path mPath = new Path();
    private int mDensity;
    private int mSkewBottom;
    private int mSkewTop;
    /**
     * Both corners stay skewed unless the three-argument constructor is given TOP or BOTTOM.
     */
    private boolean mTop = true, mBottom = true;
    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    private static final int SKEW_BOTTOM = 6;
    private static final int SKEW_TOP = 4;

    public TrapezeColorDrawable(Context context) {
        init(context);
    }

    private void init(Context context) {
        mPaint.setAntiAlias(true);
        // Density is truncated to an int, so 2.75 becomes 2 and the top and bottom skews become 8
        // and 12 pixels.
        mDensity = (int) context.getResources().getDisplayMetrics().density;
        this.mSkewBottom = SKEW_BOTTOM * mDensity;
        this.mSkewTop = SKEW_TOP * mDensity;

    }

    @Override
    public void draw(Canvas canvas) {
        // Uses the canvas size rather than getBounds and starts at 0,0.
        mBounds.set(0, 0, canvas.getWidth(), canvas.getHeight());
        mPath.reset();


        mLeftTop.set(mBounds.left, mBounds.top);
        mLeftBottom.set(mBounds.left, mBounds.bottom);

        int skewTop = mSkewTop;
        // Only the top-only shape gets an extra 16 units of top skew. At density 3, its right top
        // corner sits 60 pixels down rather than 12.
        if (mTop && !mBottom) {
            skewTop += 16 * mDensity;
        }

        if (mTop) mRightTop.set(mBounds.right, mBounds.top + skewTop);
        else mRightTop.set(mBounds.right, mBounds.top);

        if (mBottom) mRightBottom.set(mBounds.right, mBounds.bottom - mSkewBottom);
        else mRightBottom.set(mBounds.right, mBounds.bottom);

        mPath.moveTo(mLeftTop.x, mLeftTop.y);
        mPath.lineTo(mRightTop.x, mRightTop.y);
        mPath.lineTo(mRightBottom.x, mRightBottom.y);
        mPath.lineTo(mLeftBottom.x, mLeftBottom.y);
        mPath.lineTo(mLeftTop.x, mLeftTop.y);
        mPath.close();

        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    public void setColor(@ColorInt int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // This never reports opaque: alpha 0 reports transparent, and any other alpha reports
        // translucent.
        return mPaint.getAlpha() == 0 ? PixelFormat.TRANSPARENT : PixelFormat.TRANSLUCENT;
    }


    public TrapezeColorDrawable(Context context, @ColorInt int color) {
        init(context);
        mPaint.setColor(color);
    }

    public TrapezeColorDrawable(Context context, @ColorInt int color, int trapezePosition) {

        init(context);
        mPaint.setColor(color);

        // Any other value matches neither case and leaves both corners skewed.
        switch (trapezePosition) {
            case TOP:
                mTop = true;
                mBottom = false;
                break;
            case BOTTOM:
                mTop = false;
                mBottom = true;
                break;
        }
    }
}
