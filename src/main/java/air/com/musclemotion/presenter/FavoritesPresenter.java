/*
 * Drives the favorites screen in two stages. onViewCreated shows progress and asks the model for
 * the chapters, and chaptersLoaded keeps them and passes them to the view. A later loadFavorites
 * call brings the videos back through favoritesLoaded, which also unlocks the UI. The chapters
 * field marks that the first stage is done, so restoreCachedItems and refreshCacheFromServer both
 * branch on it. The view pushes the list it shows into playlist through cacheVideosForPlaylist,
 * and processItemClick turns that list into the player's queue.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.entities.FavoriteChapter;
import air.com.musclemotion.entities.Section;
import air.com.musclemotion.entities.VideoItem;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.model.IFavoritesMA;
import air.com.musclemotion.interfaces.presenter.IFavoritesPA;
import air.com.musclemotion.interfaces.view.IFavoritesVA;
import air.com.musclemotion.model.FavoritesModel;
import air.com.musclemotion.model.VideoData;
import air.com.musclemotion.view.activities.TheoryVideoActivity;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The favorites: first the chapters, then the favorite videos. A click plays the list on show
 * from that video on; removing takes the video out of the favorites on the server first.
 */
public class FavoritesPresenter extends PullToRefreshPresenter<IFavoritesVA, IFavoritesMA>
        implements IFavoritesPA.VA, IFavoritesPA.MA {

    /**
     * Null until the first chaptersLoaded; while it is null, restore and refresh treat the screen
     * as not yet loaded.
     */
    @Nullable
    private List<FavoriteChapter> chapters;
    /**
     * Set by the view and read only to answer getCurrentFavoriteSection, where null means no
     * section.
     */
    @Nullable
    private FavoriteChapter currentChapter;
    /**
     * Holds a copy of the videos last passed to cacheVideosForPlaylist. It starts empty, so a
     * click before any caching plays the clicked item alone.
     */
    private List<VideoItem> playlist = new ArrayList<>();

    public FavoritesPresenter(IFavoritesVA view) {
        super(view);
    }

    @Override
    public IBaseMA createModelInstance() {
        return new FavoritesModel(this);
    }

    @Override
    public void onViewCreated() {
        if (getView() != null) {
            getView().showProgressView();
        }
        if (getModel() != null) {
            getModel().loadChapters();
        }
    }

    @Override
    public void chaptersLoaded(List<FavoriteChapter> loaded) {
        // Stored before the view call so that restoreCachedItems can replay the chapters even when
        // no view is attached at this moment.
        chapters = loaded;
        if (getView() != null) {
            getView().favoriteChaptersLoaded(loaded);
        }
    }

    @Override
    public void loadFavorites() {
        if (getModel() != null) {
            getModel().loadFavorites();
        }
    }

    @Override
    public void favoritesLoaded(List<VideoItem> loaded) {
        if (getView() != null) {
            getView().showItems(loaded);
            getView().unlockUi();
        }
    }

    @Override
    public void restoreCachedItems() {
        // With no chapters or no view, the whole first load runs again (progress view plus
        // loadChapters). Otherwise the cached chapters are handed back without a server round
        // trip.
        if (chapters == null || getView() == null) {
            onViewCreated();
        } else {
            getView().favoriteChaptersLoaded(chapters);
        }
    }

    /**
     * Only once the chapters are there; until then the first load is still on its way.
     */
    @Override
    public void refreshCacheFromServer() {
        if (chapters != null) {
            loadFavorites();
        }
    }

    @Override
    public void syncFinishedSuccessfully() {
        refreshCacheFromServer();
    }

    @Override
    public void setCurrentChapter(@Nullable FavoriteChapter chapter) {
        currentChapter = chapter;
    }

    @Nullable
    @Override
    public Section getCurrentFavoriteSection() {
        return currentChapter == null ? null : currentChapter.getSection();
    }

    @Override
    public void cacheVideosForPlaylist(List<VideoItem> videos) {
        // Copied so that later changes to the caller's list don't shift the positions
        // processItemClick computes.
        playlist = new ArrayList<>(videos);
    }

    /**
     * Plays the list on show from the item on; an item not in it plays alone.
     */
    @Override
    public void processItemClick(VideoItem item) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Example: with playlist [A, B, C], a click on B gives position 1, so the player starts at
        // B and can move on to C. A click on D, which is not in the list, gives -1 and a one-item
        // queue [D] at position 0.
        List<VideoItem> list = playlist;
        int position = indexOf(list, item);
        if (position < 0) {
            list = new ArrayList<>();
            list.add(item);
            position = 0;
        }
        // Each item is converted field by field into the player's VideoData. The list order is
        // kept, so position still points at the clicked item.
        ArrayList<VideoData> videos = new ArrayList<>();
        for (VideoItem video : list) {
            videos.add(new VideoData(video.getVideoUrl(), video.getId(), video.getAudioUrl(), video.getTitle(), video.getSubtitlesUrl()));
        }
        context.startActivity(TheoryVideoActivity.prepareIntent(context, videos, position, "favorites", ""));
    }

    @Override
    public void unfavoriteItem(VideoItem item) {
        // The view isn't touched here; the item leaves it only when the model reports back through
        // favoriteRemoved.
        if (getModel() != null) {
            getModel().removeFavorite(item);
        }
    }

    @Override
    public void favoriteRemoved(VideoItem item) {
        if (getView() != null) {
            getView().removeFavoriteItem(item);
        }
    }

    /**
     * Matches by id with equals rather than by object identity, so a freshly loaded copy of a
     * video still finds its place. Every entry's getId must be non-null, and when ids repeat the
     * first match wins.
     */
    private static int indexOf(List<VideoItem> list, VideoItem item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(item.getId())) {
                return i;
            }
        }
        return -1;
    }
}
