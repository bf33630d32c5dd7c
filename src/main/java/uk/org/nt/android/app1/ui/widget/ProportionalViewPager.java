/*
 * A ViewPager sized with the same ratios as ProportionalImageView: its height is the measured
 * width divided by a ratio picked from the two-pane flag.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import uk.org.nt.android.app1.R;

public class ProportionalViewPager extends ViewPager
{
    private float mProportion;

    public ProportionalViewPager(Context context)
    {
        super(context);
        init(context);
    }

    public ProportionalViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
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
        // A 600 px wide pager is 480 px tall at 1.25, and its pages are then measured against that
        // exact height.
        int height = (int) (width / mProportion);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
