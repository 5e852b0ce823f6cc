/*
 * VA extends the language view interface rather than IBaseAuthPA's, since that one adds only model
 * reports. The social login calls pass on the provider's result without the login-screen flag that
 * IAuthMA takes.
 */
package air.com.musclemotion.interfaces.presenter;

import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

/**
 * Login: the view hands over the credentials; the model reports a successful login.
 */
public interface ILoginPA extends IBaseAuthPA {
    interface VA extends IBaseLanguagePA.VA {
        void login(String email, String password);

        void googleLogin(Task<GoogleSignInAccount> completedTask);

        void fbLogin(LoginResult loginResult);

        void serverChanged();
    }

    interface MA extends IBaseAuthPA.MA {
        void onSuccessLogin();
    }
}
