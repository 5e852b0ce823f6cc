/*
 * Shared model for Google and Facebook sign-in and for storing the server's login reply. Each
 * social flow gathers an identity (a Facebook graph request or a Google sign-in task), asks the
 * server whether the email has an account, then calls the matching auth endpoint and logs
 * completion analytics. Every success ends in saveLoginResponse, which writes the session to
 * preferences, wipes the previous user's data when the email changes, syncs server data and then
 * calls the subclass's onSuccessAuth. Failed network steps go to handleError with a callback that
 * re-runs that same step. Subclasses supply the two abstract callbacks.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.entities.response.LoginResponse;
import air.com.musclemotion.interfaces.model.IAuthMA;
import air.com.musclemotion.interfaces.presenter.IBaseAuthPA;
import air.com.musclemotion.network.api.AuthApiManager;
import air.com.musclemotion.network.api.SyncApiManager;
import air.com.musclemotion.utils.AppAnalyticsEvents;
import air.com.musclemotion.utils.AppUtils;
import air.com.musclemotion.utils.MixpanelAnalyticsEvents;
import air.com.musclemotion.view.activities.LoginActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Response;

public abstract class BaseAuthModel<T extends IBaseAuthPA.MA> extends BaseLanguageModel<T> implements IAuthMA {

    /**
     * Holds the session: login flag, token, subscription fields, language, and the last signed-in
     * email under "saved_email".
     */
    @Inject public SharedPreferences prefs;

    @Inject public DataManager dataManager;

    @Inject public AuthApiManager authApi;

    @Inject public SyncApiManager syncApi;

    /**
     * Called when the email lookup reports no account and the flow started from the login screen,
     * instead of logging in.
     */
    public abstract void onExistingUserDetected();

    /**
     * Called on the main thread only after server data has been synced and saved, with the stored
     * "sp_language" or the default language if none is stored.
     */
    public abstract void onSuccessAuth(@NonNull String language, LoginResponse loginResponse,
            @NonNull String authType);

    public BaseAuthModel(T presenter) {
        super(presenter);
    }

    /**
     * Does nothing if no presenter is attached, so replies that arrive after detach are dropped
     * without touching preferences.
     */
    @SuppressWarnings("unchecked") public final void saveLoginResponse(Response<LoginResponse> response,
            @NonNull String authType) {
        if (getPresenter() == null) {
            return;
        }

        LoginResponse loginResponse = response.body();

        // Failure branch covers any non-2xx status and also a 2xx reply whose body is null.
        if (!response.isSuccessful()  || loginResponse == null) {
            JSONObject jObjError = null;
            String message = null;
            String errorType = null;
            String header = null;
            String button = null;

            try {
                // A null error body or non-JSON text throws here, leaving jObjError null and the
                // message set to the generic string.
                jObjError = new JSONObject(response.errorBody().string());
                message = jObjError.getString("message");
            } catch (Exception e) {
                message = App.getApp().getString(R.string.something_went_wrong);
                Logger.e("BaseAuthModel", e.getMessage());
            }

            // Kept in a separate try so that a missing header, button or error_type does not
            // discard the message already parsed; if the first parse failed, the null jObjError
            // throws and all three stay null.
            try {
                header = jObjError.getString("header");
                button = jObjError.getString("button");
                errorType = jObjError.getString("error_type");
            } catch (Exception e) {
                Logger.e("BaseAuthModel", e.getMessage());
            }

            message = AppUtils.nullToEmpty(message);

            AppError appError = new AppError();

            // An exact known server message is swapped for a localized string; the token-limit
            // error type gets a full AppError with header and button; any other error gets a plain
            // AppError carrying only the message.
            if (message.equals("this email is already in use")) {
                message = App.getApp().getString(R.string.email_exist_sign_up_error);
            } else if (errorType != null && errorType.equals("users_tokens_limit_exceeded")) {
                header = AppUtils.nullToEmpty(header);
                button = AppUtils.nullToEmpty(button);
                appError = new AppError(message, header, button, errorType);
            }

            // Applied in every error case, so the message is set even on the default AppError.
            appError.setMessage(message);
            getPresenter().onError(appError);
            return;
        }

        // All session fields go through one editor and are written together by apply() below.
        SharedPreferences.Editor editor = prefs.edit();

        boolean premiumUser = loginResponse.isPaid();
        editor.putBoolean("sp_premium", premiumUser);
        editor.putBoolean("sp_login", true);
        editor.putString("sp_user_uid", loginResponse.getId());
        editor.putString("sp_user_global_id", loginResponse.getGlobalId());
        editor.putBoolean("sp_ios_subscription", loginResponse.isIosSubscription());
        editor.putBoolean("sp_android_subscription", loginResponse.isAndroidSubscription());
        editor.putString("sp_subscription_id", loginResponse.getSubscriptionId());
        editor.putString("sp_fs_subscription_id", loginResponse.getFsSubscriptionId());
        editor.putString("sp_account_id", loginResponse.getAccountId());
        editor.putString("sp_fs_account_id", loginResponse.getFsAccountId());
        editor.putLong("sp_expiration_date", loginResponse.getExpiryDate());

        String language = loginResponse.getLanguage();

        // A language the user changed locally wins over the server's; the flag is reset so the
        // next login stores the server value again.
        if (!getPresenter().getIsChangedLanguage()) {
            editor.putString("sp_language", language);
        } else getPresenter().setIsChangedLanguage(false);

        editor.putString("sp_measuring_system", loginResponse.getMeasuringSystem());
        editor.putString("name", loginResponse.getName());
        editor.putString("sp_auth_type", authType);
        editor.putString("sp_token", loginResponse.getToken());
        editor.putBoolean("sp_auth_is_playlist", loginResponse.isPlaylist());

        // The presenter learns the auth type and premium state before the email check and the sync
        // below.
        processAuthenticationType(authType, premiumUser);

        boolean needClearOnUserChanged = false;

        String email = loginResponse.getEmail();
        editor.putString("email", email);

        String savedEmail = prefs.getString("saved_email", "");
        if (!TextUtils.isEmpty(savedEmail)) {
            if (savedEmail.equals(email)) {
                needClearOnUserChanged = false;
            } else {
                needClearOnUserChanged = true;
                App.dataFromServerPrecache.cleanDataOfPreviousUser();
                App.getApp().clearFullDatabase();
            }
        }
        editor.putString("saved_email", email);
        editor.apply();

        AppAnalyticsEvents.setGlobalFirebaseAnalyticsSettings();
        MixpanelAnalyticsEvents.setMixpanelSuperProperties();

        // Effectively final copy so the subscriber lambda can capture it.
        final boolean finalNeedClearOnUserChanged = needClearOnUserChanged;
        // checkSync and saveUpdatesFromServer run on io, and the result is handled on the main
        // thread. The retry callback re-runs all of saveLoginResponse with the same reply, so
        // preferences are rewritten before syncing again.
        getCompositeDisposable().add(syncApi.checkSync().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(serverData -> dataManager.saveUpdatesFromServer(serverData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(completable -> {
                    App.dataFromServerPrecache.startDataCachingWithAuthToken(finalNeedClearOnUserChanged);
                    onSuccessAuth(prefs.getString("sp_language", AppUtils.getDefaultLanguage()),
                            loginResponse,
                            authType);
                }, throwable -> handleError(throwable, () -> {
                    saveLoginResponse(response, authType);
                    return null;
                })));
    }

    /**
     * Skipped silently when the presenter is gone.
     */
    private void processAuthenticationType(String authType, boolean isPremium) {
        if (getPresenter() != null) {
            getPresenter().onAuthenticated(authType, isPremium);
        }
    }

    /**
     * Asks the Graph API for the four fields onFbGraphResponse validates; the callback runs when
     * the async request completes.
     */
    @Override
    public void fbLogin(LoginResult loginResult, boolean isLoginScreen) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                (object, response) -> onFbGraphResponse(isLoginScreen, object, response));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,first_name,last_name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Passes a null callback to handleError, so this failure has no retry step.
     */
    private void throwFailedGoogleLogin() {
        handleError(new Throwable(App.getApp().getString(R.string.google_auth_failed)), null);
    }

    @Override
    public void googleLogin(Task<GoogleSignInAccount> completedTask, boolean isLoginScreen) {
        // A null task and a task whose getResult throws ApiException both end in the same Google
        // failure; the status code is only logged.
        if (completedTask == null) {
            throwFailedGoogleLogin();
            return;
        }

        GoogleSignInAccount account = null;

        try {
            account = completedTask.getResult(ApiException.class);
        } catch (ApiException e) {
            Logger.d(LoginActivity.TAG, "signInResult:failed code: " + e.getStatusCode());
        }

        if (account == null) {
            throwFailedGoogleLogin();
            return;
        }

        // The account id is sent to the server as the token.
        String token = account.getId();
        String name = account.getDisplayName();
        String email = account.getEmail();
        processGoogleLogin(token, name, email, isLoginScreen);
    }

    /**
     * Runs on the computation scheduler set in loginGoogleInServer. A signup model logs a signup
     * event, or a login event when started from the login screen; a login model logs a login
     * event; any other subclass logs none.
     */
    private void onGoogleLoginServerSuccess(boolean isLoginScreen, Response<LoginResponse> response)
            throws Exception {
        if (getPresenter() != null) {
            getPresenter().processCompletedLoginOrSignUp("google");
        }

        if (isSignupModel()) {
            AppAnalyticsEvents.BIEvents.signUp_complete("google");
            if (isLoginScreen) {
                MixpanelAnalyticsEvents.loginComplete("google");
            } else {
                MixpanelAnalyticsEvents.signupComplete("google",
                        App.getApp().isEnteredAsGuestBefore());
            }
        } else if (isLoginModel()) {
            AppAnalyticsEvents.BIEvents.logIn_complete("google");
            MixpanelAnalyticsEvents.loginComplete("google");
        }

        saveLoginResponse(response, "auth_google");
    }

    /**
     * The retry repeats only the server login, not the email lookup.
     */
    private void onGoogleLoginServerError(String token, String name, String email, boolean isLoginScreen, Throwable throwable)
            throws Exception {
        handleError(throwable, () -> {
            loginGoogleInServer(token, name, email, isLoginScreen);
            return null;
        });
    }

    /**
     * If the email exists, the server login always runs with isLoginScreen true. If not, the login
     * screen hands off to onExistingUserDetected, while the signup screen logs in with false. A
     * failed lookup retries this whole method.
     */
    private void processGoogleLogin(String token, String name, String email,
            boolean isLoginScreen) {
        getCompositeDisposable().add(isUserExists(email).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isExist -> {
                    if (isExist) {
                        loginGoogleInServer(token, name, email, true);
                    } else {
                        if (isLoginScreen) {
                            onExistingUserDetected();
                        } else {
                            loginGoogleInServer(token, name, email, false);
                        }
                    }
                }, throwable -> handleError(throwable, () -> {
                    processGoogleLogin(token, name, email, isLoginScreen);
                    return null;
                })));
    }

    /**
     * Network work runs on io; the reply is handled on the computation scheduler.
     */
    private void loginGoogleInServer(String token, String name, String email,
            boolean isLoginScreen) {
        getCompositeDisposable().add(authApi.googleLogin(token, name, email).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .onErrorReturn(throwable -> null)
                .subscribe(response -> onGoogleLoginServerSuccess(isLoginScreen, response),
                        throwable -> onGoogleLoginServerError(token, name, email, isLoginScreen, throwable)));
    }

    /**
     * Checks in order: a null object, a missing email, then a missing id or name, each with its
     * own message. Any exception thrown while parsing or starting the login becomes the generic
     * Facebook error.
     */
    @SuppressWarnings("ConstantConditions")
    private void onFbGraphResponse(boolean isLoginScreen, JSONObject object,
            GraphResponse response) {
        try {
            if (object == null) {
                throwError(App.getApp().getString(R.string.error_fb_invalid_response));
                return;
            }

            String token = object.optString("id", null);
            String email = object.optString("email", null);

            // Missing name parts become empty strings, so the name is empty only when both are
            // absent or whitespace.
            String fullName = AppUtils.nullToEmpty(object.optString("first_name", null)) +
                    AppUtils.nullToEmpty(object.optString("last_name", null));
            String name = fullName.trim();

            if (TextUtils.isEmpty(email)) {
                throwError(App.getApp().getString(R.string.error_fb_login_should_include_email));
                return;
            }

            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(name)) {
                throwError(
                        App.getApp().getString(R.string.error_fb_missing_all_required_data));
                return;
            }

            processFbLogin(token, email, name, isLoginScreen);
        } catch (Exception e) {
            throwError(App.getApp().getString(R.string.error_login_via_facebook));
        }
    }

    /**
     * Same analytics rules as the Google path, stored with auth type "auth_fb".
     */
    private void onFbLoginServerSuccess(boolean isLoginScreen, Response<LoginResponse> response)
            throws Exception {
        if (getPresenter() != null) {
            getPresenter().processCompletedLoginOrSignUp("facebook");
        }

        if (isSignupModel()) {
            AppAnalyticsEvents.BIEvents.signUp_complete("facebook");
            if (isLoginScreen) {
                MixpanelAnalyticsEvents.loginComplete("facebook");
            } else {
                MixpanelAnalyticsEvents.signupComplete("facebook",
                        App.getApp().isEnteredAsGuestBefore());
            }
        } else if (isLoginModel()) {
            AppAnalyticsEvents.BIEvents.logIn_complete("facebook");
            MixpanelAnalyticsEvents.loginComplete("facebook");
        }
        saveLoginResponse(response, "auth_fb");
    }

    private void onFbLoginServerError(String token, String email, String name, boolean isLoginScreen, Throwable throwable)
            throws Exception {
        handleError(throwable, () -> {
            loginFacebookInServer(token, email, name, isLoginScreen);
            return null;
        });
    }

    /**
     * Parameters come in as token, email, name but are passed to the API as token, name, email.
     */
    private void loginFacebookInServer(String token, String email, String name,
            boolean isLoginScreen) {
        getCompositeDisposable().add(authApi.fbLogin(token, name, email).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(response -> onFbLoginServerSuccess(isLoginScreen, response),
                        throwable -> onFbLoginServerError(token, email, name, isLoginScreen, throwable)));
    }

    /**
     * Same decision table as processGoogleLogin, using the Facebook server login.
     */
    private void processFbLogin(String token, String email, String name, boolean isLoginScreen) {
        getCompositeDisposable().add(isUserExists(email).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isExist -> {
                    if (isExist) {
                        loginFacebookInServer(token, email, name, true);
                    } else {
                        if (isLoginScreen) {
                            onExistingUserDetected();
                        } else {
                            loginFacebookInServer(token, email, name, false);
                        }
                    }
                }, throwable -> handleError(throwable, () -> {
                    processFbLogin(token, email, name, isLoginScreen);
                    return null;
                })));
    }

    /**
     * Emits true only for a 200 reply with a non-null body whose "exists" is a JSON boolean true;
     * a missing field, a string such as "yes" or any other status emits false. A network failure
     * arrives as an error, which callers send to their retry handlers.
     */
    private Observable<Boolean> isUserExists(String email) {
        return authApi.getUserByEmail(email).flatMap(emailResponse -> {
            JsonObject object = emailResponse.body();
            if (emailResponse.code() == 200 && object != null) {
                JsonElement element = object.get("exists");
                if (element == null || element.isJsonNull() || !element.isJsonPrimitive()) {
                    return Observable.just(false);
                } else {
                    JsonPrimitive primitive = element.getAsJsonPrimitive();
                    if (primitive != null && primitive.isBoolean()) {
                        return Observable.just(primitive.getAsBoolean());
                    }
                }
            }
            return Observable.just(false);
        });
    }

    /**
     * Together with isSignupModel, this picks which completion analytics are logged; a subclass of
     * neither logs none.
     */
    private boolean isLoginModel() {
        return this instanceof LoginModelBase;
    }

    private boolean isSignupModel() {
        return this instanceof SignUpModelBase;
    }

    /**
     * Reports straight to the presenter without handleError, so these validation errors offer no
     * retry and are dropped when no presenter is attached.
     */
    private void throwError(@NonNull String message) {
        if (getPresenter() != null) {
            getPresenter().onError(new AppError(message));
        }
    }
}
