/*
 * Row holding a left and a right text view, each bound after inflation and reachable through a
 * getter and a setter. It inflates nothing itself, so the XML that declares it must place both ids
 * among its children.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;

public class EventPriceEntryLayout extends FeatureLinearLayout {

    @BindView(R.id.price_left_text)
    protected TextView mLeftTextView;
    @BindView(R.id.price_right_text)
    protected TextView mRightTextView;

    public EventPriceEntryLayout(Context context) {
        super(context);
    }

    public EventPriceEntryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventPriceEntryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView getLeftTextView() {
        return mLeftTextView;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setLeftText(CharSequence text) {
        // Calling this before onFinishInflate has bound the views finds a null field.
        this.mLeftTextView.setText(text);
    }

    public void setRightText(CharSequence text) {
        this.mRightTextView.setText(text);
    }
}
