/*
 * Subclasses supply the presenter, the title setter and what happens after a server change.
 * onCreate builds the Google client and the Facebook callback, then hooks the form's buttons and
 * fields to LoginClickListener and LoginTextWatcher instances. Every way of logging in ends in a
 * presenter call: login with email and password, googleLogin with the sign-in task, or fbLogin
 * with the Facebook result. The views come from LoginActivity_ViewBinding. The server popup stores
 * an address in preferences, tells the presenter and calls onLoginCleared.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.common.MyTextWatcher;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.presenter.ILoginPA;
import air.com.musclemotion.interfaces.view.ILoginVA;
import air.com.musclemotion.network.NetworkConstants;
import air.com.musclemotion.utils.AppModernDialogBuilder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Arrays;

import butterknife.BindView;

/**
 * Login by email and password, Google or Facebook. A long press on the title opens the choice of
 * server.
 */
public abstract class LoginActivity extends BaseLanguageActivity implements ILoginVA {
    public static final String TAG = "LoginActivity";

    @BindView(R.id.emailInput)
    public EditText emailInput;
    @BindView(R.id.passwordInput)
    public EditText passwordInput;
    @BindView(R.id.loginBtn)
    public View loginBtn;
    @BindView(R.id.forgotPasswordView)
    public TextView forgotPasswordView;
    @BindView(R.id.googleBtn)
    public View googleBtn;
    @BindView(R.id.facebookBtn)
    public View facebookBtn;

