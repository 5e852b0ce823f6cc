// Stand-in for the Google Sign-In client (not available here): gives a sign-in intent nothing handles; sign-out just completes.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** No activity handles this intent here; the caller (a test) delivers the activity result itself. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /** Completes at once; the account set through GoogleSignIn.setAccount stays as it is. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
