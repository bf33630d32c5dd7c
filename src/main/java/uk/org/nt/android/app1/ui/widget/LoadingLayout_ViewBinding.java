/*
 * Binds and releases the image and text fields of LoadingLayout by looking up each view by id in a
 * source view. Binding happens in the constructor, and unbind can run only once for each binding
 * object.
 */
package uk.org.nt.android.app1.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class LoadingLayout_ViewBinding implements Unbinder {
    private LoadingLayout target;

    public LoadingLayout_ViewBinding(LoadingLayout target) {
        // The layout serves as its own view source, so both children are found among its own
        // descendants.
        this(target, target);
    }

    public LoadingLayout_ViewBinding(LoadingLayout target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.loading_image, "field 'mImageView'", ImageView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'mTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        LoadingLayout target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImageView = null;
        target.mTextView = null;
    }
}
