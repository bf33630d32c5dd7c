// Stand-in for DeepLinkDispatch's base Utils (served jar dropped: its classes clash).
package com.airbnb.deeplinkdispatch.base;

import java.nio.charset.StandardCharsets;

public final class Utils {
    private Utils() {
    }

    public static byte[] readMatchIndexFromStrings(String[] strings) {
        StringBuilder fullString = new StringBuilder();
        for (String string : strings) {
            fullString.append(string);
        }
        return fullString.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
