/*
 * Forwards search and favorite requests unchanged to VideosApiInterface. Reads return Observables,
 * while add and remove return Completables that report only success or failure. No list is kept
 * here, so a change shows up only in a later getFavorites.
 */
package air.com.musclemotion.network.api;

import air.com.musclemotion.entities.FavoriteChapter;
import air.com.musclemotion.entities.SearchVideoItem;
import air.com.musclemotion.entities.VideoItem;
import air.com.musclemotion.network.api.retrofit.VideosApiInterface;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import retrofit2.Retrofit;

/**
 * The search index and the user's favorite videos.
 */
public class VideosApiManager extends BaseApiManager<VideosApiInterface> {

    public VideosApiManager(Retrofit retrofit) {
        super(retrofit, VideosApiInterface.class);
    }

    public Observable<List<SearchVideoItem>> getSearchItems() {
        return service.getSearchItems();
    }

    public Observable<List<FavoriteChapter>> getFavoriteChapters() {
        return service.getFavoriteChapters();
    }

    public Observable<List<VideoItem>> getFavorites() {
        return service.getFavorites();
    }

    public Completable addFavorite(String itemId) {
        // The id goes as the item_id form field.
        return service.addFavorite(itemId);
    }

    public Completable removeFavorite(String itemId) {
        // The id goes into the path, so "12" deletes favorites/12.
        return service.removeFavorite(itemId);
    }
}
