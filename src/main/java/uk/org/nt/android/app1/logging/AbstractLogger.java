/*
 * Contract for a logging backend that takes leveled calls with tag, throwable and unformatted
 * message plus args, and also keeps markers, session key/value pairs and app info. Extending
 * UncaughtExceptionHandler lets one implementation also act as a thread's crash handler.
 */
package uk.org.nt.android.app1.logging;

import uk.org.nt.android.app1.util.LogUtils;

public interface AbstractLogger extends java.lang.Thread.UncaughtExceptionHandler {

    /**
     * DebuggerTree hands over the raw message and args here, so any formatting is up to the
     * implementation.
     */
    void log(LogUtils.Level level, String tag, Throwable throwable, String message, Object... args);

    void addMarker(String marker);

    void removeMarker(String marker);

    void addSessionValue(String key, String value);

    void removeSessionValue(String key);

    void registerCrashHandler(Thread.UncaughtExceptionHandler crashHandler);

    void finalizeSession();

    void setAppInfo(String appInfo);
}
