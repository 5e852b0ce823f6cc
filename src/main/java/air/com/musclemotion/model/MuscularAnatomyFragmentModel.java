/*
 * Looks up one body part asset by id in Realm on the io thread, along with every muscle that
 * shares its body part. Both go to the presenter on the main thread.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.entities.AssetCJ;
import air.com.musclemotion.entities.MuscleItemCJ;
import air.com.musclemotion.interfaces.model.IMuscularAnatomyFragmentMA;
import air.com.musclemotion.interfaces.presenter.IMuscularAnatomyFragmentPA;
import air.com.musclemotion.realm.RealmHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a body part and the sub-muscles of that body part from the local store, where the
 * sync and the muscular anatomy screen put them.
 */
public class MuscularAnatomyFragmentModel extends BaseModel<IMuscularAnatomyFragmentPA.MA> implements IMuscularAnatomyFragmentMA {

    public MuscularAnatomyFragmentModel(IMuscularAnatomyFragmentPA.MA presenter) {
        super(presenter);
    }

    @Override
    public void loadMuscle(String muscleId) {
        // Only the body part asked for last reaches the presenter.
        getCompositeDisposable().clear();
        // A one-element array lets the callable set the asset next to the list it returns; each
        // call gets its own array.
        final AssetCJ[] muscle = {null};
        getCompositeDisposable().add(Observable.fromCallable(() -> {
                    Realm realm = RealmHelper.get().getRealm();
                    // If no asset is found, the presenter gets null and an empty list.
                    AssetCJ asset = realm.where(AssetCJ.class).equalTo("id", muscleId).findFirst();
                    List<MuscleItemCJ> subMuscles = new ArrayList<>();
                    if (asset != null) {
                        muscle[0] = realm.copyFromRealm(asset);
                        // Muscles are matched on the asset's bodyPart and, like the asset, copied
                        // out before the realm closes.
                        subMuscles = realm.copyFromRealm(realm.where(MuscleItemCJ.class).equalTo("bodyPart", asset.getBodyPart()).findAll());
                    }
                    RealmHelper.get().closeRealm(realm);
                    return subMuscles;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subMuscles -> {
                    // The asset comes from the array filled in the callable, and the list comes
                    // from the emission.
                    if (getPresenter() != null) getPresenter().muscleLoaded(muscle[0], subMuscles);
                }, throwable -> handleError(throwable, null)));
    }
}
