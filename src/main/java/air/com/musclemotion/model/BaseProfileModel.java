/*
 * Handles the profile screen's server and local work: password restore, reading and cancelling
 * subscription auto-renewal on either the Bluesnap or the Fastspring billing API, account deletion
 * followed by logout, pushing the measuring system to the server, and refreshing the expiry date.
 * Each network call runs on the io scheduler, delivers on the main thread, and is added to the
 * composite disposable. Results go to the presenter only when it is still attached. Shared
 * preferences hold the profile state that these methods read and write. deleteUserAccount stores
 * the context that the delete response later passes to logout.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.entities.response.DeleteAccountResponse;
import air.com.musclemotion.entities.response.LoginResponse;
import air.com.musclemotion.interfaces.model.IBaseProfileMA;
import air.com.musclemotion.interfaces.presenter.IBaseProfilePA;
import air.com.musclemotion.network.NetworkConstants;
import air.com.musclemotion.network.api.BluesnapApiManager;
import air.com.musclemotion.network.api.FastspringApiManager;
import air.com.musclemotion.utils.AppAnalyticsEvents;
import air.com.musclemotion.utils.MixpanelAnalyticsEvents;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * The members rx, preferences, handleError, getPresenter and getCompositeDisposable are used here
 * but not declared here, so they come from the superclass chain.
 */
public class BaseProfileModel extends BaseLanguageModel<IBaseProfilePA.MA> implements IBaseProfileMA {

    /**
     * Both API managers stay null until the constructor's inject call has run.
     */
    @Inject
    public BluesnapApiManager bluesnapApi;
    @Inject
    public FastspringApiManager fastspringApi;

    /**
     * Set by deleteUserAccount and read only when a successful delete response triggers logout.
     */
    private Context context;

    public BaseProfileModel(IBaseProfilePA.MA presenter) {
        super(presenter);

        // Injection runs after super so the presenter is already set; no API method may be called
        // before this line.
        injector().inject(this);
    }

