/*
 * The constructor keeps the target and assigns mCarouselImageView the result of d_2.e for
 * R.id.content_image and ImageView. unbind nulls that field and the stored target, so a second
 * call throws IllegalStateException.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.d_2;

import uk.org.nt.android.app1.R;

public class CarouselItemFragment_ViewBinding implements Unbinder {
    private CarouselItemFragment target;

    public CarouselItemFragment_ViewBinding(CarouselItemFragment target, View source) {
        this.target = target;

        target.mCarouselImageView = d_2.e(source, R.id.content_image, "field 'mCarouselImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CarouselItemFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCarouselImageView = null;
    }
}
