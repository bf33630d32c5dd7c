package uk.org.nt.android.app1.data.deeplink;

import com.airbnb.deeplinkdispatch.c_2;

public final class AppDeepLinkModuleRegistry extends c_2 {

    public AppDeepLinkModuleRegistry() {
        super(q0.c_2.a(new String[]{matchIndex0()}), new String[0]);
    }

    private static String matchIndex0() {
        return "";
    }
}
