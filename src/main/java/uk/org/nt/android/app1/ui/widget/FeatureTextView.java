/*
 * Text view that forwards draw, focus, text and detach callbacks to pluggable features built at
 * construction, after the superclass has handled each one. Any non-null click listener is wrapped
 * in a debounced listener. Before calling through, that listener may report the click to the app's
 * analytics, guarded by a per-view flag read from XML and changed with setIsTrackable. Measuring,
 * gravity changes and setText catch IndexOutOfBoundsException from the framework, replace the text
 * with its plain String form and try again.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import timber.log.Timber;

import uk.org.nt.android.app1.NtApp;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.features.AbstractFeature;
import uk.org.nt.android.app1.util.AdobeConstants;

public class FeatureTextView extends AppCompatTextView {

    protected List<AbstractFeature<FeatureTextView>> mFeatures;
    /**
     * When false, clicks are still delivered to the listener but are not reported to analytics.
     */
    private boolean trackViewFlag;

    public FeatureTextView(Context context) {
        super(context);
        init(context, null);
    }

    public FeatureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FeatureTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mFeatures = FeatureCollector.getFeatures(context, attrs, android.R.attr.textViewStyle);
        for (AbstractFeature<FeatureTextView> f : mFeatures) {
            f.init(this, attrs, android.R.attr.textViewStyle);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FeatureTextView);
        // Reads the boolean at index 1 of the FeatureTextView styleable; a view that does not set
        // it stays trackable.
        trackViewFlag = a.getBoolean(1, true);
        a.recycle();
    }

    public void addFeature(AbstractFeature<FeatureTextView> f) {
        mFeatures.add(f);
        f.init(this, null, android.R.attr.textViewStyle);
    }

    /**
     * Returns the first feature whose class equals type exactly, or null if there is none;
     * subclasses of type do not match.
     */
    public <F extends AbstractFeature<FeatureTextView>> F getFeature(Class<F> type) {
        for (AbstractFeature<FeatureTextView> f : mFeatures) {
            if (f.getClass() == type) {
                return (F) f;
            }
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (AbstractFeature<FeatureTextView> f : mFeatures) {
            f.onDetachedFromWindow();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (AbstractFeature<FeatureTextView> f : mFeatures) {
            f.onDraw(canvas);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        for (AbstractFeature<FeatureTextView> f : mFeatures) {
            f.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // If measuring throws IndexOutOfBoundsException, the text is reset to its plain String
            // form, which drops any spans, and measuring runs again; a second exception is not
            // caught.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IndexOutOfBoundsException e) {
            Timber.e("onMeasure : Catching IndexOutOfBoundsException due to JellyBean specific TextView issue (https://code.google.com/p/android/issues/detail?id=35466)");
            setText(getText().toString()); //Update text string directly
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // The superclass constructor can set text before init runs, so this can be reached while
        // mFeatures is still null.
        if (mFeatures == null) {
            return;
        }
        for (AbstractFeature<FeatureTextView> f : mFeatures) {
            f.onTextChanged(text, start, before, after);
        }
    }

    @Override
    public boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
        return false;
    }

    /**
     * Removes only the first feature whose class equals clazz exactly. Returning straight after
     * remove stops the loop from advancing over the changed list, which would otherwise throw
     * ConcurrentModificationException.
     */
    public boolean removeFeatureByClassType(Class clazz) {
        for (AbstractFeature<FeatureTextView> f : mFeatures) {
            if (f.getClass() == clazz) {
                return mFeatures.remove(f);
            }
        }
        return false;
    }

    @Override
    public void setGravity(int gravity) {
        try {
            // Same recovery as onMeasure: on IndexOutOfBoundsException the text becomes a plain
            // String and the gravity is applied again.
            super.setGravity(gravity);
        } catch (IndexOutOfBoundsException e) {
            Timber.e("setGravity : Catching IndexOutOfBoundsException due to JellyBean specific TextView issue (https://code.google.com/p/android/issues/detail?id=35466)");
            setText(getText().toString()); //Update text string directly
            super.setGravity(gravity);
        }
    }

    public void setIsTrackable(boolean trackView) {
        trackViewFlag = trackView;
    }

    @Override
    public void setOnClickListener(final OnClickListener clickListener) {
        // A null listener is passed straight through, so clearing the listener does not install a
        // debouncing wrapper.
        if (clickListener == null) {
            super.setOnClickListener(null);
            return;
        }
        // The debouncer drops any click that comes within 500 ms of the previous one and records
        // the time even for dropped clicks. Example: taps at 0 ms and 300 ms, where the second is
        // dropped because 300 < 500, then a tap at 900 ms passes because it is 600 ms after 300.
        super.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The click is reported only when this view's id is in the tracked set and
                // trackViewFlag is on, and the current text is the label. The wrapped listener is
                // called in every case.
                if (AdobeConstants.TEXTVIEWS_TO_TRACK.contains(getId())) {
                    if (trackViewFlag) {
                        ((NtApp) FeatureTextView.this.getContext()
                                                     .getApplicationContext()).getAdobeAnalytics()
                                                                              .trackButtonClick(
                                                                                      getText());
                    }
                }
                clickListener.onClick(view);
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        try {
            super.setText(text, type);
        } catch (IndexOutOfBoundsException e) {
            Timber.e("setText : Catching IndexOutOfBoundsException due to JellyBean specific TextView issue (https://code.google.com/p/android/issues/detail?id=35466)");
            // Retries with a plain String copy, which drops spans; the single-argument setText
            // leads back into this method.
            setText(text.toString());
        }
    }
}
