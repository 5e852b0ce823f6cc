/*
 * Backs the profile screen: it keeps language and measuring system in shared preferences, sends
 * them to the server, logs out, and loads the client profile first from Realm and then from the
 * server. Each operation is an RxJava chain started on the io scheduler, and each chain's
 * disposable goes into the base class's composite. Results reach the presenter on the main thread.
 * Errors go to the base handleError together with a callback that repeats the operation.
 * saveNewLanguage has to run before saveLanguageOnServer, because the latter sends whatever
 * sp_language holds at that moment.
 */
package air.com.musclemotion.strength.mobile.model;

import air.com.musclemotion.common.AppError;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.common.tracking.PositiveExperienceProvider;
import air.com.musclemotion.entities.ClientEntity;
import air.com.musclemotion.model.BaseModel;
import air.com.musclemotion.model.DrawerModel;
import air.com.musclemotion.network.api.AuthApiManager;
import air.com.musclemotion.realm.RealmHelper;
import air.com.musclemotion.strength.mobile.interfaces.model.IMyProfileFragmentMA;
import air.com.musclemotion.strength.mobile.interfaces.presenter.IMyProfileFragmentPA;
import air.com.musclemotion.strength.mobile.network.api.ClientsApiManager;
import air.com.musclemotion.utils.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import javax.inject.Inject;

import retrofit2.HttpException;

import unnamed.SharedHelpers;

