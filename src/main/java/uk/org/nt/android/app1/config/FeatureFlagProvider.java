package uk.org.nt.android.app1.config;

/**
 * The FeatureFlagProvider is responsible for enabling or disabling a feature at runtime as
 * part of a staged roll out, e.g controlled via Firebase console
 */
interface FeatureFlagProvider {

    /**
     * Lower numbers take precedence in RuntimeBehaviour. TEST_PRIORITY 0 overrides HIGH 1, which
     * overrides MID 2 and then LOW 3.
     */
    int TEST_PRIORITY = 0;

    int HIGH_PRIORITY = 1;

    int MID_PRIORITY = 2;

    int LOW_PRIORITY = 3;

    /**
     * Query if this feature is controlled by this provider
     *
     * @param feature the feature being queried
     * @return if this feature is controlled by this provider
     */
    boolean hasFeature(Feature feature);

    /**
     * Query if the feature should be enabled
     *
     * @param feature the feature being queried
     * @return if the feature should be enabled
     */
    boolean isFeatureEnabled(Feature feature);

    /**
     * The provider priority, allowing for multiple providers to offer different response to the same query
     *
     * @return the provider priority
     */
    int getPriority();
}
