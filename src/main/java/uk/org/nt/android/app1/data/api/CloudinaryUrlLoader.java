/*
 * Glide model loader that turns a PlaceImage into a sized Cloudinary JPEG URL and streams it over
 * OkHttp. Factory.build gives each loader the factory's ModelCache and client, so loaders from one
 * factory share generated URLs. buildLoadData asks getResourceFetcher for a fetcher. That method
 * looks up the cached GlideUrl for the model and size, or generates one with getUrl and caches it,
 * then wraps it in an OkHttpModelStreamFetcher. The load key is built separately from the image's
 * own fields.
 */
package uk.org.nt.android.app1.data.api;

import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.cloudinary.Transformation;
import com.cloudinary.Url;

import okhttp3.OkHttpClient;

import uk.org.nt.android.app1.data.model.PlaceImage;

public class CloudinaryUrlLoader implements ModelLoader {
    /**
     * Quality level written into the transformation of every generated URL.
     */
    private static final Integer QUALITY = 60;

    public static class Factory implements ModelLoaderFactory {
        /**
         * Shared by every Factory made with the no-arg constructor. It is volatile so that the
         * double-checked lock in getInternalClient publishes a fully built client.
         */
        private static volatile OkHttpClient internalClient;
        private final ModelCache modelCache = new ModelCache();
        private final OkHttpClient client;

        public Factory() {
            this(getInternalClient());
        }

        private static OkHttpClient getInternalClient() {
            // The first check skips the lock once the client is set. The second check, inside the
            // lock, stops two threads that both saw null from each creating a client.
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
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new CloudinaryUrlLoader(modelCache, client);
        }

        public void teardown() {}
    }

    private final OkHttpClient client;
    private final ModelCache modelCache;

    public CloudinaryUrlLoader(ModelCache modelCache, OkHttpClient client) {
        this.modelCache = modelCache;
        this.client = client;
    }

    /**
     * Glide calls this untyped form, and the cast routes it to the PlaceImage overload.
     */
    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildLoadData((PlaceImage) model, width, height, options);
    }

    public ModelLoader.LoadData buildLoadData(PlaceImage model, int width, int height, Options options) {
        DataFetcher resourceFetcher = getResourceFetcher(model, width, height);
        // An empty generated URL gives no fetcher. Returning null LoadData tells Glide this loader
        // has nothing to load for the model.
        if (resourceFetcher == null) {
            return null;
        }
        // The image id, version, size and transformation form the key, so a new image version
        // gives a new key.
        ObjectKey versionKey = new ObjectKey(model.publicId + "|" + model.version + "|" + width
                + "x" + height + "|" + model.crop + "|" + model.flags);
        // Example: publicId abc, version 12, a 300x200 request, and null crop and flags give the
        // key abc|12|300x200|null|null, while the URL itself uses the fill crop.
        return new ModelLoader.LoadData(versionKey, resourceFetcher);
    }

    private DataFetcher getResourceFetcher(PlaceImage model, int width, int height) {
        GlideUrl url = null;
        // The cache is keyed by model, width and height, so the same image at another size
        // generates and stores its own URL.
        if (modelCache != null) {
            url = (GlideUrl) modelCache.get(model, width, height);
        }
        if (url == null) {
            String stringUrl = getUrl(model, width, height);
            if (TextUtils.isEmpty(stringUrl)) {
                return null;
            }
            url = new GlideUrl(stringUrl);
            if (modelCache != null) {
                modelCache.put(model, width, height, url);
            }
        }
        // Each load gets a new fetcher, which holds the stream and body that its cleanup later
        // closes.
        return new OkHttpModelStreamFetcher(client, url, model);
    }

    private String getUrl(PlaceImage placeImage, int width, int height) {
        // The app1.images.host setting points the image host at another server; unset, the CDN's
        // own host stays.
        Url url = ApiModule.getCloudinary()
                .url()
                .secure(true)
                .secureDistribution(System.getProperty("app1.images.host"));

        // Sizes the image to the requested width and height. It crops with the image's own mode,
        // or fill when it has none, and requests JPEG output pinned to the image version.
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
     * Every PlaceImage is accepted, without checking any of its fields.
     */
    public boolean handles(PlaceImage model) {
        return true;
    }
}
