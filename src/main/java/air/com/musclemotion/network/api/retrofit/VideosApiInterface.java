/*
 * Declares the search and favorites endpoints. Favorites are read with GET, added with a form POST
 * of the item id and removed with DELETE on the item's own path.
 */
package air.com.musclemotion.network.api.retrofit;

import air.com.musclemotion.entities.FavoriteChapter;
import air.com.musclemotion.entities.SearchVideoItem;
import air.com.musclemotion.entities.VideoItem;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The search index and the user's favorite videos.
 */
public interface VideosApiInterface {
    @GET("search/items")
    Observable<List<SearchVideoItem>> getSearchItems();

    @GET("favorites/chapters")
    Observable<List<FavoriteChapter>> getFavoriteChapters();

    @GET("favorites")
    Observable<List<VideoItem>> getFavorites();

    @FormUrlEncoded
    @POST("favorites")
    Completable addFavorite(@Field("item_id") String itemId);

    @DELETE("favorites/{id}")
    Completable removeFavorite(@Path("id") String itemId);
}
