/*
 * Paints solid strips along chosen edges of the host view. init reads colour, thickness and an
 * edge bitmask from the BorderFeature styleable and builds a fill Paint; onDraw paints one
 * rectangle per set bit, and the two setters change colour or edges and invalidate the host. init
 * must run before any other method, since the host and the Paint are only assigned there.
 */
package uk.org.nt.android.app1.ui.widget.viewgroup.features;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.org.nt.android.app1.R;

public class BorderFeature<V extends ViewGroup> extends BaseFeature<V> {
    /**
     * Bit flags that can be ORed together; BORDER_TOP | BORDER_BOTTOM is 0b1001 and draws two
     * strips.
     */
    public static final int BORDER_NONE = 0b0000;
    public static final int BORDER_TOP = 0b0001;
    public static final int BORDER_LEFT = 0b0010;
    public static final int BORDER_RIGHT = 0b0100;
    public static final int BORDER_BOTTOM = 0b1000;

    private static final int DEFAULT_BORDER = BORDER_NONE;
    private static final int DEFAULT_COLOR = Color.LTGRAY;
    /**
     * In raw pixels, as it is the default handed to getDimensionPixelSize.
     */
    private static final int DEFAULT_BORDER_SIZE = 2;

    private Paint mBorderPaint;
    private int mBorderPosition;
    private int mBorderSize;

    @Override
    public void init(@NonNull V viewGroup, @Nullable final AttributeSet attrs) {
        super.init(viewGroup, attrs);

        final Context context = viewGroup.getContext();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BorderFeature);

        // Index 0 may hold a colour resource reference or a literal colour; a non-zero resource id
        // is resolved through Resources, otherwise the value is read as a colour with light grey
        // as fallback.
        int resId = ta.getResourceId(0, 0);
        int borderColor;
        if (resId != 0) {
            borderColor = context.getResources().getColor(resId, null);
        } else {
            borderColor = ta.getColor(0, DEFAULT_COLOR);
        }

        mBorderSize = ta.getDimensionPixelSize(2, DEFAULT_BORDER_SIZE);
        mBorderPosition = ta.getInt(1, DEFAULT_BORDER);

        // Every read happens before recycle, since the TypedArray must not be touched afterwards.
        ta.recycle();

        // create Paint
        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setColor(borderColor);
    }

    @Override
    public void onDraw(@NonNull final Canvas canvas) {
        super.onDraw(canvas);

        if (mBorderPosition == BORDER_NONE) {
            return;
        }

        int width = mViewGroup.getWidth();
        int height = mViewGroup.getHeight();
        int left = mViewGroup.getPaddingLeft();
        int right = mViewGroup.getPaddingRight();

        // Top and bottom strips run between the left and right padding; with width 100, padding 10
        // on each side and size 2, the top strip spans (10,0) to (90,2).
        if ((mBorderPosition & BORDER_TOP) != BORDER_NONE) {
            canvas.drawRect(left, 0, width - right, mBorderSize, mBorderPaint);
        }

        // Left and right strips ignore padding and run the full height from the view's very edge.
        if ((mBorderPosition & BORDER_LEFT) != BORDER_NONE) {
            canvas.drawRect(0, 0, mBorderSize, height, mBorderPaint);
        }

        if ((mBorderPosition & BORDER_RIGHT) != BORDER_NONE) {
            canvas.drawRect(width - mBorderSize, 0, width, height, mBorderPaint);
        }

        if ((mBorderPosition & BORDER_BOTTOM) != BORDER_NONE) {
            canvas.drawRect(left, height - mBorderSize, width - right, height, mBorderPaint);
        }
    }

    @Override
    public boolean getWillNotDraw() {
        // We are a drawing feature.
        return false;
    }

    public void setBorderColor(@ColorInt int color) {
        mBorderPaint.setColor(color);
        mViewGroup.invalidate();
    }

    public void setBorderPosition(int borderPosition) {
        mBorderPosition = borderPosition;
        mViewGroup.invalidate();
    }
}
