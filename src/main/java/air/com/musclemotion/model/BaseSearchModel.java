/*
 * Each request is added to the model's CompositeDisposable, runs on the io scheduler and delivers
 * on the main thread. Results go to the presenter when it is not null, and errors go to
 * handleError with no retry action.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.interfaces.model.ISearchMA;
import air.com.musclemotion.interfaces.presenter.ISearchPA;
import air.com.musclemotion.entities.SearchVideoItem;
import air.com.musclemotion.network.api.VideosApiManager;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The search index from the server, with the user's favorites marked, and the like of an item.
 * Subclasses say what an empty search shows.
 */
public abstract class BaseSearchModel extends PullToRefreshModel<ISearchPA.MA> implements ISearchMA {
    @Inject
    public VideosApiManager videosApiManager;

    public BaseSearchModel(ISearchPA.MA presenter) {
        super(presenter);
        // Injects in the constructor, after super, so videosApiManager is set before any call;
        // this needs injector() to return non-null.
        injector().inject(this);
    }

    @Override
    public void loadItems() {
        getCompositeDisposable().add(videosApiManager.getSearchItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    if (getPresenter() != null) getPresenter().itemsLoaded(items);
                }, throwable -> handleError(throwable, null)));
    }

    /**
     * Adds the item to the user's favorites or removes it, on the server.
     */
    @Override
    public void setFavorite(SearchVideoItem item, boolean favorite) {
        Completable request = favorite ? videosApiManager.addFavorite(item.getId()) : videosApiManager.removeFavorite(item.getId());
        getCompositeDisposable().add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The presenter hears of the change only after the server call completes, and
                    // with the flag that was asked for.
                    if (getPresenter() != null) getPresenter().favoriteChanged(item, favorite);
                }, throwable -> handleError(throwable, null)));
    }
}
