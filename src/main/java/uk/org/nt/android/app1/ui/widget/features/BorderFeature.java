/*
 * Draws solid border strips along any combination of the host TextView's edges. init reads the
 * colour, thickness and edge mask from styled attributes, and onDraw paints the strips. init must
 * run before onDraw or either setter, because it creates the paint and stores the text view. Each
 * setter changes the colour or the mask, then invalidates the view so the next draw uses it.
 */
package uk.org.nt.android.app1.ui.widget.features;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import uk.org.nt.android.app1.R;

public class BorderFeature<T extends TextView> extends BaseFeature<T> {

    /**
     * The edge constants are distinct bits that combine with OR, so BORDER_TOP | BORDER_BOTTOM is
     * 9 and draws both horizontal strips.
     */
    public static final int BORDER_NONE = 0;
    public static final int BORDER_TOP = 1;
    public static final int BORDER_LEFT = 2;
    public static final int BORDER_RIGHT = 4;
    public static final int BORDER_BOTTOM = 8;

    private Paint mBorderPaint;
    private int mBorderSize;
    private int mBorderPosition;

    private static final int DEFAULT_COLOR = Color.LTGRAY;
    private static final int DEFAULT_BORDER_SIZE = 2;
    private static final int DEFAULT_BORDER = BORDER_NONE;

    @Override
    public void init(T textView, AttributeSet attrs, int defStyle) {
        super.init(textView, attrs, defStyle);

        Context context = textView.getContext();

        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.BorderFeature);

        // Attribute 0 is first read as a resource reference and resolved through resources. If it
        // is not a reference, it is read as a literal colour that defaults to light grey.
        int borderColorResourceId = values.getResourceId(0, 0);
        int borderColor;

        if (borderColorResourceId != 0)
            borderColor = context.getResources().getColor(borderColorResourceId, null);
        else
            borderColor = values.getColor(0, DEFAULT_COLOR);

        // The default of 2 is in raw pixels and is used when no size attribute is set.
        mBorderSize = values.getDimensionPixelSize(2, DEFAULT_BORDER_SIZE);
        mBorderPosition = values.getInt(1, DEFAULT_BORDER);

        values.recycle();

        this.mBorderPaint = new Paint();
        this.mBorderPaint.setAntiAlias(true);
        this.mBorderPaint.setStyle(Paint.Style.FILL);
        this.mBorderPaint.setColor(borderColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.mBorderPosition == BORDER_NONE)
            return;

        int width = this.mTextView.getWidth();
        int height = this.mTextView.getHeight();

        int paddingLeft = this.mTextView.getPaddingLeft();
        int paddingRight = this.mTextView.getPaddingRight();

        // Top and bottom strips are inset by the horizontal padding, while left and right strips
        // run the full height from the view's edge.
        if ((this.mBorderPosition & BORDER_TOP) != 0) {
            canvas.drawRect(paddingLeft, 0, width - paddingRight, this.mBorderSize, this.mBorderPaint);
        }

        if ((this.mBorderPosition & BORDER_LEFT) != 0) {
            canvas.drawRect(0, 0, this.mBorderSize, height, this.mBorderPaint);
        }

        if ((this.mBorderPosition & BORDER_RIGHT) != 0) {
            canvas.drawRect(width - this.mBorderSize, 0, width, height, this.mBorderPaint);
        }

        if ((this.mBorderPosition & BORDER_BOTTOM) != 0) {
            canvas.drawRect(paddingLeft, height - this.mBorderSize, width - paddingRight, height, this.mBorderPaint);
        }
    }

    public void setBorderColor(int color) {
        this.mBorderPaint.setColor(color);
        this.mTextView.invalidate();
    }

    public void setBorderPosition(int position) {
        this.mBorderPosition = position;
        this.mTextView.invalidate();
    }
}
