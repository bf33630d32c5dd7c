// Stand-in for DeepLinkDispatch 4.x's DeepLinkEntry (not served).
package com.airbnb.deeplinkdispatch;

import android.net.Uri;

public final class DeepLinkEntry {
    private final String uriTemplate;
    private final Class<?> activityClass;

    public enum Type {
        CLASS
    }

    /**
     * Only activity targets without placeholders are routed, so type and method are not kept.
     */
    public DeepLinkEntry(String uriTemplate, Type type, Class<?> activityClass, String method) {
        this.uriTemplate = uriTemplate;
        this.activityClass = activityClass;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    /**
     * True when scheme, host and path equal the template's; the query is not compared.
     */
    public boolean matches(String inputUri) {
        return schemeHostAndPath(Uri.parse(uriTemplate))
                .equals(schemeHostAndPath(Uri.parse(inputUri)));
    }

    private static String schemeHostAndPath(Uri uri) {
        String path = uri.getEncodedPath();
        return uri.getScheme() + "://" + uri.getEncodedAuthority()
                + (path == null || path.isEmpty() ? "/" : path);
    }
}
