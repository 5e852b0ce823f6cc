/*
 * Relays text edits from the forgot-password screen's email, code or password field to the
 * matching ForgotPassActivity handler. The edit's start, before and count values are passed on
 * unchanged.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.common.MyTextWatcher;

public final class ForgotPassTextWatcher implements MyTextWatcher.OnTextChangeListener {
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // 0 is the email field, 1 is the code field, and any other value is the password field.
        // One class serves all three inputs, with each input given its own code.
        switch (action) {
            case 0:
                ForgotPassActivity.onEmailTextChanged(forgotPassActivity, charSequence, start, before, count);
                return;
            case 1:
                ForgotPassActivity.onCodeTextChanged(forgotPassActivity, charSequence, start, before, count);
                return;
            default:
                ForgotPassActivity.onPasswordTextChanged(forgotPassActivity, charSequence, start, before, count);
        }
    }

    public final ForgotPassActivity forgotPassActivity;
    public final int action;

    public ForgotPassTextWatcher(ForgotPassActivity forgotPassActivity, int action) {
        this.action = action;
        this.forgotPassActivity = forgotPassActivity;
    }
}
