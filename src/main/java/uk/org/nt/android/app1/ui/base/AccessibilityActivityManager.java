/*
 * Tells whether TalkBack is among the enabled accessibility services, by matching each enabled
 * service's id against a fixed service id.
 */
package uk.org.nt.android.app1.ui.base;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

public class AccessibilityActivityManager {

    private static final String ACCESSIBILITY_TALK_BACK_SERVICE = "com.google.android.marvin.talkback/.TalkBackService";

    public static boolean checkAccessibilityTalkBackEnabled(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        // If there is no accessibility system service, TalkBack is reported as off.
        if (accessibilityManager == null) {
            return false;
        }

        // FEEDBACK_ALL_MASK asks for enabled services of every feedback type, so the match does
        // not depend on what kind of feedback the service gives.
        List<AccessibilityServiceInfo> services = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        for (AccessibilityServiceInfo service : services) {
            if (ACCESSIBILITY_TALK_BACK_SERVICE.equals(service.getId())) {
                return true;
            }
        }

        return false;
    }
}
