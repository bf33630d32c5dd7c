// Stand-in for the Adobe Mobile SDK's Lifecycle extension (not served); it sends nothing.
package com.adobe.marketing.mobile;

public final class Lifecycle {
    private Lifecycle() {
    }

    public static void registerExtension() {
    }
}
