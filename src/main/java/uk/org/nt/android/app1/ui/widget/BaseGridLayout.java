/*
 * Base for grids whose child placement depends on their measured width. After inflation, the
 * annotated views are bound. On the first measure pass with a positive width, the column width is
 * computed and the subclass's setupLayout places the children through the span helpers. Each
 * helper rewrites a child's GridLayout.LayoutParams to one of three placements: full span, the
 * first column at a fixed width, or columns 1 onward filling the remaining space.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.gridlayout.widget.GridLayout;

import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;

public abstract class BaseGridLayout extends GridLayout {

    /**
     * Width of a single column (used when layout is multiple columns).
     */
    protected int mColumnWidth;

    /**
     * Set once the views have been bound after inflation.
     */
    private boolean mAfterInflate = false;

    public BaseGridLayout(Context context) {
        super(context);
        init();
    }

    public BaseGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        // Orientation follows the column count known at construction: one column makes children
        // flow vertically.
        setOrientation(getColumnCount() > 1 ? GridLayout.HORIZONTAL : GridLayout.VERTICAL);
    }

    protected void layoutFullSpan(View p) {
        // The cast requires the child to be a direct child of this grid, so that it carries
        // GridLayout.LayoutParams.
        GridLayout.LayoutParams params = (GridLayout.LayoutParams) p.getLayoutParams();
        // Starts at column 0 and spans every column; with 3 columns, this is spec(0, 3).
        params.columnSpec = GridLayout.spec(0, getColumnCount());
        params.setGravity(Gravity.FILL_HORIZONTAL);
        p.setLayoutParams(params);
    }

    protected void layoutOneColumn(View p) {
        GridLayout.LayoutParams params = (GridLayout.LayoutParams) p.getLayoutParams();
        // mColumnWidth is 0 until the first qualifying measure, so this helper only gives a real
        // width when called from setupLayout.
        params.width = mColumnWidth;
        params.columnSpec = GridLayout.spec(0, 1);
        p.setLayoutParams(params);
    }

    protected void layoutOneColumnComponent(View component0, View component1) {
        if (null == component0 || null == component1) {
            return;
        }

        // Both components span the full width, one beneath the other.
        layoutFullSpan(component0);
        layoutFullSpan(component1);
    }

    protected void layoutTwoColumn(View p) {
        GridLayout.LayoutParams params = (GridLayout.LayoutParams) p.getLayoutParams();
        params.width = 0;
        // A width of 0 with FILL_HORIZONTAL lets the grid stretch the view over columns 1 to the
        // last; with 3 columns, this is spec(1, 2).
        params.columnSpec = GridLayout.spec(1, getColumnCount() - 1);
        params.setGravity(Gravity.FILL_HORIZONTAL);
        p.setLayoutParams(params);
    }

    protected void layoutTwoColumnComponent(View component0, View component1) {
        if (null == component0 || null == component1) {
            return;
        }

        // First component in the first column, second one across the remaining columns.
        layoutOneColumn(component0);
        layoutTwoColumn(component1);

        GridLayout.LayoutParams params = (GridLayout.LayoutParams) component1.getLayoutParams();
        // Only the left margin is replaced, with half the base padding, to separate the two
        // columns; the other margins are kept.
        params.setMargins(getResources().getDimensionPixelSize(R.dimen.base_padding_half), params.topMargin, params.rightMargin, params.bottomMargin);
        component1.setLayoutParams(params);
    }

    protected abstract void setupLayout();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        mAfterInflate = true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        // A zero mColumnWidth doubles as the not-yet-done flag, and mAfterInflate ensures bound
        // fields exist before setupLayout uses them. Example: width 1000, padding 20 on each side,
        // 2 columns gives (1000 - 40) / 2 = 480. If the result is 0, the step runs again on later
        // passes. setLayoutParams inside setupLayout requests a fresh layout.
        if ((mColumnWidth == 0) && (getMeasuredWidth() > 0) && mAfterInflate) {
            // calculate the layout (only done once)
            mColumnWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / getColumnCount();
            setupLayout();
        }
    }
}
