/*
 * A non-swipeable pager whose height is set to that of its tallest child view, so it wraps its
 * content instead of needing a fixed height.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SelfMeasuringViewPager extends NonSwipeableViewPager
{
    public SelfMeasuringViewPager(Context context)
    {
        super(context);
    }

    public SelfMeasuringViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            // Each child is measured with the pager's own specs, so an EXACTLY height spec from
            // the parent caps every child at that height.
            child.measure(widthMeasureSpec, heightMeasureSpec);
            int childHeight = child.getMeasuredHeight();
            if (childHeight > maxChildHeight)
            {
                maxChildHeight = childHeight;
            }
        }
        // With no children the pager becomes zero pixels tall.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
