package uk.org.nt.android.app1.config;

/**
 * A feature flag provider whose values can be refreshed from a remote source
 */
interface RemoteFeatureFlagProvider {

    /**
     * Fetches the latest updated values for this feature provider
     */
    void refreshFeatureFlags();

}
