/*
 * Sends events through the Adobe Mobile SDK's MobileCore. initialize must run first to register
 * the application, app id, opt-in privacy status and the Analytics, Identity and Lifecycle
 * extensions before starting the core; the lifecycle hooks then pause and start sessions, and each
 * track call merges the default account data, logs it and sends it with every value turned into a
 * string.
 */
package uk.org.nt.android.app1.util;

import android.app.Activity;
import android.app.Application;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.MobilePrivacyStatus;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

import uk.org.nt.android.app1.R;

public class AdobeAnalyticsImpl extends AdobeAnalytics {

    /**
     * The SDK takes string values, so each value becomes its toString: Boolean true becomes "true"
     * and a long id 42 becomes "42".
     */
    private Map<String, String> getConverted(Map<String, Object> objects) {
        final Map<String,String> stringObjects = new HashMap<>();
        objects.entrySet().stream().forEach(x ->
            {stringObjects.put(x.getKey(), x.getValue().toString());}
        );
        return stringObjects;
    }

    @Override
    public void collectDataOnPause() {
        MobileCore.lifecyclePause();
    }

    @Override
    public void collectDataOnResume(Activity activity) {
        MobileCore.setApplication(MobileCore.getApplication());
        // Starts a lifecycle session with no additional context data.
        MobileCore.lifecycleStart(null);
    }

    @Override
    public void initialize(Application application) {
        Timber.d("[ANALYTICS] - Adobe initialized");

        MobileCore.setApplication(application);

        MobileCore.configureWithAppID(application.getString(R.string.mobile_marketing_app_id));
        MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN);

        // Extensions are registered before MobileCore.start so the core starts with them; an
        // exception in this block is logged rather than thrown.
        try {
            // Analytics extension
            Analytics.registerExtension();

            // Identity extension
            Identity.registerExtension();

            // Lifecycle extension
            Lifecycle.registerExtension();

            MobileCore.start(s -> Timber.e("Adobe Analytics " + s.toString()));
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("Adobe Analytics " + e.getLocalizedMessage());
        }
    }

    @Override
    public void trackAction(String action, Map<String, Object> data) {
        final Map<String, Object> mergedContextData = appendDefaultContextData(data);

        logAnalytics(ACTION, action, mergedContextData);

        MobileCore.trackAction(action, getConverted(mergedContextData));
    }


    @Override
    public void trackState(String screenName, Map<String, Object> data) {
        final Map<String, Object> mergedContextData = appendDefaultContextData(data);

        logAnalytics(STATE, screenName, mergedContextData);

        // A nt.screenName entry replaces the state name: trackSearchScreen's "App Place Search
        // Screen Open" is sent as "App|Search|Place search".
        if(mergedContextData.containsKey("nt.screenName")) {
            MobileCore.trackState(mergedContextData.get("nt.screenName").toString(), getConverted(mergedContextData));
        } else {
           MobileCore.trackState(screenName, getConverted(mergedContextData));
        }
    }
}
