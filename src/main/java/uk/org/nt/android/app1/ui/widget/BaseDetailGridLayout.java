/*
 * Grid base for detail screens that places a text label beside or above its content group, then
 * resets the border position of one component's border feature. In the one-column case, the
 * feature is read from the content group, which may be any of three feature layout types. In the
 * two-column case, it is read from the label. Drawing is switched on for this view group.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureFrameLayout;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureRelativeLayout;
import uk.org.nt.android.app1.ui.widget.viewgroup.features.BorderFeature;

public abstract class BaseDetailGridLayout extends BaseGridLayout {

    protected final Paint mPaint = new Paint();

    public BaseDetailGridLayout(Context context) {
        super(context);
        init();
    }

    public BaseDetailGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseDetailGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void init() {
        super.init();
        // A ViewGroup skips its own drawing by default; clearing this flag lets onDraw run.
        setWillNotDraw(false);
    }

    protected void layoutOneColumnComponent(FeatureTextView component0, ViewGroup component1) {
        if (null == component0 || null == component1) {
            // A missing label or group leaves both layout params and borders untouched.
            return;
        }
        super.layoutOneColumnComponent(component0, component1);
        BorderFeature f = null;

        // Only these three layout types expose getFeature; any other ViewGroup leaves f null, and
        // no border change is made.
        if (component1 instanceof FeatureLinearLayout) {
            f = ((FeatureLinearLayout) component1).getFeature(BorderFeature.class);
        } else if (component1 instanceof FeatureRelativeLayout) {
            f = ((FeatureRelativeLayout) component1).getFeature(BorderFeature.class);
        } else if (component1 instanceof FeatureFrameLayout) {
            f = ((FeatureFrameLayout) component1).getFeature(BorderFeature.class);
        }

        if (null != f) {
            f.setBorderPosition(0);
        }
    }

    protected void layoutTwoColumnComponent(FeatureTextView component0, ViewGroup component1) {
        if (null == component0 || null == component1) {
            return;
        }
        super.layoutTwoColumnComponent(component0, component1);
        // This BorderFeature comes from the widget features package and is taken from the label,
        // not from the content group.
        uk.org.nt.android.app1.ui.widget.features.BorderFeature f =
                component0.getFeature(uk.org.nt.android.app1.ui.widget.features.BorderFeature.class);
        if (null != f) {
            f.setBorderPosition(0);
        }
    }

}
