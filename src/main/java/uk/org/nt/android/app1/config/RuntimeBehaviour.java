/*
 * Decides whether a feature is on by consulting registered flag providers. Providers are added
 * through initialize, which registers a Firebase provider, or through addProvider. They are kept
 * in a copy-on-write list, so iterating over the list cannot fail while providers are added or
 * cleared. isFeatureEnabled takes, among the providers that claim a feature, the one with the
 * smallest priority number and returns its answer. If no provider claims the feature, it returns
 * the feature's own default. refreshFeatureFlags asks each remote-capable provider to refetch.
 */
package uk.org.nt.android.app1.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import uk.org.nt.android.app1.util.CollectionUtil;

public class RuntimeBehaviour {

    private final CopyOnWriteArrayList<FeatureFlagProvider> providers = new CopyOnWriteArrayList<>();

    private final CollectionUtil<FeatureFlagProvider> collectionUtil = new CollectionUtil<>();

    private static int compare(FeatureFlagProvider provider1, FeatureFlagProvider provider2) {
        return Integer.compare(provider1.getPriority(), provider2.getPriority());
    }

    protected void addProvider(FeatureFlagProvider featureFlagProvider) {
        providers.add(featureFlagProvider);
    }

    protected void clearProviders() {
        providers.clear();
    }

    /**
     * Each call appends a new provider, so calling this twice leaves two Firebase providers in the
     * list.
     */
    public void initialize(boolean debug) {
        addProvider(new FirebaseFeatureFlagProvider(debug));
    }

    public boolean isFeatureEnabled(Feature feature) {
        // Works on a copy, so the filtering and sorting below never change the shared provider
        // list.
        List<FeatureFlagProvider> providersThatControlThisFeature = new ArrayList<>(providers);
        collectionUtil.filter(providersThatControlThisFeature, provider -> provider.hasFeature(feature));
        if (providersThatControlThisFeature.size() > 0) {
            // lowest priority value wins
            Collections.sort(providersThatControlThisFeature,
                    (provider1, provider2) -> compare(provider1, provider2));
            // For example, a provider at TEST_PRIORITY 0 beats Firebase at HIGH_PRIORITY 1.
            // Providers with equal priority keep their insertion order, because Collections.sort
            // is stable.
            FeatureFlagProvider provider = providersThatControlThisFeature.get(0);
            return provider.isFeatureEnabled(feature);
        }
        // Reached when no provider claims the feature, which includes every call made before
        // initialize.
        return feature.getDefaultValue();

    }

    public void refreshFeatureFlags() {
        for (FeatureFlagProvider provider : providers) {
            // Providers that are not also RemoteFeatureFlagProvider have nothing to fetch and are
            // skipped.
            if (provider instanceof RemoteFeatureFlagProvider) {
                ((RemoteFeatureFlagProvider) provider).refreshFeatureFlags();
            }
        }

    }
 }
