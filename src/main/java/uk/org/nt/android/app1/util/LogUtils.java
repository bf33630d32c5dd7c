package uk.org.nt.android.app1.util;

import android.util.Log;

/**
 * Builds the single line of text that a log call stands for, for backends that take plain text.
 */
public final class LogUtils {

    public enum Level {
        V, D, I, W, E
    }

    private LogUtils() {
    }

    /**
     * Formats message with args when there are any, as Timber does, prefixes the level, e.g.
     * "W/ text", and appends the stack trace of throwable when one is given.
     */
    public static String log(Level level, Throwable throwable, String message, Object... args) {
        String text = message;
        if (args != null && args.length > 0) {
            text = String.format(message, args);
        }
        if (throwable != null) {
            text = text + "\n" + Log.getStackTraceString(throwable);
        }
        return level.name() + "/ " + text;
    }
}
