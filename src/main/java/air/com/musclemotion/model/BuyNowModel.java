/*
 * Marks the current user as premium after a purchase and tells the presenter once that is done.
 * makeUserPaid runs a chain on an io thread. It writes a provisional premium flag to
 * SharedPreferences, waits two seconds, clears the full database, fetches the user from the
 * server, and overwrites the subscription preferences with the server's values. Whether the chain
 * succeeds or fails, processPayment posts showUserPaid to the main looper, which passes the stored
 * email and language to the presenter.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.App;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.entities.response.LoginResponse;
import air.com.musclemotion.interfaces.model.IBuyNowMA;
import air.com.musclemotion.interfaces.presenter.IBuyNowPA;
import air.com.musclemotion.network.api.AuthApiManager;
import air.com.musclemotion.utils.AppAnalyticsEvents;
import air.com.musclemotion.utils.MixpanelAnalyticsEvents;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Response;

public class BuyNowModel extends BaseModel<IBuyNowPA.MA> implements IBuyNowMA {

    @Inject public SharedPreferences preferences;
    @Inject public AuthApiManager authApiManager;

    public BuyNowModel(IBuyNowPA.MA presenter) {
        super(presenter);

        injector().inject(this);
    }

    @Override
    public void makeUserPaid() {
        getCompositeSubscription().add(
                saveUserStatus()
                        .delay(2, TimeUnit.SECONDS)
                        .flatMap((Function<Completable, ObservableSource<Completable>>) complete -> {
                            return App.getApp().clearFullDatabaseObserver();
                        })
                        .flatMap((Function<Completable, ObservableSource<Response<LoginResponse>>>) completable -> {
                            return authApiManager.getUser();
                        })
                        .flatMap(this::processUserResponse)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(complete -> {
                            Logger.d("BuyNowModel", "processPayment() called");
                            processPayment();
                        }, this::processPaymentAfterError));
    }

    /**
     * Sets premium to true and the expiration to 0 before the server is asked. processUserResponse
     * replaces both once the server answers successfully. apply updates the in-memory values at
     * once, so later steps in the chain read them.
     */
    private Observable<Completable> saveUserStatus() {
        return Observable.create(emitter -> {
            Logger.d("BuyNowModel", "saveUserStatus() called");
            preferences.edit()
                    .putBoolean("sp_premium", true)
                    .putLong("sp_expiration_date", 0)
                    .apply();

            emitter.onNext(Completable.complete());
        });
    }

    private Observable<Completable> processUserResponse(Response<LoginResponse> response) {
        return Observable.create(emitter -> {
            // A null or unsuccessful response skips the write but still emits, so the chain goes
            // on to processPayment with only the provisional values stored.
            if (response != null && response.isSuccessful()) {
                LoginResponse loginResponse = response.body();
                long expirationDate = loginResponse.getExpiryDate();
                // The paid status object is stored as its Gson JSON string, or as null when the
                // server sends none.
                String paidStatus = loginResponse.getPaidStatus() != null ?
                        new Gson().toJson(loginResponse.getPaidStatus()) : null;
                preferences.edit()
                        .putLong("sp_expiration_date", expirationDate)
                        .putString("sp_paid_status", paidStatus)
                        .putBoolean("sp_premium", loginResponse.isPaid())
                        .putBoolean("sp_ios_subscription", loginResponse.isIosSubscription())
                        .putBoolean("sp_android_subscription", loginResponse.isAndroidSubscription())
                        .putString("sp_subscription_id", loginResponse.getSubscriptionId())
                        .putString("sp_account_id", loginResponse.getAccountId())
                        .putString("sp_fs_subscription_id", loginResponse.getFsSubscriptionId())
                        .putString("sp_fs_account_id", loginResponse.getFsAccountId())
                        .apply();

                // The analytics properties are refreshed after apply, so they read the updated
                // preferences.
                AppAnalyticsEvents.setGlobalFirebaseAnalyticsSettings();
                MixpanelAnalyticsEvents.setMixpanelSuperProperties();
            }

            emitter.onNext(Completable.complete());
            emitter.onComplete();
        });
    }

    /**
     * Posting to the main looper defers showUserPaid to a later message, even when this already
     * runs on the main thread.
     */
    private void processPayment() {
        new Handler(Looper.getMainLooper()).post(this::showUserPaid);
    }

    private void processPaymentAfterError(Throwable throwable) {
        Logger.d("BuyNowModel", "processPayment() called on error: " + throwable.getLocalizedMessage());
        processPayment();
    }

    private void showUserPaid() {
        if (getPresenter() != null) {
            Logger.d("BuyNowModel", "waited 2 seconds and called getPresenter().userStatusChangedToPaid()");
            getPresenter().userStatusChangedToPaid(preferences.getString("email", ""),
                    preferences.getString("sp_language", ""));
        }
    }

    @Override
    public String getUserId() {
        // Returns an empty string when no user id is stored.
        return preferences.getString("sp_user_uid", "");
    }
}
