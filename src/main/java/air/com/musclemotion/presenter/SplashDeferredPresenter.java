/*
 * Abstract layer between the splash base presenter and SplashPresenter that only forwards the
 * splash view upward, adding no state or behaviour.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.view.IBaseVA;
import air.com.musclemotion.interfaces.view.ISplashVA;

import androidx.annotation.NonNull;

public abstract class SplashDeferredPresenter<T extends IBaseVA, M extends IBaseMA> extends SplashBaseDeferredPresenter<T, M> {
    public SplashDeferredPresenter(@NonNull ISplashVA view) {
        super(view);
    }
}
