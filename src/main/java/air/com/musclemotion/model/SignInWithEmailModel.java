/*
 * Handles e-mail sign-up. It registers the account, then logs in with the same credentials and
 * passes the result to the inherited processLoginResponse. Network calls run on io, the chaining
 * step runs on computation, and results reach the presenter on the main thread. Errors go to
 * handleError with a callback that retries the whole sign-up.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.App;
import air.com.musclemotion.di.BaseAppComponent;
import air.com.musclemotion.entities.response.LoginResponse;
import air.com.musclemotion.interfaces.model.ISignInWithEmailMA;
import air.com.musclemotion.interfaces.presenter.ISignInWithEmailPA;
import air.com.musclemotion.utils.AppAnalyticsEvents;
import air.com.musclemotion.utils.AppUtils;
import air.com.musclemotion.utils.MixpanelAnalyticsEvents;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.security.NoSuchAlgorithmException;

import retrofit2.Response;

public class SignInWithEmailModel extends AuthModel<ISignInWithEmailPA.MA> implements ISignInWithEmailMA {

    public SignInWithEmailModel(ISignInWithEmailPA.MA mainPresenter) {
        super(mainPresenter);
        // When injector() returns null, injection is skipped.
        BaseAppComponent appComponent = injector();
        if (appComponent != null) {
            appComponent.inject(this);
        }
    }

    @Override
    public void attemptSignUp(final String email, final String password, final String name) {
        try {
            // The request carries the stored sp_language preference. If it is unset,
            // AppUtils.getDefaultLanguage is used instead.
            getCompositeDisposable().add(
                      authApiManager.signUp(email, password, name,
                                            this.preferences.getString("sp_language", AppUtils.getDefaultLanguage()))
                      .subscribeOn(Schedulers.io())
                      .observeOn(Schedulers.computation())
                      .onErrorReturn(throwable -> null)
                      .flatMap(new Function<Response<LoginResponse>, ObservableSource<Response<LoginResponse>>>() {
                          @Override
                          public ObservableSource<Response<LoginResponse>> apply(Response<LoginResponse> signUpResponse) throws Exception {
                              // Only a successful sign-up fires the analytics events and the login
                              // call. A failed response passes through unchanged, so the
                              // subscriber below still calls processCompletedLoginOrSignUp and
                              // processLoginResponse with it.
                              if (signUpResponse.isSuccessful()) {
                                  AppAnalyticsEvents.BIEvents.signUp_complete("email");
  
                                  MixpanelAnalyticsEvents.signupComplete("email", App.getApp().isEnteredAsGuestBefore());
                                  return authApiManager.login(email, password);
                              } else
                                  return Observable.just(signUpResponse);
                          }
                      })
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(
                                 premiumLoginResponse -> {
                                     if (getPresenter() != null) {
                                         getPresenter().processCompletedLoginOrSignUp("email");
                                     }
                                     // This runs even with no presenter attached.
                                     processLoginResponse(premiumLoginResponse, "auth_log_pass");
                                 },
                                 throwable -> handleError(throwable, () -> {
                                     // The retry callback re-runs the full sign-up with the same
                                     // arguments. Returning null satisfies the callback's type.
                                     attemptSignUp(email, password, name);
                                     return null;
                                 })
                      )
            );
        } catch (NoSuchAlgorithmException exception) {
            // A call in the request setup declares NoSuchAlgorithmException. It is reported here
            // with no retry callback.
            handleError(exception, null);
        }
    }

    @Override
    public void onSuccessAuth(String email, LoginResponse response, @NonNull String name) {
        if (getPresenter() != null) {
            // The preferences are written before the presenter is told about the successful
            // sign-up.
            processCheckPaid(response);
            getPresenter().onSuccessSignUp(email, response, name);
        }
    }

    private void processCheckPaid(LoginResponse response) {
        if (getPresenter() != null) {
            String paidStatus = null;
            // paidStatus stays null when the response has none, so null is passed to putString for
            // sp_paid_status. Otherwise it holds the Gson JSON form.
            if (response.getPaidStatus() != null) paidStatus = new Gson().toJson(response.getPaidStatus());

            preferences.edit()
                       .putLong("sp_expiration_date", response.getExpiryDate())
                       .putBoolean("sp_premium", response.isPaid())
                       .putString("sp_paid_status", paidStatus)
                       .putBoolean("sp_ios_subscription", response.isIosSubscription())
                       .putBoolean("sp_android_subscription", response.isAndroidSubscription())
                       .apply();
        }
    }

    // E-mail sign-in has no external provider session to end.
    @Override
    public void signOutFromProvider() {}
}
