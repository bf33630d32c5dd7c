/*
 * Base type for add-on behaviours of a ViewGroup host: init stores the host view for later calls,
 * and the abstract methods match the host's own draw, drawable-state, will-not-draw and measure
 * hooks by name.
 */
package uk.org.nt.android.app1.ui.widget.viewgroup.features;

import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractFeature<V extends ViewGroup> {
    /**
     * Carries both measure specs together so onMeasure can rewrite either one and hand the pair
     * back.
     */
    public static class MeasureSpecContainer {
        public int widthSpec;
        public int heightSpec;
    }

    protected V mViewGroup;

    public void init(@NonNull V viewGroup, @Nullable AttributeSet attrs) {
        this.mViewGroup = viewGroup;
    }

    public abstract void onDraw(@NonNull Canvas canvas);
    public abstract int[] onCreateDrawableState(int extraSpace);
    public abstract boolean getWillNotDraw();
    public abstract MeasureSpecContainer onMeasure(MeasureSpecContainer container);
}
