// Stand-in for DeepLinkDispatch 6.x's BaseDeepLinkDelegate (not served).
package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public class BaseDeepLinkDelegate {
    private static final String TAG = "DeepLinkDelegate";

    private final List<? extends Parser> registries;

    public BaseDeepLinkDelegate(List<? extends Parser> registries) {
        this(registries, Collections.<String, String>emptyMap());
    }

    public BaseDeepLinkDelegate(List<? extends Parser> registries,
            Map<String, String> configurablePathSegmentReplacements) {
        this(registries, configurablePathSegmentReplacements, null);
    }

    public BaseDeepLinkDelegate(List<? extends Parser> registries,
            Map<String, String> configurablePathSegmentReplacements, Function0<?> typeConverters) {
        this(registries, configurablePathSegmentReplacements, typeConverters, null, null, null);
    }

    /**
     * Routes are plain activity targets without placeholders, so the replacements, type converters
     * and error handlers are not used.
     */
    public BaseDeepLinkDelegate(List<? extends Parser> registries,
            Map<String, String> configurablePathSegmentReplacements, Function0<?> typeConverters,
            ErrorHandler errorHandler, Function3<?, ?, ?, ?> typeConversionErrorNullable,
            Function3<?, ?, ?, ?> typeConversionErrorNonNullable) {
        this.registries = registries;
    }

    private DeepLinkEntry findEntry(String uriString) {
        for (Parser registry : registries) {
            DeepLinkEntry entry = registry.parseUri(uriString);
            if (entry != null) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Starts the activity of the route that matches the intent's uri. Its extras are the source
     * intent's extras, each query parameter as a string, the uri and the deep-link flag.
     */
    public void dispatchFrom(Activity activity) {
        Intent sourceIntent = activity.getIntent();
        Uri uri = sourceIntent.getData();
        if (uri == null) {
            // A missing uri or an unmatched route is only logged here, and this method returns
            // nothing; the library's dispatchFrom returns a DeepLinkResult that tells the caller
            // whether dispatch failed and why.
            Log.w(TAG, "No Uri in given activity's intent.");
            return;
        }
        DeepLinkEntry entry = findEntry(uri.toString());
        if (entry == null) {
            Log.w(TAG, "No registered entity to handle deep link: " + uri);
            return;
        }
        Bundle parameters = sourceIntent.getExtras() != null
                ? new Bundle(sourceIntent.getExtras()) : new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            parameters.putString(name, uri.getQueryParameter(name));
        }
        parameters.putString(DeepLink.URI, uri.toString());

        Intent newIntent = new Intent(activity, entry.getActivityClass());
        newIntent.setAction(sourceIntent.getAction());
        newIntent.setData(uri);
        newIntent.putExtras(parameters);
        newIntent.putExtra(DeepLink.IS_DEEP_LINK, true);
        if (activity.getCallingActivity() != null) {
            newIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }
        activity.startActivity(newIntent);
    }
}
