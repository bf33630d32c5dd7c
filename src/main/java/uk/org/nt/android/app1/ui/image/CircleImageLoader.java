/*
 * Loads place images cropped to a circle. After the base constructor has built its request
 * builders, this constructor replaces the main and hero builders with circle-transformed ones. The
 * preload and thumbnail builders stay as the base built them. Inherited methods such as loadImage
 * therefore pick up the circle behaviour through the shared fields. The hero override shows a
 * circular placeholder when a bundled asset fails to load.
 */
package uk.org.nt.android.app1.ui.image;

import com.bumptech.glide.signature.ObjectKey;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.GlideApp;
import uk.org.nt.android.app1.data.model.PlaceImage;
import uk.org.nt.android.app1.ui.drawable.PlaceholderDrawable;

public class CircleImageLoader extends ImageLoader {

  private final Drawable mRoundedError;

  public CircleImageLoader(Fragment fragment) {
    super(fragment);
    // This must be assigned before mHeroRequestBuilder is built below, because that builder reads
    // it through getCirclePlaceholder; it relies on mContext, which super has already set.
    mRoundedError = makeCirclePlaceholder();
    GlideCircleTransformation transformation = new GlideCircleTransformation(fragment.getActivity());
    mImageRequestBuilder = GlideApp.with(fragment)
        .asDrawable()
        .placeholder(R.drawable.circle_loading)
        .dontAnimate()
        .centerCrop()
        .transform(transformation)
        .diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning true marks the failure as handled, so Glide does not call the target's
        // onLoadFailed for the main request.
        return true;
      }

      @Override
      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
      }
    });
    // Unlike the main builder, this one has no centerCrop, only the circle transformation.
    mHeroRequestBuilder = GlideApp.with(fragment)
            .asDrawable()
        .error(getCirclePlaceholder())
        .dontAnimate()
        .transform(transformation)
        .diskCacheStrategy(DiskCacheStrategy.ALL);
  }

  private Drawable makeCirclePlaceholder() {
    return new PlaceholderDrawable(mContext, true);
  }

  public Drawable getCirclePlaceholder() {
    return mRoundedError;
  }

  @Override protected RequestBuilder hero(PlaceImage image) {
    // The signature is a fixed ObjectKey rather than sig(image), so the cache key for hero assets
    // does not change with the image's version. This method expects image.assetUri to hold a URI
    // string.
    return ((RequestBuilder) mHeroRequestBuilder.load(Uri.parse(image.assetUri)).signature(new ObjectKey("4.4.16")))
        .listener(new RequestListener<Drawable>() {
          @Override public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Show the circle placeholder directly on the target's view
            if (target instanceof ImageViewTarget) {
              ((ImageView) ((ImageViewTarget) target).getView()).setImageDrawable(getCirclePlaceholder());
              return true;
            } else if (target instanceof ViewTarget) {
              ((ViewTarget) target).getView().setBackground(getCirclePlaceholder());
              return true;
            } else
            return false;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
          }
        });
  }

  @Override
  public RequestBuilder loadImage(PlaceImage image) {
    // The super method reads mImageRequestBuilder, so the result uses the circle builder assigned
    // in this constructor.
    return super.loadImage(image);

  }
}
