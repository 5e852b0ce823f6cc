/*
 * The presenter sends section tabs and videos with their alphabet index, toggles the sub-filters
 * and reads back the current section, which may be null.
 */
package air.com.musclemotion.interfaces.view;

import air.com.musclemotion.entities.AlphabetItem;
import air.com.musclemotion.entities.SearchVideoItem;
import air.com.musclemotion.entities.Section;
import air.com.musclemotion.view.custom.FilterSectionsTypeButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * The search screen.
 */
public interface ISearchVA extends IPullRefreshVA {
    void displayTabs(List<FilterSectionsTypeButton> buttons);

    void enableSearchView();

    void returnViewsToInitialState();

    void displayVideos(List<SearchVideoItem> items, List<AlphabetItem> sortedIndices);

    /**
     * Unlike displayVideos it takes no alphabet index, and the list must not be null.
     */
    void refreshCurrentVideos(@NonNull List<SearchVideoItem> items);

    void unselectFilterButtons();

    void updateSubFiltersVisibility(boolean visible);

    @Nullable
    Section getCurrentSection();
}
