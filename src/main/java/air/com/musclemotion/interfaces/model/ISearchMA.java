/*
 * loadItems and setFavorite report back asynchronously. collectVideosByCategories returns an
 * RxJava Observable, which does its work only once the caller subscribes. getRecentSearches
 * returns a raw ArrayList, so its element type is unchecked and callers must cast the elements
 * themselves.
 */
package air.com.musclemotion.interfaces.model;

import air.com.musclemotion.entities.SearchChapter;
import air.com.musclemotion.entities.SearchVideoItem;

import android.util.SparseArray;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * The search index from the server, the favorites it marks, and what shows without text.
 */
public interface ISearchMA extends IPullToRefreshMA {
    void loadItems();

    void setFavorite(SearchVideoItem item, boolean favorite);

    /**
     * The videos of each tab (by tab) for an empty search.
     */
    Observable<SparseArray<SearchChapter>> collectVideosByCategories();

    void clearSearch();

    ArrayList getRecentSearches();
}
