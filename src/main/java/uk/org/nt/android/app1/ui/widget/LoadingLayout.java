/*
 * Frame layout for a loading indicator made of an image and an optional message, shown and hidden
 * by switching its visibility. ButterKnife binds its two child views only once inflation has
 * finished. The setters that touch those views therefore work only after onFinishInflate; before
 * that the fields are null.
 */
package uk.org.nt.android.app1.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.util.StringUtils;

public class LoadingLayout extends FrameLayout {

    @BindView(R.id.loading_image)
    protected ImageView mImageView;
    @BindView(R.id.loading_text)
    protected TextView  mTextView;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to happen here rather than in the constructors, because the child views do
        // not exist until the layout XML has been inflated.
        ButterKnife.bind(this);
    }

    public void setLoadingBackground(int backgroundId) {
        mImageView.setImageResource(backgroundId);
    }

    public void setTextAppearance(int textAppearance) {
        mTextView.setTextAppearance(textAppearance);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * A blank or null-like message also clears earlier text and hides the text view, so an old
     * message never stays on screen. show() with no argument leaves the text view as it was.
     */
    public void show(String message) {
        setVisibility(VISIBLE);

        if (!StringUtils.isBlank(message)) {
            mTextView.setText(message);
            mTextView.setVisibility(VISIBLE);
        } else {
            mTextView.setText("");
            mTextView.setVisibility(GONE);
        }
    }
}
