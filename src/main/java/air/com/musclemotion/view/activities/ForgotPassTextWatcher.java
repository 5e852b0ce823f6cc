package air.com.musclemotion.view.activities;

import air.com.musclemotion.common.MyTextWatcher;

/**
 * 0 handles the email field, 1 the code field, and any other value the password field. The target
 * is ForgotPassActivity; ForgetPassActivity is routed elsewhere.
 */
public final class ForgotPassTextWatcher implements MyTextWatcher.OnTextChangeListener {
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (action) {
            case 0:
                ForgotPassActivity.onEmailTextChanged(forgotPassActivity, charSequence, i, i2, i3);
                return;
            case 1:
                ForgotPassActivity.onCodeTextChanged(forgotPassActivity, charSequence, i, i2, i3);
                return;
            default:
                ForgotPassActivity.onPasswordTextChanged(forgotPassActivity, charSequence, i, i2, i3);
        }
    }

    public final ForgotPassActivity forgotPassActivity;
    public final int action;

    public ForgotPassTextWatcher(ForgotPassActivity forgotPassActivity2, int i) {
        action = i;
        forgotPassActivity = forgotPassActivity2;
    }
}
