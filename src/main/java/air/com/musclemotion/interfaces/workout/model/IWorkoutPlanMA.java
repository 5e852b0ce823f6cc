/*
 * One call, loading the plan whose id is given; it returns nothing.
 */
package air.com.musclemotion.interfaces.workout.model;

import air.com.musclemotion.interfaces.model.IBaseMA;

/**
 * Reads a plan from the local store.
 */
public interface IWorkoutPlanMA extends IBaseMA {
    void loadPlan(String planId);
}
