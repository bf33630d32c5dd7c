// Stand-in for the Adobe Mobile SDK's MobileCore (not served); it sends nothing.
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.Map;

public final class MobileCore {
    private static Application application;

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void configureWithAppID(String appId) {
    }

    public static void setPrivacyStatus(MobilePrivacyStatus privacyStatus) {
    }

    /**
     * The extensions are not started here, so the callback is never called.
     */
    public static void start(AdobeCallback<?> completionCallback) {
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
    }

    public static void lifecyclePause() {
    }

    public static void trackAction(String action, Map<String, String> contextData) {
    }

    public static void trackState(String state, Map<String, String> contextData) {
    }
}
