/*
 * Arranges an intro view and a button view once the base grid has measured itself. With one
 * column, both views take the full width, one below the other. With more columns, the intro sits
 * in the first column and the buttons span the rest. Both views are bound by id after inflation.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import uk.org.nt.android.app1.R;

public class AboutAppGridLayout extends BaseGridLayout {

    @BindView(R.id.about_app_button_layout)
    protected View mButtonLayout;
    @BindView(R.id.about_app_intro_layout)
    protected View mIntroLayout;

    public AboutAppGridLayout(Context context) {
        super(context);
    }

    public AboutAppGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AboutAppGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupLayout() {
        // The column count is read at layout time, so the same class serves both narrow and wide
        // grids.
        if (getColumnCount() == 1) {
            layoutFullSpan(mIntroLayout);
            layoutFullSpan(mButtonLayout);
        } else {
            layoutTwoColumnComponent(mIntroLayout, mButtonLayout);
        }
    }
}
