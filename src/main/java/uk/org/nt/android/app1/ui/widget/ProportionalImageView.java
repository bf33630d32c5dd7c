/*
 * An image view whose height always follows its width by a fixed ratio, chosen once at
 * construction from the two-pane resource flag: 1200:525 in two-pane mode, otherwise 1.25:1.
 * onMeasure swaps the incoming height spec for an exact height computed from the width.
 */
package uk.org.nt.android.app1.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import uk.org.nt.android.app1.R;

public class ProportionalImageView extends AppCompatImageView
{
    /**
     * Width divided by height.
     */
    private float mProportion;

    public ProportionalImageView(Context context)
    {
        super(context);
        init(context);
    }

    public ProportionalImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public ProportionalImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProportionalImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        // Use a special proportion when running in Two-Pane mode
        mProportion = context.getResources().getBoolean(R.bool.is_two_pane) ?
                1200f / 525f : 1.25f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The cast truncates toward zero: a width of 1000 gives 800 at 1.25, and 437 at 1200/525
        // (1000 * 525 / 1200 = 437.5).
        int height = (int) (width / mProportion);
        // EXACTLY forces that height whatever the parent allowed.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
