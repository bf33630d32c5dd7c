/*
 * Sends Timber log calls to Firebase Crashlytics as plain log lines, each built by LogUtils.log
 * from a level, an optional throwable, the message and its args. Error, info and warning calls are
 * always sent, and debug calls only when the message is marked as analytics. Timber calls that are
 * not overridden here, such as verbose or debug with a throwable, go through Timber to the empty
 * log method and are dropped.
 */
package uk.org.nt.android.app1.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

import uk.org.nt.android.app1.util.LogUtils;

public class CrashlyticsLogTree extends Timber.Tree {

    /**
     * Left empty, so only the overridden methods below produce Crashlytics output; every other
     * Timber call lands here and is discarded.
     */
    @Override protected void log(int priority, String tag, String message, Throwable t) {
    }

    @Override
    public void d(String message, Object... args) {
        // only analytics messages are forwarded at debug level
        if (message.startsWith("[ANALYTICS]")) {
            // No throwable is passed at this level, and the "[ANALYTICS]" prefix stays in the
            // recorded text.
            FirebaseCrashlytics.getInstance().log(LogUtils.log(LogUtils.Level.D, null, message, args));
        }
    }

    @Override
    public void e(String message, Object... args) {
        FirebaseCrashlytics.getInstance().log(LogUtils.log(LogUtils.Level.E, null, message, args));
    }

    @Override
    public void i(String message, Object... args) {
        FirebaseCrashlytics.getInstance().log(LogUtils.log(LogUtils.Level.I, null, message, args));
    }

    @Override
    public void w(String message, Object... args) {
        FirebaseCrashlytics.getInstance().log(LogUtils.log(LogUtils.Level.W, null, message, args));
    }

    @Override
    public void e(Throwable t, String message, Object... args) {
        // The throwable only goes to LogUtils.log to build the text; it is recorded as a log line,
        // not as a separate exception report.
        FirebaseCrashlytics.getInstance().log(LogUtils.log(LogUtils.Level.E, t, message, args));
    }

    public void i(Throwable t, String message, Object... args) { // level is INFO
        FirebaseCrashlytics.getInstance().log(LogUtils.log(LogUtils.Level.I, t, message, args));

    }

    @Override
    public void w(Throwable t, String message, Object... args) {
        FirebaseCrashlytics.getInstance().log(LogUtils.log(LogUtils.Level.W, t, message, args));
    }
}
