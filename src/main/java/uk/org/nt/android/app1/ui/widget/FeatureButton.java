/*
 * Button that passes drawing, focus, text, touch, activation and detach events on to a list of
 * pluggable features chosen from XML attributes. Click listeners are wrapped so that clicks are
 * debounced and, unless analytics is disabled or the id is excluded, recorded with the button's
 * text before the real listener runs. Features can also be added or removed at runtime, and each
 * added one is initialised against this button.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import java.util.List;

import uk.org.nt.android.app1.NtApp;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.features.AbstractFeature;
import uk.org.nt.android.app1.util.AdobeConstants;

public class FeatureButton extends AppCompatButton {

    protected List<AbstractFeature<FeatureButton>> mFeatures;

    /**
     * Defaults to tracked; may be turned off from XML or by disableAnalytics.
     */
    private boolean trackButtonFlag = true;
    /**
     * When true the debounce interval passed to the click wrapper is 0 instead of 500.
     */
    private boolean disableDeboundDelay = false;

    public FeatureButton(Context context) {
        super(context);
        init(context, null);
    }

    public FeatureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FeatureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mFeatures = FeatureCollector.getFeatures(context, attrs, android.R.attr.buttonStyle);
        for (AbstractFeature<FeatureButton> feature: mFeatures) {
            feature.init(this, attrs, android.R.attr.buttonStyle);
        }

        // The booleans are read by index within the FeatureButton styleable, so indexes 0 and 1
        // follow that styleable's attribute order.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FeatureButton);

        trackButtonFlag = a.getBoolean(1, true);
        disableDeboundDelay = a.getBoolean(0, false);

        a.recycle();
    }

    /**
     * Runtime additions get no XML attributes, only the default button style.
     */
    public void addFeature(AbstractFeature<FeatureButton> feature) {
        mFeatures.add(feature);
        feature.init(this, null, android.R.attr.buttonStyle);
    }

    /**
     * No shown method turns tracking back on once this is called.
     */
    public void disableAnalytics() {
        trackButtonFlag = false;
    }

    /**
     * Tracked only when both the id is not in the excluded set and the flag is still true.
     */
    public boolean isTracked() {
        return !AdobeConstants.EXCLUDED_BUTTONS.contains(getId()) && trackButtonFlag;
    }

    /**
     * Returning false stops the button from asking its parents to scroll it into view.
     */
    @Override
    public boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (AbstractFeature<FeatureButton> feature: mFeatures) {
            feature.onDetachedFromWindow();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (AbstractFeature<FeatureButton> feature: mFeatures) {
            feature.onDraw(canvas);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        for (AbstractFeature<FeatureButton> feature: mFeatures) {
            feature.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);

        if (mFeatures == null) { // This method may be triggered by base constructor, before mFeatures gets initialized.
            return;
        }

        for (AbstractFeature<FeatureButton> feature: mFeatures) {
            feature.onTextChanged(text, start, before, after);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every feature sees the event before the button does; their results are ignored, so no
        // feature can consume the touch.
        for (AbstractFeature<FeatureButton> feature: mFeatures) {
            feature.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Matches the exact class only, not subclasses. It removes the first match and returns at
     * once, so the loop never continues after the list changes; no match returns false.
     */
    public boolean removeFeatureByClassType(Class clazz) {
        for (AbstractFeature<FeatureButton> feature: mFeatures) {
            if (feature.getClass() == clazz) {
                return mFeatures.remove(feature);
            }
        }
        return false;
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        for (AbstractFeature<FeatureButton> feature : mFeatures) {
            feature.setActivated(activated);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Null clears the listener directly instead of wrapping it.
        if (l == null) {
            super.setOnClickListener(null);
            return;
        }
        super.setOnClickListener(new OnDebouncedClickListener(disableDeboundDelay ? 0L : 500L) {
            @Override
            public void onDebouncedClick(View v) {
                // Tracking is checked at click time, so disableAnalytics called after setting the
                // listener still takes effect.
                if (FeatureButton.this.isTracked()) {
                    NtApp app = (NtApp) FeatureButton.this.getContext().getApplicationContext();
                    app.getAdobeAnalytics().trackButtonClick(FeatureButton.this.getText());
                }

                l.onClick(v);
            }
        });
    }
}
