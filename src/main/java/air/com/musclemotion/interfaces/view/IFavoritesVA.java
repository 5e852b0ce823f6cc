/*
 * The presenter pushes chapters, items and removals. The pages call back with a chosen item, an
 * unfavorite request and the chapter in view. The playlist cache comes in two forms, by category
 * and for all.
 */
package air.com.musclemotion.interfaces.view;

import air.com.musclemotion.entities.FavoriteChapter;
import air.com.musclemotion.entities.VideoItem;
import air.com.musclemotion.view.custom.FilterSectionsTypeButton;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The favorites screen; its pages report to it what they show and what the user does there.
 */
public interface IFavoritesVA extends IPullRefreshVA {
    void favoriteChaptersLoaded(List<FavoriteChapter> chapters);

    void showItems(List<VideoItem> videoItems);

    void removeFavoriteItem(VideoItem item);

    void favoriteItemSelected(VideoItem item);

    void unfavoriteItem(VideoItem item);

    /**
     * Null is allowed, for no current chapter.
     */
    void setCurrentChapter(@Nullable FavoriteChapter chapter);

    void filterButtonsCreated(List<FilterSectionsTypeButton> buttons);

    void unselectFilterButtons();

    void updateSubFiltersVisibility(boolean opened);

    void cacheVideosForPlaylistByCategory(List<VideoItem> items);

    void cacheVideosForPlaylistForAll(List<VideoItem> items);
}
