/*
 * Assembles the app's network layer for dependency injection: base endpoints, REST interfaces,
 * fetchers that parse responses with Gson, and a few shared helpers. Each endpoint method pairs a
 * base address with a label. Each REST interface provider combines one named endpoint with an
 * OkHttpClient and an interceptor, and each fetcher provider wraps a REST interface with the
 * shared Gson. One Cloudinary instance is built in a static initializer and is handed out both
 * statically and through the graph. Every provider here is @Singleton-scoped.
 */
package uk.org.nt.android.app1.data.api;

import android.content.Context;

import com.cloudinary.Cloudinary;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import dagger.Provides;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import com.apollographql.apollo3.ApolloClient;

import uk.org.nt.android.app1.data.annotations.AuthenticatedClient;
import uk.org.nt.android.app1.data.annotations.Client;
import uk.org.nt.android.app1.data.annotations.GraphQlClient;
import uk.org.nt.android.app1.data.annotations.Notices;
import uk.org.nt.android.app1.data.api.auth.AuthRestInterface;
import uk.org.nt.android.app1.data.api.auth.AuthRestInterfaceImpl;
import uk.org.nt.android.app1.data.api.event.EventRestInterface;
import uk.org.nt.android.app1.data.api.event.EventRestInterfaceImpl;
import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.data.api.notice.NoticeFetcher;
import uk.org.nt.android.app1.data.api.notice.NoticeRestInterface;
import uk.org.nt.android.app1.data.api.notice.NoticeRestInterfaceImpl;
import uk.org.nt.android.app1.data.api.personalisation.MyPlacesRestInterface;
import uk.org.nt.android.app1.data.api.personalisation.MyPlacesRestInterfaceImpl;
import uk.org.nt.android.app1.data.api.tag.TagFetcher;
import uk.org.nt.android.app1.data.api.tag.TagRestInterface;
import uk.org.nt.android.app1.data.api.tag.TagRestInterfaceImpl;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.data.preference.StringPreference;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.AdobeAnalyticsImpl;

@dagger.Module
public class ApiModule {

    /**
     * Assigned once during class initialisation and never reassigned. Both getCloudinary and
     * provideCloudinary return this same object, so code holding the static reference and code
     * receiving it by injection share one configuration.
     */
    private static final Cloudinary cloudinary;

    static {
        // Raw untyped map of the library's option names to their values; the Cloudinary
        // constructor reads its configuration from it.
        final Map config = new HashMap();
        config.put("cloud_name", "Samplecloud");
        config.put("upload_prefix", "production");
        // No platform adapter is on the class path; URL building needs none.
        config.put("load_strategies", false);

        // This runs inside the static initializer, so an exception here surfaces as an
        // ExceptionInInitializerError the first time ApiModule is used.
        cloudinary = new Cloudinary(config);
    }

    /**
     * Static access for code outside the dependency graph; it returns the instance built by the
     * static initializer.
     */
    public static Cloudinary getCloudinary() {
        return cloudinary;
    }

    /**
     * Every fetcher provider below takes Gson from the graph, so all of them parse with this one
     * instance.
     */
    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    JsonParser provideParser() {
        return new JsonParser();
    }

    @Provides
    @Singleton
    AdobeAnalytics provideAdobeAnalytics() {
        return new AdobeAnalyticsImpl();
    }

    /**
     * Each endpoint provider reads the app1.server.url system property and falls back to a fixed
     * default when it is unset; the second constructor argument is the endpoint's label.
     */
    @Provides
    @Named("TagsBaseUrl")
    @Singleton
    Endpoint provideTagsBaseEndpoint() {
        // With the property unset, this is the default host labelled TAGS. With it set, the
        // property value replaces the default here and in every other endpoint provider in this
        // module.
        return new Endpoint(System.getProperty("app1.server.url", "https://v2-api.heritage.example"), "TAGS");
    }

