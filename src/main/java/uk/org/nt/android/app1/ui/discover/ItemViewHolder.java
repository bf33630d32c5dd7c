/*
 * Holds the views of one card in a RecyclerView list. Each protected field carries a @BindView
 * view id. The constructor passes the holder and its item view to ButterKnife.c, then stores the
 * holder as the item view's tag. The fields are protected so that code in this package, such as
 * the matching _ViewBinding class, can assign them.
 */
package uk.org.nt.android.app1.ui.discover;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    protected TextView titleView;
    @BindView(R.id.description)
    protected TextView descriptionView;
    @BindView(R.id.image)
    protected ImageView imageView;
    @BindView(R.id.distance_container)
    protected ViewGroup distanceViewContainer;
    @BindView(R.id.partially_open_layout)
    protected ViewGroup partiallyOpenView;
    @BindView(R.id.address)
    protected TextView addressView;
    @BindView(R.id.distance)
    protected FeatureTextView distanceView;
    @BindView(R.id.distance_info_icon)
    protected ImageView distanceIconView;
    @BindView(R.id.card)
    protected FeatureLinearLayout cardView;

    /**
     * The constructor is package-private, so only code in this package can create holders.
     */
    ItemViewHolder(View itemView) {
        super(itemView);

        ButterKnife.c(this, itemView);
        // With the holder as the tag, code that has only the item view can get this holder back
        // through getTag.
        itemView.setTag(this);
    }
}
