/*
 * Backs the profile settings screen with five Rx-driven operations: password reset by email,
 * account deletion, loading the cached profile, logout, and avatar upload. Each chain runs its
 * work on the io scheduler and delivers on the main thread. Each is added to the composite
 * disposable, and results reach the presenter only while one is attached. Account deletion stores
 * the caller's Context in a field, and a successful delete response later passes that Context to
 * logout. Avatar upload converts the uri to an upload part, uploads it, sends the returned URL to
 * the profile API, writes the returned profile to Realm and hands it to the presenter.
 */
package air.com.musclemotion.strength.mobile.model;

import air.com.musclemotion.App;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.entities.ClientEntity;
import air.com.musclemotion.entities.response.DeleteAccountResponse;
import air.com.musclemotion.model.BaseLanguageModel;
import air.com.musclemotion.model.BaseModel;
import air.com.musclemotion.model.DrawerModel;
import air.com.musclemotion.network.api.AuthApiManager;
import air.com.musclemotion.realm.RealmHelper;
import air.com.musclemotion.strength.mobile.interfaces.model.IProfileSettingsMA;
import air.com.musclemotion.strength.mobile.interfaces.presenter.IProfileSettingsPA;
import air.com.musclemotion.strength.mobile.network.api.ClientsApiManager;
import air.com.musclemotion.utils.ImageUtilsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import javax.inject.Inject;

import retrofit2.Response;

public class ProfileSettingsModel extends BaseLanguageModel<IProfileSettingsPA.MA> implements IProfileSettingsMA {

    /**
     * Read by getProfileFromDB for the "sp_user_uid" key that selects which stored profile to
     * load.
     */
    @Inject
    public SharedPreferences preferences;

    @Inject
    public AuthApiManager apiManager;

    @Inject
    public ClientsApiManager profileManager;
    /**
     * Null until deleteUserAccount runs; processDeleteAccountUserResponse reads it to call logout
     * after a successful delete.
     */
    private Context context;


    public ProfileSettingsModel(IProfileSettingsPA.MA presenter) {
        super(presenter);
        // Fills the @Inject fields; every operation below relies on them, so this must finish
        // before any method is called.
        injector().inject(this);
    }


    @Override
    public void attemptRestore(String email) {
        // On failure, handleError receives a callback that reissues the same reset request with
        // the same email.
        getCompositeDisposable().add(apiManager.resetPass(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> processServerResponse(email),
                        throwable -> handleError(throwable, () -> {
                            attemptRestore(email);
                            return null;
                        })));
    }

