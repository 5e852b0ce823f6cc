/*
 * Drives the splash screen: after a three-second delay on the main thread it asks the model to
 * check the login, and the model's callbacks then steer navigation. A logged-in user triggers a
 * server data update, and its completion, reported through dataUpdated, opens the home screen.
 * Otherwise the view goes to login.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.common.Logger;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.strength.mobile.interfaces.model.IWorkoutSplashMA;
import air.com.musclemotion.strength.mobile.interfaces.presenter.IWorkoutSplashPA;
import air.com.musclemotion.strength.mobile.interfaces.view.IWorkoutSplashVA;
import air.com.musclemotion.strength.mobile.model.WorkoutSplashModel;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class WorkoutSplashPresenter extends BasePresenter implements IWorkoutSplashPA.VA,
        IWorkoutSplashPA.MA {

    public WorkoutSplashPresenter(@NonNull IWorkoutSplashVA view) {
        super(view);
    }

    @Override
    public void onViewCreated() {
        // The launch is logged before the delay, once per onViewCreated call.
        Logger.logLaunchingApplication();

        // keep the splash on screen for a moment before checking the login
        getDisposables().add(Completable.timer(3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::doLoginCheck));
    }

    @NonNull
    @Override
    public IBaseMA createModelInstance() {
        return new WorkoutSplashModel(this);
    }

    private void doLoginCheck() throws Exception {
        // Without a model the flow stops here and the splash screen stays up.
        if (getModel() != null) {
            ((IWorkoutSplashMA) getModel()).checkLogin();
        }
    }

    @Override
    public void onLoginChecked(boolean isLoggedIn) {
        // With no attached view the login result is dropped, so neither the data update nor any
        // navigation happens.
        if (getView() != null) {
            if (isLoggedIn) {
                if (getModel() != null) {
                    ((IWorkoutSplashMA) getModel()).updateDataFromServer();
                }
            } else {
                ((IWorkoutSplashVA) getView()).goLogin();
            }
        }
    }

    @Override
    public void dataUpdated() {
        if (getView() != null) {
            ((IWorkoutSplashVA) getView()).goHomeScreen();
        }
    }
}
