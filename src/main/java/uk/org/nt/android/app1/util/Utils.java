/*
 * Stateless helpers for numeric clamping, fixed-point scaling, filter-string date extraction,
 * reading MatrixCursor cells through reflection, connectivity checks and forgiving number parsing.
 * Each method works only on its arguments, apart from the logging in toSafeLong and the
 * connectivity lookup through the given Context.
 */
package uk.org.nt.android.app1.util;

import android.content.Context;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;

import timber.log.Timber;

public final class Utils
{
    /**
     * Content type for JSON request bodies, with UTF-8 declared.
     */
    public static final MediaType JSON_MEDIATYPE = MediaType.parse("application/json; charset=utf-8");
    public static final int NOT_FOUND = -1;

    private Utils() {}

    public static double clip(double value, double min, double max) {
        // Clamps into [min, max]: clip(12, 0, 10) gives 10 and clip(-3, 0, 10) gives 0.
        return Math.min(Math.max(value,min), max);
    }

    public static String extractDateFromFilterString(String filterString) {
        if (filterString == null) {
            return null;
        }
        // Finds "date:" followed by eight digits and an optional comma. Group 1 holds the digits
        // and that comma, and the comma is stripped before parsing.
        Pattern datePattern = Pattern.compile("date:(\\d{8}(,)?)");
        Matcher matcher = datePattern.matcher(filterString);
        if (matcher.find()) {
            String date = matcher.group(1).replaceAll("date:", "").replaceAll(",", "");
            if (TextUtils.isEmpty(date)) {
                return null;
            }
            return DateUtils.parseLocalDate(date).toString();
        } else {
            return null;
        }
    }

    /**
     * Reads a column value from the first row of a MatrixCursor
     * through its non-public get method.
     *
     * @param matrixCursor representing a row item
     */
    public static <T> T get(MatrixCursor matrixCursor, int columnIndex) {
        try {
            // Moves to the first row, so the value always comes from row one and the cursor is
            // left there.
            matrixCursor.moveToFirst();
            Method method = MatrixCursor.class.getDeclaredMethod("get", Integer.TYPE);
            // Needed because MatrixCursor.get(int) is not public.
            method.setAccessible(true);
            // The cast is unchecked, so a wrong T only fails where the caller uses the value.
            return (T) method.invoke(matrixCursor, columnIndex);
        } catch (Exception e) {
            throw new IllegalArgumentException("Android has changed the implementation of MatrixCursor?!");
        }
    }

    public static String getFormattedAddress(String address)
    {
        // Each "(" starts a new line: "A (B)" becomes "A \n(B)".
        return address.replaceAll("\\(", "\n(");
    }

    /**
     * Searches a[offset..end), with end exclusive, and gives NOT_FOUND if the value is absent. end
     * must not exceed a.length.
     */
    public static int indexOf(int[] a, int value, int offset, int end) {
        for (int i = offset; i < end; i++) {
            if (a[i] == value) {
                return i;
            }
        }
        return NOT_FOUND;
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // No active network gives false. A network that is still connecting counts as connected.
        return (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
    }

    public static int clip(int value, int min, int max) {
        return Math.min(Math.max(value,min), max);
    }

    public static double fromInt(int value) {
        // Inverse of toInt: divides by one million, so 500000 gives 0.5.
        return (double)value / 1E6;
    }

    public static int toInt(double value) {
        // Multiplies by one million and truncates toward zero, so -1.9999999 gives -1999999.
        return (int)(value * 1E6);
    }

    /**
     * Null or unparsable input gives 0, after logging in the unparsable case, so callers cannot
     * tell those apart from a real "0".
     */
    public static Long toSafeLong(String str) {
        if (str == null) {
            return 0L;
        }

        try {
            return Long.parseLong(str);
        } catch (NumberFormatException ex) {
            Timber.e("Long value " + str + " could not be parsed");
            return 0L;
        }
    }
}
