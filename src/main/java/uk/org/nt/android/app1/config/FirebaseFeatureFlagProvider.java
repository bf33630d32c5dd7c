/*
 * Backs feature flags with Firebase Remote Config. The constructor takes the shared remote-config
 * instance, registers every FeatureFlag default and sets a minimum fetch interval of 600 seconds
 * in debug or 7200 seconds otherwise. Both of those calls are asynchronous and are not awaited.
 * isFeatureEnabled reads whatever values are currently active. refreshFeatureFlags fetches new
 * values and activates them only when the fetch succeeds.
 */
package uk.org.nt.android.app1.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The FirebaseFeatureFlagProvider uses Firebase RemoteConfig in order to control feature rollout
 * at runtime.
 */
public class FirebaseFeatureFlagProvider implements FeatureFlagProvider, RemoteFeatureFlagProvider {

    /**
     * 10 minutes gives 600 seconds; the release value of 2 hours gives 7200 seconds.
     */
    public static final long DEBUG_MINIMUM_FETCH = TimeUnit.MINUTES.toSeconds(10);

    public static final long RELEASE_MINIMUM_FETCH = TimeUnit.HOURS.toSeconds(2);

    private final FirebaseRemoteConfig remoteConfig;

    public FirebaseFeatureFlagProvider(boolean debug) {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(getMinimumFetchInterval(debug))
                .build();
        remoteConfig.setDefaultsAsync(getDefaults());
        remoteConfig.setConfigSettingsAsync(settings);
    }

    /**
     * Maps each flag key to its boolean default, so getBoolean returns the enum's default before
     * any fetched value is active. For example, feature_force_update maps to true.
     */
    private Map<String, Object> getDefaults() {
        Map<String, Object> defaults = new HashMap<String, Object>();
        for (FeatureFlag flag : FeatureFlag.values()) {
            defaults.put(flag.getKey(), flag.getDefaultValue());
        }
        return defaults;
    }

    private long getMinimumFetchInterval(boolean debug) {
        return debug ? DEBUG_MINIMUM_FETCH : RELEASE_MINIMUM_FETCH;
    }

    @Override
    public boolean hasFeature(Feature feature) {
        // Claims only FORCE_UPDATE, so RuntimeBehaviour never consults this provider for any other
        // feature.
        return feature == FeatureFlag.FORCE_UPDATE;
    }

    @Override
    public boolean isFeatureEnabled(Feature feature) {
        return remoteConfig.getBoolean(feature.getKey());
    }

    @Override
    public void refreshFeatureFlags() {
        remoteConfig.fetch().addOnCompleteListener(task -> {
            if(task.isSuccessful()) {
                // Fetched values take effect only after activate, so a failed fetch leaves the
                // previously active values in place.
                remoteConfig.activate();
            }
        });
    }

    @Override
    public int getPriority() {
        return HIGH_PRIORITY;
    }
}
