/*
 * Loads one body-part record by id from the default Realm on the io thread and hands a detached
 * copy to the presenter on the main thread. An unknown id becomes an error carrying the localized
 * muscle_error text, which goes to the inherited handleError. Each load first clears earlier
 * subscriptions, so only the latest request delivers a result.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.PartCJ;
import air.com.musclemotion.interfaces.model.IOriginInsertionMA;
import air.com.musclemotion.interfaces.presenter.IOriginInsertionPA;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import org.jetbrains.annotations.NotNull;

public class OriginInsertionModel extends PullToRefreshModel<IOriginInsertionPA.MA>
        implements IOriginInsertionMA {

    public OriginInsertionModel(@NotNull IOriginInsertionPA.MA mainPresenter) {
        super(mainPresenter);
    }

    private Observable<PartCJ> getPartFromDataBase(final String id, Context context){
        return Observable.create(emitter -> {
            Realm realm = Realm.getDefaultInstance();
            PartCJ part = realm.where(PartCJ.class).equalTo("id", id).findFirst();

            if(part != null){
                // copyFromRealm detaches the object, so it stays usable after the realm is closed
                // below and when it is read on the main thread.
                emitter.onNext(realm.copyFromRealm(part));
            } else {
                emitter.onError(new Throwable(context.getString(R.string.muscle_error)));
            }
            realm.close();

            emitter.onComplete();
        });
    }

    @Override
    public void loadSelectedPart(String id, Context context) {
        getCompositeDisposable().clear();
        getCompositeDisposable().add(
                getPartFromDataBase(id, context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                            partCJ -> {
                                if (getPresenter() != null) getPresenter().partLoaded(partCJ);
                            },
                            this::handleError
                )
        );
    }
}
