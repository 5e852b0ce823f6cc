// Stand-in for the Adjust SDK (not available here): no attribution service; calls are logged and otherwise no-ops.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private Adjust() {
    }

    /**
     * Only logs. The SDK would start tracking with this config.
     */
    public static void onCreate(AdjustConfig config) {
        Log.d("Adjust", "onCreate: environment " + config.environment);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.d("Adjust", "trackEvent: " + event);
    }
}
