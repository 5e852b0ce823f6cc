/*
 * Serves the favorites pager as a plain RecyclerView adapter with two fixed pages, each holding
 * its own inner list of favorites. The adapter keeps the full item list and the current chapter,
 * and the second page filters the items to that chapter. Every change to items, section or chapter
 * goes through refresh, which rebinds both pages and hands the activity fresh playlists for both,
 * so the cached playlists match what is shown. Filter buttons for the section's chapters are built
 * here and given to the activity, which lays them out and clears their selection.
 */
package air.com.musclemotion.view.adapters;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.FavoriteChapter;
import air.com.musclemotion.entities.Section;
import air.com.musclemotion.entities.VideoItem;
import air.com.musclemotion.view.activities.FavoritesActivity;
import air.com.musclemotion.view.custom.FilterSectionsTypeButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The two pages of the favorites: all of them, and those of one chapter. The chapters of the
 * current section are the filters above the second page, and the sections selector changes the
 * section. What each page shows is handed to the screen as that page's playlist.
 */
public class FavoritesPagerAdapter extends RecyclerView.Adapter<FavoritesPagerAdapter.PageHolder> {
    /**
     * Position of the all-favorites page; every other position is the by-chapter page.
     */
    private static final int PAGE_ALL = 0;

    private final FavoritesActivity activity;
    /**
     * Chapters of every section, kept as passed in; showChaptersOf picks out those of one section.
     */
    private final List<FavoriteChapter> chapters;
    /**
     * The adapter's own list of favorites, filled by setFavoriteItems.
     */
    private final List<VideoItem> items = new ArrayList<>();
    /**
     * Null when the current section has no chapters, which leaves the chapter page empty.
     */
    @Nullable
    private FavoriteChapter currentChapter;

    public FavoritesPagerAdapter(FavoritesActivity activity, List<FavoriteChapter> chapters) {
        this.activity = activity;
        this.chapters = chapters;
        // With chapters, the section of the first chapter starts selected; with none, no filter
        // buttons are made and currentChapter stays null.
        if (!chapters.isEmpty()) {
            showChaptersOf(chapters.get(0).getSection());
        }
    }

    public CharSequence getPageTitle(int position) {
        return activity.getString(position == PAGE_ALL ? R.string.favorites_all : R.string.favorites_by_category);
    }

    /**
     * Copies the items, so later changes to the caller's list do not reach the pages.
     */
    public void setFavoriteItems(List<VideoItem> videoItems) {
        items.clear();
        items.addAll(videoItems);
        refresh();
    }

    public void removeFavoriteItem(VideoItem item) {
        // Matches by id rather than by object and removes only the first match.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(item.getId())) {
                items.remove(i);
                break;
            }
        }
        refresh();
    }

    /**
     * The chapters of this section become the filters, and its first chapter is shown.
     */
    public void sectionSelected(Section section) {
        showChaptersOf(section);
        refresh();
    }

    /**
     * The items the page shows: all of them on the first page, the current chapter's on the other.
     */
    public List<VideoItem> getCachedItemForPlaylist(int position) {
        // Returns a new list each time, so the pages and the activity's playlist cache never share
        // the adapter's list.
        if (position == PAGE_ALL) {
            return new ArrayList<>(items);
        }
        List<VideoItem> chapterItems = new ArrayList<>();
        for (VideoItem item : items) {
            // An item belongs when its chapter id equals the current chapter's id; with no current
            // chapter the page is empty.
            if (currentChapter != null && currentChapter.getId().equals(item.getChapterId())) {
                chapterItems.add(item);
            }
        }
        return chapterItems;
    }

    @Override
    public int getItemCount() {
        // Always two pages, whatever the chapters.
        return 2;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.favorites_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        // Each bind builds a fresh list, so the inner adapter holds a snapshot until the next
        // refresh.
        List<VideoItem> pageItems = getCachedItemForPlaylist(position);
        holder.emptyView.setVisibility(pageItems.isEmpty() ? View.VISIBLE : View.GONE);
        holder.itemsAdapter.items = pageItems;
        holder.itemsAdapter.notifyDataSetChanged();
    }

    /**
     * Chapters are compared with the section by reference, so the section must be the same object
     * the chapters hold. The first matching chapter is preselected both as a button and as the
     * current chapter; with no match, first stays null and the chapter page empties.
     */
    private void showChaptersOf(@Nullable Section section) {
        List<FilterSectionsTypeButton> buttons = new ArrayList<>();
        FavoriteChapter first = null;
        for (FavoriteChapter chapter : chapters) {
            if (chapter.getSection() != section) {
                continue;
            }
            FilterSectionsTypeButton button = new FilterSectionsTypeButton(activity, chapter.getTitle(), false);
            // The click first has the activity clear the other buttons so only one stays selected,
            // then refresh refilters the chapter page.
            button.setOnClickListener(v -> {
                activity.unselectFilterButtons();
                button.setButtonSelected(true);
                selectChapter(chapter);
                refresh();
            });
            if (first == null) {
                first = chapter;
                button.setButtonSelected(true);
            }
            buttons.add(button);
        }
        activity.filterButtonsCreated(buttons);
        selectChapter(first);
        // Sub-filters are shown every time chapters are rebuilt, even when no button was made.
        activity.updateSubFiltersVisibility(true);
    }

    private void selectChapter(@Nullable FavoriteChapter chapter) {
        currentChapter = chapter;
        // The activity is told of every chapter change, null included.
        activity.setCurrentChapter(chapter);
    }

    private void refresh() {
        // Both pages are rebound, then both playlists are replaced, so playback follows the
        // current filter; position 1 is the chapter page.
        notifyDataSetChanged();
        activity.cacheVideosForPlaylistForAll(getCachedItemForPlaylist(PAGE_ALL));
        activity.cacheVideosForPlaylistByCategory(getCachedItemForPlaylist(1));
    }

    /**
     * A page: the list of its items, or a text when it has none.
     */
    class PageHolder extends RecyclerView.ViewHolder {
        final TextView emptyView;
        /**
         * Each page has its own inner adapter, and the outer onBindViewHolder swaps its list.
         */
        final ItemsAdapter itemsAdapter = new ItemsAdapter();

        PageHolder(View view) {
            super(view);
            emptyView = view.findViewById(R.id.emptyView);
            RecyclerView list = view.findViewById(R.id.pageList);
            list.setLayoutManager(new LinearLayoutManager(view.getContext()));
            list.setAdapter(itemsAdapter);
        }
    }

    /**
     * The rows of a page: a click plays the item, its remove button unfavorites it.
     */
    class ItemsAdapter extends RecyclerView.Adapter<ItemHolder> {
        /**
         * Replaced as a whole by the outer onBindViewHolder, never edited in place.
         */
        List<VideoItem> items = new ArrayList<>();

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            VideoItem item = items.get(position);
            holder.title.setText(item.getTitle());
            holder.title.setOnClickListener(v -> activity.favoriteItemSelected(item));
            // The click only reports to the activity; this list changes only when
            // removeFavoriteItem or setFavoriteItems is called.
            holder.remove.setOnClickListener(v -> activity.unfavoriteItem(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView remove;

        ItemHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            remove = view.findViewById(R.id.remove);
        }
    }
}
