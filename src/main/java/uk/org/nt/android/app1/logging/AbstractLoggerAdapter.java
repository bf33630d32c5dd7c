/*
 * Implements every AbstractLogger method, uncaughtException included, as a no-op. It can be passed
 * wherever a logger is required but no backend is wanted, or subclassed to override only some
 * methods. Given to DebuggerTree, it leaves logcat as the only output.
 */
package uk.org.nt.android.app1.logging;

import uk.org.nt.android.app1.util.LogUtils;

public class AbstractLoggerAdapter implements AbstractLogger {
    @Override
    public void log(LogUtils.Level level, String tag, Throwable throwable, String message, Object... args) {

    }

    @Override
    public void addMarker(String marker) {

    }

    @Override
    public void removeMarker(String marker) {

    }

    @Override
    public void addSessionValue(String key, String value) {

    }

    @Override
    public void removeSessionValue(String key) {

    }

    @Override
    public void registerCrashHandler(Thread.UncaughtExceptionHandler crashHandler) {

    }

    @Override
    public void finalizeSession() {

    }

    @Override
    public void setAppInfo(String appInfo) {

    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {

    }
}
