/*
 * Relays text edits from the login screen's email or password field to the matching LoginActivity
 * handler, with the edit range unchanged.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.common.MyTextWatcher;

public final class LoginTextWatcher implements MyTextWatcher.OnTextChangeListener {
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // 0 routes to the email handler. Any other code routes to the password handler.
        switch (action) {
            case 0:
                LoginActivity.onEmailTextChanged(loginActivity, charSequence, start, before, count);
                return;
            default:
                LoginActivity.onPasswordTextChanged(loginActivity, charSequence, start, before, count);
        }
    }

    public final LoginActivity loginActivity;
    public final int action;

    public LoginTextWatcher(LoginActivity loginActivity, int action) {
        this.action = action;
        this.loginActivity = loginActivity;
    }
}
