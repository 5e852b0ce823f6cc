// Stand-in for Google Sign-In options (not available here): records what the app requests.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestProfile().build();

    /**
     * Nothing reads these settings: GoogleSignIn returns its set account as built, whereas Play
     * services fills it only with what was requested.
     */
    private final boolean email, profile;
    private final String serverClientId;

    private GoogleSignInOptions(Builder b) {
        this.email = b.email;
        this.profile = b.profile;
        this.serverClientId = b.serverClientId;
    }

    public static final class Builder {
        private boolean email, profile;
        private String serverClientId;

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            email = options.email;
            profile = options.profile;
            serverClientId = options.serverClientId;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(this);
        }
    }
}
