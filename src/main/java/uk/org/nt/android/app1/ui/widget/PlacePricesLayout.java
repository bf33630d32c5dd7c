/*
 * Places the prices section's title and its content in a GridLayout, stacked for one column or
 * side by side for more. It follows the same steps as the category layout: the column count is
 * read once in init, then onFinishInflate binds the views and picks a helper. The differences are
 * that the content is a FeatureRelativeLayout, it gets no gravity in one column, and in two
 * columns it is aligned only horizontally and given a left padding.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureRelativeLayout;
import uk.org.nt.android.app1.ui.widget.viewgroup.features.BorderFeature;

public class PlacePricesLayout extends GridLayout {
    @BindView(R.id.place_detail_prices_title) protected FeatureTextView mTitle;
    @BindView(R.id.place_detail_prices_content) protected FeatureRelativeLayout mContent;

    private final Paint mPaint = new Paint();

    private int mMaxColWidth;
    private boolean mMultiColumns;

    public PlacePricesLayout(Context context) {
        super(context);
        init();
    }

    public PlacePricesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlacePricesLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);

        mPaint.setAntiAlias(true);

        // Read right after GridLayout's constructor has applied the XML column count, and never
        // re-read.
        mMultiColumns = getColumnCount() > 1;
        mMaxColWidth = getResources().getDimensionPixelSize(R.dimen.prices_column_max_width);
    }

    /**
     * Same as the category version, except that the content's gravity is left unchanged.
     */
    private void layoutOneColumnComponent(FeatureTextView view, FeatureRelativeLayout layout) {
        final GridLayout.LayoutParams viewParams = (GridLayout.LayoutParams) view.getLayoutParams();
        viewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewParams.setGravity(Gravity.FILL_HORIZONTAL);
        view.setLayoutParams(viewParams);

        // Imported viewgroup.features BorderFeature, set to position 0 on the content in one
        // column.
        final BorderFeature layoutBorder = layout.getFeature(BorderFeature.class);
        layoutBorder.setBorderPosition(0);

        final GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Only the top margin is set to zero, so no gap is added above the content. The other
        // margins stay as inflated.
        layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
        layout.setLayoutParams(layoutParams);
    }

    private void layoutTwoColumnComponent(FeatureTextView view, FeatureRelativeLayout layout) {
        final GridLayout.LayoutParams viewParams = (GridLayout.LayoutParams) view.getLayoutParams();
        // The title is fixed at mMaxColWidth pixels.
        viewParams.width = mMaxColWidth;
        view.setLayoutParams(viewParams);

        // Fully qualified because the title's BorderFeature is a different class from the imported
        // one.
        final uk.org.nt.android.app1.ui.widget.features.BorderFeature viewBorder =
                view.getFeature(uk.org.nt.android.app1.ui.widget.features.BorderFeature.class);
        viewBorder.setBorderPosition(0);

        final GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) layout.getLayoutParams();
        // A width of 0 with FILL_HORIZONTAL lets the grid cell, not the content, set the width.
        // Unlike the category layout, no BOTTOM gravity is added.
        layoutParams.width = 0;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.setGravity(Gravity.FILL_HORIZONTAL);
        layout.setLayoutParams(layoutParams);

        // Left padding from prices_left_padding. The top, right and bottom padding are set to 0,
        // replacing any padding from XML.
        final int leftPadding = getResources().getDimensionPixelSize(R.dimen.prices_left_padding);
        layout.setPadding(leftPadding, 0, 0, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        if (mMultiColumns) {
            layoutTwoColumnComponent(mTitle, mContent);
        } else {
            layoutOneColumnComponent(mTitle, mContent);
        }
    }
}
