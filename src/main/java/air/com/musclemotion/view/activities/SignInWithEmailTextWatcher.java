/*
 * Relays text edits from the email sign-in screen's four inputs to the matching
 * SignInWithEmailActivity handler. The edit's start, before and count values are passed through
 * unchanged. One class covers every field, and each field gets an instance with its own code.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.common.MyTextWatcher;

public final class SignInWithEmailTextWatcher implements MyTextWatcher.OnTextChangeListener {
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // 0 is email, 1 is password, 2 is name, and any other code, such as 3, is confirm
        // password. An unknown code therefore updates the confirm-password state.
        switch (action) {
            case 0:
                SignInWithEmailActivity.onEmailTextChanged(signInWithEmailActivity, charSequence, start, before, count);
                return;
            case 1:
                SignInWithEmailActivity.onPasswordTextChanged(signInWithEmailActivity, charSequence, start, before, count);
                return;
            case 2:
                SignInWithEmailActivity.onNameTextChanged(signInWithEmailActivity, charSequence, start, before, count);
                return;
            default:
                SignInWithEmailActivity.onConfirmPasswordTextChanged(signInWithEmailActivity, charSequence, start, before, count);
        }
    }

    public final SignInWithEmailActivity signInWithEmailActivity;
    public final int action;

    public SignInWithEmailTextWatcher(SignInWithEmailActivity signInWithEmailActivity, int action) {
        this.action = action;
        this.signInWithEmailActivity = signInWithEmailActivity;
    }
}
