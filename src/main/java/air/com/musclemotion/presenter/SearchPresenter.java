/*
 * Loads the whole search index through the model into allItems, and every change of text, tab or
 * section rebuilds the shown list from it in showResults. A non-empty query is matched against
 * titles without regard to case. An empty one clears the model's search and takes the first
 * category grouping the model emits. Whatever is shown is copied into currentItems with an
 * alphabet index, which the position and count queries and the favorite refresh rely on.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.AlphabetItem;
import air.com.musclemotion.entities.SearchChapter;
import air.com.musclemotion.entities.SearchVideoItem;
import air.com.musclemotion.entities.Section;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.model.ISearchMA;
import air.com.musclemotion.interfaces.presenter.ISearchPA;
import air.com.musclemotion.interfaces.view.ISearchVA;
import air.com.musclemotion.model.AnatomyEntryPoint;
import air.com.musclemotion.model.SearchModel;
import air.com.musclemotion.model.VideoData;
import air.com.musclemotion.utils.MixpanelAnalyticsEvents;
import air.com.musclemotion.view.activities.MuscularOverviewActivity;
import air.com.musclemotion.view.activities.TheoryVideoActivity;
import air.com.musclemotion.view.custom.FilterSectionsTypeButton;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The search over the server's index. The tabs are 2 (muscles) and 4 (videos, of the section
 * chosen below the tabs). Typed text finds the items of the tab whose title has it, in title
 * order with a letter index; no text shows what the model gives for an empty search. A muscle
 * opens its overview, a video plays on the theory video screen, and a like adds the video to the
 * favorites or takes it out.
 */
