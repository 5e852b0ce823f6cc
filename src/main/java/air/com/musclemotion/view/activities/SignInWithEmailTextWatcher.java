package air.com.musclemotion.view.activities;

import air.com.musclemotion.common.MyTextWatcher;

/**
 * 0 handles email, 1 password and 2 name. Any other value handles the confirm password field.
 */
public final class SignInWithEmailTextWatcher implements MyTextWatcher.OnTextChangeListener {
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (action) {
            case 0:
                SignInWithEmailActivity.onEmailTextChanged(signInWithEmailActivity, charSequence, i, i2, i3);
                return;
            case 1:
                SignInWithEmailActivity.onPasswordTextChanged(signInWithEmailActivity, charSequence, i, i2, i3);
                return;
            case 2:
                SignInWithEmailActivity.onNameTextChanged(signInWithEmailActivity, charSequence, i, i2, i3);
                return;
            default:
                SignInWithEmailActivity.onConfirmPasswordTextChanged(signInWithEmailActivity, charSequence, i, i2, i3);
        }
    }

    public final SignInWithEmailActivity signInWithEmailActivity;
    public final int action;

    public SignInWithEmailTextWatcher(SignInWithEmailActivity signInWithEmailActivity2, int i) {
        action = i;
        signInWithEmailActivity = signInWithEmailActivity2;
    }
}
