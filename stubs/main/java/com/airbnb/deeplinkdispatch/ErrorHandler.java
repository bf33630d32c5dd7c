// Stand-in for DeepLinkDispatch 6.x's ErrorHandler (not served).
package com.airbnb.deeplinkdispatch;

public abstract class ErrorHandler {
}
