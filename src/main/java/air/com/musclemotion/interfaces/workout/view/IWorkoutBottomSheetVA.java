/*
 * The presenter hands the view all rows at once, as one list.
 */
package air.com.musclemotion.interfaces.workout.view;

import air.com.musclemotion.entities.workout.WorkoutBottomSheetItem;
import air.com.musclemotion.interfaces.view.IBaseVA;

import java.util.List;

/**
 * Shows the rows of a day's workouts.
 */
public interface IWorkoutBottomSheetVA extends IBaseVA {
    void itemsLoaded(List<WorkoutBottomSheetItem> items);
}
