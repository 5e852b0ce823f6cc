// Stand-in for Firebase Analytics (not available here): writes events and settings to the Android log instead of sending them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;
    /**
     * Starts true in every process; Firebase keeps a value set through
     * setAnalyticsCollectionEnabled across app runs.
     */
    private boolean collectionEnabled = true;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void setUserId(String id) {
        Log.d(TAG, "setUserId: " + id);
    }

    public void setDefaultEventParameters(Bundle parameters) {
        Log.d(TAG, "setDefaultEventParameters: " + parameters);
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) Log.d(TAG, "logEvent: " + name + " " + params);
    }
}
