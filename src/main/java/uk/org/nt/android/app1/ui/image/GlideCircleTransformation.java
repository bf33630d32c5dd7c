/*
 * Crops bitmaps to a circle through Glide's circleCrop and identifies itself to Glide's caches by
 * a fixed id.
 */
package uk.org.nt.android.app1.ui.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops images to a circle, for the round place images.
 */
class GlideCircleTransformation extends BitmapTransformation {

    /**
     * Hashed into the disk cache key; a different id makes Glide treat earlier cached circle crops
     * as absent.
     */
    private static final String ID = "uk.org.nt.android.app1.ui.image.GlideCircleTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    GlideCircleTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // All instances crop the same way, so every one is equal to every other and shares one
        // hash; Glide matches its memory cache entries on this.
        return o instanceof GlideCircleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
