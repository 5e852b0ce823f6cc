/*
 * All three calls return nothing. Chapters, favorites and removals come back through callbacks,
 * not return values.
 */
package air.com.musclemotion.interfaces.model;

import air.com.musclemotion.entities.VideoItem;

/**
 * The favorites of the user on the server.
 */
public interface IFavoritesMA extends IPullToRefreshMA {
    void loadChapters();

    void loadFavorites();

    void removeFavorite(VideoItem item);
}
