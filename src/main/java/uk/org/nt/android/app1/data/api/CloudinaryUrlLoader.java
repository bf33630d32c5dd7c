package uk.org.nt.android.app1.data.api;

import android.text.TextUtils;

import com.bumptech.glide.load.data.d_2;
import com.bumptech.glide.load.j_2;
import com.bumptech.glide.load.model.g_2;
import com.bumptech.glide.load.model.l_2;
import com.bumptech.glide.load.model.m_2;
import com.bumptech.glide.load.model.n_2;
import com.bumptech.glide.load.model.q_2;
import com.cloudinary.Transformation;
import com.cloudinary.Url;

import okhttp3.OkHttpClient;

import uk.org.nt.android.app1.data.model.PlaceImage;

/**
 * Builds a secure Cloudinary URL for a PlaceImage at the requested size and streams it through
 * OkHttp.
 */
public class CloudinaryUrlLoader implements m_2 {
    /**
     * JPEG quality sent with every transformation.
     */
    private static final Integer QUALITY = 60;

    public static class Factory implements n_2 {
        private static volatile OkHttpClient internalClient;
        private final l_2 modelCache = new l_2();
        private final OkHttpClient client;

        /**
         * The no-arg form shares one lazily created OkHttpClient across all factories.
         */
        public Factory() {
            this(getInternalClient());
        }

        /**
         * Double-checked locking; volatile stops another thread from seeing a half-built client.
         */
        private static OkHttpClient getInternalClient() {
            if (internalClient == null) {
                synchronized (Factory.class) {
                    if (internalClient == null) {
                        internalClient = new OkHttpClient();
                    }
                }
            }
            return internalClient;
        }

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public m_2 build(q_2 multiFactory) {
            // Every loader from this factory shares its modelCache and client.
            return new CloudinaryUrlLoader(modelCache, client);
        }

        public void teardown() {}
    }

    private final OkHttpClient client;
    private final l_2 modelCache;

    public CloudinaryUrlLoader(l_2 modelCache, OkHttpClient client) {
        this.modelCache = modelCache;
        this.client = client;
    }

    @Override
    public m_2.a_2 buildLoadData(Object model, int width, int height, j_2 options) {
        // Any model that is not a PlaceImage throws ClassCastException here.
        return buildLoadData((PlaceImage) model, width, height, options);
    }

    public m_2.a_2 buildLoadData(PlaceImage model, int width, int height, j_2 options) {
        d_2 resourceFetcher = getResourceFetcher(model, width, height);
        // model.version becomes the key, so a new image version gives a new key.
        P0.d_2 versionKey = new P0.d_2(model.version);
        return new m_2.a_2(versionKey, resourceFetcher);
    }

    private d_2 getResourceFetcher(PlaceImage model, int width, int height) {
        g_2 url = null;
        // A null modelCache is allowed; the URL is then built on every request.
        if (modelCache != null) {
            url = (g_2) modelCache.a(model, width, height);
        }
        // When modelCache gives nothing, the URL is built and handed to modelCache with the same
        // model and size.
        if (url == null) {
            String stringUrl = getUrl(model, width, height);
            // An empty URL yields a null fetcher.
            if (TextUtils.isEmpty(stringUrl)) {
                return null;
            }
            url = new g_2(stringUrl);
            if (modelCache != null) {
                modelCache.b(model, width, height, url);
            }
        }
        return new OkHttpModelStreamFetcher(client, url, model);
    }

    /**
     * crop falls back to "fill" when unset; output is always JPEG and carries the image version,
     * so a new version changes the URL.
     */
    private String getUrl(PlaceImage placeImage, int width, int height) {
        Url url = ApiModule.getCloudinary()
                .url()
                .secure(true);

        return url
                .transformation(new Transformation()
                        .width(width)
                        .height(height)
                        .crop(placeImage.crop != null ? placeImage.crop : "fill")
                        .flags(placeImage.flags)
                        .quality(QUALITY)
                )
                .format("jpg")
                .version(placeImage.version)
                .generate(placeImage.publicId);
    }

    @Override
    public boolean handles(Object model) {
        return handles((PlaceImage) model);
    }

    /**
     * Every PlaceImage is accepted.
     */
    public boolean handles(PlaceImage model) {
        return true;
    }
}
