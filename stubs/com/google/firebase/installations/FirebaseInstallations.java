// Stand-in for Firebase Installations (not available here): there is no backend to issue auth tokens, so token requests fail.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

public class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    public static FirebaseInstallations getInstance() {
        FirebaseApp.getInstance();
        return INSTANCE;
    }

    /** Completes at once with a failure: no installations backend is reachable from this stand-in. */
    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        return Tasks.forException(new FirebaseException("Firebase Installations backend is not available (stand-in)"));
    }
}
