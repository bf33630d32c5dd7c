/*
 * Sends each overridden Timber call to two places: the injected AbstractLogger gets the level, a
 * derived tag, the throwable and the raw message and args, and logcat gets the formatted text.
 * Every method first finds its tag through createTag, which prefers a one-shot thread-local tag
 * and otherwise takes the calling class's simple name from the stack. formatString then fills in
 * the args, and throwShade adds any stack trace and splits oversized output before printing.
 * Timber calls that are not overridden fall through to the empty log method and are dropped.
 */
package uk.org.nt.android.app1.logging;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

import uk.org.nt.android.app1.util.LogUtils;

/**
 * A tree which passes every log call to an {@link AbstractLogger} and prints it to logcat.
 */
public class DebuggerTree extends Timber.Tree {
    /**
     * Used when the stack is too shallow to reach the caller's frame.
     */
    private static final String DEFAULT_TAG = "nt-app";
    /**
     * Matches only a trailing numeric suffix such as "$1" or "$12"; a named inner class like
     * "$Inner" is left in the tag.
     */
    private static final Pattern ANONYMOUS_CLASS = Pattern.compile("\\$\\d+$");
    /**
     * Per-thread tag override that createTag reads and then clears, so it affects at most the next
     * log call on the same thread.
     */
    private static final ThreadLocal<String> NEXT_TAG = new ThreadLocal<>();
    private final AbstractLogger mLogger;


    public DebuggerTree(AbstractLogger logger) {
        mLogger = logger;
    }

    /**
     * A pending thread-local tag wins and is removed; otherwise the tag is built from the stack,
     * with DEFAULT_TAG as the fallback.
     */
    private static String createTag() {
        String tag = NEXT_TAG.get();
        if (tag != null) {
            NEXT_TAG.remove();
            return tag;
        }

        // The frame index is fixed, so it points at the real caller only while the call depth from
        // that caller into createTag stays the same; adding a helper layer in between shifts it
        // onto the wrong class.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        if (stackTrace.length < 7) {
            // Stack too shallow to find the calling class.
            tag = DEFAULT_TAG;
        } else {
            // For example "com.x.ui.HomeActivity$1" becomes "com.x.ui.HomeActivity" after the
            // regex and "HomeActivity" after the substring; a name with no dot is kept whole,
            // since lastIndexOf returns -1.
            tag = stackTrace[6].getClassName();
            Matcher m = ANONYMOUS_CLASS.matcher(tag);
            if (m.find()) {
                tag = m.replaceAll("");
            }
            tag = tag.substring(tag.lastIndexOf('.') + 1);
        }
        return tag;
    }

    /**
     * Without args the message is returned as is, so a literal '%' cannot cause a format error.
     * With args, String.format throws on a malformed pattern or mismatched arguments.
     */
    static String formatString(String message, Object... args) {
        // If no varargs are supplied, treat it as a request to log the string without formatting.
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    /**
     * Empty text with a throwable prints only the stack trace, and empty text without one prints
     * nothing. Text with a throwable gets the trace added after a newline.
     */
    private void throwShade(int level, String tag, String message, Throwable throwable) {
        if (message == null || message.length() == 0) {
            if (throwable != null) {
                message = Log.getStackTraceString(throwable);
            } else {
                return;
            }
        } else if (throwable != null) {
            message += '\n' + Log.getStackTraceString(throwable);
        }
        // long messages are printed line by line
        if (message.length() < 4000) {
            Log.println(level, tag, message);
        } else {
            String[] lines = message.split("\n");
            for (String line : lines) {
                Log.println(level, tag, line);
            }
        }
    }

    /**
     * Left empty because every level method is overridden to skip Timber's own formatting, so only
     * calls such as wtf arrive here, and they are discarded.
     */
    @Override protected void log(int priority, String tag, String message, Throwable t) {
    }

    @Override
    public void d(String message, Object... args) {
        String tag = createTag();
        mLogger.log(LogUtils.Level.D, tag, null, message, args);

        // The logger already got the raw message and args; only logcat receives the formatted
        // text.
        message = formatString(message, args);
        throwShade(Log.DEBUG, tag, message, null);
    }

    @Override
    public void e(String message, Object... args) {
        String tag = createTag();
        mLogger.log(LogUtils.Level.E, tag, null, message, args);

        message = formatString(message, args);
        throwShade(Log.ERROR, tag, message, null);
    }

    @Override
    public void i(String message, Object... args) {
        String tag = createTag();
        mLogger.log(LogUtils.Level.I, tag, null, message, args);

        message = formatString(message, args);
        throwShade(Log.INFO, tag, message, null);
    }

    @Override
    public void v(String message, Object... args) {
        String tag = createTag();
        mLogger.log(LogUtils.Level.V, tag, null, message, args);

        message = formatString(message, args);
        throwShade(Log.VERBOSE, tag, message, null);
    }

    @Override
    public void w(String message, Object... args) {
        String tag = createTag();
        mLogger.log(LogUtils.Level.W, tag, null, message, args);

        message = formatString(message, args);
        throwShade(Log.WARN, tag, message, null);
    }

    @Override
    public void d(Throwable t, String message, Object... args) {
        String tag = createTag();
        mLogger.log(LogUtils.Level.D, tag, t, message, args);

        message = formatString(message, args);
        throwShade(Log.DEBUG, tag, message, t);
    }

    @Override
    public void e(Throwable t, String message, Object... args) {
        String tag = createTag();
        // Unlike its siblings, this prints to logcat before forwarding, so if formatString throws,
        // the logger never sees the entry.
        throwShade(Log.ERROR, tag, formatString(message, args), t);
        mLogger.log(LogUtils.Level.E, tag, t, message, args);
    }

    public void i(Throwable t, String message, Object... args) {
        String tag = createTag();
        mLogger.log(LogUtils.Level.I, tag, t, message, args);

        message = formatString(message, args);
        throwShade(Log.INFO, tag, message, t);
    }

    @Override
    public void v(Throwable t, String message, Object... args) {
        String tag = createTag();
        mLogger.log(LogUtils.Level.V, tag, t, message, args);

        message = formatString(message, args);
        throwShade(Log.VERBOSE, tag, message, t);
    }

    @Override
    public void w(Throwable t, String message, Object... args) {
        String tag = createTag();
        mLogger.log(LogUtils.Level.W, tag, t, message, args);

        message = formatString(message, args);
        throwShade(Log.WARN, tag, message, t);
    }
}
