/*
 * Loads full-screen gallery images and fetches their source files for reading metadata. The
 * constructor sizes downloads to the longest screen side and switches the inherited hero and thumb
 * builders to fitCenter. loadImageMetadata can first display the image into a view. It always
 * returns a download-only FutureTarget whose signature includes the metadata flag, so those files
 * are cached apart from images loaded without it.
 */
package uk.org.nt.android.app1.ui.image;

import com.bumptech.glide.signature.ObjectKey;

import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;

import timber.log.Timber;

import uk.org.nt.android.app1.data.api.GlideApp;
import uk.org.nt.android.app1.data.model.PlaceImage;

public class GalleryImageLoader extends CarouselImageLoader {

  private final Fragment mFragment;
  private final int mImageSize;

  public GalleryImageLoader(Fragment fragment) {
    super(fragment);
    mFragment = fragment;
    DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
    // The longest side is used so that one square bound covers both orientations, e.g. a 1080x2340
    // screen gives 2340.
    mImageSize = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
    mHeroRequestBuilder = (RequestBuilder) mHeroRequestBuilder.fitCenter();
    mThumbRequestBuilder = (RequestBuilder) mThumbRequestBuilder.fitCenter();
  }

  /**
   * Unlike the base version, this always uses the downscaled thumbnail, even when a bundled hero
   * asset exists.
   */
  @Override protected RequestBuilder backupImage(PlaceImage image) {
    return thumb(image);
  }

  /**
   * Get an imagefile asynchronously from disk, either from the cache, or downloaded locally.
   *
   * @param target The target view
   * @return a future target containing the location of the file.
   */
  public FutureTarget loadImageMetadata(PlaceImage image, ImageView target, boolean loadImage) {
    if (loadImage) {
      // Hero images with a bundled asset are read from it with both caches bypassed. Every other
      // case falls through to the thumb request, including a hero with no asset URI, which also
      // logs a warning.
      if (image.isHero() && image.assetUri != null) {
        ((RequestBuilder) ((RequestBuilder) mHeroRequestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE))
                .load(Uri.parse(image.assetUri))
                .skipMemoryCache(true))
                .into(target);
      } else {
        if (image.isHero()) {
          Timber.w("[IMAGE] Hero asset uri not found for image: %s", image);
        }
        ((RequestBuilder) ((RequestBuilder) mThumbRequestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE))
                .priority(Priority.IMMEDIATE))
                .load(image)
                .into(target);
      }
    }
    // return the request
    if (image.isHero() && WITH_METADATA.equals(image.flags)) {
      // For example, version "3" gives the key "3keep_iptc"; a null version falls back to the
      // fixed string. In the else branch, a null version concatenates as "null", e.g.
      // "nullproduction/123_1keep_iptc".
      String version = image.version != null ? image.version : "4.4.16";
      // downloadOnly yields a FutureTarget for the cached file; its get() blocks, so it must not
      // be called on the main thread.
      return GlideApp.with(mFragment)
              .load(image)
              .signature(new ObjectKey(version + WITH_METADATA))
              .downloadOnly(mImageSize, mImageSize);
    } else {
      return GlideApp.with(mFragment)
              .load(image)
              .signature(new ObjectKey(image.version + image.publicId + WITH_METADATA))
              .downloadOnly(mImageSize, mImageSize);
    }
  }
}
