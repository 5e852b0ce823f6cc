/*
 * Email login runs the auth API call on the io thread. The response goes to saveLoginResponse on
 * the main thread with the "auth_log_pass" type. The class also supplies the error reported by
 * onExistingUserDetected and the presenter call made by onSuccessAuth.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.entities.response.LoginResponse;
import air.com.musclemotion.interfaces.model.ILoginMA;
import air.com.musclemotion.interfaces.presenter.ILoginPA;
import air.com.musclemotion.utils.AppAnalyticsEvents;
import air.com.musclemotion.utils.MixpanelAnalyticsEvents;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

/**
 * Login: by email and password here, by Google or Facebook in BaseAuthModel. Every way ends in
 * saveLoginResponse, which stores the session and calls onSuccessAuth.
 */
public abstract class LoginModelBase extends BaseAuthModel<ILoginPA.MA> implements ILoginMA {

    public LoginModelBase(ILoginPA.MA presenter) {
        super(presenter);
    }

    @Override
    public void login(String email, String password) {
        // authApi comes from BaseAuthModel.
        getCompositeDisposable().add(authApi.login(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The presenter notice and both analytics events fire only for a successful
                    // response with a presenter attached.
                    if (response.isSuccessful() && getPresenter() != null) {
                        getPresenter().processCompletedLoginOrSignUp("email");
                        AppAnalyticsEvents.BIEvents.logIn_complete(AppAnalyticsEvents.BIEvents.TYPE_AUTH_EMAIL);
                        MixpanelAnalyticsEvents.loginComplete("email");
                    }
                    // Runs for every response, successful or not, so saveLoginResponse decides
                    // what an unsuccessful one means.
                    saveLoginResponse(response, "auth_log_pass");
                }, throwable -> handleError(throwable, () -> {
                    // The retry action repeats the same login with the same email and password; it
                    // returns null because the action must return a value.
                    login(email, password);
                    return null;
                })));
    }

    /**
     * On the login screen, a Google or Facebook account whose email has no user here cannot sign
     * in.
     */
    @Override
    public void onExistingUserDetected() {
        if (getPresenter() != null) {
            // Reported as an error with a localized string, not as a login result.
            getPresenter().onError(new AppError(App.getApp().getString(R.string.no_account_for_email)));
        }
    }

    @Override
    public void onSuccessAuth(@NonNull String language, LoginResponse loginResponse, @NonNull String authType) {
        // language, loginResponse and authType are not used here; only the presenter is told.
        if (getPresenter() != null) {
            getPresenter().onSuccessLogin();
        }
    }
}
