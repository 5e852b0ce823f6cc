/*
 * Works out which of four download modes applies by combining network reachability with the app's
 * premium flag, and can also report connectivity on its own. Both checks run on the io scheduler
 * and deliver on the Android main thread. Delivery is skipped when no presenter is attached.
 * Subscriptions go into the parent model's composite disposable.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.App;
import air.com.musclemotion.interfaces.model.IOfflineMA;
import air.com.musclemotion.interfaces.presenter.IOfflinePA;
import air.com.musclemotion.network.NetworkConnectionManager;
import air.com.musclemotion.utils.DownloadsMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public abstract class OfflineBaseModel<T extends IOfflinePA.MA> extends DrawerModel<T>
        implements IOfflineMA {

    /**
     * Supplies the isOnline observable used by both detect methods. This constructor does not
     * inject it, so it must be filled before either method runs.
     */
    @Inject
    public NetworkConnectionManager networkConnectionManager;

    public OfflineBaseModel(T mainPresenter) {
        super(mainPresenter);
    }

    /**
     * Maps the two flags to a mode. For example, online and not premium gives ONLINE_FREE, and
     * offline and premium gives OFFLINE_PAID.
     */
    private DownloadsMode initMode(boolean hasConnection, boolean isPremiumUser){
        DownloadsMode mode;
        if (hasConnection){
            if (isPremiumUser) mode = DownloadsMode.ONLINE_PAID;
            else mode = DownloadsMode.ONLINE_FREE;
        } else {
            if (isPremiumUser) mode = DownloadsMode.OFFLINE_PAID;
            else mode = DownloadsMode.OFFLINE_FREE;
        }
        return mode;
    }

    private Observable<Boolean> isPremium(){
        // The premium flag is read once, when detectMode builds the zip, not later when the zip is
        // subscribed.
        boolean premium = App.getApp().isPremium();
        return Observable.just(premium);
    }

    private void modeDetected(DownloadsMode mode){
        if (getPresenter() != null){
            getPresenter().modeDetected(mode);
        }
    }

    private void processInternetConnection(boolean hasInternetConnection){
        if (getPresenter() != null){
            getPresenter().internetConnectionDetected(hasInternetConnection);
        }
    }

    @Override
    public void detectInternetConnection() {
        // A failed connectivity check is dropped, and the presenter is not told about it.
        getCompositeDisposable().add(
                networkConnectionManager.isOnline()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::processInternetConnection,
                        throwable -> {}
                )
        );
    }

    @Override
    public void detectMode() {
        getCompositeDisposable().add(
                Observable.zip(networkConnectionManager.isOnline().onErrorReturnItem(false), isPremium(),
                        (hasConnection, isPremiumUser) -> initMode(hasConnection, isPremiumUser))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::modeDetected)
        );
    }
}
