// Stand-in for Firebase Installations' token result (not available here): the type its token task carries.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
    public abstract String getToken();
}
