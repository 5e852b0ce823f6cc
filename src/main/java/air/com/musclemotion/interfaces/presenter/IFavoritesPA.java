/*
 * Favorites presenter contract. The view starts loads, passes clicks and reads back the current
 * filter section. The model reports chapters, favorites and a single removal, each through its own
 * call.
 */
package air.com.musclemotion.interfaces.presenter;

import air.com.musclemotion.entities.FavoriteChapter;
import air.com.musclemotion.entities.Section;
import air.com.musclemotion.entities.VideoItem;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The user's favorite videos by chapter.
 */
public interface IFavoritesPA extends IPullToRefreshPA {
    interface VA extends IPullToRefreshPA.VA {
        void loadFavorites();

        /**
         * Shows again what was loaded, or loads when nothing was.
         */
        void restoreCachedItems();

        /**
         * The favorites may have changed elsewhere: they are loaded again.
         */
        void refreshCacheFromServer();

        /**
         * Accepts null, so the presenter must cope with having no current chapter.
         */
        void setCurrentChapter(@Nullable FavoriteChapter chapter);

        @Nullable
        Section getCurrentFavoriteSection();

        /**
         * The list on show, which an item click plays from that item on.
         */
        void cacheVideosForPlaylist(List<VideoItem> items);

        void processItemClick(VideoItem item);

        /**
         * This is the view's request; it pairs with favoriteRemoved, through which the model
         * reports the same item gone.
         */
        void unfavoriteItem(VideoItem item);
    }

    interface MA extends IPullToRefreshPA.MA {
        void chaptersLoaded(List<FavoriteChapter> chapters);

        void favoritesLoaded(List<VideoItem> items);

        void favoriteRemoved(VideoItem item);
    }
}
