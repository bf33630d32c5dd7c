/*
 * Shared wrapper for the about-style screens. The constructor finds the common views and, when a
 * subclass's getColor returns a colour resource, fits the strapline and text column to a share of
 * the screen width once on the first layout pass. setupScrollView ties a toolbar's background
 * opacity to the scroll position, so the toolbar fades in as the content scrolls past a fixed
 * threshold.
 */
package uk.org.nt.android.app1.ui.about.view;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.mvx.BaseView;
import uk.org.nt.android.app1.ui.drawable.TrapezeColorDrawable;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.ObservableScrollView;

public class BaseAboutView extends BaseView {

    /**
     * Share of the display width that the text columns take, chosen by device type and
     * orientation.
     */
    private final static double WIDTH_PERCENT_PHONE = 0.9;
    private final static double WIDTH_PERCENT_TABLET_LANDSCAPE = 0.5;
    private final static double WIDTH_PERCENT_TABLET_PORTRAIT = 0.65;

    /**
     * Pixels of scroll before the toolbar background starts to appear.
     */
    private final static int SCROLL_THRESHOLD = 200;

    protected ObservableScrollView mScrollView;

    /**
     * strapline
     */
    protected FeatureTextView mStraplineView;

    protected View mTextLayout;

    /**
     * footer
     */
    protected FeatureButton mButton;

    public BaseAboutView(View view) {
        super(view);
        initViews();

        // getColor returns a colour resource id, and 0 means no sizing or tint. It runs inside
        // this super constructor before subclass fields are set, so overrides must return
        // constants.
        if (this.getColor() != 0) {
            setupColumnWidth(view, ContextCompat.getColor(getContext(), this.getColor()));
        }
    }

    /**
     * Worked example: a phone 1080 px wide gives 1080 × 0.9 = 972 px. A landscape tablet 2000 px
     * wide gives 1000 px.
     */
    private int computeColumnWidth() {
        // compute desired width of all text columns
        Resources resources = getResources();
        double percent;
        if (resources.getBoolean(R.bool.is_tablet)) {
            int orientation = resources.getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                percent = WIDTH_PERCENT_TABLET_LANDSCAPE;
            } else {
                percent = WIDTH_PERCENT_TABLET_PORTRAIT;
            }
        } else {
            percent = WIDTH_PERCENT_PHONE;
        }
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return (int) (displayMetrics.widthPixels * percent);
    }

    private void setToolbarOpacity(int scrollY, View toolbar, TextView text) {
        final int toolbarHeight = toolbar.getHeight();
        // Actual scroll position (y) - scroll threshold. If the number is negative Math.max switch it to a 0
        // and Math.min caps it at toolbarHeight
        // The 'ratio' should be between 0-1
        float ratio = (float) Math.min(Math.max(0, scrollY - SCROLL_THRESHOLD), toolbarHeight) / toolbarHeight;
        // keep text fully visible
        text.setAlpha(1);
        // fade background
        toolbar.getBackground().mutate().setAlpha((int) (255f * ratio));
    }

    /**
     * Runs from the constructor, before any subclass field initialisers.
     */
    public void initViews() {
        mScrollView = findViewById(R.id.about_scroll_view);
        mStraplineView = findViewById(R.id.about_strapline);
        mButton = findViewById(R.id.about_button);
        mTextLayout = findViewById(R.id.about_text_layout);
    }

    protected void setupColumnWidth(View frontView, int color) {
        final View rootView = frontView;
        // The widths are applied inside a global layout callback, after the view tree is laid out.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int finalWidth = computeColumnWidth();
                        // make the strap and column text the same width
                        if (mStraplineView != null) {
                            ViewGroup.LayoutParams strapParams = mStraplineView.getLayoutParams();
                            strapParams.width = finalWidth;
                            mStraplineView.setLayoutParams(strapParams);
                            mStraplineView.setBackground(new TrapezeColorDrawable(getApplicationContext(), color));
                        }
                        // make text layout the same width
                        if (mTextLayout != null) {
                            ViewGroup.LayoutParams textParams = mTextLayout.getLayoutParams();
                            textParams.width = finalWidth;
                            mTextLayout.setLayoutParams(textParams);
                        }
                        // finally remove the 'this layout' listener
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    public void setupScrollView(View toolbar, TextView toolbarText) {
        mScrollView.setScrollViewListener((scrollView, x, y, oldX, oldY) -> {
            setToolbarOpacity(y, toolbar, toolbarText);
        });
        // Applies the opacity for the current scroll at once, so the toolbar is correct before the
        // first scroll event.
        setToolbarOpacity(mScrollView.getScrollY(), toolbar, toolbarText);
    }

    public int getColor() {
        return 0;
    }
}
