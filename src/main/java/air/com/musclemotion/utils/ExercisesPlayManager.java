/*
 * Starts workout playback. showSelectedExercise finds the workout that holds the chosen item,
 * stores both in the shared WorkoutItemsManager, and then showItem opens the screen for that item.
 * The player screen is given the workout id that the manager holds, so the workout must be set
 * before showItem runs.
 */
package air.com.musclemotion.utils;

import air.com.musclemotion.entities.workout.WorkoutEntity;
import air.com.musclemotion.entities.workout.WorkoutItemEntity;
import air.com.musclemotion.utils.workout.WorkoutItemsManager;
import air.com.musclemotion.view.activities.BaseActivity;
import air.com.musclemotion.view.activities.ExerciseItemActivity;
import air.com.musclemotion.view.activities.WorkoutProgramPlayerActivity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Plays a workout item by item: an exercise in the player, a text on its own screen.
 */
@Singleton
public class ExercisesPlayManager {
    private final WorkoutItemsManager workoutItemsManager;

    @Inject
    public ExercisesPlayManager(WorkoutItemsManager workoutItemsManager) {
        this.workoutItemsManager = workoutItemsManager;
    }

    /**
     * Starts the workout that holds the item, at that item.
     */
    public void showSelectedExercise(BaseActivity activity, List<WorkoutEntity> workouts, WorkoutItemEntity item) {
        for (WorkoutEntity workout : workouts) {
            // The first workout whose items contain the item wins, matched by equals; when no
            // workout does, nothing is stored and nothing opens.
            if (workout.getItems() != null && workout.getItems().contains(item)) {
                workoutItemsManager.setWorkout(workout, item);
                showItem(activity, item);
                return;
            }
        }
    }

    /**
     * Opens the screen of the item of the workout in play.
     */
    public void showItem(BaseActivity activity, WorkoutItemEntity item) {
        // Only the type "exercise" opens the player, at the workout the manager holds; any other
        // type, null included, opens the text screen with the item's text.
        if ("exercise".equals(item.getType())) {
            activity.launchIntent(WorkoutProgramPlayerActivity.prepareIntent(activity, workoutItemsManager.getWorkoutId()), false);
        } else {
            activity.launchIntent(ExerciseItemActivity.prepareIntent(activity, item.getText()), false);
        }
    }
}
