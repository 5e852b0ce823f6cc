/*
 * Presenter for the plans-and-workouts container screen whose only logic is clearing the view's
 * selections after a bottom sheet is closed; the model is created, but nothing here calls it.
 */
package air.com.musclemotion.strength.mobile.presenter;

import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.presenter.BasePresenter;
import air.com.musclemotion.strength.mobile.interfaces.presenter.IPlansAndWorkoutsPA;
import air.com.musclemotion.strength.mobile.interfaces.view.IPlansAndWorkoutsVA;
import air.com.musclemotion.strength.mobile.model.PlansAndWorkoutsModel;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class PlansAndWorkoutsPresenter extends BasePresenter implements IPlansAndWorkoutsPA.MA, IPlansAndWorkoutsPA.VA {

    public PlansAndWorkoutsPresenter(@NonNull IPlansAndWorkoutsVA view) {
        super(view);
    }

    @Override
    @NonNull
    public final IBaseMA createModelInstance() {
        return new PlansAndWorkoutsModel(this);
    }

    @Override
    public void onViewCreated() {
    }

    @Override
    public void onCloseBottomSheetSelected() {
        // Completable.timer fires once, after 250 ms on the main thread, and then
        // clearSelectionsNow runs; the subscription is kept in the presenter's disposables.
        getDisposables().add(Completable.timer(250L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::clearSelectionsNow));
    }

    private void clearSelectionsNow() throws Exception {
        // The view is checked when the timer fires, not when it was scheduled, because it may have
        // gone during the 250 ms.
        if(getView() != null) {
            ((IPlansAndWorkoutsVA)getView()).clearAllSelections();
        }
    }
}
