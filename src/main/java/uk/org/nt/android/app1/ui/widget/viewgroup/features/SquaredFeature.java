/*
 * Makes the host measure square by reusing the width spec, both mode and size, for the height.
 */
package uk.org.nt.android.app1.ui.widget.viewgroup.features;

import android.view.ViewGroup;

public class SquaredFeature<V extends ViewGroup> extends BaseFeature<V> {
    @Override
    public MeasureSpecContainer onMeasure(MeasureSpecContainer container) {
        container.heightSpec = container.widthSpec;
        return container;
    }
}
