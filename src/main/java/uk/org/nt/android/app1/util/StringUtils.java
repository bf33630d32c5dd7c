/*
 * Static string and charset helpers, with no instance state, used for display formatting:
 * null-tolerant blank checks, joining and splitting, truncation, and small address and postcode
 * formatters. Several methods call isBlank, so whitespace-only input is treated like null wherever
 * it appears. The join overloads differ on empty input: the array-plus-delimiter form gives null,
 * and the comma form gives an empty string.
 */
package uk.org.nt.android.app1.util;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;

import uk.org.nt.android.app1.R;

public final class StringUtils {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    public final static String lineSeparator = System.getProperty("line.separator");

    /**
     * Lookbehind template for splitKeepDelimiter: each split falls just after a delimiter, so the
     * delimiter stays at the end of the piece before it. For example, "a,b,c" split on "," gives
     * ["a,", "b,", "c"]. The delimiter goes into the regex as it is, so regex metacharacters in it
     * are not escaped.
     */
    private static final String WITH_DELIMITER = "(?<=%1$s)";

    /**
     * Throws so that even a reflective call cannot create an instance.
     */
    private StringUtils() {
        throw new IllegalArgumentException("Never instantiate this class, it's a singleton.");
    }

    /**
     * Blank input, including null, comes back unchanged. Otherwise the first character is
     * upper-cased and the rest lower-cased with the default locale, so "hELLO wORLD" becomes
     * "Hello world".
     */
    public static String capitalise(String s) {
        if (isBlank(s)) {
            return s;
        } else {
            return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
        }
    }

    /**
     * Null-aware membership test: a null array gives false, and a null element matches only a null
     * s.
     */
    public static boolean contains(String[] a, String s) {

        if (a == null) {
            return false;
        }

        for (String element : a) {
            if (element == null) {
                if (s == null) {
                    return true;
                }
            }
            else if (element.equals(s)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Longer content keeps size - 1 characters plus "...", so ("abcdefgh", 5) gives "abcd...",
     * which is seven characters. Needs size >= 1 whenever content is longer than size.
     */
    public static String createEllipse(final String content, final int size) {
        if (content.length() <= size) return content;
        return content.substring(0, size - 1) + "...";
    }

    public static Charset defaultCharset() {
        return UTF_8;
    }

    /**
     * Puts a space before the last character only, so "AB12CD" becomes "AB12C D". Blank input
     * gives null, and surrounding whitespace is not trimmed.
     */
    public static String formatPostCodeWithSpace(String postCode) {
        if (!StringUtils.isBlank(postCode)) {
            String part1 = postCode.substring(0, postCode.length() - 1);
            String part2 = postCode.substring(postCode.length() - 1);
            return part1 + " " + part2;
        } else {
            return null;
        }
    }

    /**
     * Both present gives "a, b". Only the first present gives "a". A blank first value gives null
     * even when the second is set.
     */
    public static String formatWithCommaNSpace(String string1, String string2) {
        String formatted = null;
        if (!StringUtils.isBlank(string1) && !StringUtils.isBlank(string2)) {
            formatted = string1 + ", " + string2;
        }
        if (!StringUtils.isBlank(string1) && StringUtils.isBlank(string2)) {
            formatted = string1;
        }
        return formatted;
    }

    public static String getEmailFeedBackExtraInfo(Resources resources) {
        // Fills the resource template with, in order, the version string, the device model and the
        // OS release.
        return String.format(resources.getString(R.string.email_feedback_extra_info),
                "4.4.16", Build.MODEL, Build.VERSION.RELEASE);
    }

    public static boolean isBlank(CharSequence s) {
        // trim() drops every character up to U+0020, so input made only of tabs or newlines counts
        // as blank.
        return s == null || s.toString().trim().length() == 0;
    }

    public static String join(CharSequence delimiter, String[] elements) {
        // Null or empty input gives null, not "".
        if (elements == null || elements.length == 0) {
            return null;
        }
        else {
            return TextUtils.join(delimiter, elements);
        }
    }

    /**
     * Joins with a bare comma and no space. Null elements appear as "null", and an empty array
     * gives "".
     */
    public static String join(String[] a) {

        StringBuilder buffer = new StringBuilder();

        boolean first = true;

        for (String element : a) {
            if (first) {
                first = false;
            }
            else {
                buffer.append(",");
            }
            buffer.append(element);
        }

        return buffer.toString();
    }

    public static String join(Collection<?> collection) {

        String [] items = new String[collection.size()];

        int n = 0;
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            // String.valueOf turns null items into "null". Order follows the collection's
            // iterator.
            items[n++] = String.valueOf(it.next());
        }

        return join(items);
    }

    /**
     * Flattens the sub-arrays in order, skipping null ones, then appends b. For example,
     * [["a","b"], null, ["c"]] with "d" gives [a, b, c, d].
     */
    public static String[] join(String[][] a, String... b) {

        int length = 0;
        for (String[] element : a) {
            if (element != null) {
                length += element.length;
            }
        }
        length += b.length;

        String[] output = new String[length];

        int i = 0;

        for (String[] element : a) {
            if (element != null) {
                System.arraycopy(element, 0, output, i, element.length);
                i += element.length;
            }
        }

        System.arraycopy(b, 0, output, i, b.length);

        return output;
    }

    public static String removeAllSpaces(String input) {
        // Removes only U+0020. Tabs and other whitespace stay.
        return input.replaceAll(" ", "");
    }

    public static String[] splitKeepDelimiter(String input, String delimiter) {
        return input.split(String.format(WITH_DELIMITER, delimiter));
    }

    public static Charset toCharset(String s) {
        // A null name falls back to the platform default. An unknown name makes Charset.forName
        // throw.
        if (s == null) {
            return Charset.defaultCharset();
        } else {
            return Charset.forName(s);
        }
    }

    public static Charset toCharset(Charset charset) {
        if (charset == null) {
            return Charset.defaultCharset();
        } else {
            return charset;
        }
    }

    public static String trimAndRemoveAllNewLines(String string) {
        // Trims first, then removes runs of CRLF or LF anywhere, so "a\r\nb\n\nc" becomes "abc". A
        // lone '\r' is kept.
        return string == null ? null : string.trim().replaceAll("((\r\n)+|\n+)", "");
    }

    public static String truncateAt(String content, int indexOfChar) {
        // Keeps the first indexOfChar characters, so ("abcdef", 3) gives "abc". Shorter content is
        // returned unchanged.
        return content.length() > indexOfChar ? content.substring(0, indexOfChar) : content;
    }

    public static String valueOrDefault(String text, String defaultText) {
        return StringUtils.isBlank(text) ? defaultText : text;
    }
}
