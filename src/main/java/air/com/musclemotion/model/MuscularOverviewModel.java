/*
 * Fetches a sub-muscle on the io thread and writes it to Realm in its own transaction. Only then
 * is it passed to the presenter on the main thread. Anything that reads Realm by id after the
 * callback therefore finds it.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.entities.SubMuscleCJ;
import air.com.musclemotion.interfaces.model.IMuscularOverviewMA;
import air.com.musclemotion.interfaces.presenter.IMuscularOverviewPA;
import air.com.musclemotion.network.api.MuscularApiManager;
import air.com.musclemotion.realm.RealmHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import javax.inject.Inject;

/**
 * Loads a sub-muscle from the server and keeps it, with its parts, in the local store, where the
 * overview's pages read a part by id.
 */
public class MuscularOverviewModel extends PullToRefreshModel<IMuscularOverviewPA.MA> implements IMuscularOverviewMA {
    /**
     * Set in the constructor by injector().inject(this), along with the inherited sync members.
     */
    @Inject
    public MuscularApiManager muscularApiManager;

    public MuscularOverviewModel(IMuscularOverviewPA.MA presenter) {
        super(presenter);
        injector().inject(this);
    }

    @Override
    public void loadSubMuscle(String id) {
        getCompositeDisposable().add(muscularApiManager.getSubMuscle(id)
                .map(subMuscle -> {
                    // The write runs inside map, so it finishes before delivery; a Realm failure
                    // here goes to handleError just like a network one.
                    Realm realm = RealmHelper.get().getRealm();
                    realm.beginTransaction();
                    realm.insertOrUpdate(subMuscle);
                    realm.commitTransaction();
                    RealmHelper.get().closeRealm(realm);
                    return subMuscle;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSubMuscleLoaded, throwable -> handleError(throwable, null)));
    }

    private void onSubMuscleLoaded(SubMuscleCJ subMuscle) {
        // Dropped when the presenter is gone.
        if (getPresenter() != null) {
            getPresenter().subMuscleLoaded(subMuscle);
        }
    }
}
