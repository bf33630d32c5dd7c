/*
 * Builds Glide requests for place images from four template builders set up in the constructors:
 * main, preload, thumbnail and hero. Per-image methods start from the main builder and add a
 * signature from sig. They add a thumbnail from backupImage, which is the bundled hero asset when
 * assetUri is set and otherwise a downscaled copy. Some methods also add an error fallback from
 * hero. Static helpers build the bundled hero asset name, URI and public id, and setHeroAssetUri
 * fills assetUri for images whose public id marks them as heroes. Subclasses replace the builder
 * fields in their constructors and override hero or backupImage to change these paths. The
 * Fragment constructor caches all disk data, while the Context one caches only source data and
 * uses a cross-fading, center-cropped hero builder.
 */
package uk.org.nt.android.app1.ui.image;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.GlideApp;
import uk.org.nt.android.app1.data.model.PlaceImage;
import uk.org.nt.android.app1.ui.drawable.PlaceholderDrawable;
import uk.org.nt.android.app1.util.StringUtils;

public class ImageLoader {

    public static final String FORMAT = "jpg";
    /**
     * Asset value for a place image
     */
    public static final String HERO_ID = "1";
    /**
     * For assessing image paths
     */
    public static final String HERO_ASSET_FOLDER = "images/production";
    /**
     * The arguments are filled in as id, HERO_ID and FORMAT, e.g. "123_1.jpg".
     */
    public static final String HERO_ASSET_NAME = "{0}_{1}.{2}";
    public static final String HERO_ASSET_URI = "file:///android_asset/{0}/{1}";
    /**
     * Format of a hero image's public id
     */
    public static final String HERO_PUBLIC_ID = "{0}/{1}_{2}";
    /**
     * Multiplier for the number of images to preload
     */
    protected static final int MAX_PRELOAD_IMAGES = 3;
    /**
     * Flag for images loaded with their metadata
     */
    public static final String WITH_METADATA = "keep_iptc";
    public static final String CROP_FILL = "fill";
    public static final String CROP_FIT = "fit";
    public static final float ASPECT_RATIO_PHONE = 5f / 4f;
    public static final float ASPECT_RATIO_TABLET = 16f / 7f;
    /**
     * The size of thumbnails to generate
     */
    public static final float SMALL_THUMBNAIL_SCALE = 0.1f;
    public static final float MEDIUM_THUMBNAIL_SCALE = 0.5f;
    /**
     * The whole string must match letters, a slash, digits, an underscore and digits, e.g.
     * "production/123_1" gives groups "production", "123" and "1".
     */
    public static final Pattern HERO_PUBLIC_ID_PATTERN = Pattern.compile("([a-zA-Z]+)\\/([0-9]+)_([0-9]+)");
    protected final Context mContext;
    protected RequestBuilder mImageRequestBuilder;
    protected RequestBuilder mPreloadRequestBuilder;
    protected RequestBuilder mThumbRequestBuilder;
    protected RequestBuilder mHeroRequestBuilder;

