// Stand-in for Google Sign-In (not available here): hands back the account a test or run sets, nothing built in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static volatile GoogleSignInAccount account;

    private GoogleSignIn() {
    }

    /** STAND-IN ONLY, for tests and runs: the account the next sign-in returns; null means the user cancels. */
    public static void setAccount(GoogleSignInAccount signedInAccount) {
        account = signedInAccount;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** A completed task: the set account, or ApiException(CANCELED) when none is set. The intent is not read. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount current = account;
        if (current != null) return Tasks.forResult(current);
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
    }
}
