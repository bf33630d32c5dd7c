// Stand-in for the Adobe Mobile SDK's MobilePrivacyStatus (not served).
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus {
    OPT_IN
}
