/*
 * Abstract base for screens that log in. The subclass supplies the login model through
 * createLoginModelInstance; that model is built on first use, kept for the presenter's lifetime
 * and destroyed in onDestroy. Email, Google and Facebook logins all show progress first and then
 * go to that model, with the two social logins passing true as their second argument. A language
 * change made on this screen is remembered in a flag that the view can read and reset.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.App;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.interfaces.model.ILoginMA;
import air.com.musclemotion.interfaces.presenter.ILoginPA;
import air.com.musclemotion.interfaces.view.ILoginVA;

import androidx.annotation.NonNull;

import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

/**
 * Login screen presenter: the credentials go to the login model, a successful login to
 * onSuccessLogin of the subclass.
 */
public abstract class LoginPresenter extends BaseLanguagePresenter implements ILoginPA.VA, ILoginPA.MA {
    private static final String TAG = "LoginPresenter";

    /**
     * Kept apart from the base model. It stays null until getLoginModel first runs, which is why
     * onDestroy checks for null.
     */
    private ILoginMA loginModel;
    /**
     * Raised by saveLanguage and otherwise changed only through setIsChangedLanguage.
     */
    private boolean isChangedLanguage;

    public LoginPresenter(@NonNull ILoginVA view) {
        super(view);
    }

    @NonNull
    public abstract ILoginMA createLoginModelInstance();

    /**
     * Every login-model call goes through here, so the subclass factory runs at most once per
     * presenter.
     */
    private ILoginMA getLoginModel() {
        if (loginModel == null) {
            loginModel = createLoginModelInstance();
        }
        return loginModel;
    }

    /**
     * Fills in the email of the last login.
     */
    public void initLoginScreen() {
        // Falls back to an empty string when nothing has been saved under saved_email.
        if (getView() != null) {
            ((ILoginVA) getView()).showSavedEmail(App.getApp().getPreferences().getString("saved_email", ""));
        }
    }

    @Override
    public void login(String email, String password) {
        if (getView() != null) {
            ((ILoginVA) getView()).showProgressView();
        }
        getLoginModel().login(email, password);
    }

    @Override
    public void googleLogin(Task<GoogleSignInAccount> completedTask) {
        if (getView() != null) {
            ((ILoginVA) getView()).showProgressView();
        }
        getLoginModel().googleLogin(completedTask, true);
    }

    @Override
    public void fbLogin(LoginResult loginResult) {
        if (getView() != null) {
            ((ILoginVA) getView()).showProgressView();
        }
        getLoginModel().fbLogin(loginResult, true);
    }

    /**
     * Data of the previous server is not kept.
     */
    @Override
    public void serverChanged() {
        // Goes through getLoginModel, so it creates the model even when no login has been tried
        // yet.
        getLoginModel().clearDatabase();
    }

    @Override
    public void saveLanguage(String language) {
        isChangedLanguage = true;
        super.saveLanguage(language);
    }

    @Override
    public boolean getIsChangedLanguage() {
        return isChangedLanguage;
    }

    @Override
    public void setIsChangedLanguage(boolean isChanged) {
        isChangedLanguage = isChanged;
    }

    @Override
    public void onAuthenticated(String authType, boolean isPremium) {
        // Only logs here; subclasses can override it to act on the login type and premium status.
        Logger.d(TAG, "authenticated with " + authType + ", premium: " + isPremium);
    }

    @Override
    public void processCompletedLoginOrSignUp(String method) {
        Logger.d(TAG, "login completed with " + method);
    }

    @Override
    public void onDestroy() {
        // The login model is destroyed only if it was ever created; the base presenter's own
        // teardown follows.
        if (loginModel != null) {
            loginModel.onDestroy();
        }
        super.onDestroy();
    }
}
