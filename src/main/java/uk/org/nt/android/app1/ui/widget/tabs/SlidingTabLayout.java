/*
 * Shows one tab for each page of a ViewPager, built from the adapter's page titles either as plain
 * TextViews or inflated from a custom layout. A tap on a tab calls setCurrentItem on the pager. A
 * listener registered on the pager moves the indicator line, scrolls the row and recolours the
 * selected title, then passes each event on to the listener set by setOnPageChangeListener. Tabs
 * are built only inside setViewPager, so the custom tab view must be set before it and the pager
 * must already have its adapter. The inner TabStrip holds the tabs and draws the line, blending
 * its position and colour between two tabs while a page is dragged.
 */
package uk.org.nt.android.app1.ui.widget.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs for the pages of a ViewPager: one tab per page titled with its page title, a line
 * under the selected tab that follows the pager's scrolling, and a tap on a tab selects its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * How much of the tab before the selected one stays in sight when scrolling to a tab, in dp.
     */
    private static final int TITLE_OFFSET_DIPS = 24;
    /**
     * Padding on every side of a default tab, in dp.
     */
    private static final int TAB_PADDING_DIPS = 16;

    private final TabStrip mTabStrip;
    /**
     * TITLE_OFFSET_DIPS in pixels, worked out once in the constructor; with density 2 it is 48 px.
     */
    private final int mTitleOffset;

    /**
     * 0 means plain TextView tabs; anything else is inflated for each tab.
     */
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private int[] mSelectedTextColors;
    /**
     * Read from the first tab built, before any selected colour is applied, and used to restore
     * titles that are no longer selected.
     */
    private ColorStateList mDefaultTextColors;

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;
    /**
     * Kept so that it can be removed from the pager again when the pager is replaced.
     */
    private InternalViewPagerListener mInternalPageListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Makes the tab strip stretch to the full width when the tabs together are narrower than
        // the view.
        setFillViewport(true);
        mTitleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Each tab is inflated from layoutResId, its title set on the TextView textViewId in it.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        // Takes effect only for tabs built by a later setViewPager.
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    /**
     * Colours of the line under the selected tab, used in turn for the tabs.
     */
    public void setSelectedIndicatorColors(int... colors) {
        // Tab i uses colour i % length.
        mTabStrip.mIndicatorColors = colors;
        mTabStrip.invalidate();
    }

    /**
     * Colours of the lines between the tabs, used in turn.
     */
    public void setDividerColors(int... colors) {
        mTabStrip.mDividerColors = colors;
        mTabStrip.invalidate();
    }

    /**
     * Colours of the selected tab's title, used in turn; the other titles keep their own colour.
     */
    public void setSelectedTextColors(int... colors) {
        mSelectedTextColors = colors;
        // Applies the colours at once to whatever tabs already exist.
        updateSelectedTitle();
    }

    /**
     * Told of the pager's page changes after the tabs follow them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPagerPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        // The old tabs and the old pager's listener go first, so a replaced pager no longer drives
        // this view; passing null leaves the row empty.
        mTabStrip.removeAllViews();
        if (mViewPager != null && mInternalPageListener != null) {
            mViewPager.removeOnPageChangeListener(mInternalPageListener);
        }
        mInternalPageListener = null;
        mViewPager = viewPager;
        if (viewPager != null) {
            mInternalPageListener = new InternalViewPagerListener();
            viewPager.addOnPageChangeListener(mInternalPageListener);
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = mViewPager.getAdapter();
        // Without an adapter no tabs are made, and nothing else here builds them later.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView tabTitleView;
            if (mTabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                tabTitleView = tabView.findViewById(mTabViewTextViewId);
            } else {
                tabTitleView = new TextView(getContext());
                int padding = (int) (TAB_PADDING_DIPS * getResources().getDisplayMetrics().density);
                tabTitleView.setPadding(padding, padding, padding, padding);
                tabView = tabTitleView;
            }
            // Taken only once and never cleared, so it also serves the tabs built for a later
            // pager.
            if (mDefaultTextColors == null && tabTitleView != null) {
                mDefaultTextColors = tabTitleView.getTextColors();
            }
            if (tabTitleView != null) {
                tabTitleView.setText(adapter.getPageTitle(i));
            }
            final int position = i;
            // The pager then reports onPageSelected, and that updates the tabs.
            tabView.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mTabStrip.addView(tabView);
        }
        updateSelectedTitle();
    }

    private void updateSelectedTitle() {
        if (mViewPager == null) {
            return;
        }
        int selected = mViewPager.getCurrentItem();
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tabView = mTabStrip.getChildAt(i);
            // A custom tab has its title inside it, while a default tab is the title itself.
            TextView title = mTabViewLayoutId != 0 ? tabView.findViewById(mTabViewTextViewId) : (TextView) tabView;
            tabView.setSelected(i == selected);
            if (title == null) {
                continue;
            }
            // The selected colour is picked by tab index; with two colours and tab 3 selected, 3 %
            // 2 = 1 gives the second colour.
            if (i == selected && mSelectedTextColors != null && mSelectedTextColors.length > 0) {
                title.setTextColor(mSelectedTextColors[i % mSelectedTextColors.length]);
            } else if (mDefaultTextColors != null) {
                title.setTextColor(mDefaultTextColors);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mViewPager != null) {
            // Brings the current tab into view once the row is in a window.
            scrollToTab(mViewPager.getCurrentItem(), 0);
        }
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        if (tabIndex < 0 || tabIndex >= mTabStrip.getChildCount()) {
            return;
        }
        View selectedChild = mTabStrip.getChildAt(tabIndex);
        int targetScrollX = selectedChild.getLeft() + positionOffset;
        // Only the first tab at rest is scrolled to exactly 0; otherwise the row stops short of
        // the tab. With a 48 px offset and a tab whose left edge is at 400, the call is
        // scrollTo(352).
        if (tabIndex > 0 || positionOffset > 0) {
            // keep part of the previous tab in sight
            targetScrollX -= mTitleOffset;
        }
        // HorizontalScrollView clamps this to the scrollable range, so a negative or too large
        // value just stops at an end.
        scrollTo(targetScrollX, 0);
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        private int mScrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = mTabStrip.getChildCount();
            // Guards against events for pages that have no tab, such as when the adapter has more
            // pages than the tabs built.
            if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
                return;
            }
            mTabStrip.onViewPagerPageChanged(position, positionOffset);
            View selectedTitle = mTabStrip.getChildAt(position);
            // The row scrolls by the same fraction of the current tab's width; at 0.5 with a 200
            // px tab it goes 100 px further.
            int extraOffset = selectedTitle != null ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Remembered so that onPageSelected can tell a jump from a drag or a settle.
            mScrollState = state;
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // While a drag or settle is under way, onPageScrolled already moves the line, so the
            // line is jumped straight to the new tab only when idle.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                // a selection without scrolling, e.g. setCurrentItem without smooth scroll
                mTabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            // Titles are recoloured on every selection, whether or not the page was scrolled.
            updateSelectedTitle();
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
            }
        }
    }

    /**
     * Holds the tabs and draws the selected tab's line and the dividers between tabs.
     */
    private static class TabStrip extends LinearLayout {
        private static final int INDICATOR_THICKNESS_DIPS = 3;
        private static final int DIVIDER_THICKNESS_DIPS = 1;
        /**
         * The fraction of the strip's height that a divider takes up, centred vertically.
         */
        private static final float DIVIDER_HEIGHT = 0.5f;

        private final Paint mIndicatorPaint = new Paint();
        private final Paint mDividerPaint = new Paint();
        private final int mIndicatorThickness;

        /**
         * Defaults: a white line and transparent, so invisible, dividers.
         */
        private int[] mIndicatorColors = {Color.WHITE};
        private int[] mDividerColors = {Color.TRANSPARENT};
        private int mSelectedPosition;
        /**
         * How far the line has moved toward the next tab, from 0 to just under 1, as reported by
         * onPageScrolled.
         */
        private float mSelectionOffset;

        TabStrip(Context context) {
            super(context);
            // A LinearLayout otherwise skips onDraw, and neither the line nor the dividers would
            // appear.
            setWillNotDraw(false);
            float density = getResources().getDisplayMetrics().density;
            mIndicatorThickness = (int) (INDICATOR_THICKNESS_DIPS * density);
            mDividerPaint.setStrokeWidth((int) (DIVIDER_THICKNESS_DIPS * density));
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            final int height = getHeight();
            final int childCount = getChildCount();
            if (childCount > 0) {
                View selectedTitle = getChildAt(mSelectedPosition);
                int left = selectedTitle.getLeft();
                int right = selectedTitle.getRight();
                int color = mIndicatorColors[mSelectedPosition % mIndicatorColors.length];
                // Between two tabs the line's edges and colour are interpolated; at offset 0.25,
                // from left 0 and right 200 toward a next tab at 200 to 360, left becomes 50 and
                // right becomes 240.
                if (mSelectionOffset > 0f && mSelectedPosition < childCount - 1) {
                    int nextColor = mIndicatorColors[(mSelectedPosition + 1) % mIndicatorColors.length];
                    // The ratio is the offset, so the colour moves toward the next tab's colour as
                    // the drag goes on.
                    color = blendColors(nextColor, color, mSelectionOffset);
                    View nextTitle = getChildAt(mSelectedPosition + 1);
                    left = (int) (mSelectionOffset * nextTitle.getLeft() + (1.0f - mSelectionOffset) * left);
                    right = (int) (mSelectionOffset * nextTitle.getRight() + (1.0f - mSelectionOffset) * right);
                }
                mIndicatorPaint.setColor(color);
                // The line runs along the bottom edge, mIndicatorThickness pixels high.
                canvas.drawRect(left, height - mIndicatorThickness, right, height, mIndicatorPaint);
            }

            int dividerHeight = (int) (DIVIDER_HEIGHT * height);
            // With a height of 48 px the divider is 24 px tall and starts at 12.
            int separatorTop = (height - dividerHeight) / 2;
            // One divider at the right edge of each tab except the last.
            for (int i = 0; i < childCount - 1; i++) {
                View child = getChildAt(i);
                mDividerPaint.setColor(mDividerColors[i % mDividerColors.length]);
                canvas.drawLine(child.getRight(), separatorTop, child.getRight(), separatorTop + dividerHeight, mDividerPaint);
            }
        }

        /**
         * ratio 1 gives color1, 0 gives color2.
         */
        private static int blendColors(int color1, int color2, float ratio) {
            final float inverseRatio = 1f - ratio;
            float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
            float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
            float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
            // Each channel is mixed linearly and truncated, and the result is always opaque; black
            // and white at 0.5 give 127 in each channel.
            return Color.rgb((int) r, (int) g, (int) b);
        }
    }
}
