/*
 * Loads one bone for the presenter. It reads the bone from Realm, and fetches it from the skeletal
 * API when there is no stored copy or when the data manager reports the copy as stale; a fresh
 * copy is stored. It then downloads the bone's video file. When the file arrives, a second
 * subscription gets the sub-muscle list, from the muscular API when an update is needed and
 * otherwise from Realm, and hands the file URI, bone and muscles to the presenter on the main
 * thread. Both subscriptions are kept in the shared composite disposable.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.App;
import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.entities.AssetBoneCJ;
import air.com.musclemotion.entities.MuscleItemCJ;
import air.com.musclemotion.entities.response.BoneResponse;
import air.com.musclemotion.entities.response.MuscleItemsEntity;
import air.com.musclemotion.interfaces.model.IBoneMA;
import air.com.musclemotion.interfaces.presenter.IBonePA;
import air.com.musclemotion.network.api.ContentApiManager;
import air.com.musclemotion.network.api.MuscularApiManager;
import air.com.musclemotion.network.api.SkeletalApiManager;
import air.com.musclemotion.realm.RealmHelper;

import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import retrofit2.Response;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * Model side of the bone screen: it extends DrawerModel, typed with the presenter callback
 * IBonePA.MA, and implements IBoneMA so the presenter can call it.
 */
public class BoneModel extends DrawerModel<IBonePA.MA> implements IBoneMA {

    @Inject
    public SkeletalApiManager apiManager;

    @Inject
    public DataManager dataManager;

    @Inject
    public MuscularApiManager muscularApiManager;

    @Inject
    public ContentApiManager contentApiManager;

    /**
     * Timestamp from the last sub-muscle response, carried between the two steps of
     * getMusclesFromServer so it is recorded as the last sync only after the new list is saved; it
     * stays 0 until a server fetch succeeds.
     */
    private long lastSubMusclesSync = 0;

    public BoneModel(IBonePA.MA presenter) {
        super(presenter);
        // Fills the four @Inject fields below and the inherited ones; they are null until this
        // returns, so no load may start before construction finishes.
        injector().inject(this);
    }


