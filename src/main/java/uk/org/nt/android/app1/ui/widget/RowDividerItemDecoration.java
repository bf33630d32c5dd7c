/*
 * Draws the theme's list divider drawable below every row of a RecyclerView and above the first
 * row. It reserves matching space through item offsets so the dividers sit in gaps rather than
 * over the rows.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RowDividerItemDecoration extends RecyclerView.ItemDecoration
{
    /**
     * Theme attribute resolved in the constructor; the drawable must exist because its intrinsic
     * height is read on every offset and draw pass.
     */
    private static final int[] ATTRS = { android.R.attr.listDivider };
    private final Drawable mDivider;

    public RowDividerItemDecoration(Context context)
    {
        TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int height = mDivider.getIntrinsicHeight();
        // Only the item at layout position 0 gets room above it; every row gets room below.
        outRect.top = parent.getChildLayoutPosition(view) == 0 ? height : 0;
        outRect.bottom = height;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state)
    {
        int width = parent.getWidth();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildLayoutPosition(child);
            // Draw divider at bottom of each row
            int top = child.getBottom();
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(0, top, width, bottom);
            mDivider.draw(canvas);
            // Draw divider at top of first row
            if (childPosition == 0)
            {
                // Above the first row the strip runs upward from the child's top, so the bounds go
                // from top minus height to top.
                top = child.getTop();
                bottom = top - mDivider.getIntrinsicHeight();
                mDivider.setBounds(0, bottom, width, top);
                mDivider.draw(canvas);
            }
        }
    }
}
