// Stand-in for the Adobe Mobile SDK's AdobeCallback (not served).
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