    @Override
    public void loadBone(final String boneId) {
        // holds the bone resolved in the chain until its file has been received
        final AssetBoneCJ[] localAssetBone = {null};
        // Steps run in a fixed order: DB lookup, then local or server bone, then download of its
        // video, then hand-off. The bone goes into the one-slot array because the final consumer
        // receives only the File.
        getCompositeDisposable().add(getBoneFromDB(boneId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BoneResponse, ObservableSource<AssetBoneCJ>>() {
                    @Override
                    public ObservableSource<AssetBoneCJ> apply(BoneResponse boneResponse) throws Exception {
                        return getAvailableBone(boneResponse.getBone(), boneId);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<AssetBoneCJ, ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(AssetBoneCJ assetBoneCJ) throws Exception {
                        // Must be set here, before the download starts, because processBoneFile
                        // reads slot 0 once the file arrives.
                        localAssetBone[0] = assetBoneCJ;
                        return contentApiManager.receiveFile(App.getApp(), assetBoneCJ.getVideo());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                               @Override
                               public void accept(File file) throws Exception {
                                   processBoneFile(localAssetBone, file);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any failure in the lookup, the staleness check, the server fetch
                                // or the download ends here, together with a retry for the same
                                // id.
                                handleLoadError(boneId, throwable);
                            }
                        }
                )
        );
    }

    private Observable<AssetBoneCJ> getAvailableBone(final AssetBoneCJ localAssetBone, final String boneId) {
        // With no stored copy the bone is always fetched; otherwise the data manager decides from
        // the stored lastSync and language, the two values getBoneFromServer stamps on each server
        // copy.
        if (localAssetBone == null) {
            return getBoneFromServer(boneId);
        } else {
            return dataManager.isNeedUpdateFromServer("skeletal/bones", localAssetBone.getLastSync(), localAssetBone.getLanguage())
                    .observeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<Boolean, ObservableSource<AssetBoneCJ>>() {
                        @Override
                        public ObservableSource<AssetBoneCJ> apply(Boolean isNeedUpdate) throws Exception {
                            if (isNeedUpdate) {
                                return getBoneFromServer(boneId);
                            }
                            // The stored copy is current, so no network call is made for the bone.
                            return Observable.just(localAssetBone);
                        }
                    });
        }
    }

    private void processBoneFile(final AssetBoneCJ[] localAssetBone, File file) throws Exception {
        processLoadedBone(file, localAssetBone[0]);
    }

    private Observable<BoneResponse> getBoneFromDB(final String boneId) {
        // Emits a single BoneResponse whose bone is null when no row has this id, which
        // getAvailableBone treats as a reason to fetch from the server.
        return Observable.create(emitter -> {
            Realm realm = RealmHelper.get().getRealm();

            AssetBoneCJ assetBoneRealm = realm.where(AssetBoneCJ.class).equalTo("id", boneId).findFirst();
            if (assetBoneRealm != null) {
                // Detaches the object so it can still be read after the Realm is closed below and
                // on other threads.
                assetBoneRealm = realm.copyFromRealm(assetBoneRealm);
            }
            RealmHelper.get().closeRealm(realm);

            BoneResponse boneResponse = new BoneResponse();
            boneResponse.setBone(assetBoneRealm);

            emitter.onNext(boneResponse);
        });
    }

    private Observable<AssetBoneCJ> getBoneFromServer(final String boneId) {
        return apiManager.getBone(boneId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Response<BoneResponse>, ObservableSource<AssetBoneCJ>>() {
                    @Override
                    public ObservableSource<AssetBoneCJ> apply(Response<BoneResponse> boneResponse) throws Exception {
                        // Example: a successful response with timestamp T yields a bone with
                        // lastSync T and the current language, the values getAvailableBone passes
                        // back to the staleness check on the next load.
                        if (boneResponse.isSuccessful()) {
                            AssetBoneCJ emittedBone = boneResponse.body().getBone();
                            emittedBone.setLastSync(boneResponse.body().getCurrentTimestamp());
                            emittedBone.setLanguage(dataManager.getLanguage());
                            return Observable.just(emittedBone);
                        }

                        // A non-successful response becomes an error carrying the error body text,
                        // which ends in handleLoadError.
                        return Observable.create(emitter ->
                                emitter.onError(new Throwable(boneResponse.errorBody().string())));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<AssetBoneCJ, AssetBoneCJ>() {
                    @Override
                    public AssetBoneCJ apply(AssetBoneCJ assetBoneCJ) throws Exception {
                        // The bone is passed on without waiting for the write, since
                        // saveToDB(AssetBoneCJ) runs its transaction asynchronously.
                        saveToDB(assetBoneCJ);
                        return assetBoneCJ;
                    }
                });
    }

    private Observable<List<MuscleItemCJ>> getMuscleItemsFromDB() {
        return Observable.create(emitter -> {
            Realm realm = RealmHelper.get().getRealm();

            RealmResults<MuscleItemCJ> allSubMuscles = realm.where(MuscleItemCJ.class).findAll();
            Logger.e("BoneModel", "getMuscleItemsFromDB() -> allMuscles size -> " + allSubMuscles.size());
            // Copied before closeRealm, because managed results cannot be read once their Realm is
            // closed.
            emitter.onNext(realm.copyFromRealm(allSubMuscles));
            RealmHelper.get().closeRealm(realm);
        });
    }

    /**
     * Runs as a separate subscription once the file has arrived. Its errors go to handleError
     * without a retry action, so the presenter gets the error.
     */
    private void processLoadedBone(final File file, final AssetBoneCJ boneCJ) {
        // The file and bone are captured by the lambdas below, so the presenter receives all three
        // together once the muscle list is ready.
        getCompositeDisposable().add(dataManager.isNeedUpdateFromServer("muscular/submuscles")
                .flatMap(new Function<Boolean, Observable<List<MuscleItemCJ>>>() {
                    @Override
                    public Observable<List<MuscleItemCJ>> apply(Boolean isNeedUpdate) throws Exception {
                        Logger.e("BoneModel", "getMusclesIsNeedUpdate() -> isNeedUpdate: " + isNeedUpdate);
                        if (isNeedUpdate) {
                            return getMusclesFromServer();
                        }
                        return getMuscleItemsFromDB();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(muscles ->
                        dataLoaded(file, boneCJ, muscles), throwable ->
                                handleError(throwable)));
    }

    private Observable<List<MuscleItemCJ>> getMusclesFromServer() {
        return muscularApiManager
                .getSubMuscles()
                .flatMap(new Function<MuscleItemsEntity, ObservableSource<List<MuscleItemCJ>>>() {
                    @Override
                    public ObservableSource<List<MuscleItemCJ>> apply(MuscleItemsEntity muscleItemsEntity) throws Exception {

                        // Clears every stored sub-muscle before saving, so entries absent from the
                        // new response do not remain. This delete commits on its own, so if the
                        // later insert fails the table stays empty.
                        Realm realm = RealmHelper.get().getRealm();
                        realm.beginTransaction();
                        realm.delete(MuscleItemCJ.class);
                        realm.commitTransaction();
                        RealmHelper.get().closeRealm(realm);

                        // Held in the field until the save emits; the map step below then records
                        // it as the sub-muscle last sync.
                        lastSubMusclesSync = muscleItemsEntity.getCurrentTimestamp();
                        return saveToDB(muscleItemsEntity.getMuscleItems());
                    }
                })
                .map(new Function<List<MuscleItemCJ>, List<MuscleItemCJ>>() {
                    @Override
                    public List<MuscleItemCJ> apply(List<MuscleItemCJ> muscleItemCJS) throws Exception {
                        // Runs only after saveToDB has emitted, so a failed save leaves the
                        // previous last-sync value unchanged.
                        dataManager.saveLastSync("muscular/submuscles", lastSubMusclesSync);
                        Logger.e("BoneModel", "getMusclesFromServer() -> allMuscles size -> " + muscleItemCJS.size());
                        return muscleItemCJS;
                    }
                });
    }

    private void dataLoaded(File file, AssetBoneCJ boneCJ, List<MuscleItemCJ> muscleItemCJS) {
        // The presenter may be detached by the time data arrives; in that case the result is
        // dropped.
        if (getPresenter() != null) {
            getPresenter().onBoneLoaded(Uri.fromFile(file), boneCJ, muscleItemCJS);
        }
    }

    /**
     * Hands the error to handleError together with an action that restarts the whole load for the
     * same id, starting again from the DB lookup.
     */
    private void handleLoadError(String boneId, Throwable throwable) throws Exception {

        handleError(throwable, () -> {
            loadBone(boneId);
            return null;
        });
    }

    /**
     * Upserts the whole list in one transaction, then emits the same list and completes, so the
     * chain continues with exactly what was saved.
     */
    private Observable<List<MuscleItemCJ>> saveToDB(final List<MuscleItemCJ> musclesToSave) {
        return Observable.create(emitter -> {
            Realm realm = RealmHelper.get().getRealm();
            realm.beginTransaction();
            realm.insertOrUpdate(musclesToSave);
            realm.commitTransaction();

            RealmHelper.get().closeRealm(realm);
            emitter.onNext(musclesToSave);
            emitter.onComplete();
        });
    }

    private void saveToDB(final AssetBoneCJ assetBoneCJ) {
        Realm realm = RealmHelper.get().getRealm();
        // The write runs on Realm's background thread, so this method returns without waiting for
        // it.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(assetBoneCJ);
            }
        });
        RealmHelper.get().closeRealm(realm);
    }
}