    /**
     * Only the request's success or failure matters; the response body is never read.
     */
    @Override
    public void attemptRestore(String email) {
        getCompositeDisposable().add(
                rx.resetPass(email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    processServerResponse(email);
                                },
                                error -> {
                                    // retry the restore request
                                    handleError(error, () -> {
                                        attemptRestore(email);
                                        return null;
                                    });
                                }
                        )
        );
    }

    @Override
    public void cancelAutoRenewalOnBluesnap(String shopperId) {
        // A null id does nothing and no presenter callback fires, but an empty string is still
        // sent, unlike the Fastspring variant, which also skips an empty id.
        if (shopperId == null) return;

        getCompositeDisposable().add(
                bluesnapApi.cancelAutoRenew(shopperId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> {
                                    if (getPresenter() != null) {
                                        getPresenter().autoRenewCanceled();
                                    }
                                },
                                throwable -> {
                                    if (getPresenter() != null) {
                                        getPresenter().showCancelAutoRenewalViaEmail();
                                    }
                                }
                        )
        );
    }

    @Override
    public void cancelAutoRenewalOnFastspring(String subscriptionId) {
        // TextUtils.isEmpty covers both null and "", so neither reaches the API.
        if (TextUtils.isEmpty(subscriptionId)) {
            return;
        }
        getCompositeDisposable().add(
                fastspringApi.cancelFsAutoRenew(subscriptionId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> {
                                    if (getPresenter() != null) {
                                        getPresenter().autoRenewCanceled();
                                    }
                                },
                                throwable -> {
                                    if (getPresenter() != null) {
                                        getPresenter().showCancelAutoRenewalViaEmail();
                                    }
                                }
                        )
        );
    }

    @Override
    public void getAutoRenewStatus(String shopperId, String subscriptionId) {
        getCompositeDisposable().add(
                bluesnapApi.getAutoRenew(shopperId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (getPresenter() != null) {
                                // The false flag marks the status as Bluesnap, while the
                                // Fastspring variant passes true; both ids are echoed back so the
                                // presenter can cancel later.
                                getPresenter().isAutoRenewLoaded(response.getAutoRenew(),
                                        shopperId,
                                        false,
                                        subscriptionId);
                            }
                        }, error -> handleError(error, () -> null))

        );
    }

    @Override
    public void getAutoRenewStatusFastspring(String accountId, String subscriptionId) {
        getCompositeDisposable().add(
                fastspringApi.getFsAutoRenew(accountId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (getPresenter() != null) {
                                getPresenter().isAutoRenewLoaded(response.getAutoRenew(),
                                        accountId,
                                        true,
                                        subscriptionId);
                            }
                        }, error -> handleError(error, () -> null))

        );
    }

    @Override
    public void deleteUserAccount(Context context) {
        // The outcome is decided in processDeleteAccountUserResponse, which may log out or report
        // failure.
        getCompositeDisposable().add(rx.deleteUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> processDeleteAccountUserResponse(response),
                        error -> handleError(error, () -> null)
                )
        );

        // The context is assigned after subscribing; because the result is delivered through the
        // main-thread scheduler, a call made on the main thread stores it before the response
        // handler can use it.
        this.context = context;
    }

    @Override
    public String getMeasuringSystem() {
        // Falls back to "metric" when the user has never chosen a system.
        return preferences.getString("sp_measuring_system", "metric");
    }

    @Override
    public void getUserProfile(Context context) {
        boolean isPaidApp = App.getApp().isPremium();

        String name = preferences.getString("name", "");
        String email = preferences.getString("email", "");
        String language = preferences.getString("sp_language", "");

        boolean isIosSubscription = preferences.getBoolean("sp_ios_subscription", false);
        boolean isAndroidSubscription = preferences.getBoolean("sp_android_subscription", false);

        String subscriptionId = preferences.getString("sp_subscription_id", "");
        String fsSubscriptionId = preferences.getString("sp_fs_subscription_id", "");

        String accountId = preferences.getString("sp_account_id", "");
        String fsAccountId = preferences.getString("sp_fs_account_id", "");

        long expirationDate = preferences.getLong("sp_expiration_date", 0);

        // Fastspring is inferred only from a stored Fastspring subscription id, e.g. "" gives
        // false even if sp_fs_account_id is set.
        boolean isFsAccount = !TextUtils.isEmpty(fsSubscriptionId);

        String androidAccountId = preferences.getString("sp_android_subscription_id", "");

        // Guests see the localized guest label as both name and email, overriding any stored
        // values.
        if (App.getApp().isGuest()) {
            name = context.getString(R.string.guest);
            email = name;
        }

        if (getPresenter() != null) {
            getPresenter().userDataLoaded(name, email, language, expirationDate, isPaidApp, subscriptionId,
                    accountId, fsAccountId, fsSubscriptionId, isFsAccount, isIosSubscription,
                    isAndroidSubscription, androidAccountId);
        }
    }

    @Override
    public void isQaBuild() {
        String server = preferences.getString("sp_server",
                NetworkConstants.getDefaultServerUrl());

        if (getPresenter() != null) {
            // An exact string match, so a stored URL without the trailing slash counts as not QA.
            getPresenter().isQaBuild(server.equals("https://qa.server.example/api/v1/"));
        }
    }

    /**
     * Nothing is cleared when no presenter is attached; otherwise this uses the default
     * preferences from the given context, not the inherited field.
     */
    public void logout(Context context) {
        if (getPresenter() != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            App.getApp().isGuest();

            DrawerModel.clearSessionPreferences(preferences);

            //Clear all user data
            getCompositeDisposable().add(App.getApp().clearFullDatabaseObserver()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            );

            getPresenter().onSuccessLogout();
        }
    }

    /**
     * Sends the value that setMeasuringSystem stored locally; setMeasuringSystem alone never
     * reaches the server.
     */
    @Override
    public void saveMeasuringSystem() {
        getCompositeDisposable().add(
                rx.updateMeasuringSystem(preferences.getString("sp_measuring_system",
                        "metric"))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(s -> clearDatabaseObservable(BaseProfileModel.this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(completable -> processClearSyncData(),
                                error -> handleError(error, () -> {
                                    // Any error, including one from the server update, resends the
                                    // current stored value by calling this method again.
                                    saveMeasuringSystem();
                                    return null;
                                }))
        );
    }

    @Override
    public void setMeasuringSystem(String measuringSystem) {
        // Local only, with an asynchronous apply; saveMeasuringSystem must run afterwards to sync
        // it.
        preferences.edit()
                .putString("sp_measuring_system", measuringSystem)
                .apply();
    }

    @Override
    public void updateExpiryDate() {
        getCompositeDisposable().add(
                rx.getUser()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> processUserResponse(response), error -> handleError(error, () -> null))
        );
    }

    private static Observable<Completable> clearDatabaseObservable(BaseProfileModel baseProfileModel) {
        // A static bridge so the flatMap lambda can reach the private instance method.
        return baseProfileModel.clearDatabaseFully();
    }

    private Observable<Completable> clearDatabaseFully() {
        // Emits a single already-completed Completable; no database is touched on this path.
        return Observable.just(Completable.complete());
    }

    private void processClearSyncData() {
    }

    private void processServerResponse(String email) {
        if (getPresenter() != null) {
            getPresenter().onSuccessRestore(email);
        }
    }

    private void processUserResponse(retrofit2.Response<LoginResponse> response) {
        // A null or unsuccessful response is dropped silently, with no presenter callback.
        if (response != null && response.isSuccessful()) {
            LoginResponse loginResponse = response.body();
            long expirationDate = loginResponse.getExpiryDate();

            // The paid status is stored as Gson JSON; when it is absent, null is written under
            // sp_paid_status.
            String prevPaidStatus = loginResponse.getPaidStatus() != null ? new Gson().toJson(loginResponse.getPaidStatus()) : null;

            preferences.edit()
                    .putLong("sp_expiration_date", expirationDate)
                    .putString("sp_paid_status", prevPaidStatus)
                    .putBoolean("sp_ios_subscription", loginResponse.isIosSubscription())
                    .putBoolean("sp_android_subscription", loginResponse.isAndroidSubscription())
                    .apply();

            if (getPresenter() != null) {
                getPresenter().expiryDateUpdated(expirationDate,
                        preferences.getString("sp_language", "en"));
            }

            // Both analytics updates run only after the new subscription flags have been applied
            // to preferences.
            AppAnalyticsEvents.setGlobalFirebaseAnalyticsSettings();
            MixpanelAnalyticsEvents.setMixpanelSuperProperties();
        }
    }

    /**
     * The method has five outcomes. Success with a message logs out. Success with an empty message
     * does nothing. A 401 with a message passes that message on. A 401 without one returns
     * silently. Any other code reports failure with "".
     */
    private void processDeleteAccountUserResponse(Response<DeleteAccountResponse> response) {
        // Any exception here is logged, including a null body or error body or unparsable JSON.
        // The presenter is then told of the failure with an empty message.
        try {
            if (response != null) {
                if (response.isSuccessful()) {
                    // A null body throws here and ends in the catch block, which reports failure
                    // with "".
                    if (!TextUtils.isEmpty(response.body().getMessage())) {
                        logout(context);

                    }
                } else {
                    if (response.code() == 401) {
                        // The 401 error body is read as a string and parsed with the same
                        // DeleteAccountResponse type to pull out the server's message.
                        String responseString = response.errorBody().string();
                        String message = new Gson().fromJson(responseString, DeleteAccountResponse.class).getMessage();
                        if (TextUtils.isEmpty(message)) {
                            return;
                        }

                        if (getPresenter() != null) {
                            getPresenter().failedDeleteAccount(message);
                            // The return stops the generic empty-message report below; with no
                            // presenter attached, the code falls through, and the null check there
                            // keeps it silent.
                            return;
                        }
                    }

                    if (getPresenter() != null) {
                        getPresenter().failedDeleteAccount("");
                    }
                }
            }
        } catch (Exception ex) {
            Logger.e(getClass().getSimpleName(),
                    "processDeleteAccountUserResponse() -> error: " + ex.getMessage());
            if (getPresenter() != null) {
                getPresenter().failedDeleteAccount("");
            }
        }
    }
}