public class SearchPresenter<V extends ISearchVA> extends PullToRefreshPresenter<V, ISearchMA>
        implements ISearchPA.VA, ISearchPA.MA {
    /**
     * These values are compared with the items' getSearchItemType and used as keys into the
     * model's category SparseArray, so they must match both.
     */
    static final int TAB_MUSCLES = 2;
    static final int TAB_VIDEOS = 4;

    /**
     * Set by the constructor and by tab clicks; it isn't checked against the two tab constants.
     */
    private int currentTab;
    private Section currentSection = Section.THEORY;
    /**
     * Always trimmed and never null; empty means no search.
     */
    private String text = "";
    /**
     * Null until itemsLoaded, and showResults does nothing before then.
     */
    @Nullable
    private List<SearchVideoItem> allItems;
    /**
     * The list on show, replaced as a whole by every display call.
     */
    private List<SearchVideoItem> currentItems = new ArrayList<>();

    public SearchPresenter(V view, int tab) {
        super(view);
        currentTab = tab;
    }

    @Override
    public IBaseMA createModelInstance() {
        return new SearchModel(this);
    }

    @Override
    public void onViewCreated() {
        showTabs();
        if (getModel() != null) {
            getModel().loadItems();
        }
    }

    @Override
    public void restoreState() {
        onViewCreated();
    }

    /**
     * The index changed on the server: the search waits until it is loaded again.
     */
    @Override
    public void syncFinishedSuccessfully() {
        // The view is reset before the new load starts, and results are redrawn only once
        // itemsLoaded brings the new index.
        if (getView() != null) {
            getView().returnViewsToInitialState();
        }
        if (getModel() != null) {
            getModel().loadItems();
        }
    }

    @Override
    public void itemsLoaded(List<SearchVideoItem> items) {
        allItems = items;
        if (getView() != null) {
            getView().enableSearchView();
        }
        showResults();
    }

    @Override
    public void searchTextChanged(@Nullable String newText) {
        // Example: "  Bic " becomes "Bic". Null or only spaces becomes empty, which brings back
        // the category view.
        text = newText == null ? "" : newText.trim();
        showResults();
    }

    @Override
    public void onItemClicked(SearchVideoItem item) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Videos are checked first, so a video opens the player whatever its search item type. Any
        // other item opens the muscle overview only when its type is the muscles tab; other types
        // do nothing.
        if (item.isVideo()) {
            VideoData videoData = new VideoData(item.getVideoUrl(), item.getId(), item.getAudioUrl(), item.getTitle(), item.getSubtitlesUrl());
            context.startActivity(TheoryVideoActivity.prepareIntent(context, videoData, item.getSubType(), item.getTitle()));
        } else if (item.getSearchItemType() == TAB_MUSCLES) {
            MixpanelAnalyticsEvents.muscleClick(AnatomyEntryPoint.SEARCH, item.getTitle(), item.getId(), item.isPaid());
            context.startActivity(MuscularOverviewActivity.prepareIntent(context, item.getId()));
        }
    }

    @Override
    public void onLikeClicked(SearchVideoItem item) {
        if (getModel() != null) {
            // Asks for the opposite of the current state; the item itself changes only when
            // favoriteChanged reports back.
            getModel().setFavorite(item, !item.isFavorite());
        }
    }

    @Override
    public void favoriteChanged(SearchVideoItem item, boolean favorite) {
        // The item object is updated in place, so every list holding this same object sees the new
        // state and the refresh needs no new search.
        item.setFavorite(favorite);
        if (getView() != null) {
            getView().refreshCurrentVideos(currentItems);
        }
    }

    @Override
    public int getPositionOfItem(SearchVideoItem item) {
        // Relies on SearchVideoItem's equals and returns -1 when the item is not on show.
        return currentItems.indexOf(item);
    }

    @Override
    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    public int getItemsCount() {
        return currentItems.size();
    }

    @Nullable
    @Override
    public Section getCurrentFavoriteSection() {
        return currentSection;
    }

    @Override
    public void sectionSelected(Section section) {
        currentSection = section;
        if (getView() != null) {
            // The sub-filters are visible only while the videos tab is selected.
            getView().updateSubFiltersVisibility(currentTab == TAB_VIDEOS);
        }
        showResults();
    }

    private void showTabs() {
        Context context = getContext();
        if (getView() == null || context == null) {
            return;
        }
        List<FilterSectionsTypeButton> buttons = new ArrayList<>();
        // Muscles come first, then videos; only the videos tab carries the section sub-filters.
        buttons.add(createTab(context, TAB_MUSCLES, context.getString(R.string.muscles), false));
        buttons.add(createTab(context, TAB_VIDEOS, context.getString(R.string.videos), true));
        getView().displayTabs(buttons);
        getView().updateSubFiltersVisibility(currentTab == TAB_VIDEOS);
    }

    private FilterSectionsTypeButton createTab(Context context, int tab, String title, boolean hasSections) {
        FilterSectionsTypeButton button = new FilterSectionsTypeButton(context, title, hasSections);
        button.setButtonSelected(tab == currentTab);
        // The listener captures tab and hasSections, so each button switches to its own tab and
        // shows or hides the sub-filters to match.
        button.setOnClickListener(v -> {
            currentTab = tab;
            if (getView() != null) {
                getView().unselectFilterButtons();
                button.setButtonSelected(true);
                getView().updateSubFiltersVisibility(hasSections);
            }
            showResults();
        });
        return button;
    }

    private void showResults() {
        // Before the index arrives there is nothing to filter, so changes of text, tab or section
        // are only remembered.
        if (allItems == null || getModel() == null) {
            return;
        }
        if (text.isEmpty()) {
            getModel().clearSearch();
            // take(1) ends the subscription after the first grouping, so later emissions from that
            // source don't redraw; the disposable is added to getDisposables.
            getDisposables().add(getModel().collectVideosByCategories()
                    .take(1)
                    .subscribe(this::showCategory));
            return;
        }
        // Locale.ROOT makes the case folding the same whatever the device locale.
        String query = text.toLowerCase(Locale.ROOT);
        List<SearchVideoItem> found = new ArrayList<>();
        for (SearchVideoItem item : allItems) {
            // Example: the query "bi" on the muscles tab, with items Biceps, Triceps and Tibialis,
            // finds Biceps and Tibialis, and the sort then puts Biceps first.
            if (isInCurrentTab(item) && item.getTitle() != null && item.getTitle().toLowerCase(Locale.ROOT).contains(query)) {
                found.add(item);
            }
        }
        // Titles are non-null here because the filter above drops items with null titles.
        found.sort((first, second) -> first.getTitle().compareToIgnoreCase(second.getTitle()));
        display(found);
    }

    private void showCategory(SparseArray<SearchChapter> chapters) {
        // A tab with no chapter in the grouping shows an empty list.
        SearchChapter chapter = chapters.get(currentTab);
        display(chapter == null ? new ArrayList<>() : chapter.getItems());
    }

    /**
     * The videos tab holds every video of the current section; another tab the items of its type.
     */
    private boolean isInCurrentTab(SearchVideoItem item) {
        // Example: with currentSection THEORY, only videos whose subType equals THEORY's key are
        // kept. On the muscles tab, an item counts when its search item type is 2.
        if (currentTab == TAB_VIDEOS) {
            return item.isVideo() && currentSection.getKey().equals(item.getSubType());
        }
        return item.getSearchItemType() == currentTab;
    }

    private void display(List<SearchVideoItem> items) {
        // Copied so the list passed in, which may be the model's chapter list, isn't kept as the
        // list on show.
        currentItems = new ArrayList<>(items);
        List<AlphabetItem> alphabet = new ArrayList<>();
        String letter = null;
        for (int i = 0; i < currentItems.size(); i++) {
            String title = currentItems.get(i).getTitle();
            // An entry starts at each change of upper-cased first letter, so only consecutive runs
            // are grouped. Example: Abs, Adductor, Biceps give A at 0 and B at 2. A null or empty
            // title starts an entry with an empty letter.
            String first = title == null || title.isEmpty() ? "" : title.substring(0, 1).toUpperCase(Locale.ROOT);
            if (!first.equals(letter)) {
                letter = first;
                alphabet.add(new AlphabetItem(first, i));
            }
        }
        if (getView() != null) {
            getView().displayVideos(currentItems, alphabet);
        }
    }
}
