// Stand-in for DeepLinkDispatch 6.x's BaseRegistry (not served).
package com.airbnb.deeplinkdispatch;

public abstract class BaseRegistry {

    /**
     * The match index is not read: BaseDeepLinkDelegate routes through Parser loaders.
     */
    public BaseRegistry(byte[] matchIndex, String[] pathSegmentReplacementKeysInRegistry) {
    }
}