public class MyProfileModel extends BaseModel<IMyProfileFragmentPA.MA>
        implements IMyProfileFragmentMA {

    /**
     * These four fields are filled by injector().inject in the constructor.
     */
    @Inject public ClientsApiManager clientsApiManager;
    @Inject public AuthApiManager authApiManager;
    @Inject public SharedPreferences sharedPreferences;
    @Inject public PositiveExperienceProvider positiveExperienceProvider;

    public MyProfileModel(IMyProfileFragmentPA.MA ma) {
        super(ma);
        // Injection runs right after super(ma), so the fields are set before any other method can
        // be called on this instance.
        injector().inject(this);
    }

    @Override
    public void logout(Context context) {
        // Without a presenter nothing happens, not even clearing preferences.
        if (getPresenter() == null) {
            return;
        }
        // The token is read from the context's default preferences, not from the injected
        // sharedPreferences field.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String token = sharedPreferences.getString("sp_token", null);
        // A missing or empty token skips the server: session preferences are cleared, local data
        // clearing is started but not waited for, and the presenter hears of success at once.
        if (!TextUtils.isEmpty(token)) {
            logoutFromServer(context, sharedPreferences);
        } else {
            DrawerModel.clearSessionPreferences(sharedPreferences);
            getCompositeDisposable().add(BaseModel.clearLocalData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
            getPresenter().onSuccessLogout();
        }
    }

    private void logoutFromServer(Context context, SharedPreferences sharedPreferences) {
        // A failed server logout is logged and replaced by completion, so local data is still
        // cleared; only failures from clearLocalData reach handleLogoutError.
        getCompositeDisposable().add(authApiManager.logOut()
                .onErrorResumeNext(error -> {
                    Logger.e("MyProfileModel", "logout()", error);
                    return Completable.complete();
                })
                .andThen(BaseModel.clearLocalData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(completable -> onLogoutComplete(sharedPreferences, completable),
                        error -> handleLogoutError(context, error))
        );
    }

    @Override
    public void saveLanguageOnServer() {
        // Sends the stored language, falling back to AppUtils.getDefaultLanguage() when none is
        // saved; on success, processLanguageSaved ends in the presenter's syncDataCleared.
        getCompositeDisposable().add(authApiManager.updateLanguage(sharedPreferences.getString("sp_language", AppUtils.getDefaultLanguage()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(clientUpdate -> clearDatabaseFully())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::processLanguageSaved,
                        this::handleLanguageSaveError
                ));
    }

    @Override
    public void saveMeasuringSystem() {
        // Sends the stored system, defaulting to "metric" as getMeasuringSystem does; errors go to
        // handleError with a callback that calls saveMeasuringSystem again.
        getCompositeDisposable().add(authApiManager.updateMeasuringSystem(sharedPreferences.getString("sp_measuring_system", "metric"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(clientUpdate -> clearDatabaseFully())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::clearMeasuringSystemSync,
                        this::handleMeasuringSystemError
                ));
    }

    private void clearSyncDataForMeasuringSystem() {
    }

    /**
     * The Realm write happens only when the returned Observable is subscribed, on whatever
     * scheduler that subscription uses.
     */
    private Observable<ClientEntity> updateProfile(ClientEntity clientEntity) {
        return Observable.create(emitter -> saveProfileToRealm(clientEntity, emitter));
    }

    private void processClearSyncData() {
        if (getPresenter() != null) {
            getPresenter().syncDataCleared();
        }
    }

    /**
     * Emits one already-completed Completable and then completes, so the flatMap stages that use
     * it pass straight on to their success handler.
     */
    private Observable<Completable> clearDatabaseFully() {
        return Observable.just(Completable.complete());
    }

    private Observable<ClientEntity> getProfileFromDB() {
        return Observable.create(emitter -> {
            // Without a stored user id the stream fails, and loadProfile then goes straight to the
            // server.
            String uid = sharedPreferences.getString("sp_user_uid", null);
            if (uid == null) {
                SharedHelpers.emitError("Error getProfileFromDB(). User id is null", emitter);
                return;
            }
            Realm realm = SharedHelpers.openRealm();
            ClientEntity clientEntity = (ClientEntity) SharedHelpers.findFirst(realm, ClientEntity.class, "id", uid);
            if (clientEntity == null) {
                RealmHelper.get().closeRealm(realm);
                emitter.onError(new Throwable("Error getProfileFromDB(). Profile is not presented with id = " + uid));
                return;
            }
            // copyFromRealm makes an unmanaged copy, which stays readable after the Realm is
            // closed on the next line.
            emitter.onNext(realm.copyFromRealm(clientEntity));
            RealmHelper.get().closeRealm(realm);
            emitter.onComplete();
        });
    }

    private static void saveProfileToRealm(ClientEntity clientEntity, ObservableEmitter<ClientEntity> emitter) {
        final Realm realm = RealmHelper.get().getRealm();
        // refresh brings this Realm instance up to the latest committed state before the write.
        realm.refresh();
        realm.beginTransaction();
        // insertOrUpdate replaces any stored row that shares the entity's primary key, so each
        // server load overwrites the cached profile.
        realm.insertOrUpdate(clientEntity);
        realm.commitTransaction();
        RealmHelper.get().closeRealm(realm);

        // The emitted object is the unmanaged instance that was passed in, so it stays usable
        // after closeRealm.
        emitter.onNext(clientEntity);
        emitter.onComplete();
    }

    void profileLoaded(ClientEntity clientEntity) {
        if (getPresenter() != null) {
            getPresenter().profileLoaded(clientEntity);
        }
    }

    private void handleLogoutError(Context context, Throwable throwable) {
        handleError(throwable, () -> logoutCall(context));
    }

    /**
     * Runs on the main thread for each item clearLocalData emits; the Completable argument is
     * ignored.
     */
    private void onLogoutComplete(SharedPreferences sharedPreferences, Completable completable) {
        DrawerModel.clearSessionPreferences(sharedPreferences);
        getPresenter().onSuccessLogout();
    }

    void processLanguageSaved(Completable completable) {
        processClearSyncData();
    }

    void handleLoadProfileError(Throwable throwable) {
        if (getPresenter() == null) {
            return;
        }
        // Only an HTTP 401 counts as lost authentication. For example, a getCurrentClient response
        // with code 401 becomes an HttpException in loadProfile and lands here, which clears the
        // session; any other code or exception becomes a generic AppError.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            DrawerModel.clearSessionPreferences(sharedPreferences);
            getPresenter().authenticationError();
        } else {
            getPresenter().onError(new AppError(throwable));
        }
    }

    void handleMeasuringSystemError(Throwable throwable) {
        handleError(throwable, this::saveMeasuringSystemCall);
    }

    void handleLanguageSaveError(Throwable throwable) {
        handleError(throwable, this::retryLanguageSave);
    }

    /**
     * Called through handleLogoutError's callback; it restarts the whole logout, including the
     * token check.
     */
    Object logoutCall(Context context) {
        logout(context);
        return null;
    }

    /**
     * Re-reads the language from preferences, so any newer value saved in the meantime is the one
     * retried.
     */
    Object retryLanguageSave() {
        saveLanguageOnServer();
        return null;
    }

    Object saveMeasuringSystemCall() {
        saveMeasuringSystem();
        return null;
    }

    void clearMeasuringSystemSync(Completable completable) {
        clearSyncDataForMeasuringSystem();
    }

    @Override
    public void saveNewLanguage(String newLanguage) {
        // Both keys get the same value through two separate apply calls, and only then is
        // positiveExperienceProvider told to update.
        sharedPreferences.edit().putString("sp_language", newLanguage).apply();
        sharedPreferences.edit().putString("sp_old_user_language", newLanguage).apply();
        positiveExperienceProvider.updateData();
    }

    @Override
    public void setMeasuringSystem(String measuringSystem) {
        // Stores the value locally only; saveMeasuringSystem is what sends the stored value to the
        // server.
        sharedPreferences.edit().putString("sp_measuring_system", measuringSystem).apply();
    }

    @Override
    public String getMeasuringSystem() {
        return sharedPreferences.getString("sp_measuring_system", "metric");
    }

    @Override
    public void loadProfile() {
        // show the cached profile first, then refresh it from the server
        getCompositeDisposable().add(getProfileFromDB()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(clientEntity -> {
                    // Runs on the main thread because of the observeOn above, so the presenter
                    // gets the cached copy before the network request starts.
                    profileLoaded(clientEntity);
                    return Observable.just(Completable.complete());
                })
                .onErrorResumeNext((ObservableSource<Completable>) observer -> observer.onNext(Completable.complete()))
                .flatMap(empty -> clientsApiManager.getCurrentClient()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io()))
                .flatMap(responseProfile -> {
                    // If the cached read failed, the onErrorResumeNext fallback emits one
                    // placeholder so this request still runs. A successful body is saved to Realm
                    // and then passed to profileLoaded, so the presenter can receive the profile
                    // twice.
                    if (responseProfile.isSuccessful()) {
                        return updateProfile(responseProfile.body());
                    }
                    // A non-successful response becomes an HttpException that carries its status
                    // code, which handleLoadProfileError checks for 401.
                    return Observable.error(new HttpException(responseProfile));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::profileLoaded,
                        this::handleLoadProfileError
                )
        );
    }
}
