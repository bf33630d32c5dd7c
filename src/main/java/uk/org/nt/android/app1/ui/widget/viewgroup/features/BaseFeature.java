/*
 * Gives every feature callback a do-nothing default, so a subclass overrides only the callback it
 * needs.
 */
package uk.org.nt.android.app1.ui.widget.viewgroup.features;

import android.graphics.Canvas;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class BaseFeature<V extends ViewGroup> extends AbstractFeature<V> {
    @Override
    public void onDraw(@NonNull Canvas canvas) {

    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        return null;
    }

    @Override
    public boolean getWillNotDraw() {
        // True by default; only a feature that paints, such as the border, reports false.
        return true;
    }

    @Override
    public MeasureSpecContainer onMeasure(MeasureSpecContainer container) {
        return container;
    }
}
