/*
 * Places a price category's title and content inside a GridLayout, stacked for one column or side
 * by side for more. The column count is read once in init, after GridLayout's constructor has
 * applied the XML attributes. onFinishInflate binds the two views and applies the matching helper.
 * Each helper rewrites the children's GridLayout.LayoutParams and sets a BorderFeature position to
 * 0: on the content in one column and on the title in two.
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
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;
import uk.org.nt.android.app1.ui.widget.viewgroup.features.BorderFeature;

public class PlacePricesCategoryLayout extends GridLayout {

    @BindView(R.id.place_detail_prices_category_title) protected FeatureTextView mPricesCategory;
    @BindView(R.id.place_detail_prices_category_content) protected FeatureLinearLayout mContent;

    private final Paint mPaint = new Paint();

    /**
     * Fixed pixel width given to the title in multi-column mode, from prices_column_max_width.
     */
    private int mMaxColWidth;
    /**
     * Captured at construction, so a later change to the column count does not change which helper
     * onFinishInflate runs.
     */
    private boolean mMultiColumns;

    public PlacePricesCategoryLayout(Context context) {
        super(context);
        init();
    }

    public PlacePricesCategoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlacePricesCategoryLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // ViewGroups skip their own drawing by default, and this turns that off.
        setWillNotDraw(false);

        mPaint.setAntiAlias(true);

        mMultiColumns = getColumnCount() > 1;
        mMaxColWidth = getResources().getDimensionPixelSize(R.dimen.prices_column_max_width);
    }

    private void layoutOneColumnComponent(FeatureTextView view, FeatureLinearLayout layout) {
        final GridLayout.LayoutParams viewParams = (GridLayout.LayoutParams) view.getLayoutParams();
        viewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewParams.setGravity(Gravity.FILL_HORIZONTAL);
        view.setLayoutParams(viewParams);

        // This is the imported viewgroup.features BorderFeature, the type the content layout
        // carries.
        final BorderFeature layoutBorder = layout.getFeature(BorderFeature.class);
        layoutBorder.setBorderPosition(0);

        final GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.setGravity(Gravity.FILL_HORIZONTAL);
        // Only the top margin is set to zero. The left, right and bottom margins from XML are
        // kept.
        layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
        layout.setLayoutParams(layoutParams);
    }

    private void layoutTwoColumnComponent(FeatureTextView view, FeatureLinearLayout layout) {
        final GridLayout.LayoutParams viewParams = (GridLayout.LayoutParams) view.getLayoutParams();
        // The title is fixed at mMaxColWidth, whatever its text, so the titles line up across
        // categories.
        viewParams.width = mMaxColWidth;
        view.setLayoutParams(viewParams);

        // Fully qualified because the title's feature is a different BorderFeature class from the
        // imported one used for the content.
        final uk.org.nt.android.app1.ui.widget.features.BorderFeature viewBorder =
                view.getFeature(uk.org.nt.android.app1.ui.widget.features.BorderFeature.class);
        viewBorder.setBorderPosition(0);

        final GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) layout.getLayoutParams();
        // A width of 0 with FILL_HORIZONTAL makes the content take its width from its grid cell
        // rather than from its own contents. BOTTOM aligns it to the bottom of a taller row.
        layoutParams.width = 0;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        layout.setLayoutParams(layoutParams);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before the helpers, because they read the bound fields.
        ButterKnife.bind(this);

        if (mMultiColumns) {
            layoutTwoColumnComponent(mPricesCategory, mContent);
        } else {
            layoutOneColumnComponent(mPricesCategory, mContent);
        }
    }
}
