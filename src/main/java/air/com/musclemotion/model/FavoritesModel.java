/*
 * Makes three server calls for the favorites screen. Each is subscribed on the io thread and hands
 * its result to the presenter on the main thread. Every subscription goes into the composite
 * disposable, and every failure goes to handleError with no retry action.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.entities.VideoItem;
import air.com.musclemotion.interfaces.model.IFavoritesMA;
import air.com.musclemotion.interfaces.presenter.IFavoritesPA;
import air.com.musclemotion.network.api.VideosApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The chapters of the favorites and the user's favorite videos, on the server.
 */
public class FavoritesModel extends PullToRefreshModel<IFavoritesPA.MA> implements IFavoritesMA {
    /**
     * Injected in the constructor; the sync members inherited from PullToRefreshModel are filled
     * by the same injection.
     */
    @Inject
    public VideosApiManager videosApiManager;

    public FavoritesModel(IFavoritesPA.MA presenter) {
        super(presenter);
        // Must run before any load call, since all three methods use videosApiManager.
        injector().inject(this);
    }

    @Override
    public void loadChapters() {
        getCompositeDisposable().add(videosApiManager.getFavoriteChapters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chapters -> {
                    // Skipped when the presenter is gone.
                    if (getPresenter() != null) getPresenter().chaptersLoaded(chapters);
                }, throwable -> handleError(throwable, null)));
    }

    @Override
    public void loadFavorites() {
        getCompositeDisposable().add(videosApiManager.getFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    if (getPresenter() != null) getPresenter().favoritesLoaded(items);
                }, throwable -> handleError(throwable, null)));
    }

    @Override
    public void removeFavorite(VideoItem item) {
        // The server gets only the id; on success the same item goes back to the presenter, which
        // can then drop it from what it shows.
        getCompositeDisposable().add(videosApiManager.removeFavorite(item.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // removeFavorite yields a Completable, which carries no value, hence the
                    // lambda with no argument.
                    if (getPresenter() != null) getPresenter().favoriteRemoved(item);
                }, throwable -> handleError(throwable, null)));
    }
}
