/*
 * The view side loads workouts by id under a title and reports a picked item; the model side
 * answers with the workouts as a list.
 */
package air.com.musclemotion.interfaces.workout.presenter;

import air.com.musclemotion.entities.workout.WorkoutEntity;
import air.com.musclemotion.entities.workout.WorkoutItemEntity;
import air.com.musclemotion.interfaces.presenter.IBasePA;

import java.util.ArrayList;
import java.util.List;

/**
 * The workouts of one day: the view asks for them by id and opens an item.
 */
public interface IWorkoutsBottomSheetPA extends IBasePA {
    interface VA extends IBasePA.VA {
        /**
         * The ids use the same ArrayList type as IWorkoutsBottomSheetMA.loadWorkouts.
         */
        void loadWorkouts(String title, ArrayList<String> workoutIds);

        void itemSelected(WorkoutItemEntity item);
    }

    interface MA extends IBasePA.MA {
        void workoutsLoaded(List<WorkoutEntity> workouts);
    }
}