    @SuppressWarnings("deprecation")
    public ImageLoader(Fragment fragment) {
        // The fragment must be attached, or getActivity() returns null. The application context is
        // kept, so PlaceholderDrawables built later do not reference the activity.
        mContext = fragment.getActivity().getApplicationContext();
        mImageRequestBuilder = GlideApp.with(fragment)
                .asDrawable()
                .placeholder(R.drawable.nt_place_image_loading)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning true marks the failure as handled, so Glide does not call the
                        // target's onLoadFailed for requests built from this template unless a
                        // later listener() replaces this one.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });
        // The clone is taken from the main template at this point, so builders that subclasses
        // assign to mImageRequestBuilder later do not affect it.
        mPreloadRequestBuilder = (RequestBuilder) mImageRequestBuilder.clone().priority(Priority.HIGH);
        // sizeMultiplier 0.1 loads thumbnails at a tenth of the target size, e.g. 40x40 pixels for
        // a 400x400 view.
        mThumbRequestBuilder = GlideApp.with(fragment).asDrawable()
                .error(new PlaceholderDrawable(mContext))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .sizeMultiplier(SMALL_THUMBNAIL_SCALE)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // dontTransform keeps bundled hero assets untouched, with no crop applied.
        mHeroRequestBuilder = GlideApp.with(fragment).asDrawable()
                .error(new PlaceholderDrawable(mContext))
                .dontAnimate()
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public static String formatHeroAssetName(String id) {
        // The id is passed as a String, so MessageFormat inserts it unchanged, with no number
        // grouping.
        return MessageFormat.format(HERO_ASSET_NAME, id, HERO_ID, FORMAT);
    }

    public static String formatHeroAssetUri(final String id) {
        // The asset name is built first and then placed after the asset folder.
        return MessageFormat.format(HERO_ASSET_URI, HERO_ASSET_FOLDER, formatHeroAssetName(id));
    }

    public static String formatHeroPublicId(final String id) {
        // This gives the form HERO_PUBLIC_ID_PATTERN accepts, e.g. "123" becomes
        // "production/123_1".
        return MessageFormat.format(HERO_PUBLIC_ID, "production", id, HERO_ID);
    }

    public static int getMaxImagesToPreload(Context context) {
        // For example, 2 image columns on the current screen give 6 images.
        return context.getResources().getInteger(R.integer.screen_image_columns) * MAX_PRELOAD_IMAGES;
    }

    public static void setHeroAssetUri(PlaceImage image) {
        // Nothing happens if either id is blank, and an existing assetUri is never cleared.
        if (!StringUtils.isBlank(image.publicId) //
                && !StringUtils.isBlank(image.placeId) //
                ) {

            Matcher matcher = HERO_PUBLIC_ID_PATTERN.matcher(image.publicId);
            // Only a trailing "1" marks a hero, so "production/123_1" sets assetUri while
            // "production/123_2" leaves it as it was. The URI is built from placeId, not from the
            // digits in the public id.
            if (matcher.matches() && matcher.groupCount() >= 3 && HERO_ID.equals(matcher.group(3))) {
                image.assetUri = formatHeroAssetUri(image.placeId);
            }
        }
    }

    protected RequestBuilder backupImage(PlaceImage image) {
        // A blank assetUri means there is no bundled asset, so the network thumbnail is used
        // instead.
        return !StringUtils.isBlank(image.assetUri)
                ? //
                hero(image)
                : thumb(image);
    }

    /**
     * @return a high-priority request for preloading an image.
     */
    public RequestBuilder getPreloadRequest(PlaceImage image) {
        // Unlike loadImage, no signature is applied here, so this request is keyed by the model
        // alone.
        return mPreloadRequestBuilder.thumbnail(backupImage(image)).load(image);
    }

    protected RequestBuilder hero(PlaceImage image) {
        // This expects image.assetUri to hold a URI string. IMMEDIATE priority lets the local
        // asset appear ahead of other pending requests.
        return ((RequestBuilder) ((RequestBuilder) mHeroRequestBuilder.load(Uri.parse(image.assetUri)).signature(sig(image)))
                .priority(Priority.IMMEDIATE))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Show the placeholder drawable instead
                        target.onResourceReady(new PlaceholderDrawable(mContext), null);
                        // The placeholder is handed to the target as a successful result with no
                        // transition; returning true stops Glide from also applying the error
                        // drawable.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });
    }

    public void loadCustomViewTarget(final PlaceImage image, CustomViewTarget customViewTarget) {
        ((RequestBuilder) mImageRequestBuilder.load(image)
                .signature(sig(image)))
                .thumbnail(backupImage(image))
                .error(hero(image))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed hero image returns false, leaving Glide's normal failure
                        // handling in place. Any other image shows a PlaceholderDrawable through
                        // the target's failure callback.
                        if (target != null) {
                            if (image.isHero()) {
                                return false;
                            } else {
                                target.onLoadFailed(new PlaceholderDrawable(mContext));
                                return true;
                            }
                        } else {
                            return true;
                        }
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(customViewTarget);
    }

    public void loadImage(PlaceImage image, ImageView target) {
        ((RequestBuilder) mImageRequestBuilder.load(image)
                .signature(sig(image)))
                .thumbnail(backupImage(image))
                .into(target);
    }

    public void loadImageWithoutSignature(PlaceImage image, ImageView target) {
        // The same request as above, but without sig(image).
        mImageRequestBuilder.load(image).thumbnail(backupImage(image)).into(target);
    }

    protected Key sig(PlaceImage image) {
        // For example, version "3" and public id "production/123_1" give "3production/123_1".
        // Every image with a null version shares the fixed key, so those images are told apart
        // only by the model.
        return new ObjectKey(image.version != null ? image.version + image.publicId : "4.4.16");
    }

    protected RequestBuilder thumb(PlaceImage image) {
        // Disk caching is turned off per request here, overriding the template's strategy. A
        // failed thumbnail is replaced on its target by a PlaceholderDrawable instead of the
        // template's error drawable.
        return ((RequestBuilder) ((RequestBuilder) mThumbRequestBuilder.load(image)
                .signature(sig(image)))
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Show the placeholder drawable instead
                        target.onResourceReady(new PlaceholderDrawable(mContext), null);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });
    }

    public void loadImage(PlaceImage image, ImageView target, RequestListener listener) {
        ((RequestBuilder) mImageRequestBuilder.load(image)
                .signature(sig(image)))
                .thumbnail(backupImage(image))
                .listener(listener)
                .into(target);
    }

    public RequestBuilder loadImage(PlaceImage image){
        // The builder is returned without into, so the caller chooses the target or adds further
        // options.
        return ((RequestBuilder) mImageRequestBuilder.load(image)
                .signature(sig(image)))
                .thumbnail(backupImage(image));
    }

    public void loadImage(final PlaceImage image, ViewTarget target) {
        ((RequestBuilder) mImageRequestBuilder.load(image)
                .signature(sig(image)))
                .error(hero(image))
                .thumbnail(backupImage(image))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (target != null) {
                            if (image.isHero()) {
                                return false;
                            } else {
                                target.onLoadFailed(new PlaceholderDrawable(mContext));
                                return true;
                            }
                        } else {
                            return true;
                        }
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(target);

    }

    public void loadImage(PlaceImage image, ImageView target, float scale) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) mImageRequestBuilder.load(image)
                .signature(sig(image)))
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .thumbnail(backupImage(image))
                .sizeMultiplier(scale))
                .into(target);
    }

    public ImageLoader(Context context) {
        mContext = context;
        // GlideApp.with(context) ties requests to that context's lifecycle rather than a
        // fragment's. DATA caches only the original source data, not transformed results.
        mImageRequestBuilder = GlideApp.with(context)
                .asDrawable()
                .placeholder(R.drawable.nt_place_image_loading)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });
        mPreloadRequestBuilder = (RequestBuilder) mImageRequestBuilder.clone().priority(Priority.HIGH);
        mThumbRequestBuilder = GlideApp.with(context).asDrawable()
                .error(new PlaceholderDrawable(context))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .sizeMultiplier(SMALL_THUMBNAIL_SCALE)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        // Unlike the Fragment constructor's hero builder, this one crops and cross-fades.
        mHeroRequestBuilder = GlideApp.with(context).asDrawable()
                .error(new PlaceholderDrawable(context))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.DATA);
    }
}
