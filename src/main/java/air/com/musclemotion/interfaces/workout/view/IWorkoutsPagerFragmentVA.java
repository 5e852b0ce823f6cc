/*
 * Pages read the plan from the view, which returns null when it has none.
 */
package air.com.musclemotion.interfaces.workout.view;

import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.interfaces.view.IBaseVA;

import androidx.annotation.Nullable;

/**
 * The pager of the plan's workout days; the plan comes from its screen.
 */
public interface IWorkoutsPagerFragmentVA extends IBaseVA {
    @Nullable
    PlanEntity getCurrentPlan();
}
