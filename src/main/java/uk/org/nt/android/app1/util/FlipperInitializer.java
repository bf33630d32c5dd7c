package uk.org.nt.android.app1.util;

import uk.org.nt.android.app1.NtApp;

/**
 * Hook for the debugging tools of debug builds. This build type has none, so it does nothing.
 */
public final class FlipperInitializer {

    private FlipperInitializer() {
    }

    public static void setup(NtApp app) {
        // nothing to set up in this build type
    }
}
