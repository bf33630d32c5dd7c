/*
 * Places a settings section's title and content either stacked across the full width, when the
 * base grid has one column, or side by side as a two-column component.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import uk.org.nt.android.app1.R;

public class SettingsGridLayout extends BaseGridLayout
{
    @BindView(R.id.title)
    protected View mTitleView;
    @BindView(R.id.content_layout)
    protected View mContentLayout;

    public SettingsGridLayout(Context context)
    {
        super(context);
    }

    public SettingsGridLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SettingsGridLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupLayout()
    {
        // Any column count other than one takes the two-column arrangement.
        if (getColumnCount() == 1)
        {
            layoutFullSpan(mTitleView);
            layoutFullSpan(mContentLayout);
        }
        else
        {
            layoutTwoColumnComponent(mTitleView, mContentLayout);
        }
    }
}
