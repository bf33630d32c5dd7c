/*
 * Logs analytics calls instead of sending them: lifecycle hooks write a fixed debug line, and
 * track calls merge the same default account data and log it, so debug output matches the
 * SDK-backed class while nothing is sent.
 */
package uk.org.nt.android.app1.util;

import android.app.Activity;
import android.app.Application;

import java.util.Map;

import timber.log.Timber;

public class AdobeAnalyticsStubImpl extends AdobeAnalytics {

    @Override
    public void collectDataOnPause() {
        logStub("[ANALYTICS] - collectDataOnPause");
    }

    @Override
    public void collectDataOnResume(Activity activity) {
        logStub("[ANALYTICS] - collectDataOnResume");
    }

    @Override
    public void initialize(Application application) {
        logStub("[ANALYTICS] - STUB initialized");
    }

    /**
     * The account lookup still runs here, so its values appear in the log.
     */
    @Override
    public void trackAction(String action, Map<String, Object> data) {
        final Map<String, Object> mergedContextData = appendDefaultContextData(data);

        logAnalytics(ACTION, action, mergedContextData);
    }

    @Override
    public void trackState(String screenName, Map<String, Object> data) {
        final Map<String, Object> mergedContextData = appendDefaultContextData(data);

        logAnalytics(STATE, screenName, mergedContextData);
    }

    private void logStub(String message) {
        Timber.d(message);
    }

 }
