// Stand-in for Firebase core (not available here): holds the application context for the other Firebase stand-ins.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** Creates the default app; a call with another application context (a new process or test) replaces it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Firebase returns the existing default app on later calls, whatever the context; here
        // another application context replaces it.
        if (defaultApp == null || defaultApp.context != appContext) defaultApp = new FirebaseApp(appContext);
        return defaultApp;
    }

    /** As in Firebase: throws IllegalStateException while initializeApp has not run. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        return defaultApp;
    }

    public Context getApplicationContext() {
        return context;
    }
}
