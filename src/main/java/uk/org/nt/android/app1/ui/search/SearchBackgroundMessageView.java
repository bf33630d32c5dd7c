/*
 * Custom RelativeLayout that inflates a background image, a heading, a description and an optional
 * toolbar to show a full-area message, such as a no-results screen. Construction inflates the
 * layout, binds the views and reads the heading and description from XML attributes.
 * onFinishInflate then applies those texts and, on tablets, narrows both text views to a share of
 * the screen width. Callers can replace the texts and image later, and can show or hide the view
 * either at once or with an alpha fade.
 */
package uk.org.nt.android.app1.ui.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.util.StringUtils;

public class SearchBackgroundMessageView extends RelativeLayout {

    @BindView(R.id.heading) FeatureTextView mHeading;
    @BindView(R.id.description) FeatureTextView mDescription;
    @BindView(R.id.background_image) ImageView mBgImageView;
    @BindView(R.id.internal_toolbar) Toolbar mInternalToolbar;

    /**
     * Read once from R.bool.is_tablet at construction.
     */
    private boolean mIsTablet;
    private Resources mResources;
    /**
     * Values from the XML attributes, held until onFinishInflate applies them; null when an
     * attribute yields no string.
     */
    private String mHeadingTextValue;
    private String mDescriptionTextValue;

    public SearchBackgroundMessageView(Context context) {
        super(context);
        init(null);
    }

    public SearchBackgroundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SearchBackgroundMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchBackgroundMessageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflating with this view as root attaches the layout as children, so ButterKnife binds
        // against the inflated tree.
        View root = inflate(getContext(), getLayoutResourceId(), this);
        ButterKnife.bind(this, root);

        // Indexes are positions in the SearchBackgroundMessageView styleable array: the heading
        // reads index 1 and the description reads index 0.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SearchBackgroundMessageView, 0, 0);
        try {
            mHeadingTextValue = a.getString(1);
            mDescriptionTextValue = a.getString(0);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading fails.
            a.recycle();
        }

        mResources = getContext().getResources();
        mIsTablet = getContext().getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * Subclasses may return another layout; the binding treats every id as optional, so a layout
     * without one of the ids leaves that field null.
     */
    @LayoutRes
    protected int getLayoutResourceId() {
        return R.layout.view_search_background_message;
    }

    protected void adjustTextViewsWidthWithPercentage() {
        final int deviceWidth = mResources.getDisplayMetrics().widthPixels;
        final boolean isPortrait = (mResources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        LayoutParams headingParams = (LayoutParams) mHeading.getLayoutParams();
        LayoutParams descParams = (LayoutParams) mDescription.getLayoutParams();

        // Example: on a 1000-pixel-wide portrait screen, a PORTRAIT_WIDTH of 0.6 would give both
        // text views a width of 600 pixels.
        headingParams.width = descParams.width = Math.round(deviceWidth * (isPortrait ? SearchFragment.PORTRAIT_WIDTH : SearchFragment.LANDSCAPE_WIDTH));
        mHeading.setLayoutParams(headingParams);
        mDescription.setLayoutParams(descParams);
    }

    public void setHeading(String heading) {
        // Blank or null input leaves the current text unchanged, so a missing XML attribute keeps
        // whatever text the layout already shows.
        if (!StringUtils.isBlank(heading)) {
            mHeading.setText(heading);
        }
    }

    public void setDescription(String description) {
        if (!StringUtils.isBlank(description)) {
            mDescription.setText(description);
        }
    }
    
    public void setBgImageView(int imageResId) {
        // The image and toolbar are null-checked because their bindings are optional.
        if (mBgImageView != null) {
            mBgImageView.setImageResource(imageResId);
        }
    }

    public void displayNavDrawerIcon(final BaseFragment<HomeActivity> fragment) {
        if (mInternalToolbar != null) {
            mInternalToolbar.setNavigationIcon(R.drawable.ic_nav_menu);
            mInternalToolbar.setBackgroundColor(Color.TRANSPARENT);
            mInternalToolbar.setNavigationOnClickListener(new OnDebouncedClickListener() {
                // Casts the fragment's activity to HomeActivity, so the fragment must be attached
                // to one when the icon is tapped.
                @Override public void onDebouncedClick(View v) {
                    ((HomeActivity) fragment.getActivity()).toggleDrawer();
                }
            });
        }
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Applies the XML texts here, once the children exist.
        setHeading(mHeadingTextValue);
        setDescription(mDescriptionTextValue);

        if (mIsTablet) {
            adjustTextViewsWidthWithPercentage();
        }
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void show() {
        // Resets alpha to 1 because hideWithAnimation leaves it at 0, which would keep a visible
        // view transparent.
        this.setAlpha(1);
        this.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // Alpha 0 lets a following showWithAnimation fade in from fully transparent.
        this.setAlpha(0);
        this.setVisibility(View.GONE);
    }

    public void showWithAnimation() {
        // With a single target value, the fade starts from the current alpha; visibility is set
        // when the animation starts so the fade can be seen.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "Alpha", 1f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    public void hideWithAnimation() {
        // Visibility becomes GONE only when the animation ends, so the fade plays out before the
        // view leaves the layout.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "Alpha", 0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(View.GONE);
            }
        });
        animator.start();
    }

}
