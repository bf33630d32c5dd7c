/*
 * Turns the viewgroup_features attribute, an int bitmask, into a list of new feature instances for
 * a host ViewGroup.
 */
package uk.org.nt.android.app1.ui.widget.viewgroup.features;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uk.org.nt.android.app1.R;

public class FeatureCollector {
    private static final int CHECKABLE_FEATURE = 0b0001;
    private static final int BORDER_FEATURE = 0b0010;
    private static final int SQUARED_FEATURE = 0b0100;

    public static <V extends ViewGroup> List<AbstractFeature<V>> getFeatures(Context context, AttributeSet attrs, int defStyle) {
        if (null == attrs) {
            // With no attributes there is nothing to read, and the returned empty list is
            // immutable.
            return Collections.emptyList();
        }

        List<AbstractFeature<V>> features = new ArrayList<>();

        int[] attrsArray = new int[]{ R.attr.viewgroup_features };
        TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray, defStyle, 0);

        // An absent attribute reads as 0 and gives no features; a value of 0b0110 yields a
        // BorderFeature then a SquaredFeature, as the checks run in fixed order.
        int featuresAnnoted = ta.getInt(0, 0);

        if ((featuresAnnoted & CHECKABLE_FEATURE) != 0) {
            features.add(new CheckableFeature<V>());
        }

        if ((featuresAnnoted & BORDER_FEATURE) != 0) {
            features.add(new BorderFeature<V>());
        }

        if ((featuresAnnoted & SQUARED_FEATURE) != 0) {
            features.add(new SquaredFeature<V>());
        }
        ta.recycle();

        // Callers must call init on each feature before its other methods, as the host view is
        // only stored there.
        return features;
    }
}
