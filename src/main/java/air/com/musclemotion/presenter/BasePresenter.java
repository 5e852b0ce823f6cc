/*
 * Ties a view to a lazily created model and owns the work that must stop with the screen. getModel
 * calls createModelInstance only once and caches the result, even a null. onError unlocks the view
 * and shows the error. onDestroy is meant as the last call: it cancels pending handler posts,
 * clears the disposables, destroys the model and drops the view, after which view calls do
 * nothing.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.App;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.di.AppComponent;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.view.IBaseVA;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every presenter. It holds the view until onDestroy, creates its model once, and owns
 * the disposables and the main-thread handler that its delayed work runs on.
 */
public abstract class BasePresenter<V extends IBaseVA, M extends IBaseMA> implements IBasePA.VA, IBasePA.MA {

    /**
     * Bound to the main looper, so posts run on the UI thread whichever thread built the
     * presenter.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * clear in onDestroy disposes every subscription added here, and the container stays usable
     * afterwards.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Nullable
    private V view;
    @Nullable
    private M model;
    /**
     * Kept apart from model != null, so that a null from createModelInstance is also cached and
     * not requested again.
     */
    private boolean modelCreated;

    public BasePresenter(V view) {
        this.view = view;
    }

    /**
     * May return null for a presenter that needs no model.
     */
    @Nullable
    public abstract IBaseMA createModelInstance();

    @Nullable
    public V getView() {
        return view;
    }

    public void setView(@Nullable V view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public M getModel() {
        if (!modelCreated) {
            modelCreated = true;
            model = (M) createModelInstance();
        }
        return model;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * The activity of the view: the view itself, or the activity of a fragment view.
     */
    @Nullable
    public Context getContext() {
        // Any other kind of view, or a fragment with no activity, gives null.
        if (view instanceof Activity) return (Activity) view;
        if (view instanceof Fragment) return ((Fragment) view).getActivity();
        return null;
    }

    @Nullable
    public AppComponent injector() {
        // Null before the App instance exists, so callers receive null instead of a component.
        return App.getApp() == null ? null : App.getApp().getAppComponent();
    }

    @Override
    public void onError(AppError error) {
        if (view != null) {
            view.unlockUi();
            view.showError(error);
        }
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message of this handler, so no delayed
        // task reaches a dropped view.
        mainHandler.removeCallbacksAndMessages(null);
        disposables.clear();
        // Only a model that was already created is destroyed; getModel is not called here, so no
        // model is made just to be destroyed.
        if (model != null) model.onDestroy();
        view = null;
    }
}
