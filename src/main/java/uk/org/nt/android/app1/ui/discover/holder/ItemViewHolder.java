/*
 * Renders one place card in a list. bindPlace reads a ContentValues place from the PlaceItem and
 * fills in the title, favourite pin, distance badge, address, strapline, partially-open badge and
 * hero image. It then wires click callbacks to an ItemViewHolderListener. Because holders are
 * reused across rows, every branch sets visibility, drawables and listeners explicitly so nothing
 * from the previous place remains. The card's vertical offset is set on bind only while the card
 * is at rest, and can later be driven through setCardTranslationY.
 */
package uk.org.nt.android.app1.ui.discover.holder;

import android.content.ContentValues;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Map;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.graphql.dto.type.OpeningTimeStatus;
import uk.org.nt.android.app1.data.model.personalisation.UserPlaceStatus;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemResource;
import uk.org.nt.android.app1.ui.discover.holder.listener.ItemViewHolderListener;
import uk.org.nt.android.app1.ui.image.ImageLoader;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;
import uk.org.nt.android.app1.ui.widget.viewgroup.features.BorderFeature;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.TextFormatter;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_card)
    protected FeatureLinearLayout cardView;

    @BindView(R.id.item_distance_container)
    protected ViewGroup distanceViewContainer;

    @BindView(R.id.item_partially_open_container)
    protected ViewGroup partiallyOpenView;

    @BindView(R.id.item_distance_text)
    protected FeatureTextView distanceView;

    @BindView(R.id.item_distance_icon)
    protected ImageView distanceIconView;

    @BindView(R.id.item_header_photo)
    protected ImageView imageView;

    @BindView(R.id.item_header_title)
    protected TextView titleView;

    @BindView(R.id.item_header_description)
    protected TextView descriptionView;

    @BindView(R.id.item_header_address)
    protected TextView addressView;

    /**
     * Supplied by the creator; used for the hero image and for the distance and address text.
     */
    private final ImageLoader mImageLoader;
    private final TextFormatter mFormatter;

    public ItemViewHolder(final View itemView, final ImageLoader imageLoader, final TextFormatter formatter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Tagging the row view with this holder lets code that only has the view get back to the
        // holder.
        itemView.setTag(this);
        this.mImageLoader = imageLoader;
        this.mFormatter = formatter;
    }

    /**
     * When the place is present it must hold "favoured", "name", "description_strapline" and "id",
     * since these values are unboxed or trimmed directly; "distance" and openingTimes are
     * optional.
     */
    public void bindPlace(final PlaceItem item, final float translationY,
                          final Map<Long, OpeningTimeStatus> openingTimes,
                          final ItemViewHolderListener listener) {
        final ContentValues place = item.getPlace();
        // A null place leaves an empty slot: views go INVISIBLE rather than GONE so the row keeps
        // its size, and the row click is removed.
        if (place == null) {
            this.itemView.setOnClickListener(null);
            this.cardView.setVisibility(View.INVISIBLE);
            this.imageView.setVisibility(View.INVISIBLE);
            this.distanceViewContainer.setVisibility(View.INVISIBLE);
            this.partiallyOpenView.setVisibility(View.INVISIBLE);
        } else {
            this.cardView.setVisibility(View.VISIBLE);
            this.imageView.setVisibility(View.VISIBLE);
            this.distanceViewContainer.setVisibility(View.VISIBLE);

            // Only a card at rest (offset 0) takes the given offset, so a card already displaced,
            // for example at 120f from an earlier bind, keeps its current position.
            if (this.cardView.getTranslationY() == 0f) {
                this.cardView.setTranslationY(translationY);
            }

            // One colour, chosen from the item, tints both the card border and the distance badge.
            final int color = PlaceItemResource.getColor(this.itemView.getContext(), item);
            this.cardView.getFeature(BorderFeature.class).setBorderColor(color);
            this.distanceViewContainer.setBackgroundColor(color);

            // Any status other than NONE shows the pin drawable at the start of the title; the
            // else branch clears it because a recycled title may still carry it.
            if (place.getAsInteger("favoured") != UserPlaceStatus.NONE.getIdentifier()) {
                this.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_place_list_pin_blacktriangle,
                        0, 0, 0);
                this.titleView.setCompoundDrawablePadding(this.itemView.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.padding_medium));
            } else {
                this.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            this.titleView.setText(place.getAsString("name").trim());

            // With a distance, the formatted miles text serves as both the label and the spoken
            // description, and the badge becomes clickable. Without one, the badge reads as
            // nearby, hides the icon and drops its click listener.
            if (place.containsKey("distance")) {
                this.distanceIconView.setVisibility(View.VISIBLE);
                this.distanceView.setText(this.mFormatter.distanceInMiles(place.getAsDouble("distance")));
                this.distanceView.setContentDescription(this.itemView.getContext()
                        .getString(R.string.place_distance_contentDescription,
                                this.mFormatter.distanceInMiles(place.getAsDouble("distance"))));

                this.distanceViewContainer.setOnClickListener(new OnDebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        listener.onDistanceViewClick(item);
                    }
                });
            } else {
                this.distanceIconView.setVisibility(View.GONE);
                this.distanceViewContainer.setOnClickListener(null);
                this.distanceView.setText(this.itemView.getContext()
                        .getString(R.string.place_nearby));
                this.distanceView.setContentDescription(this.itemView.getContext()
                        .getString(R.string.place_distance_contentDescription, ""));
            }

            // A blank address hides the line with GONE instead of leaving an empty gap.
            final String address = this.mFormatter.address(place);
            if (!StringUtils.isBlank(address)) {
                this.addressView.setText(address);
                this.addressView.setVisibility(View.VISIBLE);
            } else {
                this.addressView.setVisibility(View.GONE);
            }

            this.descriptionView.setText(place.getAsString("description_strapline").trim());

            final long placeId = place.getAsLong("id");
            // The badge shows only when the map has this place's id and its status is
            // PARTIALLY_OPEN; id 42 mapped to another status, a null map or a missing id all hide
            // it.
            if (openingTimes != null && openingTimes.containsKey(placeId)) {
                final OpeningTimeStatus openingTime = openingTimes.get(placeId);
                if (openingTime != OpeningTimeStatus.PARTIALLY_OPEN) {
                    this.partiallyOpenView.setVisibility(View.GONE);
                } else {
                    this.partiallyOpenView.setVisibility(View.VISIBLE);
                }
            } else {
                this.partiallyOpenView.setVisibility(View.GONE);
            }

            this.mImageLoader.loadImageWithoutSignature(item.getHeroImage(), this.imageView);

            // The row click hands the listener the image and card views along with the item.
            this.itemView.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    listener.onItemClick(imageView, cardView, item);
                }
            });
        }
    }

    public void setCardTranslationY(final float value) {
        this.cardView.setTranslationY(value);
    }
}
