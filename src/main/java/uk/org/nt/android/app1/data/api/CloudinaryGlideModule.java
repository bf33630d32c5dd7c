/*
 * Sets Glide's default decode format for the app and registers CloudinaryUrlLoader so that
 * PlaceImage models can be loaded as InputStreams.
 */
package uk.org.nt.android.app1.data.api;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

import uk.org.nt.android.app1.data.model.PlaceImage;

@GlideModule
public class CloudinaryGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // PREFER_ARGB_8888 asks Glide for four bytes per pixel. A 100x100 image then takes 40000
        // bytes, instead of the smaller formats Glide may otherwise pick.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // append adds the loader after any loaders already registered for this model and data
        // pair, rather than replacing them.
        registry.append(PlaceImage.class, InputStream.class, new CloudinaryUrlLoader.Factory());
    }
}
