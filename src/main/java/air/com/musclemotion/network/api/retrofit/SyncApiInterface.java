/*
 * A single GET on sync; the last-sync time goes as the since query parameter, for example
 * sync?since=0 on a first check.
 */
package air.com.musclemotion.network.api.retrofit;

import air.com.musclemotion.entities.response.ServerUpdateData;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Asks the server what changed since the last sync.
 */
public interface SyncApiInterface {
    @GET("sync")
    Observable<ServerUpdateData> checkSync(@Query("since") long lastSync);
}
