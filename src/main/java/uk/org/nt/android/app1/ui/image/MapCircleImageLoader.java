/*
 * Loads a place image into a view target with Glide, showing a thumbnail request for the place's
 * asset URI first and then the main request for the place image itself. Both requests carry the
 * same signature from sig, so cached results follow changes to the place image. When the thumbnail
 * fails on an ImageView target, the view shows the circle placeholder instead. The request
 * builders and the placeholder come from CircleImageLoader.
 */
package uk.org.nt.android.app1.ui.image;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;

import uk.org.nt.android.app1.data.model.PlaceImage;

public class MapCircleImageLoader extends CircleImageLoader {
    public MapCircleImageLoader(Fragment fragment) {
        super(fragment);
    }

    protected RequestBuilder<Drawable> hero(PlaceImage placeImage, ViewTarget target) {
        return ((RequestBuilder) mHeroRequestBuilder.load(Uri.parse(placeImage.assetUri))
                .signature(sig(placeImage)))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Only ImageView targets get the placeholder. Returning true marks the
                        // failure as handled, so Glide skips its own error handling. Returning
                        // false for other targets leaves Glide's default handling in place.
                        if (target instanceof DrawableImageViewTarget) {
                            ImageView view = (ImageView) ((DrawableImageViewTarget) target).getView();
                            view.setImageDrawable(getCirclePlaceholder());
                            if (target != null) {
                                target.onLoadFailed(getCirclePlaceholder());
                            }
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });
    }

    @Override
    public void loadImage(PlaceImage placeImage, ViewTarget target) {
        ((RequestBuilder) mImageRequestBuilder.load(placeImage)
                .signature(sig(placeImage)))
                .thumbnail(hero(placeImage, target))
                .into(target);
    }
}
