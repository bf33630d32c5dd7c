/*
 * Builds the feature list for a feature-enabled text widget from the integer flag attribute
 * features. The attribute is resolved with the widget's default style attribute, so a style or
 * theme can supply it as well as the XML tag. Each recognised bit adds one feature in a fixed
 * order.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.features.AbstractFeature;
import uk.org.nt.android.app1.ui.widget.features.BorderFeature;
import uk.org.nt.android.app1.ui.widget.features.ClearableFeature;

public class FeatureCollector {

    @Deprecated
    private static final int TYPEFACE_FEATURE = 1;

    /**
     * Bit value 2; the border bit has value 4, so flags 6 give a clearable feature followed by a
     * border feature.
     */
    private static final int CLEARABLE_FEATURE = 1 << 1;

    private static final int BORDER_FEATURE = 1 << 2;

    @SuppressWarnings("deprecation")
    public static <T extends TextView> List<AbstractFeature<T>> getFeatures(Context context, AttributeSet attrs, int defStyleAttr) {
        List<AbstractFeature<T>> features;

        if (attrs == null) {
            // Mutable, so that features can still be added later
            features = new ArrayList<>();
        } else {
            features = new ArrayList<>();

            final TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.features}, defStyleAttr, 0);
            // A missing attribute reads as 0, which adds no features.
            int flags = a.getInt(0, 0);

            if ((flags & CLEARABLE_FEATURE) != 0) {
                features.add(new ClearableFeature<>());
            }

            if ((flags & BORDER_FEATURE) != 0) {
                features.add(new BorderFeature<>());
            }

            a.recycle();
        }

        return features;
    }

}
