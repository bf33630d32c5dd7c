/*
 * Wraps a left and a right text view inside one linear layout and exposes them through getters and
 * text setters. The views are bound in onFinishInflate, which Android calls only after inflating
 * this layout from XML. The getters and setters therefore depend on that inflation having
 * happened, with both ids present.
 */
package uk.org.nt.android.app1.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;

public class TwoTextsOneLineLayout extends FeatureLinearLayout
{
    @BindView(R.id.left_text_view)
    protected TextView mLeftTextView;
    @BindView(R.id.right_text_view)
    protected TextView mRightTextView;

    public TwoTextsOneLineLayout(Context context)
    {
        super(context);
    }

    public TwoTextsOneLineLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TwoTextsOneLineLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TwoTextsOneLineLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public TextView getLeftTextView()
    {
        return mLeftTextView;
    }

    public TextView getRightTextView()
    {
        return mRightTextView;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // The inflated children are already attached when onFinishInflate runs, so the lookups can
        // find them here.
        ButterKnife.bind(this);
    }

    public void setLeftText(CharSequence text)
    {
        mLeftTextView.setText(text);
    }

    public void setRightText(CharSequence text)
    {
        mRightTextView.setText(text);
    }
}
