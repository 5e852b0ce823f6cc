/*
 * Builds the muscular anatomy filter list and the matching sub-muscle items from the local Realm
 * database, and refreshes sub-muscles from the server when the data manager reports them stale.
 * loadData attaches a change listener to the muscular assets and then starts a load. A load reads
 * the assets on an io thread and turns titled ones into filter models. On the main thread it then
 * starts a second chain that takes sub-muscles from the server or the database and passes both
 * lists to the presenter. Subscriptions share the composite disposable, errors go to handleError,
 * and lastSubMusclesSync carries the server timestamp from the download step to the save step.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.App;
import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.entities.AssetCJ;
import air.com.musclemotion.entities.MuscleItemCJ;
import air.com.musclemotion.interfaces.model.IMuscularAnatomyMA;
import air.com.musclemotion.interfaces.presenter.IMuscularAnatomyPA;
import air.com.musclemotion.network.api.MuscularApiManager;
import air.com.musclemotion.realm.RealmHelper;
import air.com.musclemotion.utils.FilterDataModelMuscular;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MuscularAnatomyModel extends DrawerModel<IMuscularAnatomyPA.MA> implements IMuscularAnatomyMA {
    @Inject public DataManager dataManager;
    @Inject public MuscularApiManager muscularApiManager;

    /**
     * Holds the listened-to results in a field so they stay referenced after
     * detectChangesInDBForMuscular returns; each call to that method replaces it with a fresh
     * query and attaches a new listener.
     */
    private RealmResults<AssetCJ> assetCJRealmResults;

    /**
     * Timestamp from the last sub-muscle response. getMusclesFromServer writes it in its flatMap
     * and reads it in the following map to store it under "muscular/submuscles"; it stays 0 until
     * a download succeeds.
     */
    private long lastSubMusclesSync = 0L;

    public MuscularAnatomyModel(IMuscularAnatomyPA.MA presenter) {
        super(presenter);
        injector().inject(this);
    }

    @Override
    public void loadData() {
        detectChangesInDBForMuscular();
        loadDataForMuscular();
    }

    public void loadDataForMuscular() {
        // Locks the UI on the caller's thread before the asynchronous read; a null presenter skips
        // the lock, but the load still runs.
        if (getPresenter() != null) getPresenter().lockUI();

        // getAssetsFromDB emits a detached list and createFiltersModels maps it, both on io;
        // processFilterModels receives the result on the main thread. getAssetsFromDB emits once
        // and does not complete, so this subscription stays in the composite disposable.
        getCompositeDisposable().add(getAssetsFromDB()
                .flatMap(this::createFiltersModels)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::processFilterModels, this::onLoadDataError));
    }

    public void detectChangesInDBForMuscular() {
        Realm realm = RealmHelper.get().getRealm();
        // Uses the same "muscular_type" filter as getAssetsFromDB, so the listener watches exactly
        // the rows that a load reads.
        assetCJRealmResults = realm.where(AssetCJ.class).equalTo("assetType", "muscular_type").findAll();

        assetCJRealmResults.addChangeListener(new RealmChangeListener<RealmResults<AssetCJ>>() {
            @Override
            public void onChange(RealmResults<AssetCJ> assetCJS) {
                Logger.e("MuscularAnatomyModel", "detectChangesInDBForMuscular -> data size: " + assetCJS.size());
                // Every change triggers a full reload, including another lockUI call when the presenter is
                // not null.
                loadDataForMuscular();
            }
        });
        assetCJRealmResults.asChangesetObservable();

        RealmHelper.get().closeRealm(realm);
    }

    private Observable<List<AssetCJ>> getAssetsFromDB() {
        // copyFromRealm detaches the objects, so the list stays usable after the Realm is closed
        // and on other threads.
        return Observable.create(emitter -> {
            Realm realm = RealmHelper.get().getRealm();

            RealmResults<AssetCJ> assetCJRealms = realm.where(AssetCJ.class).equalTo("assetType", "muscular_type").findAll();

            emitter.onNext(realm.copyFromRealm(assetCJRealms));
            RealmHelper.get().closeRealm(realm);
        });
    }

    private Observable<List<FilterDataModelMuscular>> createFiltersModels(List<AssetCJ> assets) {
        return Observable.create(emitter -> {
            List<FilterDataModelMuscular> filtersModels = new ArrayList<>();

            for (AssetCJ asset: assets) {
                // Drops assets whose title is null, empty or whitespace only; for example, "  "
                // trims to "" and is skipped.
                if (!TextUtils.isEmpty(asset.getTitle()) && !asset.getTitle().trim().isEmpty()) {
                    // An asset is available when its body part is exactly "lowerArm" or
                    // "upperArm", when it is free, or when the app reports premium. Example: a
                    // paid "chest" asset for a non-premium user gives false. A null body part
                    // throws here and ends in onLoadDataError.
                    boolean isAvailable = asset.getBodyPart().equals("lowerArm") || asset.getBodyPart().equals("upperArm") || !asset.isPaid() || App.getApp().isPremium();
                    FilterDataModelMuscular filterDataModel = new FilterDataModelMuscular(asset.getId(), asset.getTitle(), asset.getBodyPart(), isAvailable, asset.isPaid());

                    filtersModels.add(filterDataModel);
                }
            }

            emitter.onNext(filtersModels);
            emitter.onComplete();
        });
    }

    private void processFilterModels(List<FilterDataModelMuscular> filterModels) {
        // The filter list is captured by the lambda and paired with whichever muscle list arrives.
        // The "muscular/submuscles" key chooses between downloading and reading the local copy.
        getCompositeDisposable().add(dataManager.isNeedUpdateFromServer("muscular/submuscles")
                .flatMap(isNeedUpdate -> {
                    Logger.e("MuscularAnatomyModel", "getMusclesIsNeedUpdate() -> isNeedUpdate: " + isNeedUpdate);

                    if(isNeedUpdate) {
                        return getMusclesFromServer();
                    }

                    return getMuscleItemsFromDB();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(muscleItems -> filtersCreated(filterModels, muscleItems), this::onProcessFilterError));
    }

    private void filtersCreated(List<FilterDataModelMuscular> filterModels, List<MuscleItemCJ> muscleItems) {
        if (getPresenter() != null) {
            getPresenter().filtersCreated(filterModels, muscleItems);
        }
    }

    private Observable<List<MuscleItemCJ>> getMusclesFromServer() {
        // Replaces all sub-muscles. Every MuscleItemCJ row is deleted in one transaction, then
        // saveToDB inserts the downloaded items in a second one, so the table is empty in between.
        // The sync time is saved only after saveToDB emits, so a failed insert leaves the stored
        // sync time unchanged.
        return muscularApiManager.getSubMuscles()
                .flatMap(muscleItemsEntity -> {
                    Realm realm = RealmHelper.get().getRealm();

                    realm.beginTransaction();
                    realm.delete(MuscleItemCJ.class);
                    realm.commitTransaction();
                    RealmHelper.get().closeRealm(realm);

                    lastSubMusclesSync = muscleItemsEntity.getCurrentTimestamp();

                    return saveToDB(muscleItemsEntity.getMuscleItems());
                })
                .map(allMuscles -> {
                    dataManager.saveLastSync("muscular/submuscles", lastSubMusclesSync);

                    Logger.e("MuscularAnatomyModel", "getMusclesFromServer() -> allMuscles size -> " + allMuscles.size());

                    return allMuscles;
                });
    }

    /**
     * insertOrUpdate writes the whole list in one transaction; the emitted list is the same
     * unmanaged list that was passed in, not a read-back.
     */
    private Observable<List<MuscleItemCJ>> saveToDB(List<MuscleItemCJ> muscleItems) {
        return Observable.create(emitter -> {
            Realm realm = RealmHelper.get().getRealm();
            realm.beginTransaction();
            realm.insertOrUpdate(muscleItems);
            realm.commitTransaction();
            RealmHelper.get().closeRealm(realm);

            emitter.onNext(muscleItems);
            emitter.onComplete();
        });
    }

    /**
     * Like getAssetsFromDB, this emits one detached copy without completing; an empty table emits
     * an empty list.
     */
    private Observable<List<MuscleItemCJ>> getMuscleItemsFromDB() {
        return Observable.create(emitter -> {
            Realm realm = RealmHelper.get().getRealm();

            List<MuscleItemCJ> allMuscles = realm.where(MuscleItemCJ.class).findAll();

            Logger.e("MuscularAnatomyModel", "getMuscleItemsFromDB() -> allMuscles size -> " + allMuscles.size());

            emitter.onNext(realm.copyFromRealm(allMuscles));
            RealmHelper.get().closeRealm(realm);
        });
    }

    /**
     * Both error handlers delegate unchanged to handleError; this one ends the asset load chain,
     * and onProcessFilterError ends the sub-muscle chain.
     */
    private void onLoadDataError(Throwable throwable) {
        handleError(throwable);
    }

    private void onProcessFilterError(Throwable throwable) {
        handleError(throwable);
    }
}
