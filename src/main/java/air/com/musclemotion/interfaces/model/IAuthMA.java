/*
 * Social sign-in model. Each call takes the provider's finished result, and the flag tells whether
 * the sign-in came from the login screen.
 */
package air.com.musclemotion.interfaces.model;

import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

/**
 * Sign-in through Facebook and Google.
 */
public interface IAuthMA extends IBaseLanguageMA {
    void fbLogin(LoginResult loginResult, boolean isLoginScreen);

    void googleLogin(Task<GoogleSignInAccount> completedTask, boolean isLoginScreen);
}
