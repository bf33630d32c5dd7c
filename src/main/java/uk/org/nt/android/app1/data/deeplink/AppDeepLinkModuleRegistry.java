/*
 * Registry for the deeplinkdispatch BaseRegistry; its match index is parsed by
 * Utils.readMatchIndexFromStrings from the one string that matchIndex0 returns, with an empty
 * second array.
 */
package uk.org.nt.android.app1.data.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class AppDeepLinkModuleRegistry extends BaseRegistry {

    public AppDeepLinkModuleRegistry() {
        super(Utils.readMatchIndexFromStrings(new String[]{matchIndex0()}), new String[0]);
    }

    private static String matchIndex0() {
        return "";
    }
}