    @Provides
    @Singleton
    TagRestInterface provideTagRestInterface(@Named("TagsBaseUrl") Endpoint baseUrl,
                                             @Client OkHttpClient httpClient,
                                             RequestInterceptor requestInterceptor) {
        return new TagRestInterfaceImpl(baseUrl, httpClient, requestInterceptor);
    }

    @Provides
    @Named("CloudinaryBaseUrl")
    @Singleton
    Endpoint provideCloudinaryBaseEndpoint() {
        // Appends the image-list path to the base. The property override applies here as well:
        // when app1.server.url is set, the result is that value followed by the image-list path,
        // not the default host.
        return new Endpoint(System.getProperty("app1.server.url", "https://res.cloudinary.com") + "/samplecloud/image/list", "CLOUDINARY_IMAGES_LIST_URL");
    }

    @Provides
    @Named("CloudinaryMediaBaseUrl")
    @Singleton
    Endpoint provideCloudinaryMediaBaseEndpoint() {
        // Built the same way as the image-list endpoint; the two differ only in their path and
        // label.
        return new Endpoint(System.getProperty("app1.server.url", "https://res.cloudinary.com") + "/samplecloud/video/list", "CLOUDINARY_MEDIA_FILES_LIST_URL");
    }

    /**
     * Shared by the manifest, place and notice REST interfaces, so changing it moves all three.
     */
    @Provides
    @Named("PlacesBaseUrl")
    @Singleton
    Endpoint provideNationalTrustPlacesEndpoint() {
        return new Endpoint(System.getProperty("app1.server.url", "https://v2-api.heritage.example"), "PLACES");
    }

    @Provides
    @Named("EventsBaseUrl")
    @Singleton
    Endpoint provideNationalTrustEventsEndpoint() {
        return new Endpoint(System.getProperty("app1.server.url", "https://v2-api.heritage.example"), "EVENTS");
    }

    /**
     * Consumed only by MyPlacesRestInterface, which is also the only REST interface here given the
     * authenticated client.
     */
    @Provides
    @Named("PersonalisationBaseUrl")
    @Singleton
    Endpoint providePersonalisationBaseEndpoint() {
        return new Endpoint(System.getProperty("app1.server.url", "https://v2-api.heritage.example"), "MY_PLACES");
    }

    @Provides
    @Named("AuthBaseUrl")
    @Singleton
    Endpoint provideAuthBaseEndpoint() {
        return new Endpoint(System.getProperty("app1.server.url", "https://v2-api.heritage.example"), "AUTH");
    }

    @Provides
    @Singleton
    TagFetcher provideTagFetcher(TagRestInterface tagRestInterface, Gson gson) {
        return new TagFetcher(tagRestInterface, gson);
    }

    @Provides
    @Singleton
    CloudinaryRestInterface provideCloudinaryRestInterface(@Named("CloudinaryBaseUrl") Endpoint baseUrl,
                                                           @Named("CloudinaryMediaBaseUrl") Endpoint mediaBaseUrl,
                                                           @Client OkHttpClient httpClient,
                                                           CloudinaryRequestInterceptor requestInterceptor) {
        return new CloudinaryRestInterfaceImpl(baseUrl, mediaBaseUrl, httpClient, requestInterceptor);
    }

    /**
     * Delegates to the static instance instead of building a new one, so every injection site and
     * getCloudinary share one object.
     */
    @Provides
    @Singleton
    Cloudinary provideCloudinary() {
        return ApiModule.getCloudinary();
    }

    /**
     * The PlaceImagesFetcher built here is passed into PlaceFetcher. PlaceFetcher therefore
     * depends on the Cloudinary chain as well as on the places endpoint.
     */
    @Provides
    @Singleton
    PlaceImagesFetcher provideCloudinaryFetcher(CloudinaryRestInterface cloudinaryRestInterface,
                                                Gson gson) {
        return new PlaceImagesFetcher(cloudinaryRestInterface, gson);
    }

