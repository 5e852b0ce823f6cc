/*
 * Sends the saved last-sync time with every sync check, so the server can answer relative to it.
 */
package air.com.musclemotion.network.api;

import air.com.musclemotion.entities.response.ServerUpdateData;
import air.com.musclemotion.network.api.retrofit.SyncApiInterface;

import android.content.SharedPreferences;

import io.reactivex.Observable;
import retrofit2.Retrofit;

/**
 * Asks the server what changed since the last sync that DataManager saved.
 */
public class SyncApiManager extends BaseApiManager<SyncApiInterface> {
    /**
     * Read on every checkSync call, so a newer saved time is used at once.
     */
    private final SharedPreferences preferences;

    public SyncApiManager(Retrofit retrofit, SharedPreferences preferences) {
        super(retrofit, SyncApiInterface.class);
        this.preferences = preferences;
    }

    public Observable<ServerUpdateData> checkSync() {
        // The time is 0 when "sp_last_sync" was never saved, so a first check sends since=0.
        return service.checkSync(preferences.getLong("sp_last_sync", 0));
    }
}
