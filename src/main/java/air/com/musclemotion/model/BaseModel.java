/*
 * Holds the presenter a model reports to and one CompositeDisposable for its subscriptions.
 * Subclasses add each subscription to it and check getPresenter for null before reporting.
 * onDestroy clears the container, which disposes all work added so far.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.App;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.di.AppComponent;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.presenter.IBasePA;

import androidx.annotation.Nullable;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every model: the presenter it reports to and the disposables of its work.
 */
public abstract class BaseModel<P extends IBasePA.MA> implements IBaseMA {

    private final P presenter;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The presenter is fixed here and may be null, hence the Nullable getter.
     */
    public BaseModel(P presenter) {
        this.presenter = presenter;
    }

    @Nullable
    public P getPresenter() {
        return presenter;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * Returns the same container as getCompositeDisposable, so both names reach one set of
     * subscriptions.
     */
    public CompositeDisposable getCompositeSubscription() {
        return compositeDisposable;
    }

    @Nullable
    public AppComponent injector() {
        // Returns null while App.getApp() is null, so a caller that dereferences the result needs
        // the app set up first.
        return App.getApp() == null ? null : App.getApp().getAppComponent();
    }

    /**
     * Logs the error and reports it to the presenter. The action is what the failed call was, for
     * models that retry it.
     */
    public void handleError(Throwable throwable, @Nullable Callable action) {
        Logger.e(getClass().getSimpleName(), "handleError", throwable);
        if (presenter != null) {
            // The presenter gets the throwable wrapped in an AppError; with no presenter, the
            // error is only logged.
            presenter.onError(new AppError(throwable));
        }
    }

    /**
     * handleError for a call that is not retried.
     */
    public void handleError(Throwable throwable) {
        handleError(throwable, null);
    }

    /**
     * Clears the local database; the work runs on the thread the subscriber picks.
     */
    public static Observable<Completable> clearLocalData() {
        // Static, so it needs no model instance, but it needs App.getApp() to be set.
        return App.getApp().clearFullDatabaseObserver();
    }

    @Override
    public void onDestroy() {
        // Calls clear rather than dispose, so the container stays usable and subscriptions added
        // later still run.
        compositeDisposable.clear();
    }
}