    @Provides
    @Singleton
    ManifestRestInterface provideManifestRestInterface(@Named("PlacesBaseUrl") Endpoint endPoint,
                                                       @Client OkHttpClient httpClient,
                                                       RequestInterceptor requestInterceptor) {
        return new ManifestRestInterfaceImpl(endPoint, httpClient, requestInterceptor);
    }

    @Provides
    @Singleton
    PlaceRestInterface providePlaceRestInterface(@Named("PlacesBaseUrl") Endpoint endPoint,
                                                 @Client OkHttpClient httpClient,
                                                 RequestInterceptor requestInterceptor) {
        return new PlaceRestInterfaceImpl(endPoint, httpClient, requestInterceptor);
    }

    @Provides
    @Singleton
    EventRestInterface provideEventsRestInterface(@Named("EventsBaseUrl") Endpoint endPoint,
                                                  @Client OkHttpClient httpClient,
                                                  RequestInterceptor requestInterceptor) {
        return new EventRestInterfaceImpl(endPoint, httpClient, requestInterceptor);
    }

    @Provides
    @Singleton
    MyPlacesRestInterface provideMyPlacesRestInterface(@Named("PersonalisationBaseUrl") Endpoint endPoint,
                                                       @AuthenticatedClient OkHttpClient authenticatedClient,
                                                       RequestInterceptor requestInterceptor) {
        return new MyPlacesRestInterfaceImpl(endPoint, authenticatedClient, requestInterceptor);
    }

    @Provides
    @Singleton
    AuthRestInterface provideAuthRestInterface(@Named("AuthBaseUrl") Endpoint endPoint,
                                               @Client OkHttpClient httpClient,
                                               RequestInterceptor requestInterceptor) {
        return new AuthRestInterfaceImpl(endPoint, httpClient, requestInterceptor);
    }

    @Provides
    @Singleton
    ManifestFetcher provideManifestFetcher(ManifestRestInterface manifestRestInterface, Gson gson) {
        return new ManifestFetcher(manifestRestInterface, gson);
    }

    /**
     * Needs the REST interface, the image fetcher and Gson, so resolving it pulls in both the
     * places chain and the Cloudinary chain.
     */
    @Provides
    @Singleton
    PlaceFetcher providePlaceFetcher(PlaceRestInterface placeRestInterface,
                                     PlaceImagesFetcher placeImagesFetcher,
                                     Gson gson) {
        return new PlaceFetcher(placeRestInterface, placeImagesFetcher, gson);
    }

    @Provides
    @Singleton
    EventsFetcher provideEventsFetcher(EventRestInterface eventRestInterface, Gson gson) {
        return new EventsFetcher(eventRestInterface, gson);
    }

    @Provides
    @Singleton
    NoticeFetcher provideNoticeFetcher(NoticeRestInterface restInterface, Gson gson, @Notices StringPreference seenNoticesSet) {
        return new NoticeFetcher(restInterface, gson, seenNoticesSet);
    }

    @Provides
    @Singleton
    NoticeRestInterface provideNoticeRestInterface(@Named("PlacesBaseUrl") Endpoint endPoint,
                                                   @Client OkHttpClient httpClient,
                                                   RequestInterceptor requestInterceptor) {
        // Unlike the other REST implementations here, this constructor takes the interceptor
        // before the client; keep that order when editing the call.
        return new NoticeRestInterfaceImpl(endPoint, requestInterceptor, httpClient);
    }

    /**
     * Receives the Android Context from the graph as well as the events fetcher, so the component
     * must be able to provide a Context.
     */
    @Provides
    @Singleton
    EventsUpdater provideEventsUpdater(Context c, EventsFetcher eventsFetcher) {
        return new EventsUpdater(c, eventsFetcher);
    }

    @Provides
    @Singleton
    OpenPlacesFetcher provideOpenPlacesFetcher(@GraphQlClient ApolloClient graphQlCient) {
        return new OpenPlacesFetcher(graphQlCient);
    }

}
