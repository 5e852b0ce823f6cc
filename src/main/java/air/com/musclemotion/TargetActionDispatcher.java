/*
 * Runs one deferred action on a stored target when an RxJava Action fires: id 0 performs App's
 * hard logout, and any other id clears the selections of a PlansAndWorkoutsPresenter target.
 */
package air.com.musclemotion;

import air.com.musclemotion.strength.mobile.presenter.PlansAndWorkoutsPresenter;

import io.reactivex.functions.Action;

public final class TargetActionDispatcher implements Action {
    public final int id;
    public final Object target;

    public TargetActionDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target is cast only here, so a target of the wrong type throws ClassCastException
        // when the action runs, not when it is built.
        switch (this.id) {
            case 0:
                App.runHardLogout((App) this.target);
                break;
            default:
                PlansAndWorkoutsPresenter plansAndWorkoutsPresenter = (PlansAndWorkoutsPresenter) this.target;
                PlansAndWorkoutsPresenter.clearSelectionsAfterDelay(plansAndWorkoutsPresenter);
                break;
        }
    }
}
