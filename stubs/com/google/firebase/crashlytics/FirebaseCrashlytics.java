// Stand-in for Firebase Crashlytics (not available here): writes log lines and recorded exceptions to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /** As in Firebase: throws IllegalStateException while no default FirebaseApp exists. */
    public static FirebaseCrashlytics getInstance() {
        FirebaseApp.getInstance();
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "recordException", throwable);
    }
}