    /**
     * Facebook login results reach this manager through onActivityResult below, and it must exist
     * before onCreate registers the callback on it.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private GoogleSignInClient googleSignInClient;
    /**
     * As a field initializer, this registration happens before the activity starts, as the
     * Activity Result API requires. The returned data may be null, and it is passed on as it is.
     */
    private final ActivityResultLauncher<Intent> googleSignIn = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onGoogleSignInResult(result.getData()));

    public abstract ILoginPA.VA createLoginPresenter();

    public abstract void onLoginCleared();

    public abstract void setTitle(String title);

    @Override
    public IBasePA.VA createPresenter() {
        // The login presenter serves as the screen's presenter, and getLoginPresenter casts it
        // back.
        return createLoginPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestEmail asks for the account's email on top of the default sign-in.
        googleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build());
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                getLoginPresenter().fbLogin(loginResult);
            }

            // A cancelled Facebook login shows nothing and sends nothing.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // Facebook errors become an AppError with the library's message and take the same
                // showError path as other failures.
                showError(new AppError(error.getMessage()));
            }
        });
        loginBtn.setOnClickListener(new LoginClickListener(this, 0));
        findViewById(R.id.tutorial_label).setOnClickListener(new LoginClickListener(this, 1));
        forgotPasswordView.setOnClickListener(new LoginClickListener(this, 2));
        facebookBtn.setOnClickListener(new LoginClickListener(this, 3));
        googleBtn.setOnClickListener(new LoginClickListener(this, 4));
        emailInput.addTextChangedListener(new MyTextWatcher(new LoginTextWatcher(this, 0)));
        passwordInput.addTextChangedListener(new MyTextWatcher(new LoginTextWatcher(this, 1)));
        // Returning true consumes the long press, so no plain click follows it.
        findViewById(R.id.titleView).setOnLongClickListener(v -> {
            showServerPopup(v);
            return true;
        });
    }

    private ILoginPA.VA getLoginPresenter() {
        return (ILoginPA.VA) getPresenter();
    }

    @Override
    public void applyTexts(@Nullable Resources resources) {
        // A null Resources leaves the title unchanged.
        if (resources != null) {
            setTitle(resources.getString(R.string.login));
        }
    }

    @Override
    public void updateLanguageLabel(String language) {
    }

    @Override
    public void showLanguage(String language) {
        changeInitialLanguage(language);
    }

    @Override
    public void showSavedEmail(String email) {
        emailInput.setText(email);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the CallbackManager, which runs the onCreate callback for
        // its own Facebook requests. The Google result arrives through the launcher instead.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void onGoogleSignInResult(@Nullable Intent data) {
        // getSignedInAccountFromIntent turns the returned data into a Task, and the presenter
        // reads success or failure from that task.
        getLoginPresenter().googleLogin(GoogleSignIn.getSignedInAccountFromIntent(data));
    }

    /**
     * An empty field is marked and nothing is sent.
     */
    public static void onLoginClick(LoginActivity activity, View view) {
        // The email is trimmed but the password is not, so spaces around a password count as part
        // of it.
        String email = activity.emailInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString();
        // The email is checked first, so when both fields are empty only the email gets the mark.
        if (TextUtils.isEmpty(email)) {
            activity.emailInput.setError(activity.getString(R.string.field_required));
        } else if (TextUtils.isEmpty(password)) {
            activity.passwordInput.setError(activity.getString(R.string.field_required));
        } else {
            activity.getLoginPresenter().login(email, password);
        }
    }

    /**
     * Accounts are made by the coaches; this tells how to get one.
     */
    public static void onSignUpClick(LoginActivity activity, View view) {
        AppModernDialogBuilder.showInfoDialog(activity, activity.getString(R.string.our_app_name),
                activity.getString(R.string.sign_up_message), activity.getString(R.string.ok), null);
    }

    public static void onForgotPasswordClick(LoginActivity activity, View view) {
        // Whatever is typed as the email goes along, trimmed and possibly empty. false means no
        // code has been sent yet, so the reset opens at the email step.
        activity.launchIntent(ForgotPassActivity.prepareIntent(activity,
                activity.emailInput.getText().toString().trim(), false), false);
    }

    public static void onFacebookClick(LoginActivity activity, View view) {
        // The result comes back through onActivityResult to the callback registered in onCreate.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
    }

    public static void onGoogleClick(LoginActivity activity, View view) {
        activity.googleSignIn.launch(activity.googleSignInClient.getSignInIntent());
    }

    public static void onEmailTextChanged(LoginActivity activity, CharSequence text, int start, int before, int count) {
        activity.emailInput.setError(null);
    }

    public static void onPasswordTextChanged(LoginActivity activity, CharSequence text, int start, int before, int count) {
        activity.passwordInput.setError(null);
    }

    private void showServerPopup(View anchor) {
        View content = LayoutInflater.from(this).inflate(R.layout.server_popup, null);
        EditText serverInput = content.findViewById(R.id.serverInput);
        CheckBox defaultServer = content.findViewById(R.id.defaultServerCheck);
        SharedPreferences preferences = App.getApp().getPreferences();
        serverInput.setText(NetworkConstants.getServerUrl(preferences));
        // The default box is ticked when nothing, or an empty string, is stored under sp_server.
        defaultServer.setChecked(TextUtils.isEmpty(preferences.getString("sp_server", null)));
        // The popup is focusable so that the address field can take keyboard input.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.findViewById(R.id.confirmBtn).setOnClickListener(new LoginPopupClickListener(this, popup, serverInput, defaultServer, 0));
        content.findViewById(R.id.cancelBtn).setOnClickListener(new LoginPopupClickListener(this, popup, serverInput, defaultServer, 1));
        popup.showAsDropDown(anchor);
    }

    /**
     * Keeps the chosen server (none means the default one) and starts over on it.
     */
    public static void onPopupConfirmClick(LoginActivity activity, PopupWindow popup, View serverInput, View defaultServer, View view) {
        // Example: "host/api" with the box unticked is stored as "host/api/". With the box ticked,
        // null is stored whatever was typed.
        String server = ((EditText) serverInput).getText().toString().trim();
        // The slash is added only to an own server, so a stored own server always ends with one.
        if (!((CheckBox) defaultServer).isChecked() && !server.endsWith("/")) {
            server = server + "/";
        }
        App.getApp().getPreferences().edit()
                .putString("sp_server", ((CheckBox) defaultServer).isChecked() ? null : server)
                .apply();
        popup.dismiss();
        // The password is cleared before the presenter and the subclass react to the new server.
        activity.passwordInput.setText("");
        activity.getLoginPresenter().serverChanged();
        activity.onLoginCleared();
    }

    public static void onPopupCancelClick(LoginActivity activity, PopupWindow popup, View serverInput, View defaultServer, View view) {
        popup.dismiss();
    }
}
