/*
 * Runs the signed-in user's background network work and keeps every pending call in one
 * CompositeDisposable, so the calls can be cancelled together. The constructor fills the four
 * injected fields. startDataCaching fetches changes and hands them to DataManager; the login
 * variant first resets state when the user changed; the purchase methods post a store receipt to
 * the server. All work is subscribed on the io scheduler with no observeOn, so the callbacks run
 * on background threads and only log.
 */
package air.com.musclemotion.entities;

import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.di.AppComponent;
import air.com.musclemotion.network.api.AuthApiManager;
import air.com.musclemotion.network.api.SyncApiManager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Background work for the signed-in user: brings the local data up to date with the server, and
 * reports store purchases to the server.
 */
public class DataFromServerPrecache {
    private static final String TAG = "DataFromServerPrecache";

    @Inject
    public SyncApiManager syncApiManager;
    @Inject
    public DataManager dataManager;
    @Inject
    public AuthApiManager authApiManager;
    @Inject
    public SharedPreferences preferences;

    private final CompositeDisposable compositeSubscription = new CompositeDisposable();

    public DataFromServerPrecache(AppComponent appComponent) {
        // Must run here, before any method, because every method reads the injected fields.
        appComponent.inject(this);
    }

    /**
     * Syncs when a user is signed in.
     */
    public void startDataCaching() {
        // A null or an empty stored token both count as signed out, so nothing is subscribed.
        if (TextUtils.isEmpty(preferences.getString("sp_token", null))) {
            return;
        }
        // The sync result feeds straight into saveUpdatesFromServer, so saving starts only after
        // the fetch succeeds. A failure in either step reaches the error logger and is not
        // retried.
        compositeSubscription.add(syncApiManager.checkSync()
                .flatMap(dataManager::saveUpdatesFromServer)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> Logger.d(TAG, "data synced"),
                        throwable -> Logger.e(TAG, "startDataCaching", throwable)));
    }

    /**
     * After a login; a different user than before starts from a full sync.
     */
    public void startDataCachingWithAuthToken(boolean isUserChanged) {
        // Cleaning runs first so that its clear() does not also cancel the sync started just
        // below.
        if (isUserChanged) {
            cleanDataOfPreviousUser();
        }
        startDataCaching();
    }

    public void cleanDataOfPreviousUser() {
        // Cancels in-flight sync and purchase calls. Unlike dispose(), clear() leaves the
        // container usable, so later calls can still add work.
        compositeSubscription.clear();
        preferences.edit().putLong("sp_last_sync", 0).apply();
    }

    public void clearCompositeSubscription() {
        compositeSubscription.clear();
    }

    public void updateIAPPurchaseOnServer(String encodedPurchase, boolean isRestored, String productId, boolean isOneTime) {
        sendPurchase(encodedPurchase, isRestored);
    }

    public void cancelIAPPurchaseOnServer(String encodedPurchase, boolean isRestored) {
        sendPurchase(encodedPurchase, isRestored);
    }

    /**
     * Shared by the update and cancel paths, which send the same two values.
     */
    private void sendPurchase(String encodedPurchase, boolean isRestored) {
        compositeSubscription.add(authApiManager.updatePurchase(encodedPurchase, isRestored)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Logger.d(TAG, "purchase sent"),
                        throwable -> Logger.e(TAG, "sendPurchase", throwable)));
    }
}
