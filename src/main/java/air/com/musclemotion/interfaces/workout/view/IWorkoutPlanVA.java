/*
 * The presenter passes the loaded PlanEntity to the view in one callback.
 */
package air.com.musclemotion.interfaces.workout.view;

import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.interfaces.view.IBaseVA;

/**
 * The plan screen.
 */
public interface IWorkoutPlanVA extends IBaseVA {
    void planLoaded(PlanEntity plan);
}
