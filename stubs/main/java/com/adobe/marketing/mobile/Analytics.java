// Stand-in for the Adobe Mobile SDK's Analytics extension (not served); it sends nothing.
package com.adobe.marketing.mobile;

public final class Analytics {
    private Analytics() {
    }

    public static void registerExtension() {
    }
}
