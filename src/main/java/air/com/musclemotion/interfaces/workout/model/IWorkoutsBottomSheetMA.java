/*
 * One call, given the workout ids as an ArrayList; it returns nothing.
 */
package air.com.musclemotion.interfaces.workout.model;

import air.com.musclemotion.interfaces.model.IBaseMA;

import java.util.ArrayList;

/**
 * Reads workouts from the local store by id.
 */
public interface IWorkoutsBottomSheetMA extends IBaseMA {
    void loadWorkouts(ArrayList<String> workoutIds);
}