    @Override
    public void deleteUserAccount(Context context) {
        // The raw Response is inspected by processDeleteAccountUserResponse; transport errors go
        // to handleError with a callback that does nothing, so they are never retried.
        getCompositeDisposable().add(apiManager.deleteUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> processDeleteAccountUserResponse(response),
                        throwable -> handleError(throwable, () -> null)));
        // The result is posted through the main-thread scheduler, so a call made on the main
        // thread completes this assignment before the response handler reads the field.
        this.context = context;
    }

    @Override
    public void loadProfile() {
        // A missing user id or a missing profile row both arrive here as errors and are wrapped in
        // AppError.
        getCompositeDisposable().add(getProfileFromDB()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(clientEntity -> {
                            if (getPresenter() != null) {
                                getPresenter().profileLoaded(clientEntity);
                            }
                        },
                        throwable -> {
                            if (getPresenter() != null) {
                                getPresenter().onError(new AppError(throwable));
                            }
                        }));
    }

    /**
     * Does nothing without a presenter. With a stored token it logs out on the server before
     * clearing; without one, it clears everything locally and reports success at once.
     */
    public void logout(Context context) {
        if (getPresenter() != null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            if (!TextUtils.isEmpty(sp.getString("sp_token", null))) {
                getCompositeDisposable().add(apiManager.logOut()
                        .onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                            @Override
                            public CompletableSource apply(Throwable throwable) throws Exception {
                                Logger.e("MyProfileModel", "logout()", throwable);
                                return Completable.complete();
                            }
                        })
                        .andThen(BaseModel.clearLocalData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(completable -> {
                                    // Session preferences are cleared only after local data
                                    // clearing emits, so the presenter hears of success after both
                                    // steps.
                                    DrawerModel.clearSessionPreferences(sp);
                                    getPresenter().onSuccessLogout();
                                },
                                throwable -> handleError(throwable, () -> {
                                    logout(context);
                                    return null;
                                })));
            } else {
                // Preferences are cleared before the asynchronous local-data clear starts, and
                // success is reported without waiting for it to finish.
                DrawerModel.clearSessionPreferences(sp);
                getCompositeDisposable().add(BaseModel.clearLocalData().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe());
                getPresenter().onSuccessLogout();
            }
        }
    }

    @Override
    public void uploadImage(String uri) {
        // Every step runs on the io scheduler; a failure at any stage skips the rest and goes to
        // the error branch.
        getCompositeDisposable().add(ImageUtilsKt.prepareAvatarResource(uri)
                .flatMap(part -> apiManager.uploadImage(part))
                .flatMap(resp -> profileManager.updateAvatar(resp.getUrl()))
                .flatMap(resp -> updateProfile(resp.body()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(clientEntity -> {
                            if (getPresenter() != null) {
                                getPresenter().profileUpdated(clientEntity);
                            }
                        },
                        throwable -> {
                            if (getPresenter() != null) {
                                getPresenter().onError(new AppError(throwable));
                            }
                        }));
    }

    /**
     * Resets session keys to empty, false, zero or null in one editor. apply makes the new values
     * visible to readers of this SharedPreferences at once, even though the disk write is
     * asynchronous.
     */
    public static void clearSessionPreferences(@NonNull SharedPreferences sp) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("sp_login", false);
        editor.putString("sp_user_uid", "");
        editor.putLong("sp_expiration_date", 0);
        editor.putString("sp_subscription_id", "");
        editor.putString("sp_fs_subscription_id", "");
        editor.putString("sp_account_id", "");
        editor.putString("sp_fs_account_id", "");
        editor.putString("sp_auth_body", "");
        editor.putString("sp_auth_type", "");
        editor.putString("email", "");
        editor.putString("name", "");
        editor.putString("sp_server", null);
        // With the token null, logout's isEmpty check takes the local-only branch on the next
        // call.
        editor.putString("sp_token", null);
        editor.putBoolean("sp_premium", false);
        editor.putBoolean("sp_ios_subscription", false);
        editor.putString("sp_paid_status", null);
        editor.putInt("attempts_count", 0);
        editor.putLong("last_close_banner_time", -1);
        editor.apply();

        // Runs after apply, so the banner manager reads the cleared values.
        updateDataDependsOnPreferences();
    }

    private static void updateDataDependsOnPreferences() {
        App.getApp().getBannerManager().reloadBannerInfo();
    }

    /**
     * Deferred: the preference read and the Realm query happen on subscription, on the io
     * scheduler in loadProfile.
     */
    private Observable<ClientEntity> getProfileFromDB() {
        return Observable.create(emitter -> {
            String userId = preferences.getString("sp_user_uid", null);
            if (userId == null) {
                emitter.onError(new Throwable("Error getProfileFromDB(). User id is null"));
            } else {
                Realm realm = RealmHelper.get().getRealm();
                ClientEntity clientEntity = realm.where(ClientEntity.class).equalTo("id", userId).findFirst();
                if (clientEntity == null) {
                    emitter.onError(new Throwable("Error getProfileFromDB(). Profile is not presented with id = "
                            + userId));
                } else {
                    // copyFromRealm yields an unmanaged object, which can be used on the main
                    // thread after observeOn, unlike a thread-confined managed Realm object.
                    emitter.onNext(realm.copyFromRealm(clientEntity));
                    emitter.onComplete();
                }
            }
        });
    }

    private Observable<ClientEntity> updateProfile(ClientEntity clientEntity) {
        // Deferred, so the Realm write runs on the io thread where flatMap subscribes to it.
        return Observable.create(emitter -> saveProfileToRealm(clientEntity, emitter));
    }

    private static void saveProfileToRealm(ClientEntity clientEntity, ObservableEmitter e) {
        Realm db = RealmHelper.get().getRealm();
        // Moves this Realm instance to the latest version before the write.
        db.refresh();
        // Replaces any stored row that has the same primary key. The entity passed in is emitted
        // as it is. executeTransaction cancels a failed write, so the transaction is not left open.
        db.executeTransaction(realm -> realm.insertOrUpdate(clientEntity));
        e.onNext(clientEntity);
        e.onComplete();
    }

    /**
     * Forwards the same email the reset was requested for, so the presenter can show which address
     * was used.
     */
    private void processServerResponse(String email) {
        if (getPresenter() != null) {
            getPresenter().onSuccessRestore(email);
        }
    }

    /**
     * A null response is ignored. Any exception here, such as a missing body or bad JSON, is
     * logged and reported to the presenter as a failure with an empty message.
     */
    private void processDeleteAccountUserResponse(Response<DeleteAccountResponse> response) {
        if (response != null) {
            try {
                if (response.isSuccessful()) {
                    // A successful response with an empty message does nothing at all; a non-empty
                    // one logs out using the Context stored by deleteUserAccount.
                    if (!TextUtils.isEmpty(response.body().getMessage())) {
                        logout(context);
                    }
                } else {
                    // Only 401 carries a readable message: the error body is parsed as
                    // DeleteAccountResponse, and an empty message yields no callback. Example: 401
                    // with message "X" calls failedDeleteAccount("X"); 500 calls
                    // failedDeleteAccount("").
                    if (response.code() == 401) {
                        String errorBody = response.errorBody().string();
                        DeleteAccountResponse deleteAccountResponse = new Gson().fromJson(errorBody, DeleteAccountResponse.class);
                        String errorMessage = deleteAccountResponse.getMessage();
                        if (!TextUtils.isEmpty(errorMessage) && getPresenter() != null) {
                            getPresenter().failedDeleteAccount(errorMessage);
                        }
                    } else {
                        if (getPresenter() != null) {
                            getPresenter().failedDeleteAccount("");
                        }
                    }
                }
            } catch (Exception e) {
                Logger.e(this.getClass().getSimpleName(), "processDeleteAccountUserResponse() -> error: "
                        + e.getMessage());
                if (getPresenter() != null) {
                    getPresenter().failedDeleteAccount("");
                }
            }
        }
    }

}
