/*
 * Loads a plan through the model and keeps it, along with the trainee id, for subclasses. loadPlan
 * stores the trainee id, then asks the model by plan id. The model's planLoaded callback stores
 * the plan, then unlocks the view and hands the plan to it.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.interfaces.workout.model.IWorkoutPlanMA;
import air.com.musclemotion.interfaces.workout.presenter.IWorkoutPlanPA;
import air.com.musclemotion.interfaces.workout.view.IWorkoutPlanVA;

import androidx.annotation.NonNull;

/**
 * Presenter of a plan screen: holds the plan and the trainee it is shown for.
 */
public abstract class BasePlanPresenter extends BasePresenter implements IWorkoutPlanPA.VA, IWorkoutPlanPA.MA {
    /**
     * Null until planLoaded runs.
     */
    public PlanEntity plan;
    public String traineeId;

    public BasePlanPresenter(@NonNull IWorkoutPlanVA view) {
        super(view);
    }

    @Override
    public void loadPlan(String planId, String traineeId) {
        // Stored even when there is no model, so traineeId always reflects the last request.
        this.traineeId = traineeId;
        if (getModel() != null) {
            ((IWorkoutPlanMA) getModel()).loadPlan(planId);
        }
    }

    @Override
    public void planLoaded(PlanEntity plan) {
        this.plan = plan;
        // The plan is stored before this check, so it is kept even after the view is gone.
        if (getView() != null) {
            ((IWorkoutPlanVA) getView()).unlockUi();
            ((IWorkoutPlanVA) getView()).planLoaded(plan);
        }
    }
}
