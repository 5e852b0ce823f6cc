/*
 * Turns one sync response into local state in a fixed order, all inside one deferred callable.
 * First the global timestamp is written, then the asset list is upserted in a single Realm
 * transaction, and last each reported kind loses its per-kind timestamp and gets its broadcast.
 * isNeedUpdateFromServer and saveLastSync read and write those same per-kind keys, and lastSyncKey
 * is the one place their names are built. Nothing is written until the returned Observable is
 * subscribed.
 */
package air.com.musclemotion.common;

import air.com.musclemotion.App;
import air.com.musclemotion.entities.response.ServerUpdateData;
import air.com.musclemotion.realm.RealmHelper;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.realm.Realm;

/**
 * Applies what a sync reported: keeps the time of the last sync for the next check, stores the
 * changed assets, and tells the open screens, with a "refresh" broadcast per changed kind of
 * content, to reload it. A changed kind counts as stale until a screen loads it from the server
 * again and saves that load's time (saveLastSync).
 */
@Singleton
public class DataManager {
    private final SharedPreferences preferences;

    @Inject
    public DataManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Observable<Completable> saveUpdatesFromServer(ServerUpdateData data) {
        // fromCallable runs these writes on the thread the caller subscribes on. An exception
        // thrown inside reaches the subscriber as onError, so a failed Realm write ends the stream
        // instead of crashing the caller.
        return Observable.fromCallable(() -> {
            preferences.edit().putLong("sp_last_sync", data.getLastSync()).apply();
            // A null or empty asset list never opens Realm at all.
            if (data.getAssets() != null && !data.getAssets().isEmpty()) {
                Realm realm = RealmHelper.get().getRealm();
                realm.beginTransaction();
                realm.insertOrUpdate(data.getAssets());
                realm.commitTransaction();
                RealmHelper.get().closeRealm(realm);
            }
            if (data.getUpdated() != null) {
                for (String updated : data.getUpdated()) {
                    // The key is removed rather than set to 0, so isNeedUpdateFromServer falls
                    // back to its default of 0 and reports the kind as stale until a screen saves
                    // a new time.
                    preferences.edit().remove(lastSyncKey(updated)).apply();
                    LocalBroadcastManager.getInstance(App.getApp())
                            .sendBroadcast(new Intent("refresh").putExtra("intent_value", updated));
                }
            }
            return Completable.complete();
        });
    }

    /**
     * True while the kind was never loaded from the server or a sync reported it changed since.
     */
    public Observable<Boolean> isNeedUpdateFromServer(String kind) {
        // Example: after saveLastSync("exercises", 1000) the stored value is 1000 and this emits
        // false. Once a sync lists "exercises", its key is gone, the default 0 applies and this
        // emits true. A saved time of 0 also counts as stale.
        return Observable.fromCallable(() -> preferences.getLong(lastSyncKey(kind), 0) == 0);
    }

    public void saveLastSync(String kind, long lastSync) {
        preferences.edit().putLong(lastSyncKey(kind), lastSync).apply();
    }

    /**
     * The trailing underscore makes every per-kind key longer than the global "sp_last_sync" key,
     * so removing a kind's key never removes the global sync time.
     */
    private static String lastSyncKey(String kind) {
        return "sp_last_sync_" + kind;
    }
}
