/*
 * Loads one muscle asset by id from Realm, fetches its video file, and processes the bitmaps of
 * its areas, reporting to the presenter. loadMuscle clears earlier work and reads a detached
 * AssetCJ on io. From that io thread it starts the file download, whose result reaches
 * onMuscleLoaded on the main thread, and calls onAssetLoaded before a background pass over every
 * area whose results are dropped. loadImages is a separate entry point: it processes a given area
 * list and passes the bitmaps to SurfaceDataManager and then to the presenter. All subscriptions
 * share one composite disposable.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.entities.AssetCJ;
import air.com.musclemotion.entities.BitmapArea;
import air.com.musclemotion.entities.JCMArea;
import air.com.musclemotion.entities.JCMLayer;
import air.com.musclemotion.entities.JCMSide;
import air.com.musclemotion.interfaces.model.IMuscularMA;
import air.com.musclemotion.interfaces.presenter.IMuscularPA;
import air.com.musclemotion.network.api.ContentApiManager;
import air.com.musclemotion.realm.RealmHelper;
import air.com.musclemotion.utils.SurfaceDataManager;

import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MuscularModel extends BaseModel<IMuscularPA.MA> implements IMuscularMA {
    @Inject public App app;
    @Inject public ContentApiManager contentApiManager;

    public MuscularModel(IMuscularPA.MA presenter) {
        super(presenter);
        injector().inject(this);
    }

    @Override
    public void loadMuscle(String muscleId) {
        // clear disposes all pending work, including earlier downloads, area passes and loadImages
        // subscriptions, so results for a previous id do not arrive after a switch.
        getCompositeDisposable().clear();
        getCompositeDisposable().add(getRealmLayers(muscleId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::invokeLoadMuscle, throwable -> handleError(throwable, () -> {
                    // Retry action: load the same muscle again
                    loadMuscle(muscleId);
                    // The callback's type requires a return value; null is returned because the
                    // retry produces none.
                    return null;
                })));
    }

    private void invokeLoadMuscle(AssetCJ asset) {
        // receiveFile only subscribes and returns, so onAssetLoaded (on an io thread) may reach
        // the presenter before or after onMuscleLoaded (on the main thread).
        receiveFile(asset);

        processAssetMuscleFile(asset);
    }

    private void invokeReceiveFile(AssetCJ asset, File file) {
        processLoadedFiles(file, asset);
    }

    private void processAssetMuscleFile(AssetCJ asset) {
        if (getPresenter() != null) {
            getPresenter().onAssetLoaded(asset);

            // Runs only while a presenter is attached. The collected bitmaps are discarded and
            // errors are swallowed by onProcessAllAreasError, so this pass never reaches the
            // presenter.
            processAllAreasInBack(asset);
        }
    }

    private void processAllAreasInBack(AssetCJ asset) {
        // Only the subscribeOn nearest the source takes effect, and every step stays on io.
        // flatMap processes areas concurrently, toList waits for all of them, and one failing area
        // ends the whole pass.
        getCompositeDisposable().add(getAreas(asset)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap((Function<List<JCMArea>, ObservableSource<JCMArea>>) Observable::fromIterable)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap((Function<JCMArea,
                        ObservableSource<BitmapArea>>) area -> contentApiManager.processArea(app, area))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toList()

                .subscribe(bitmapAreas -> {}, MuscularModel::onProcessAllAreasError));
    }

    private static void onProcessAllAreasError(Throwable throwable) {
        // Errors of the background area processing are ignored.
    }

    private void receiveFile(@NonNull AssetCJ asset) {
        String assetVideoUrl = asset.getVideoUrl();

        Logger.i("MuscularModel", "receiveFile(AssetCJ asset) where assetVideoUrl = " + assetVideoUrl);

        // The URL is passed as stored in the asset. A failed download goes to handleError without
        // the retry that loadMuscle offers.
        getCompositeDisposable().add(contentApiManager.receiveFile(app, assetVideoUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(muscleFile -> invokeReceiveFile(asset, muscleFile),
                        throwable -> handleError(throwable)));
    }

    private void processLoadedFiles(@NonNull File file, AssetCJ asset) {
        // A null file is skipped without calling getPresenter().
        if (getPresenter() != null && file != null) {
            getPresenter().onMuscleLoaded(Uri.fromFile(file), asset);
        }
    }

    @Override
    public void loadImages(List<JCMArea> areas, int withScreen, int withHeight) {
        // Because flatMap merges results, the list is in completion order, not input order. An
        // empty areas list gives an empty list to processMuscleAreas, so the presenter is still
        // called.
        getCompositeDisposable().add(Observable.fromIterable(areas)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap((Function<JCMArea, ObservableSource<BitmapArea>>) area -> contentApiManager.processArea(app, area))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()

                .subscribe(bitmapAreas -> processMuscleAreas(bitmapAreas, withScreen, withHeight),
                        throwable -> handleError(throwable)));
    }

    private Observable<AssetCJ> getRealmLayers(String muscleId) {
        return Observable.create(emitter -> {
            Realm realm = RealmHelper.get().getRealm();
            // A missing id is reported through onError with a localized message, which takes the
            // retry path in loadMuscle.
            AssetCJ assetCJRealm = realm.where(AssetCJ.class).equalTo("id", muscleId).findFirst();

            if (assetCJRealm != null) {
                emitter.onNext(realm.copyFromRealm(assetCJRealm));
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable(App.getApp().getString(R.string.error_db_asset_is_not_found)));
            }
        });
    }

    private void processMuscleAreas(List<BitmapArea> bitmapAreas, int withScreen, int withHeight) {
        // SurfaceDataManager receives the bitmaps before the presenter does, and it runs even when
        // no presenter is attached.
        SurfaceDataManager.manageListAreasForSingCacheService(bitmapAreas);

        if (getPresenter() != null) {
            getPresenter().onAreasLoaded(bitmapAreas, withScreen, withHeight);
        }
    }

    /**
     * Flattens layers, then sides, then areas in iteration order; two layers with two sides of
     * three areas each give 12 areas. The list is built eagerly on the calling io thread, before
     * the Observable is subscribed.
     */
    private Observable<List<JCMArea>> getAreas(AssetCJ asset) {
        List<JCMArea> allParts = new ArrayList<>();

        for (JCMLayer layer: asset.getLayers()) {
            for (JCMSide side: layer.getSides()) {
                allParts.addAll(side.getAreas());
            }
        }

        return Observable.just(allParts);
    }
}
