/*
 * Paints a grey rectangle, or a circle when the two-argument constructor is given true, and draws
 * a logo centered on top of it. Each bounds change runs calculateBounds, which fits the logo into
 * 35% of the width and the height with its aspect ratio kept. draw then fills the shape and paints
 * the logo at the bounds stored by that step.
 */
package uk.org.nt.android.app1.ui.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import uk.org.nt.android.app1.R;

public class PlaceholderDrawable extends Drawable {
    private final Paint mPaint = new Paint();
    private final Drawable mLogo;
    private final Rect mLogoRect;
    private boolean mIsCircle;

    /**
     * Share of each bounds dimension the logo may fill; the intrinsic size is also derived from
     * it.
     */
    private static final float IMAGE_RATIO = 0.35f;

    public static final int GREY = Color.rgb(171, 171, 171);

    public PlaceholderDrawable(Context context) {
        mLogo = ContextCompat.getDrawable(context,R.drawable.place_holder_logo);
        mLogoRect = new Rect();

        mPaint.setAntiAlias(true);
        mPaint.setColor(GREY);
    }

    private void calculateBounds() {

        Rect mRect = getBounds();
        int intrinsicWidth = mLogo.getIntrinsicWidth();
        int intrinsicHeight = mLogo.getIntrinsicHeight();

        float mRatio = (float) intrinsicWidth / intrinsicHeight;



        int maxWidth = (int) (mRect.width() * IMAGE_RATIO);
        int maxHeight = (int) (mRect.height() * IMAGE_RATIO);

        // Width is clamped first and then height, so the logo ends up within both limits. A 70x35
        // logo in 100x100 bounds has limits of 35x35, becomes 35x17 after the width step, and
        // passes the height step unchanged.
        if (intrinsicWidth > maxWidth) {
            intrinsicWidth = maxWidth;
            intrinsicHeight = (int) (intrinsicWidth / mRatio);
        }

        if (intrinsicHeight > maxHeight) {
            intrinsicHeight = maxHeight;
            intrinsicWidth = (int) (intrinsicHeight * mRatio);
        }

        // The offsets come from the bounds' width and height alone; for the 35x17 example they are
        // left 32 and top 41.
        final int left = (mRect.width() - intrinsicWidth) / 2;
        final int top = (mRect.height() - intrinsicHeight) / 2;

        mLogoRect.set(left, top, left + intrinsicWidth, top + intrinsicHeight);

        mLogo.setBounds(mLogoRect);
    }

    private boolean isCircle() {
        return mIsCircle;
    }

    @Override
    public void draw(Canvas canvas) {


        // The radius is half the width, so in non-square bounds the circle's size follows the
        // width only.
        if (isCircle()) {
            int width = getBounds().width();
            int height = getBounds().height();

            canvas.drawCircle(
                    width / 2,
                    height / 2,
                    width / 2,
                    mPaint);
        } else {
            canvas.drawRect(getBounds(), mPaint);
        }

        mLogo.draw(canvas);
    }


    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }


    @Override
    public int getIntrinsicHeight() {
        // Dividing by the ratio gives a size at which the logo fills exactly 35% of each
        // dimension; for example, a 35-pixel logo gives 100.
        float mRatio = IMAGE_RATIO;
        return (int) (mLogo.getIntrinsicHeight() / mRatio);
    }

    @Override
    public int getIntrinsicWidth() {
        float mRatio = IMAGE_RATIO;
        return (int) (mLogo.getIntrinsicWidth() / mRatio);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        calculateBounds();
    }


    /**
     * Same setup as the other constructor, with the shape chosen by isCircle; the one-argument
     * constructor leaves the flag false and so draws a rectangle.
     */
    public PlaceholderDrawable(Context context, boolean isCircle) {
        mIsCircle = isCircle;
        mLogo = ContextCompat.getDrawable(context,R.drawable.place_holder_logo);
        mLogoRect = new Rect();
        mPaint.setColor(GREY);
        mPaint.setAntiAlias(true);
    }
}
