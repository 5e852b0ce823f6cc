/*
 * The email field starts with the address from the intent. Requesting a code sends the trimmed
 * email to the presenter, which answers with showCodeStep. Saving sends the email, the code and
 * the new password, and the presenter answers with passwordChanged or showError. Each send first
 * checks its fields and marks the empty ones instead of sending. Each field is watched through
 * MyTextWatcher, and the static text-changed methods clear that field's error mark.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.common.MyTextWatcher;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.presenter.IForgotPassPA;
import air.com.musclemotion.interfaces.view.IForgotPassVA;
import air.com.musclemotion.presenter.ForgotPassPresenter;
import air.com.musclemotion.utils.AppModernDialogBuilder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

/**
 * Password reset in two steps: the email gets a code, then the code and a new password are sent.
 * Opened with the code already sent, it starts at the second step.
 */
public class ForgotPassActivity extends BaseViewActivity<IForgotPassPA.VA> implements IForgotPassVA {
    private static final String KEY_EMAIL = "key_email";
    private static final String KEY_CODE_SENT = "key_code_sent";

    private EditText emailInput;
    private EditText codeInput;
    private EditText passwordInput;
    private View requestCodeBtn;
    private View codeStep;

    public static Intent prepareIntent(Context context, String email, boolean isCodeSent) {
        return new Intent(context, ForgotPassActivity.class)
                .putExtra(KEY_EMAIL, email)
                .putExtra(KEY_CODE_SENT, isCodeSent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.forgot_pass_activity;
    }

    @Override
    public IBasePA.VA createPresenter() {
        return new ForgotPassPresenter(this);
    }

    @Override
    public String getTagName() {
        return "ForgotPassActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.forgot_password);
        emailInput = findViewById(R.id.emailInput);
        codeInput = findViewById(R.id.codeInput);
        passwordInput = findViewById(R.id.passwordInput);
        requestCodeBtn = findViewById(R.id.requestCodeBtn);
        codeStep = findViewById(R.id.codeStep);
        // A missing email extra leaves the field empty.
        emailInput.setText(getIntent().getStringExtra(KEY_EMAIL));
        emailInput.addTextChangedListener(new MyTextWatcher(new ForgotPassTextWatcher(this, 0)));
        codeInput.addTextChangedListener(new MyTextWatcher(new ForgotPassTextWatcher(this, 1)));
        passwordInput.addTextChangedListener(new MyTextWatcher(new ForgotPassTextWatcher(this, 2)));
        requestCodeBtn.setOnClickListener(v -> {
            // An empty email gets the required mark, and no request is made.
            if (isFilled(emailInput)) {
                getPresenter().requestCode(text(emailInput));
            }
        });
        findViewById(R.id.savePasswordBtn).setOnClickListener(v -> {
            // The && stops at the first empty field, so only that field is marked. The fields
            // after it keep their state until a later tap.
            if (isFilled(emailInput) && isFilled(codeInput) && isFilled(passwordInput)) {
                // The password is sent untrimmed, unlike the email and the code, so leading or
                // trailing spaces stay part of it.
                getPresenter().setNewPassword(text(emailInput), text(codeInput), passwordInput.getText().toString());
            }
        });
        // The default is false, so without the flag the screen starts at the email step.
        if (getIntent().getBooleanExtra(KEY_CODE_SENT, false)) {
            showCodeStep();
        }
    }

    private static String text(EditText input) {
        // Trimming makes a field of only spaces count as empty: "  " becomes "" and fails
        // isFilled.
        return input.getText().toString().trim();
    }

    private boolean isFilled(EditText input) {
        if (TextUtils.isEmpty(text(input))) {
            input.setError(getString(R.string.field_required));
            return false;
        }
        return true;
    }

    @Override
    public void showCodeStep() {
        codeStep.setVisibility(View.VISIBLE);
        // With the request button hidden, no further code can be requested from this screen once
        // the code step shows.
        requestCodeBtn.setVisibility(View.GONE);
    }

    @Override
    public void passwordChanged() {
        // Tapping the dialog's button closes the screen.
        AppModernDialogBuilder.showInfoDialog(this, getString(R.string.forgot_password),
                getString(R.string.password_changed), getString(R.string.ok), (dialog, which) -> finish());
    }

    @Override
    public void showError(@Nullable AppError error) {
        // unlockUi runs first, so a failed request leaves the form usable even when error is null
        // and no dialog shows.
        unlockUi();
        if (error != null) {
            AppModernDialogBuilder.showInfoDialog(this, getString(R.string.forgot_password), error.getMessage(),
                    getString(R.string.ok), null);
        }
    }

    public static void onEmailTextChanged(ForgotPassActivity activity, CharSequence text, int start, int before, int count) {
        // Clearing on every change removes the required mark as soon as the user edits the field.
        activity.emailInput.setError(null);
    }

    public static void onCodeTextChanged(ForgotPassActivity activity, CharSequence text, int start, int before, int count) {
        activity.codeInput.setError(null);
    }

    public static void onPasswordTextChanged(ForgotPassActivity activity, CharSequence text, int start, int before, int count) {
        activity.passwordInput.setError(null);
    }
}
