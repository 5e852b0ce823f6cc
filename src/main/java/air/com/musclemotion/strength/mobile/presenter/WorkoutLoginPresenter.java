/*
 * Login presenter that reuses LoginPresenter's screen setup and, after a successful login, asks
 * the model to update data before the view moves on. The order is onSuccessLogin, then the model's
 * updateData, then dataUpdated, which unlocks the UI and calls goNext.
 */
package air.com.musclemotion.strength.mobile.presenter;

import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.model.ILoginMA;
import air.com.musclemotion.interfaces.view.ILoginVA;
import air.com.musclemotion.presenter.LoginPresenter;
import air.com.musclemotion.strength.mobile.interfaces.model.IWorkoutLoginMA;
import air.com.musclemotion.strength.mobile.interfaces.presenter.IWorkoutLoginPA;
import air.com.musclemotion.strength.mobile.interfaces.view.IWorkoutLoginVA;
import air.com.musclemotion.strength.mobile.model.WorkoutLoginModel;

import androidx.annotation.NonNull;

public class WorkoutLoginPresenter extends LoginPresenter implements IWorkoutLoginPA.MA, IWorkoutLoginPA.VA {

    public WorkoutLoginPresenter(@NonNull IWorkoutLoginVA view) {
        super(view);
    }

    @NonNull
    @Override
    public final ILoginMA createLoginModelInstance() {
        // Both factory methods build a fresh WorkoutLoginModel bound to this presenter, so each
        // call returns a separate instance.
        return new WorkoutLoginModel(this);
    }

    @Override
    public void onViewCreated() {
        initLoginScreen();
    }

    @Override
    public void onSuccessLogin() {
        if(getModel() != null) {
            ((IWorkoutLoginMA) getModel()).updateData();
        }
    }

    @Override
    public void dataUpdated() {
        if(getView() != null) {
            ((ILoginVA)getView()).unlockUi();
            ((ILoginVA)getView()).goNext();
        }
    }

    @NonNull
    @Override
    public final IBaseMA createModelInstance() {
        return new WorkoutLoginModel(this);
    }
}
