package air.com.musclemotion.common;

import air.com.musclemotion.App;
import air.com.musclemotion.entities.response.ServerUpdateData;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Applies what a sync reported: keeps the time of the last sync for the next check and tells the
 * open screens, with a "refresh" broadcast per changed kind of content, to reload it.
 */
@Singleton
public class DataManager {
    private final SharedPreferences preferences;

    @Inject
    public DataManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Observable<Completable> saveUpdatesFromServer(ServerUpdateData data) {
        return Observable.fromCallable(() -> {
            preferences.edit().putLong("sp_last_sync", data.getLastSync()).apply();
            if (data.getUpdated() != null) {
                for (String updated : data.getUpdated()) {
                    LocalBroadcastManager.getInstance(App.getApp())
                            .sendBroadcast(new Intent("refresh").putExtra("intent_value", updated));
                }
            }
            return Completable.complete();
        });
    }
}
