/*
 * Search presenter contract. The view sends text changes and clicks, and reads back state the
 * presenter holds: the current tab, the item count and an item's position. The model reports the
 * loaded items and a changed favorite flag for one item.
 */
package air.com.musclemotion.interfaces.presenter;

import air.com.musclemotion.entities.SearchVideoItem;
import air.com.musclemotion.entities.Section;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The search: tabs, the video section, the typed text and what it finds.
 */
public interface ISearchPA extends IPullToRefreshPA {
    interface VA extends IPullToRefreshPA.VA {
        /**
         * Null text is allowed, so the presenter must cope with it.
         */
        void searchTextChanged(@Nullable String text);

        void onItemClicked(SearchVideoItem item);

        void onLikeClicked(SearchVideoItem item);

        /**
         * Returns the item's position as an int.
         */
        int getPositionOfItem(SearchVideoItem item);

        int getCurrentTab();

        int getItemsCount();

        @Nullable
        Section getCurrentFavoriteSection();

        void sectionSelected(Section section);

        /**
         * After the screen was made again: shows the tabs and results once more.
         */
        void restoreState();
    }

    interface MA extends IPullToRefreshPA.MA {
        void itemsLoaded(List<SearchVideoItem> items);

        void favoriteChanged(SearchVideoItem item, boolean favorite);
    }
}
