/*
 * Routes a click on the login screen to one of five LoginActivity handlers, chosen by the action
 * code: login, sign-up, forgot password, Facebook and Google.
 */
package air.com.musclemotion.view.activities;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Codes 0 to 3 are handled explicitly. Any other code, such as 4, runs the Google handler,
        // so unknown codes also end up there.
        switch (action) {
            case 0:
                LoginActivity.onLoginClick(loginActivity, v);
                return;
            case 1:
                LoginActivity.onSignUpClick(loginActivity, v);
                return;
            case 2:
                LoginActivity.onForgotPasswordClick(loginActivity, v);
                return;
            case 3:
                LoginActivity.onFacebookClick(loginActivity, v);
                return;
            default:
                LoginActivity.onGoogleClick(loginActivity, v);
        }
    }

    public final LoginActivity loginActivity;
    public final int action;

    public LoginClickListener(LoginActivity loginActivity, int action) {
        this.action = action;
        this.loginActivity = loginActivity;
    }
}
