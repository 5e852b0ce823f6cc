package air.com.musclemotion.view.activities;

import air.com.musclemotion.common.MyTextWatcher;

/**
 * 0 handles the email field. Any other value handles the password field.
 */
public final class LoginTextWatcher implements MyTextWatcher.OnTextChangeListener {
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (action) {
            case 0:
                LoginActivity.onEmailTextChanged(loginActivity, charSequence, i, i2, i3);
                return;
            default:
                LoginActivity.onPasswordTextChanged(loginActivity, charSequence, i, i2, i3);
        }
    }

    public final LoginActivity loginActivity;
    public final int action;

    public LoginTextWatcher(LoginActivity loginActivity2, int i) {
        action = i;
        loginActivity = loginActivity2;
    }
}
