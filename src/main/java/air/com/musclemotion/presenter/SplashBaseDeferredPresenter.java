/*
 * Abstract base that fixes BasePresenter's view and model types to the splash interfaces and
 * forwards the splash view; SplashPresenter supplies the model and behaviour.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.model.ISplashMA;
import air.com.musclemotion.interfaces.view.IBaseVA;
import air.com.musclemotion.interfaces.view.ISplashVA;

import androidx.annotation.NonNull;

public abstract class SplashBaseDeferredPresenter<T extends IBaseVA, M extends IBaseMA> extends BasePresenter<ISplashVA, ISplashMA> {
    public SplashBaseDeferredPresenter(@NonNull ISplashVA view) {
        super(view);
    }
}
