/*
 * Routes clicks on the sign-up screen to SignUpActivity's sign-up, sign-in, terms or privacy
 * handler, chosen by the action code.
 */
package air.com.musclemotion.view.activities;

import android.view.View;

public final class SignUpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Codes 0 to 2 are handled explicitly. Every other code, such as 3, reaches the privacy
        // handler.
        switch (action) {
            case 0:
                SignUpActivity.onSignUpClick(signUpActivity, v);
                return;
            case 1:
                SignUpActivity.onSignInClick(signUpActivity, v);
                return;
            case 2:
                SignUpActivity.onTermsClick(signUpActivity, v);
                return;
            default:
                SignUpActivity.onPrivacyClick(signUpActivity, v);
        }
    }

    public final int action;
    public final SignUpActivity signUpActivity;

    public SignUpClickListener(SignUpActivity signUpActivity, int action) {
        this.action = action;
        this.signUpActivity = signUpActivity;
    }
}
