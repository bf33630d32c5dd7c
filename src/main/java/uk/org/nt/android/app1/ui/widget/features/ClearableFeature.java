/*
 * Adds a clear icon to a TextView. init loads the icon from a styled attribute. onDraw paints it
 * at the right edge while the view is focused and holds text. beforeParentTouch empties the text
 * when a press lands inside the icon bounds from the last draw. The rectangle recorded in onDraw
 * is the state shared with the touch check. Without an icon resource, init logs a warning and both
 * hooks return early.
 */
package uk.org.nt.android.app1.ui.widget.features;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import uk.org.nt.android.app1.R;

public class ClearableFeature<T extends TextView> extends BaseFeature<T> {

    protected Drawable mIconDrawable;
    protected Rect mIconDrawableRect;
    protected int mPaddingRight;
    protected static final int DRAWABLE_PADDING = 10;
    protected static final String TAG = "ClearableFeature";

    @Override
    public void init(T textView, AttributeSet attrs, int defStyle) {
        super.init(textView, attrs, defStyle);

        Context context = textView.getContext();

        TypedArray values = context.obtainStyledAttributes(attrs,
                R.styleable.ClearableFeature);

        int drawableId = values.getResourceId(0, 0);
        if(drawableId != 0) {
            this.mIconDrawable = ContextCompat.getDrawable(context, drawableId);

            // The gap from the right edge reuses the view's compound drawable padding. When that
            // is zero, the gap is 10dp converted to pixels, for example 20px at density 2.
            this.mPaddingRight = textView.getCompoundDrawablePadding();
            if (this.mPaddingRight == 0) {
                this.mPaddingRight = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        DRAWABLE_PADDING,
                        context.getResources().getDisplayMetrics());
            }

            this.mIconDrawableRect = new Rect();
        } else {
            Log.w(TAG, "ClearableFeature requested but no icon resource provided.");
        }

        values.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(this.mIconDrawable == null)
            return;

        if (this.mTextView.isFocused() && this.mTextView.getText().length() > 0) {
            // With width 400, a 48x48 icon, a gap of 10 and height 100, the bounds run from 342,26
            // to 390,74.
            int left = (this.mTextView.getWidth() - this.mIconDrawable.getIntrinsicWidth())
                    - this.mPaddingRight;
            int right = left + this.mIconDrawable.getIntrinsicWidth();
            int top = (this.mTextView.getHeight() - this.mIconDrawable.getIntrinsicHeight()) / 2;
            int bottom = top + this.mIconDrawable.getIntrinsicHeight();
            this.mIconDrawableRect.set(left, top, right, bottom);
            this.mIconDrawable.setBounds(this.mIconDrawableRect);
            this.mIconDrawable.draw(canvas);
        } else {
            // Emptying the rect means taps while the icon is hidden never clear the text.
            this.mIconDrawableRect.setEmpty();
        }
    }

    @Override
    public void beforeParentTouch(MotionEvent event) {
        super.beforeParentTouch(event);
        if(this.mIconDrawable == null)
            return;

        // Only ACTION_DOWN is tested. Before the first draw the rect is still empty, so no press
        // matches.
        if (event.getAction() == MotionEvent.ACTION_DOWN && mIconDrawableRect.contains((int)event.getX(), (int)event.getY())) {
            mTextView.setText("");
        }
    }
}
