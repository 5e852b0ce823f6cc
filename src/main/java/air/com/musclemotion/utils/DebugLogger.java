/*
 * Static wrappers over android.util.Log that check BuildConfig.DEBUG on every call, so release
 * builds write nothing, though the caller still builds the message string.
 */
package air.com.musclemotion.utils;

import air.com.musclemotion.BuildConfig;

import android.util.Log;

/**
 * Logcat lines that only debug builds write; unlike Logger they never reach the log file.
 */
public final class DebugLogger {

    private DebugLogger() {
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.i(tag, msg);
        }
    }
}
