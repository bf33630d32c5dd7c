// Stand-in for DeepLinkDispatch 4.x's Parser (not served).
package com.airbnb.deeplinkdispatch;

public interface Parser {
    DeepLinkEntry parseUri(String uri);
}
