/*
 * Connects each of ItemViewHolder's nine view fields to the view with its id in the row. On unbind
 * it drops them all so the holder no longer references the views.
 */
package uk.org.nt.android.app1.ui.discover.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;

public class ItemViewHolder_ViewBinding implements Unbinder {

    /**
     * Null after unbind; that null is what marks the bindings as already cleared.
     */
    private ItemViewHolder target;

    public ItemViewHolder_ViewBinding(final ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the row or the view is not of the requested
        // type, with the quoted field name in the message, so a layout missing any of these nine
        // ids fails at construction rather than at first use.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.item_card, "field 'cardView'", FeatureLinearLayout.class);
        target.distanceViewContainer = Utils.findRequiredViewAsType(source, R.id.item_distance_container, "field 'distanceViewContainer'", ViewGroup.class);
        target.partiallyOpenView = Utils.findRequiredViewAsType(source, R.id.item_partially_open_container, "field 'partiallyOpenView'", ViewGroup.class);
        target.distanceView = Utils.findRequiredViewAsType(source, R.id.item_distance_text, "field 'distanceView'", FeatureTextView.class);
        target.distanceIconView = Utils.findRequiredViewAsType(source, R.id.item_distance_icon, "field 'distanceIconView'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.item_header_photo, "field 'imageView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.item_header_title, "field 'titleView'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.item_header_description, "field 'descriptionView'", TextView.class);
        target.addressView = Utils.findRequiredViewAsType(source, R.id.item_header_address, "field 'addressView'", TextView.class);
    }

    @Override
    public void unbind() {
        ItemViewHolder target = this.target;
        // Calling unbind a second time throws, since the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field releases the holder's references to the row's views.
        target.cardView = null;
        target.distanceViewContainer = null;
        target.partiallyOpenView = null;
        target.distanceView = null;
        target.distanceIconView = null;
        target.imageView = null;
        target.titleView = null;
        target.descriptionView = null;
        target.addressView = null;
    }
}
