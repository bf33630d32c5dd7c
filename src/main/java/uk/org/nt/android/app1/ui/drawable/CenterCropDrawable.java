/*
 * Wraps another drawable and, whenever its bounds change, resizes the wrapped drawable so it fills
 * those bounds with its aspect ratio kept, centering whatever overflows. Drawing, alpha, color
 * filter and opacity pass straight through to the wrapped drawable.
 */
package uk.org.nt.android.app1.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CenterCropDrawable extends Drawable {

    private final Drawable mDrawable;

    public CenterCropDrawable(Drawable drawable) {
        mDrawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        mDrawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        mDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return mDrawable.getOpacity();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        final float boundsWidth = bounds.width();
        final float boundsHeight = bounds.height();

        final float imageWidth = mDrawable.getIntrinsicWidth();
        final float imageHeight = mDrawable.getIntrinsicHeight();

        // scale so the image covers the bounds, then center it
        final float scale = Math.min(imageWidth / boundsWidth, imageHeight / boundsHeight);

        float scaledWidth = imageWidth / scale;
        float scaledHeight = imageHeight / scale;

        // The int cast applies before halving, and the offset goes negative when the image
        // overflows: (100 - 200) / 2 gives left -50 and top 0, so the wrapped bounds become -50,0
        // to 150,100.
        final int left = (int) (bounds.width() - scaledWidth) / 2;
        final int top  = (int) (bounds.height() - scaledHeight) / 2;

        mDrawable.setBounds(left, top, left + (int) scaledWidth, top + (int) scaledHeight);
    }

}
