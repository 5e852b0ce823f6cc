/*
 * Subclasses receive both collaborators through setter injection run by their own injectors, so
 * the fields stay null until that has happened. refreshCacheFromServer chains the sync check into
 * DataManager on the io thread. It tells the presenter only whether the refresh finished or
 * failed.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.interfaces.model.IPullToRefreshMA;
import air.com.musclemotion.interfaces.presenter.IPullToRefreshPA;
import air.com.musclemotion.network.api.SyncApiManager;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pull to refresh: asks the server what changed since the last sync and applies it.
 */
public abstract class PullToRefreshModel<T extends IPullToRefreshPA.MA> extends BaseModel<T> implements IPullToRefreshMA {
    /**
     * Null until setSyncApiManager runs; refreshCacheFromServer needs it.
     */
    private SyncApiManager syncApiManager;
    private DataManager dataManager;

    public PullToRefreshModel(T presenter) {
        super(presenter);
    }

    /**
     * Setter injection keeps the field private; subclass injectors reach it through
     * PullToRefreshModel_MembersInjector.
     */
    @Inject
    public void setSyncApiManager(SyncApiManager syncApiManager) {
        this.syncApiManager = syncApiManager;
    }

    @Inject
    public void setDataManager(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void refreshCacheFromServer() {
        // The check result feeds saveUpdatesFromServer; that result is ignored, and only success
        // or failure is reported.
        getCompositeDisposable().add(syncApiManager.checkSync()
                .flatMap(dataManager::saveUpdatesFromServer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getPresenter() != null) {
                        getPresenter().syncFinished();
                    }
                }, throwable -> {
                    // Errors go to errorSync rather than handleError, so the base error handling
                    // is not used on this path.
                    if (getPresenter() != null) {
                        getPresenter().errorSync();
                    }
                }));
    }
}
